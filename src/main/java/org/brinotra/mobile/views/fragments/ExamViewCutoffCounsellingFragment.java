/*
 * Exam tab that loads cutoff and counselling content for one exam. It shows the first entry of
 * each in its own WebView, and a view-more link opens the full entry set in an
 * ExamEditorBottomSheet. onSelected starts the request while isDataLoaded is false, and the error
 * layout's retry button goes through the same createApiRequest. The presenter replies through
 * onResponse or onError, which pass parsed results or a message to the UI thread. The fragment
 * also listens to the sheet it opens, so a second sheet cannot open until the first reports
 * STATE_HIDDEN.
 */
package org.brinotra.mobile.views.fragments;

import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import java.io.Reader;
import java.util.ArrayList;
import java.util.LinkedHashMap;

import org.brinotra.mobile.R;
import org.brinotra.mobile.algo.ExamViewDataParser;
import org.brinotra.mobile.listeners.BottomSheetStateListener;
import org.brinotra.mobile.listeners.ResponseListener;
import org.brinotra.mobile.models.ExamEditorFieldBean;
import org.brinotra.mobile.presenters.ExamPresenter;
import org.brinotra.mobile.presenters.impl.ExamPresenterImpl;
import org.brinotra.mobile.services.TokenService;
import org.brinotra.mobile.util.GTMUtils;
import org.brinotra.mobile.util.MappingUtils;
import org.brinotra.mobile.util.NetworkUtils;
import org.brinotra.mobile.util.PreferenceUtils;
import org.brinotra.mobile.util.TypefaceUtils;
import org.brinotra.mobile.util.Utils;
import org.brinotra.mobile.util.WebUtilHelper;

public class ExamViewCutoffCounsellingFragment extends ExamViewBaseFragment implements ResponseListener, View.OnClickListener, BottomSheetStateListener {

    /**
     * Root inflated in onCreateView. Every view lookup and the error stub are reached through it.
     */
    private View mRootView;
    /**
     * Screen name used for the analytics screen event, set on the parser, and passed to
     * Utils.onViewError.
     */
    private String SCREEN_ID = "examview_cuttoff_&_counselling";
    private ExamPresenter presenter;
    private TextView mTextError;
    /**
     * Null until the first error. showErrorLayout inflates the ViewStub once and reuses this
     * layout afterwards, because a ViewStub can be inflated only once.
     */
    private RelativeLayout relativeLayoutError;

    private WebView webView_cutoff;
    private WebView webView_counselling;

    /**
     * Set when a view-more sheet opens and cleared when a sheet reports STATE_HIDDEN. While it is
     * set, taps on either view-more link are ignored.
     */
    private boolean bottomSheetClicked = false;
    private TextView textView_subheading_cutoff;
    private TextView textView_subheading_counselling;

    /**
     * Set only after a successful parse. While it is false, onSelected requests again, so a failed
     * load is retried when the tab is selected again.
     */
    private boolean isDataLoaded;
    private int bottomSheetState;

    /**
     * These bundle keys must match the ones onCreate reads. The values go into inherited fields.
     */
    public static ExamViewCutoffCounsellingFragment newInstance(int examId, int old_exam_nid, String fragment_tag, int curkpos) {
        ExamViewCutoffCounsellingFragment fragment = new ExamViewCutoffCounsellingFragment();
        Bundle bundle = new Bundle();
        bundle.putString("KEY_TAG", fragment_tag);
        bundle.putInt("exam_id", examId);
        bundle.putInt("old_exam_nid", old_exam_nid);
        bundle.putInt("KEY_POSITION", curkpos);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            tag = bundle.getString("KEY_TAG");
            tab_position = bundle.getInt("KEY_POSITION");
            // Missing ids default to -1.
            exam_id = bundle.getInt("exam_id", -1);
            old_exam_nid = bundle.getInt("old_exam_nid", -1);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mRootView = LayoutInflater.from(container.getContext()).inflate(R.layout.layout_fragment_exam_view_cutoff_counselling, null);
        return mRootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The presenter is built from the stored tokens and gets this fragment as its response
        // listener. Until this runs, presenter is null and createApiRequest skips the call.
        TokenService tokenService = new TokenService(PreferenceUtils.getInstance(activity).getTokens());
        presenter = new ExamPresenterImpl(this, tokenService);
        TextView textView_cutoff = mRootView.findViewById(R.id.textview_title_cutoff);
        TextView textView_counselling = mRootView.findViewById(R.id.textview_title_counselling);

        textView_cutoff.setTypeface(TypefaceUtils.getOpenSensSemiBold(activity));
        textView_counselling.setTypeface(TypefaceUtils.getOpenSensSemiBold(activity));

        textView_subheading_cutoff = mRootView.findViewById(R.id.textview_cutoff_subheading);
        textView_subheading_counselling = mRootView.findViewById(R.id.textview_counselling_subheading);
        textView_subheading_cutoff.setTypeface(TypefaceUtils.getOpenSensSemiBold(activity));
        textView_subheading_counselling.setTypeface(TypefaceUtils.getOpenSensSemiBold(activity));

        webView_cutoff = mRootView.findViewById(R.id.web_view_cutoff);
        webView_counselling = mRootView.findViewById(R.id.web_view_counselling);
        setWebViewProperty(webView_cutoff);
        setWebViewProperty(webView_counselling);

        PreferenceUtils preferenceUtils = PreferenceUtils.getInstance(activity);
        int domainId = preferenceUtils.getInt("domain", -1);
        int eduLvlId = preferenceUtils.getInt("education_level", -1);
        // Sends the screen-view event with the domain and education level from preferences. Each
        // falls back to -1 when the preference is unset.
        GTMUtils.gtmScreenTypeEvent(activity, SCREEN_ID, MappingUtils.getDomainString(domainId, activity), MappingUtils.getLevelString(eduLvlId), "", "");
    }

