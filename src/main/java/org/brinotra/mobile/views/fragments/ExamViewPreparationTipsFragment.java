/*
 * Shows an exam's preparation tips inside a tab, loading them only when the tab is selected and
 * nothing has loaded yet. The presenter is built in onActivityCreated, sends the request, and
 * reports back through the ResponseListener callbacks. Parsing happens on the callback's thread,
 * and only the view work is posted to the UI thread. Failures and a missing network show a lazily
 * inflated error layout whose button retries the request. The isDataLoaded flag, set on a
 * successful parse, stops later selections from requesting again.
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
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import java.io.Reader;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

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

public class ExamViewPreparationTipsFragment extends ExamViewBaseFragment implements ResponseListener, View.OnClickListener, BottomSheetStateListener {
    private View mRootView;
    private RelativeLayout relativeLayoutError;
    private TextView mTextError;
    private String SCREEN_ID = "examview_preparation_tips";
    private ExamPresenter presenter;
    /**
     * Set to true only when a parse returns status 2; onSelected reads it to decide whether to
     * request again.
     */
    private boolean isDataLoaded;

    /**
     * The bundle keys written here must match the ones onCreate reads back.
     */
    public static ExamViewPreparationTipsFragment newInstance(int exam_id, int old_exam_nid, String tag, int position) {
        ExamViewPreparationTipsFragment fragment = new ExamViewPreparationTipsFragment();
        Bundle bundle = new Bundle();
        bundle.putString("KEY_TAG", tag);
        bundle.putInt("exam_id", exam_id);
        bundle.putInt("old_exam_nid", old_exam_nid);
        bundle.putInt("KEY_POSITION", position);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            tag = getArguments().getString("KEY_TAG");
            tab_position = getArguments().getInt("KEY_POSITION");
            // If no id was stored, both ids fall back to -1.
            exam_id = getArguments().getInt("exam_id", -1);
            old_exam_nid = getArguments().getInt("old_exam_nid", -1);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // This dereferences container, so it must be non-null; inflating with a null parent means
        // the XML root's layout params are not resolved against the container.
        mRootView = LayoutInflater.from(container.getContext()).inflate(R.layout.layout_fragment_exam_view_preparation_tips, null);
        return mRootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The presenter exists only from here on, so a createApiRequest call made earlier passes
        // the network check and then sends nothing.
        TokenService tokenService = new TokenService(PreferenceUtils.getInstance(activity).getTokens());
        presenter = new ExamPresenterImpl(this, tokenService);
        ((TextView) mRootView.findViewById(R.id.textview_title)).setTypeface(TypefaceUtils.getOpenSensSemiBold(activity));
        PreferenceUtils preferenceUtils = PreferenceUtils.getInstance(activity);
        // Missing preferences give -1, which goes to the mapping helpers for the screen analytics
        // event.
        int domainId = preferenceUtils.getInt("domain", -1);
        int educationLevel = preferenceUtils.getInt("education_level", -1);
        String domainStr = MappingUtils.getDomainString(domainId, activity);
        String levelStr = MappingUtils.getLevelString(educationLevel);
        GTMUtils.gtmScreenTypeEvent(activity, SCREEN_ID, domainStr, levelStr, "", "");
    }

    protected void createApiRequest() {
        // Without a network the error layout is shown and no request is made; the error button or
        // the next selection tries again.
        if (!NetworkUtils.isNetworkAvailable(activity)) {
            handleNoNetworkCondition();
            return;
        }
        if (presenter != null) {
            presenter.getExamPreparationTips(getJson(), 1, true);
        }
    }

    private void handleNoNetworkCondition() {
        showErrorLayout(View.VISIBLE, getString(R.string.generalError1));
    }

    @Override
    public void startProgress() {
        super.startProgress();
    }

    @Override
    public void onResponse(Reader reader, int requestCode) {
        final ExamViewDataParser parser = new ExamViewDataParser();
        parser.setScreenName(SCREEN_ID);
        // The reader is parsed on the calling thread before posting, so only the view updates run
        // on the UI thread.
        final int status = parser.parseExamPreparationTips(activity, reader);
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Status 2 is success and status 3 shows the generic error. Any other status
                // leaves the screen as it is, and since isDataLoaded stays false the next
                // selection asks again.
                switch (status) {
                    case 2:
                        ExamEditorFieldBean preparationTipsBean = parser.getExamPreparationTipsBean();
                        isDataLoaded = true;
                        mRootView.findViewById(R.id.nestedScrollView).setVisibility(View.VISIBLE);
                        setView(preparationTipsBean);
                        break;
                    case 3:
                        showErrorLayout(View.VISIBLE, activity.getResources().getString(R.string.generalError1));
                        break;
                }
            }
        });
    }

    private void setView(ExamEditorFieldBean bean) {
        LinkedHashMap<String, String> tipsMap = bean.getMap();
        // An empty or null map hides the whole tips section. isDataLoaded is already true at this
        // point, so the tab will not reload.
        if (tipsMap == null || tipsMap.isEmpty()) {
            mRootView.findViewById(R.id.container_preparation_tips).setVisibility(View.GONE);
            return;
        }
        // Copying the keys of the LinkedHashMap keeps insertion order, so the tip views appear in
        // the order the parser filled the map.
        List<String> keyList = new ArrayList<>(tipsMap.keySet());
        LinearLayout containerLayout = (LinearLayout) mRootView.findViewById(R.id.container_tips);
        for (int i = 0; i < keyList.size(); i++) {
            View layout = activity.getLayoutInflater().inflate(R.layout.layout_exam_view_bottom_sheet_sub_editor_view, null);
            TextView mTextSubHeading = (TextView) layout.findViewById(R.id.textview_subheading);
            mTextSubHeading.setTypeface(TypefaceUtils.getOpenSensSemiBold(activity));
            // The heading is hidden when the type is "exam" in any letter case. Otherwise it joins
            // the short name and the key with no separator, so "X" and "Tips" give "XTips".
            if (bean.getExamType().equalsIgnoreCase("exam"))
                mTextSubHeading.setVisibility(View.GONE);
            else
                mTextSubHeading.setText(activity.getExamShortName() + keyList.get(i));
            WebView webView = (WebView) layout.findViewById(R.id.web_view);
            webView.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
            webView.getSettings().setJavaScriptEnabled(true);
            webView.getSettings().setLoadsImagesAutomatically(true);
            // Each value goes through WebUtilHelper.setCustomFont with the bundled OpenSans asset
            // path before it is loaded into the WebView.
            WebUtilHelper.loadString(webView, WebUtilHelper.setCustomFont(tipsMap.get(keyList.get(i)), "file:///android_asset/OpenSans-Regular.ttf"));
            // Every key adds one more child to the container, and nothing already in the container
            // is removed first.
            containerLayout.addView(layout);
        }
    }

    @Override
    public void stopProgress() {
        super.stopProgress();
    }

    @Override
    public void onError(Throwable cause, Object... tag) {
        // The first tag must be a String, because it is cast directly for Utils.onViewError.
        final String errorMsg = Utils.onViewError(activity, cause, SCREEN_ID, (String) tag[0]);
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                showErrorLayout(View.VISIBLE, errorMsg);
            }
        });
    }

    private void showErrorLayout(int visibility, String message) {
        // A ViewStub can be inflated only once, so the inflated layout and its text view are
        // cached in fields and set up on the first call only.
        if (relativeLayoutError == null) {
            final ViewStub stub = (ViewStub) mRootView.findViewById(R.id.stub_error_layout);
            relativeLayoutError = (RelativeLayout) stub.inflate();
            relativeLayoutError.setGravity(Gravity.TOP);
            ((TextView) relativeLayoutError.findViewById(R.id.text_error_heading)).setTypeface(TypefaceUtils.getOpenSensSemiBold(activity));
            this.mTextError = (TextView) relativeLayoutError.findViewById(R.id.text_error_subheading);
            this.mTextError.setTypeface(TypefaceUtils.getOpenSensSemiBold(activity));
            TextView errorBtn = (TextView) relativeLayoutError.findViewById(R.id.error_button);
            errorBtn.setTypeface(TypefaceUtils.getRobotoMedium(activity));
            GradientDrawable bg = (GradientDrawable) errorBtn.getBackground();
            // mutate() gives this button its own drawable state, so the stroke and fill changes do
            // not reach other views that share the same background resource.
            bg.mutate();
            bg.setStroke(Utils.dpToPx(2), ContextCompat.getColor(activity, R.color.color_blue_16));
            bg.setColor(ContextCompat.getColor(activity, R.color.color_blue_16));
            errorBtn.setOnClickListener(this);
        }
        this.relativeLayoutError.setVisibility(visibility);
        // The message is set only when showing the layout; hiding it leaves the old text in place.
        if (visibility == View.VISIBLE) {
            this.mTextError.setVisibility(View.VISIBLE);
            mTextError.setText(message);
        }
    }

    @Override
    public void onSelected() {
        // Each selection before a successful load hides any error and requests again.
        if (!isDataLoaded) {
            showErrorLayout(View.GONE, "");
            createApiRequest();
        }
    }

    @Override
    public void onStateChanged(int newState) {

    }

    @Override
    public void onClick(View view) {
        // The error button is the only click this fragment registers, and it acts as a retry.
        switch (view.getId()) {
            case R.id.error_button:
                showErrorLayout(View.GONE, "");
                createApiRequest();
                break;
        }
    }
}
