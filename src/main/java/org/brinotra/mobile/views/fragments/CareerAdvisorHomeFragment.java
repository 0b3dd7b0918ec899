/*
 * Runs the career adviser home screen, which offers three choices: match skills, domain jobs and a
 * guide-me flow. In onCreate it reads the domain and education level from its arguments and builds
 * a presenter that reports back to this fragment through ResponseListener. Match skills sends a
 * JSON body to the presenter with request code 1. A parsed reply with status 2 hands the skill map
 * to the primary skills screen through the activity's showFragments. The jobs choice starts the
 * job list activity, and guide-me swaps in the education level fragment. The instance is retained,
 * so the progress dialog is created lazily and is dismissed or torn down on activity stop, detach
 * and destroy.
 */
package org.brinotra.mobile.views.fragments;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.io.Reader;
import java.io.StringWriter;

import org.brinotra.mobile.R;
import org.brinotra.mobile.algo.CareerAdviserDataParser;
import org.brinotra.mobile.listeners.OnToolbarColorChangeListener;
import org.brinotra.mobile.listeners.ResponseListener;
import org.brinotra.mobile.presenters.impl.CareerAdviserPresenterImpl;
import org.brinotra.mobile.util.GTMUtils;
import org.brinotra.mobile.util.MappingUtils;
import org.brinotra.mobile.util.NetworkUtils;
import org.brinotra.mobile.util.SpannableBuilder;
import org.brinotra.mobile.util.TypefaceUtils;
import org.brinotra.mobile.util.Utils;
import org.brinotra.mobile.views.CAdvisorJobListActivity;
import org.brinotra.mobile.views.CareerAdviserActivity;
import org.brinotra.mobile.views.uicomponent.CustomProgressDialog;
import org.brinotra.mobile.views.uicomponent.ShapeDrawable;

public class CareerAdvisorHomeFragment extends Fragment implements View.OnClickListener, ResponseListener, CareerAdviserActivity.onActivityStopListener {
    private final String LOG_TAG = CareerAdvisorHomeFragment.class.getSimpleName();
    private final String SCREEN_ID = "Career Adviser - Home";
    private OnToolbarColorChangeListener mToolbarListener;
    private CareerAdviserActivity activity;
    private View mRootView;
    /**
     * Both come from the arguments. A missing "domain" reads as 0 and a missing "education_level"
     * reads as -1.
     */
    private int domain, level;
    private CareerAdviserPresenterImpl presenter;
    /**
     * Null until startProgress first needs it, and reset to null in onDetach and onDestroy.
     */
    private CustomProgressDialog progressDialog;

    @Override
    public void onCreate ( Bundle savedInstanceState ) {
        super.onCreate ( savedInstanceState );
        // Arguments are read before the presenter is built. Because the instance is retained,
        // onCreate runs once, so these values survive configuration changes without being read
        // again.
        retreiveBundleData();
        presenter = new CareerAdviserPresenterImpl(this, getActivity());
        setRetainInstance(true);
    }
    @Override
    public void onAttach( Context context ) {
        super.onAttach( context );
        // If the host does not implement the listener, the field stays null and onResume skips the
        // toolbar update.
        if(context instanceof OnToolbarColorChangeListener) {
            mToolbarListener = ((OnToolbarColorChangeListener) context);
        }
    }

    @Override
    public View onCreateView ( LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState ) {
        mRootView = inflater.inflate ( R.layout.fragment_layout_career_advisor_home, container, false );
        return mRootView;
    }

    @Override
    public void onActivityCreated ( Bundle savedInstanceState ) {
        super.onActivityCreated ( savedInstanceState );
        // The cast throws ClassCastException unless the host is a CareerAdviserActivity. Every
        // later call through activity depends on this.
        activity = ( CareerAdviserActivity ) getActivity ();
        // initViews needs both the inflated root from onCreateView and the activity field set on
        // the line above, so it can't run earlier.
        initViews();
        GTMUtils.gtmScreenTypeEvent ( activity, SCREEN_ID , "" , "" , "" , "" );

    }

