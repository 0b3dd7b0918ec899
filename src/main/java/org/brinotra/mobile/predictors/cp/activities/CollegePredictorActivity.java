/*
 * Loads the predictor home data when the screen opens and again on each retry, then builds the
 * screen from it. onCreate reads domain, level, exam and screen from the intent extras, taking
 * domain and level from the saved preferences when the intent has none. requestHome asks the
 * presenter for the product list, or shows the error layout when there is no network. onResponse
 * parses the reply, then on the UI thread does one of three things: stores homeBean and calls
 * showHome, shows a not-available text, or shows the error. showHome fills the banners, two
 * product lists and the testimonials; tapping a product opens its form, and the error button
 * repeats the request.
 */
package org.brinotra.mobile.predictors.cp.activities;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.io.Reader;
import java.util.List;

import org.brinotra.mobile.R;
import org.brinotra.mobile.helper.LandingScreenDecision;
import org.brinotra.mobile.listeners.ResponseListener;
import org.brinotra.mobile.predictors.cp.model.CollegePredictorHomeBean;
import org.brinotra.mobile.predictors.cp.parser.CollegePredictorParser;
import org.brinotra.mobile.presenters.CollegePredictorPresenter;
import org.brinotra.mobile.presenters.impl.CollegePredictorPresenterImpl;
import org.brinotra.mobile.services.TokenService;
import org.brinotra.mobile.util.GTMUtils;
import org.brinotra.mobile.util.NetworkUtils;
import org.brinotra.mobile.util.PreferenceUtils;
import org.brinotra.mobile.util.Utils;
import org.brinotra.mobile.views.BaseActivity;
import org.brinotra.mobile.views.adapter.CollegePredictorBannerAdapter;
import org.brinotra.mobile.views.uicomponent.CustomProgressDialog;

/**
 * College predictor home: banners, the predictor products (most preferred first, then the
 * others) and testimonials for the user's domain and level, or the exam it was opened for. A
 * product opens its form.
 */
public class CollegePredictorActivity extends BaseActivity implements ResponseListener, View.OnClickListener {

