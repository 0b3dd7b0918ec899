/*
 * Shows an information screen for a college predictor: static headings and steps, plus a list
 * fetched from the server. onCreate sets up the toolbar, reads domain, exam id and a launch flag
 * from the extras, and calls callInfo. callInfo builds a JSON body from those values and asks the
 * presenter for the info. onResponse parses the reply into an ordered map of section titles to
 * ordered key/value pairs. On the UI thread it stores that map in vid_list and renders each
 * section as a header row followed by one row per pair. startProgress, stopProgress and onError
 * switch the loader and container views on and off.
 */
package org.brinotra.mobile.views;

import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.io.Reader;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.LinkedHashMap;

import org.brinotra.mobile.R;
import org.brinotra.mobile.algo.CollegePredictorInfoParser_Old;
import org.brinotra.mobile.listeners.ResponseListener;
import org.brinotra.mobile.presenters.CollegePredictorPresenter_Old;
import org.brinotra.mobile.presenters.impl.CollegePredictorPresenterImpl_old;
import org.brinotra.mobile.util.GTMUtils;
import org.brinotra.mobile.util.NetworkUtils;
import org.brinotra.mobile.util.TypefaceUtils;
import org.brinotra.mobile.util.Utils;
import org.brinotra.mobile.views.uicomponent.ShapeDrawable;

public class CollegePredictorInfoActivity_old extends BaseActivity implements ResponseListener {