    @Override
    public void onResume () {
        super.onResume ();
        if ( mToolbarListener != null ) {
            // The fragment tag tells the activity which screen is showing when it picks the
            // toolbar color.
            mToolbarListener.changeToolBarColor(getTag());
        }
        // When the presenter reports it has not unsubscribed, a request may still be in flight, so
        // the dialog is shown again on return to this screen.
        if(presenter!=null && !presenter.isUnSubscribe()) {
            startProgress();
        }
    }

    private void retreiveBundleData() {
        Bundle bundle = getArguments();
        if(bundle!=null) {
            domain = bundle.getInt("domain");
            level = bundle.getInt("education_level",-1);
        }
    }

    private void initViews() {

        mRootView.findViewById(R.id.container_match_skills).setOnClickListener(this);
        mRootView.findViewById(R.id.container_jobs).setOnClickListener(this);
        mRootView.findViewById(R.id.container_guide_me).setOnClickListener(this);
        TextView textView = ( TextView ) mRootView.findViewById ( R.id.text_view_title );
        if(activity!=null) {
            int color = ContextCompat.getColor(activity, R.color.white_color);
            SpannableBuilder spannableBuilder = SpannableBuilder.getBuilderForMultipleText();
            // The title has two lines: a bold 16-size heading, then a regular 12-size subtitle,
            // both in white.
            spannableBuilder.addText("CAREER ADVISOR",Typeface.BOLD, color, activity.getResources().getDimensionPixelSize(R.dimen.text_size_16));
            spannableBuilder.addText("\nHelping you to choose right career path", color,activity.getResources().getDimensionPixelSize(R.dimen.text_size_12));
            textView.setText(spannableBuilder.build());
        }
        TextView textViewSkills = ( TextView ) mRootView.findViewById ( R.id.text_view_match_skills );
        textViewSkills.setTypeface ( TypefaceUtils.getRobotoRegular (activity) );
        TextView textViewJobName = ( TextView ) mRootView.findViewById ( R.id.text_view_job_name );
        // When the mapping yields a non-empty name, the label becomes that name upper-cased with "
        // JOBS" appended. Otherwise the layout's own text stays.
        String domainName = MappingUtils.getDomainString(domain,activity);
        if(!TextUtils.isEmpty(domainName)) {
            textViewJobName.setText(domainName.toUpperCase()+" JOBS");
        }
        textViewJobName.setTypeface ( TypefaceUtils.getRobotoRegular ( activity ) );
        TextView textViewGuide = ( TextView ) mRootView.findViewById ( R.id.text_view_guide_me );
        textViewGuide.setTypeface ( TypefaceUtils.getRobotoRegular ( activity ) );

        ImageView imageView2 = ( ImageView ) mRootView.findViewById ( R.id.CA_img2 );
        // measure(0, 0) passes an UNSPECIFIED spec for both axes, so the image reports its natural
        // size before any layout pass.
        imageView2.measure ( 0, 0 );
        int measuredHeight = imageView2.getMeasuredHeight ();
        int measuredWidth = imageView2.getMeasuredWidth ();
        // The larger side is used for both width and height, so the oval is a circle. For example,
        // a 40×30 px image gives 40 px plus 8 dp on each axis.
        measuredWidth = measuredHeight > measuredWidth ? measuredHeight : measuredWidth;
        GradientDrawable shapeDrawable = new ShapeDrawable ().shapeType ( GradientDrawable.OVAL )
                .height ( measuredWidth + Utils.dpToPx(8 ))
                .width ( measuredWidth + Utils.dpToPx ( 8 ) )
                .shapeColor ( 0 )
                .strokeColor ( ContextCompat.getColor(activity,R.color.color_orange_4) )
                .strokeWidth ( Utils.dpToPx(1 ))
                .createShape (activity);
        setImageBackground ( ( FrameLayout ) mRootView.findViewById ( R.id.frame_skills ), shapeDrawable );

        ImageView imageView3 = ( ImageView ) mRootView.findViewById ( R.id.CA_img3 );
        imageView3.measure ( 0, 0 );
        measuredHeight = imageView3.getMeasuredHeight ();
        measuredWidth = imageView3.getMeasuredWidth ();
        measuredWidth = measuredHeight > measuredWidth ? measuredHeight : measuredWidth;
        shapeDrawable = new ShapeDrawable ().shapeType ( GradientDrawable.OVAL )
                .height ( measuredWidth + Utils.dpToPx ( 8 ) )
                .width ( measuredWidth + Utils.dpToPx ( 8 ) )
                .shapeColor ( 0 )
                .strokeColor ( Color.rgb ( 250, 166, 34 ))
                .strokeWidth ( Utils.dpToPx ( 1 ) )
                .createShape (activity);
        setImageBackground ( ( FrameLayout ) mRootView.findViewById ( R.id.frame_domain_jobs ), shapeDrawable );

        ImageView imageView4 = ( ImageView ) mRootView.findViewById ( R.id.CA_img4 );
        imageView4.measure ( 0, 0 );
        measuredHeight = imageView4.getMeasuredHeight ();
        measuredWidth = imageView4.getMeasuredWidth ();
        measuredWidth = measuredHeight > measuredWidth ? measuredHeight : measuredWidth;
        shapeDrawable = new ShapeDrawable ().shapeType ( GradientDrawable.OVAL )
                .height ( measuredWidth + Utils.dpToPx ( 4 ) )
                .width ( measuredWidth + Utils.dpToPx ( 4 ) )
                .shapeColor ( 0 )
                .strokeColor ( ContextCompat.getColor(activity,R.color.color_light_blue_1) )
                .strokeWidth ( Utils.dpToPx ( 1 ) )
                .createShape (activity);
        setImageBackground ( ( FrameLayout ) mRootView.findViewById ( R.id.frame_guide_me ), shapeDrawable );

        // For the study-abroad domain, the jobs choice and its divider are hidden, leaving two
        // options.
        if(Utils.isDomainStudyAbroad(activity)) {
            mRootView.findViewById(R.id.view_divider).setVisibility(View.GONE);
            mRootView.findViewById(R.id.container_jobs).setVisibility(View.GONE);
        }
    }