    /**
     * Also passed to the parser, the analytics events and Utils.onViewError, so all of them report
     * this screen under the same name.
     */
    private static final String SCREEN_ID = "College Predictor Home";
    /**
     * The only request this screen makes, so onResponse does not check the request id.
     */
    private static final int REQUEST_HOME = 1;
    private CollegePredictorPresenter presenter;
    /**
     * Null until the first reply with status 2. Product rows exist only after showHome has run, so
     * onClick can read its state map.
     */
    private CollegePredictorHomeBean homeBean;
    private View errorLayout;
    /**
     * examNid 0 means no exam. screenName is only compared with 1200 in onBackPressed.
     */
    private int domain, level, examNid, screenName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_college_predictor);
        Toolbar toolbar = (Toolbar) findViewById(R.id.cp_toolbar);
        setSupportActionBar(toolbar);
        displayBackButtonOnToolbar();
        ((TextView) findViewById(R.id.cp_toolbarTitle)).setText(getString(R.string.nav_predictors));

        // getExtras() is null when the activity is started without extras; the empty Bundle makes
        // every read below fall back to its default.
        Bundle extras = getIntent().getExtras() != null ? getIntent().getExtras() : new Bundle();
        // The intent value wins, then the saved preference, then -1 when neither has one; level is
        // read the same way.
        domain = extras.getInt("domain", PreferenceUtils.getInstance(this).getInt("domain", -1));
        level = extras.getInt("education_level", PreferenceUtils.getInstance(this).getInt("education_level", -1));
        examNid = extras.getInt("exam_nid", 0);
        screenName = extras.getInt("screen_name", -1);
        // The presenter gets this activity as its listener, so replies arrive in onResponse or
        // onError, and loading is shown through startProgress and stopProgress.
        presenter = new CollegePredictorPresenterImpl(this, new TokenService(PreferenceUtils.getInstance(this).getTokens()));
        requestHome();
        // A missing launch_from is sent as an empty string.
        GTMUtils.gtmScreenTypeEvent(this, SCREEN_ID, extras.getString("launch_from", ""), "", "", "");
    }

    private void requestHome() {
        // Offline, no request is made and the error layout offers a retry. An examNid of 45 is
        // sent as "45"; 0 or a negative value is sent as "".
        if (NetworkUtils.isNetworkAvailable(this))
            presenter.getProductList(REQUEST_HOME, domain, level, examNid > 0 ? String.valueOf(examNid) : "",
                    GTMUtils.getVersionName(this), "android");
        else
            showError(getString(R.string.generalError1));
    }

    private void showHome() {
        // A null list hides the banner area; an empty list keeps it visible with an empty pager.
        List<CollegePredictorHomeBean.ToolBannerBean> banners = homeBean.getToolBannerBeanList();
        findViewById(R.id.relativeLayout_banner).setVisibility(banners == null ? View.GONE : View.VISIBLE);
        if (banners != null)
            ((ViewPager) findViewById(R.id.viewPager_tool_banner)).setAdapter(new CollegePredictorBannerAdapter(this, banners));
        // Preferred products first, then the others; each call clears its own layout, so a second
        // reply replaces the rows rather than adding to them.
        addProducts(R.id.textview_preffered_product, R.id.lineaLayout_preffered_product, homeBean.getMost_preferred_productList());
        addProducts(R.id.textview_other_products, R.id.lineaLayout_other_product, homeBean.getOthers_productList());

        List<CollegePredictorHomeBean.TestimonialsBean> testimonials = homeBean.getTestimonialsBeanList();
        LinearLayout testimonialLayout = (LinearLayout) findViewById(R.id.linearLayout_testimonial);
        findViewById(R.id.textview_testimonial_title).setVisibility(testimonials == null ? View.GONE : View.VISIBLE);
        // Cleared so that a repeated reply does not duplicate the testimonials.
        testimonialLayout.removeAllViews();
        // The null check in the condition ends the loop at once when there are no testimonials,
        // and the title above is hidden in that case.
        for (int i = 0; testimonials != null && i < testimonials.size(); i++) {
            CollegePredictorHomeBean.TestimonialsBean testimonial = testimonials.get(i);
            // Inflated with attachToRoot false so the row gets the layout's parameters; it is
            // added to the layout at the end of the loop body.
            View view = LayoutInflater.from(this).inflate(R.layout.layout_adapter_college_predictor_testimonial, testimonialLayout, false);
            ((TextView) view.findViewById(R.id.textview_user_name)).setText(testimonial.getName());
            ((TextView) view.findViewById(R.id.textview_stream)).setText(testimonial.getEducation_Stream());
            ((TextView) view.findViewById(R.id.textview_comment)).setText(testimonial.getComment());
            ImageLoader.getInstance().displayImage(testimonial.getPic(), (ImageView) view.findViewById(R.id.img_user_pic));
            testimonialLayout.addView(view);
        }
    }

    /**
     * Shows one title and row list for a product group: the title is hidden for a null list, the
     * layout is emptied, and one clickable row is inflated per product.
     */
    private void addProducts(int titleId, int layoutId, List<CollegePredictorHomeBean.Product> products) {
        findViewById(titleId).setVisibility(products == null ? View.GONE : View.VISIBLE);
        LinearLayout layout = (LinearLayout) findViewById(layoutId);
        layout.removeAllViews();
        for (int i = 0; products != null && i < products.size(); i++) {
            CollegePredictorHomeBean.Product product = products.get(i);
            // Label cases: a paid product not yet bought with offer price 499 shows "₹ 499", a
            // paid product already bought shows "Purchased", and an unpaid one shows "FREE".
            View view = LayoutInflater.from(this).inflate(R.layout.layout_college_predictor_home_product_view, layout, false);
            ((TextView) view.findViewById(R.id.textview_product_name)).setText(product.getProduct_name());
            ((TextView) view.findViewById(R.id.textview_description)).setText(product.getDescription());
            // The label marks the free products; paid ones show their price.
            ((TextView) view.findViewById(R.id.textview_free)).setText(product.isIs_paid()
                    ? (product.isIs_purchased() ? "Purchased" : "\u20B9 " + product.getOfferPrice()) : "FREE");
            ImageLoader.getInstance().displayImage(product.getImg_url(), (ImageView) view.findViewById(R.id.imageView_product_img));
            // The tag carries the product, so onClick recognises product rows by the tag's type
            // and needs no index.
            view.setTag(product);
            view.setOnClickListener(this);
            layout.addView(view);
        }
    }

    /**
     * Shows a message with a retry button in the error layout.
     */
    private void showError(String message) {
        // The ViewStub replaces itself when inflated, so findViewById(R.id.stub_error) finds
        // nothing on a second error; the inflated layout is kept here and reused.
        if (errorLayout == null) {
            errorLayout = ((ViewStub) findViewById(R.id.stub_error)).inflate();
            // The retry button is handled by onClick of this activity.
            errorLayout.findViewById(R.id.error_button).setOnClickListener(this);
        }
        errorLayout.setVisibility(View.VISIBLE);
        ((TextView) errorLayout.findViewById(R.id.error_msg)).setText(message);
    }

    @Override
    public void onClick(View v) {
        // Retry hides the error first; if the device is still offline, requestHome shows it again.
        if (v.getId() == R.id.error_button) {
            errorLayout.setVisibility(View.GONE);
            requestHome();
        } else if (v.getTag() instanceof CollegePredictorHomeBean.Product) {
            CollegePredictorHomeBean.Product product = (CollegePredictorHomeBean.Product) v.getTag();
            GTMUtils.gtmButtonClickEvent(this, SCREEN_ID, "button_click", product.getProduct_name());
            // Exam, counselling and state are passed as null, so the form lets the user choose
            // them; the state map is offered if the server later asks for a state.
            CollegePredictorFormActivity.start(this, product, domain, level, null, null, null, homeBean.getStateMap());
        }
    }

    @Override
    public void onResponse(Reader data, int requestId) {
        // A new parser for each reply, so nothing from an earlier reply carries over.
        final CollegePredictorParser parser = new CollegePredictorParser();
        parser.setScreenName(SCREEN_ID);
        // Parsing runs on the thread that delivered the reply; only the status and the parser are
        // used in the UI code below.
        final int status = parser.parseCP_ProductList(this, data);
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Statuses other than 2, 0 and 3 leave the screen as it is.
                if (status == 2) {
                    homeBean = parser.getCp_bean();
                    showHome();
                } else if (status == 0) {
                    TextView notRecord = (TextView) findViewById(R.id.notRecord);
                    notRecord.setVisibility(View.VISIBLE);
                    notRecord.setText(getString(R.string.collegepredictor_deactive));
                } else if (status == 3) {
                    showError(getString(R.string.generalError3));
                }
            }
        });
    }

    @Override
    public void onError(Throwable t, Object... shouldHandle) {
        // The message built by Utils.onViewError goes into the error layout, so the user gets the
        // retry button.
        showError(Utils.onViewError(this, t, SCREEN_ID, String.valueOf(shouldHandle[0])));
    }

    @Override
    public void startProgress() {
        // The dialog is created once and reused; it is not cancelable, so the user cannot dismiss
        // it while a request runs.
        if (progressDialog == null) {
            progressDialog = new CustomProgressDialog(this);
            progressDialog.setCancelable(false);
        }
        startProgressBar(progressDialog);
    }

    @Override
    public void stopProgress() {
        stopProgressBar(progressDialog);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's back arrow goes through onBackPressed, so the redirect for screen 1200
        // applies to it as well.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // super finishes this screen first; the redirect below then opens the landing screen in
        // its place.
        super.onBackPressed();
        // Opened from a link (screen 1200) there is no app screen beneath this one.
        if (screenName == 1200)
            LandingScreenDecision.redirectUserToScreen(this, "CollegePredictor", -1);
    }

    @Override
    protected void onDestroy() {
        // The presenter's subscription is released before the activity itself is torn down.
        presenter.unSubscribe();
        super.onDestroy();
    }
}