    private static final String LOG_TAG = CollegePredictorInfoActivity_old.class.getSimpleName();
    /**
     * Read from the "domain" extra, -1 when absent, and sent in the request JSON.
     */
    private int domain;
    private String examNid;
    /**
     * From the "launch_from" extra, false when absent; when true, the second heading is hidden.
     */
    private boolean launchFromNeet;
    private ProgressBar loader;
    private LinearLayout containerLayout;
    /**
     * Maps section titles to key/value pairs, both in insertion order, so rows appear in the order
     * the parser added them. Set by a response with status 2.
     */
    private LinkedHashMap<String,LinkedHashMap<String,String>> vid_list;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_layout_college_predictor_info);

        initToolbar();
        // getBundleData must run before callInfo, because the request JSON reads domain and
        // examNid.
        getBundleData();
        setTypeface();
        callInfo();

        if(launchFromNeet){
            findViewById(R.id.info_heading1).setVisibility(View.GONE);
        }

        // Each bullet reuses the background from its layout, which must be a GradientDrawable for
        // the cast to succeed, and redraws it as an 8dp grey shape.
        Drawable drawable = new ShapeDrawable().setGradientDrawable((GradientDrawable)findViewById(R.id.img1).getBackground())
                .width(Utils.dpToPx(8)).height(Utils.dpToPx(8)).shapeColor(ContextCompat.getColor(this,R.color.color_grey_5))
                .createShape(this);
        findViewById(R.id.img1).setBackground(drawable);

        // Same 8dp grey treatment for the second, third and fourth bullets.
        Drawable drawable2 = new ShapeDrawable().setGradientDrawable((GradientDrawable)findViewById(R.id.img2).getBackground())
                .width(Utils.dpToPx(8)).height(Utils.dpToPx(8)).shapeColor(ContextCompat.getColor(this,R.color.color_grey_5))
                .createShape(this);
        findViewById(R.id.img2).setBackground(drawable2);

        Drawable drawable3 = new ShapeDrawable().setGradientDrawable((GradientDrawable)findViewById(R.id.img3).getBackground())
                .width(Utils.dpToPx(8)).height(Utils.dpToPx(8)).shapeColor(ContextCompat.getColor(this,R.color.color_grey_5))
                .createShape(this);
        findViewById(R.id.img3).setBackground(drawable3);

        Drawable drawable4 = new ShapeDrawable().setGradientDrawable((GradientDrawable)findViewById(R.id.img4).getBackground())
                .width(Utils.dpToPx(8)).height(Utils.dpToPx(8)).shapeColor(ContextCompat.getColor(this,R.color.color_grey_5))
                .createShape(this);
        findViewById(R.id.img4).setBackground(drawable4);

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        //noinspection SimplifiableIfStatement
        if (id == android.R.id.home) {
            Utils.printLog(LOG_TAG," home key click ");
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private void initToolbar() {

        //Toolbar
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        toolbar.setBackgroundColor(ContextCompat.getColor(this, R.color.color_blue_16));
        displayBackButtonOnToolbar();
    }


    private void getBundleData() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // Each value keeps its default when the extra is missing: -1 for domain, null for the
            // exam id, false for the flag.
            domain = bundle.getInt("domain", -1);
            examNid = bundle.getString("exam_nid");
            launchFromNeet = bundle.getBoolean("launch_from");
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    private void setTypeface(){
        ((TextView)findViewById(R.id.info_heading)).setTypeface(TypefaceUtils.getRobotoBold(this));
        ((TextView)findViewById(R.id.info_heading1)).setTypeface(TypefaceUtils.getRobotoBold(this));
        ((TextView)findViewById(R.id.info_heading2)).setTypeface(TypefaceUtils.getRobotoBold(this));
        ((TextView)findViewById(R.id.info_step1)).setTypeface(TypefaceUtils.getRobotoRegular(this));
        ((TextView)findViewById(R.id.info_step2)).setTypeface(TypefaceUtils.getRobotoRegular(this));
        ((TextView)findViewById(R.id.info_step3)).setTypeface(TypefaceUtils.getRobotoRegular(this));
        ((TextView)findViewById(R.id.info_step4)).setTypeface(TypefaceUtils.getRobotoRegular(this));

    }

    private void callInfo() {
        loader = findViewById(R.id.info_loader);
        // Tints the loader's spinner red with SRC_IN.
        loader.getIndeterminateDrawable().setColorFilter(ContextCompat.getColor(this, R.color.color_red_3), PorterDuff.Mode.SRC_IN);
        containerLayout = findViewById(R.id.infoContainer);
        CollegePredictorPresenter_Old presenter = new CollegePredictorPresenterImpl_old(this);
        String requestParams = getInfoJson();

        // A map that is already held is rendered at once, after the container is cleared, with no
        // request. Otherwise a request is sent only when the network is available; with no
        // network, only the loader is hidden.
        if(vid_list !=null && !vid_list.isEmpty()){
            loader.setVisibility(View.GONE);
            containerLayout.removeAllViews();
            createView(vid_list);
        }else if (NetworkUtils.isNetworkAvailable(this)) {
            if (requestParams != null) {
                // Sends the JSON body to the presenter with request type 1.
                presenter.loadCollegePredictorInfo(requestParams,1);
            }
        } else {
            loader.setVisibility(View.GONE);
        }
    }

    /**
     * Writes one flat object. Domain 3 and exam id "12" give
     * {"domain":3,"exam_nid":"12","app_version":<version name>,"os_version":"android"}, and a null
     * exam id is written as JSON null. On IOException the stack trace is printed and whatever was
     * written so far is returned.
     */
    private String getInfoJson(){
        JsonWriter jsonWriter = null;
        StringWriter stringWriter = new StringWriter();
        jsonWriter = new JsonWriter(stringWriter);
        try {
            jsonWriter.beginObject();
            jsonWriter.name("domain").value(domain);
            jsonWriter.name("exam_nid").value(examNid);
            jsonWriter.name("app_version").value(GTMUtils.getVersionName(this));
            jsonWriter.name("os_version").value("android");
            jsonWriter.endObject();
            jsonWriter.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        String params = stringWriter.toString();
        Utils.printLog(LOG_TAG,"Json="+params);
        return params;
    }

    private void createView(LinkedHashMap<String,LinkedHashMap<String,String>> vid_list){
        // A null or empty map hides the container instead of adding views.
        if (vid_list != null && vid_list.keySet().size() != 0) {
            containerLayout.setVisibility(View.VISIBLE);
            ArrayList<String> keys = new ArrayList<>(vid_list.keySet());
            LayoutInflater inflater = LayoutInflater.from(this);
            LinearLayout.LayoutParams superParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);

            // Builds one vertical block per section, in key order, with 5dp bottom padding.
            for (int k = 0; k < keys.size(); k++) {
                LinearLayout superLayout = new LinearLayout(this);
                superLayout.setOrientation(LinearLayout.VERTICAL);
                superLayout.setPadding(0, 0, 0, Utils.dpToPx(5));
                superLayout.setLayoutParams(superParams);
                // A fresh LayoutParams is created after each assignment, so no two sections share
                // one object; the first section uses the object made before the loop.
                superParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);

                LinkedHashMap<String, String> sub_list = vid_list.get(keys.get(k));
                // A section whose value map is null is still added, as an empty block.
                if (null != sub_list) {
                    superLayout.addView(getHeaderLayout(keys.get(k)));
                    superLayout.addView(getsubLayout(inflater,sub_list));
                }

                // Blocks are appended to what the container already holds; this method does not
                // clear it.
                containerLayout.addView(superLayout);
            }
        } else {
            containerLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Builds two equal-width columns: the section title on the left and the fixed word "Meaning"
     * on the right, both bold grey 12sp.
     */
    private LinearLayout getHeaderLayout(String title){
        LinearLayout headerLayout = new LinearLayout(this);
        headerLayout.setOrientation(LinearLayout.HORIZONTAL);
        headerLayout.setGravity(Gravity.CENTER_VERTICAL);

        LinearLayout.LayoutParams subparams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        TextView abbText = new TextView(this);
        abbText.setText(title);
        abbText.setTypeface(TypefaceUtils.getRobotoBold(this));
        abbText.setTextColor(ContextCompat.getColor(this,R.color.color_grey_5));
        abbText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);

        TextView meaningText = new TextView(this);
        meaningText.setText("Meaning");
        meaningText.setTypeface(TypefaceUtils.getRobotoBold(this));
        meaningText.setTextColor(ContextCompat.getColor(this,R.color.color_grey_5));
        meaningText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);

        // Width 0 with weight 1 on both TextViews splits the row in half; the two views share this
        // one params object.
        LinearLayout.LayoutParams viewParams = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT);
        viewParams.weight = 1;
        abbText.setLayoutParams(viewParams);
        meaningText.setLayoutParams(viewParams);

        headerLayout.addView(abbText);
        headerLayout.addView(meaningText);
        headerLayout.setLayoutParams(subparams);
        return headerLayout;
    }

    /**
     * Inflates one row per key, in map order, and fills it with the key and its value.
     */
    private LinearLayout getsubLayout(LayoutInflater inflater,LinkedHashMap<String, String> sub_list){
        LinearLayout subLayout = new LinearLayout(this);
        subLayout.setOrientation(LinearLayout.VERTICAL);

        LinearLayout.LayoutParams subParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        subLayout.setLayoutParams(subParams);

        ArrayList<String> subKeys = new ArrayList<>(sub_list.keySet());

        for (int l = 0; l < subKeys.size(); l++) {
            LinearLayout tagLayout = (LinearLayout) inflater.inflate(R.layout.layout_college_predictor_info_tag, null,false);

            // The first row gets 2dp top padding and each later row 5dp, which spaces the rows
            // apart.
            if (l == 0) {
                tagLayout.setPadding(0, Utils.dpToPx(2), 0, 0);
            } else {
                tagLayout.setPadding(0, Utils.dpToPx(5), 0, 0);
            }

            TextView key_text = tagLayout.findViewById(R.id.text_info_key);
            TextView value_text = tagLayout.findViewById(R.id.text_info_value);
            key_text.setTypeface(TypefaceUtils.getRobotoRegular(this));
            value_text.setTypeface(TypefaceUtils.getRobotoRegular(this));
            key_text.setText(subKeys.get(l));
            value_text.setText(sub_list.get(subKeys.get(l)));

            subLayout.addView(tagLayout);
        }
        return subLayout;
    }


    @Override
    public void startProgress() {
        // While a request runs, the container is hidden and only the loader shows.
        containerLayout.setVisibility(View.GONE);
        loader.setVisibility(View.VISIBLE);
    }

    @Override
    public void onResponse(Reader reader, int mRequestType) {
        final CollegePredictorInfoParser_Old parser = new CollegePredictorInfoParser_Old();
        // Gives the parser the screen name and makes it show a toast when parsing reports an
        // error.
        parser.setScreenName("College Predictor Info");
        parser.setShowToastOnError(true);
        // Parsing runs on the thread that delivered the response; the view work is posted to the
        // UI thread below.
        final int status = parser.getCollegePredictorInfo(this,reader);
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Only status 2 stores and renders the map; any other status leaves the views as
                // they are.
                if(status == 2){
                    Utils.printLog(LOG_TAG," status active ");
                    vid_list = parser.getVid_list();
                    createView(vid_list);
                }
            }
        });
    }

    @Override
    public void stopProgress() {
        // Hides only the loader; the container's visibility is left to createView.
        loader.setVisibility(View.GONE);
    }

    @Override
    public void onError(Throwable e, Object... params) {
        // Both views are hidden, so a failed request leaves the list area blank.
        containerLayout.setVisibility(View.GONE);
        loader.setVisibility(View.GONE);
    }
}