    private void setImageBackground(FrameLayout frameLayout, GradientDrawable shapeDrawable ) {
        frameLayout.setBackground ( shapeDrawable );
    }

    @Override
    public void onClick ( View v ) {
        switch ( v.getId () ) {
            case R.id.container_match_skills: {
                // The JSON is built before the network check. An empty string means no request is
                // sent and no message is shown.
                String selectedSubDomains = getJson();
                if(NetworkUtils.isNetworkAvailable(activity)) {
                    if (!TextUtils.isEmpty(selectedSubDomains)) {
                        if (presenter != null) {
                            // Request code 1 is matched in onResponse.
                            presenter.getCareerSkills(selectedSubDomains, 1);
                        }
                    }
                }else{
                    // When offline, a toast with the general error string is the only feedback.
                    activity.setToastMethod(activity.getResources().getString(R.string.generalError1));
                }
            }
            break;
            case R.id.container_jobs: {
                if(NetworkUtils.isNetworkAvailable(activity)) {
                    // The job list activity receives domain and level under the same keys this
                    // fragment reads from its own arguments.
                    Intent intent = new Intent(activity, CAdvisorJobListActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putInt("domain", domain);
                    bundle.putInt("education_level",level);
                    intent.putExtras(bundle);
                    activity.startActivity(intent);
                }else{
                    activity.setToastMethod(activity.getResources().getString(R.string.generalError1));
                }
            }
            break;
            case R.id.container_guide_me: {
                // Only the domain is passed, and there is no network check, because this just
                // swaps a fragment inside the activity.
                Bundle bundle = new Bundle();
                bundle.putInt("domain", domain);
                activity.showFragments("fragment_education_level", bundle);
            }
            break;
        }
    }

    /**
     * Builds the request body, for example {"domain":3,"education_level":-1,"app_version":<version
     * name>,"os_version":"android"}. If writing fails, whatever text already reached the
     * StringWriter is returned, possibly empty.
     */
    private String getJson(){
        StringWriter stringWriter = new StringWriter();
        JsonWriter writer = new JsonWriter(stringWriter);
        try {
            try {
                writer.beginObject();
                writer.name("domain").value(domain);
                writer.name("education_level").value(level);
                writer.name("app_version").value(GTMUtils.getVersionName(activity));
                writer.name("os_version").value("android");
                writer.endObject();
                // Closing flushes the writer and checks that the top-level object is complete.
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }catch (Throwable ignored){

        }
        String json = stringWriter.toString();
        Utils.printLog(LOG_TAG, json);
        return json;
    }

    @Override
    public void onActivityStop() {
        if(progressDialog!=null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    @Override
    public void startProgress() {
        if(progressDialog == null) {
            progressDialog = new CustomProgressDialog(activity);
        }
        progressDialog.setCancelable(false);
        // The dialog is shown only when it has a window, is not already showing and the activity
        // is not finishing.
        if (progressDialog != null && progressDialog.getWindow() != null && !progressDialog.isShowing() && !activity.isFinishing()) {
            progressDialog.show();
        }
    }

    @Override
    public void onResponse(Reader responseReader, int requestCode) {
        switch (requestCode){
            case 1: {
                CareerAdviserDataParser parser = new CareerAdviserDataParser();
                parser.setScreenName(SCREEN_ID);
                // With this flag the parser may show its own toast when it hits an error.
                parser.setShowToastOnError(true);
                final int status = parser.parseCareerSkills(activity, responseReader);
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Status 0 shows the error toast and then falls through into case 1, which
                        // does nothing. Status 2 opens the primary skills screen. Any other status
                        // is ignored.
                        switch (status) {
                            case 0:
                                activity.setToastMethod(getResources().getString(R.string.error_msg));
                            case 1: {
                                // no action
                            }
                            break;
                            case 2: {
                                Bundle bundle = new Bundle();
                                bundle.putInt("domain", domain);
                                bundle.putInt("education_level",level);
                                // The parser is an effectively final local, so the Runnable can
                                // read the parsed map after parsing returns.
                                bundle.putSerializable("skill_map", parser.getSkillsMap());
                                Utils.printLog(LOG_TAG, " bundle " + bundle.toString());
                                activity.showFragments(CareerAdvisorSkillsFragment.TAG_FRAGMENT_PRIMARY_SKILLS, bundle);
                            }
                            break;
                        }
                    }
                });
            }
            break;
        }
    }

    @Override
    public void stopProgress() {
        // Dismisses the dialog only when it is currently showing.
        if(progressDialog!=null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    @Override
    public void onError(Throwable error, Object... params) {
        // This relies on params holding at least one element whose first entry is a String or
        // null. Otherwise it throws an index or cast exception.
        String errorMessage = Utils.onViewError(activity, error, SCREEN_ID, (String) params[0]);
        activity.setToastMethod(errorMessage);
    }

    @Override
    public void onDetach() {
        // The dialog belongs to the current activity's window; a retained instance builds a new one
        // for the next activity.
        if(progressDialog!=null){
            progressDialog.destroy();
        }
        // Clearing the field makes startProgress create a new dialog tied to the next host
        // activity.
        progressDialog = null;
        super.onDetach();
    }

    @Override
    public void onDestroy() {
        // On final removal onDestroy runs before onDetach, so the dialog is torn down here and the
        // null check in onDetach then skips it.
        if(progressDialog!=null){
            progressDialog.destroy();
        }
        progressDialog = null;
        super.onDestroy();
    }
}