    /**
     * Enables JavaScript and automatic image loading for the HTML loaded into both WebViews.
     */
    private void setWebViewProperty(WebView webView) {
        WebSettings webSettings = webView.getSettings();
        webSettings.setRenderPriority(WebSettings.RenderPriority.HIGH);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setLoadsImagesAutomatically(true);
    }

    /**
     * With no network it shows the generic error instead of calling the presenter. The retry
     * button then leads back here.
     */
    protected void createApiRequest() {
        if (!NetworkUtils.isNetworkAvailable(activity)) {
            handleNoNetworkCondition();
        } else {
            if (presenter != null)
                presenter.getExamCutoffCounselling(getJson(), 1, true);
        }
    }

    private void handleNoNetworkCondition() {
        showErrorLayout(View.VISIBLE, getString(R.string.generalError1));
    }

    @Override
    public void startProgress() {
        super.startProgress();
    }

    // parser status 2 = success, 3 = error
    @Override
    public void onResponse(Reader reader, int currentStatus) {
        // Parsing runs on whichever thread calls onResponse. Only the view changes are posted with
        // runOnUiThread.
        ExamViewDataParser parser = new ExamViewDataParser();
        parser.setScreenName(SCREEN_ID);
        final int status = parser.parseExamCutoffCounselling(activity, reader);
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Any status other than 2 or 3 leaves the screen unchanged.
                switch (status) {
                    case 2:
                        // The scroll container is made visible only on success.
                        mRootView.findViewById(R.id.nestedScrollView).setVisibility(View.VISIBLE);

                        final ExamEditorFieldBean cutoffBean = parser.getExamCutoffBean();
                        final ExamEditorFieldBean counsellingBean = parser.getExamCounsellingBean();

                        setCutOffView(cutoffBean);
                        setCounsellingView(counsellingBean);
                        isDataLoaded = true;
                        break;

                    case 3:
                        showErrorLayout(View.VISIBLE, activity.getResources().getString(R.string.generalError1));
                        break;
                }
            }
        });

    }

    /**
     * Shows the first entry of the cutoff map in its insertion order, since the map is a
     * LinkedHashMap. A null or empty map hides the whole cutoff container. For exam type "exam"
     * the subheading is hidden. Otherwise the subheading is the exam short name joined directly to
     * the first key, so short name "ABC" and key "Main" give "ABCMain".
     */
    private void setCutOffView(final ExamEditorFieldBean cutoffBean) {
        LinkedHashMap<String, String> map = cutoffBean.getMap();
        if (map == null || map.isEmpty()) {
            mRootView.findViewById(R.id.container_cutoff).setVisibility(View.GONE);
            return;
        }

        ArrayList<String> list = new ArrayList<>(map.keySet());
        if (cutoffBean.getExamType().equalsIgnoreCase("exam")) {
            textView_subheading_cutoff.setVisibility(View.GONE);
        } else {
            textView_subheading_cutoff.setText(activity.getExamShortName() + list.get(0));
        }
        // The first entry's HTML is wrapped by setCustomFont with the bundled OpenSans asset, then
        // loaded into the WebView.
        String str = WebUtilHelper.setCustomFont(map.get(list.get(0)), "file:///android_asset/OpenSans-Regular.ttf");
        WebUtilHelper.loadString(webView_cutoff, str);

        TextView textView_more_cutoff = mRootView.findViewById(R.id.view_more_cutoff);
        textView_more_cutoff.setTypeface(TypefaceUtils.getOpenSens(activity));
        // The bean is stored in the view's tag so onClick can hand every entry to the bottom
        // sheet.
        textView_more_cutoff.setTag(cutoffBean);
        textView_more_cutoff.setOnClickListener(this);
    }

    /**
     * Same steps as setCutOffView, applied to the counselling container, subheading and WebView.
     */
    private void setCounsellingView(final ExamEditorFieldBean counsellingBean) {
        LinkedHashMap<String, String> map = counsellingBean.getMap();
        if (map == null || map.isEmpty()) {
            mRootView.findViewById(R.id.container_counselling).setVisibility(View.GONE);
            return;
        }
        ArrayList<String> list = new ArrayList<>(map.keySet());
        if (counsellingBean.getExamType().equalsIgnoreCase("exam")) {
            textView_subheading_counselling.setVisibility(View.GONE);
        } else {
            textView_subheading_counselling.setText(activity.getExamShortName() + list.get(0));
        }
        String str = WebUtilHelper.setCustomFont(map.get(list.get(0)), "file:///android_asset/OpenSans-Regular.ttf");
        WebUtilHelper.loadString(webView_counselling, str);

        TextView textView_more_counselling = mRootView.findViewById(R.id.view_more_counselling);
        textView_more_counselling.setTypeface(TypefaceUtils.getOpenSens(activity));
        textView_more_counselling.setTag(counsellingBean);
        textView_more_counselling.setOnClickListener(this);
    }

    @Override
    public void stopProgress() {
        super.stopProgress();
    }

    @Override
    public void onError(Throwable e, Object... params) {
        // params[0] must be a String. It goes with SCREEN_ID to Utils.onViewError, which returns
        // the message to show. Only showErrorLayout runs on the UI thread.
        final String msg = Utils.onViewError(activity, e, SCREEN_ID, (String) params[0]);
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                showErrorLayout(View.VISIBLE, msg);
            }
        });
    }

    /**
     * The first call inflates the stub, sets the fonts, tints the retry button and wires it to
     * onClick. Later calls only change visibility and, when showing, the message. Hiding keeps the
     * old message text.
     */
    private void showErrorLayout(int visibility, String errorMsg) {
        if (relativeLayoutError == null) {
            ViewStub viewStub = mRootView.findViewById(R.id.stub_error_layout);
            relativeLayoutError = (RelativeLayout) viewStub.inflate();
            relativeLayoutError.setGravity(Gravity.TOP);
            TextView textError = relativeLayoutError.findViewById(R.id.text_error_heading);
            textError.setTypeface(TypefaceUtils.getOpenSensSemiBold(activity));
            mTextError = relativeLayoutError.findViewById(R.id.text_error_subheading);
            mTextError.setTypeface(TypefaceUtils.getOpenSensSemiBold(activity));
            TextView errorButton = relativeLayoutError.findViewById(R.id.error_button);
            errorButton.setTypeface(TypefaceUtils.getRobotoMedium(activity));
            // mutate() keeps the tint on this button's background instead of the shared drawable
            // state.
            GradientDrawable drawable = (GradientDrawable) errorButton.getBackground();
            drawable.mutate();
            drawable.setStroke(Utils.dpToPx(2), ContextCompat.getColor(activity, R.color.color_blue_16));
            drawable.setColor(ContextCompat.getColor(activity, R.color.color_blue_16));
            errorButton.setOnClickListener(this);
        }
        relativeLayoutError.setVisibility(visibility);
        if (visibility == View.VISIBLE) {
            mTextError.setVisibility(View.VISIBLE);
            mTextError.setText(errorMsg);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Retry: hide the error first, then request again.
            case R.id.error_button:
                showErrorLayout(View.GONE, "");
                createApiRequest();
                break;

            case R.id.view_more_cutoff: {
                Object object = v.getTag();
                // The tag is null until setCutOffView has run, so taps before data loads do
                // nothing. The flag stops a second sheet from opening before onStateChanged sees
                // STATE_HIDDEN.
                if (object != null && !bottomSheetClicked) {
                    bottomSheetClicked = true;
                    Utils.printLog("BOTTOMSHEET", "onClick cutoff");
                    ExamEditorBottomSheet sheet = ExamEditorBottomSheet.newInstance("Cutoff", (ExamEditorFieldBean) object);
                    sheet.setListener(this);
                    sheet.show(activity.getSupportFragmentManager(), "exam_cutoff");
                }
                break;
            }

            case R.id.view_more_counselling: {
                Object object1 = v.getTag();
                // Same guard as for cutoff. Both links share one flag, so only one sheet of either
                // kind can be open at a time.
                if (object1 != null && !bottomSheetClicked) {
                    bottomSheetClicked = true;
                    Utils.printLog("BOTTOMSHEET", "onClick counselling");
                    ExamEditorBottomSheet sheet = ExamEditorBottomSheet.newInstance("Counselling", (ExamEditorFieldBean) object1);
                    sheet.setListener(this);
                    sheet.show(activity.getSupportFragmentManager(), "exam_counselling");
                }
                break;
            }
        }
    }

    @Override
    public void onSelected() {
        if (!isDataLoaded) {
            showErrorLayout(View.GONE, "");
            createApiRequest();
        }
    }

    @Override
    public void onStateChanged(int newState) {
        bottomSheetState = newState;
        if (newState == BottomSheetBehavior.STATE_HIDDEN) {
            bottomSheetClicked = false;
        }
    }
}
