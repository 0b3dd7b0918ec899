/*
 * Loads an exam's syllabus and exam pattern from the network and shows them as native subject rows
 * and an HTML web view. onActivityCreated builds the presenter and configures the web view, and
 * onSelected then calls createApiRequest while nothing has loaded yet. The presenter answers
 * through onResponse or onError, which parse or prepare the data on the calling thread and post
 * every view change to the UI thread. Tags stored on the inflated rows and on the view-more link
 * carry the data that onClick reads back to open the syllabus or pattern bottom sheet, and
 * onStateChanged receives those sheets' state changes. The presenter exists only after
 * onActivityCreated, so createApiRequest does nothing if it runs earlier.
 */
package org.brinotra.mobile.views.fragments;

import android.annotation.SuppressLint;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import java.io.Reader;
import java.util.ArrayList;
import java.util.LinkedHashMap;

import org.brinotra.mobile.R;
import org.brinotra.mobile.algo.ExamViewDataParser;
import org.brinotra.mobile.listeners.BottomSheetStateListener;
import org.brinotra.mobile.listeners.ResponseListener;
import org.brinotra.mobile.models.ExamEditorFieldBean;
import org.brinotra.mobile.models.ExamSyllabusBean;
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

public class ExamViewSyllabusPatternFragment extends ExamViewBaseFragment implements ResponseListener, View.OnClickListener, BottomSheetStateListener {

    /**
     * Screen name passed to the analytics event, to the parser and to Utils.onViewError when
     * reporting errors.
     */
    private String SCREEN_ID = "examview_syllabus_&_pattern";

    private ExamPresenter presenter;
    private WebView webView_exam_pattern;
    private View mRootView;
    private RelativeLayout relativeLayoutError;
    private TextView mTextError;
    private TextView textView_subheading_exam_pattern;
    /**
     * Kept from onCreateView because the syllabus and subject rows are inflated later, when a
     * response arrives.
     */
    private LayoutInflater inflater;
    /**
     * Set only after a successful parse and never cleared, so onSelected stops refetching once
     * data is on screen.
     */
    private boolean isDataLoaded;
    /**
     * Blocks a second pattern sheet from opening on repeated taps until onStateChanged reports
     * state 5.
     */
    private boolean bottomSheetClicked = false;

    public ExamViewSyllabusPatternFragment() {
        // Required empty public constructor
    }

    /**
     * The old exam id is stored under "old_exam_nid", the same key onCreate reads back.
     */
    public static ExamViewSyllabusPatternFragment newInstance(int exam_id, int old_exam_id, String tag, int position) {
        ExamViewSyllabusPatternFragment fragment = new ExamViewSyllabusPatternFragment();
        Bundle bundle = new Bundle();
        bundle.putString("KEY_TAG", tag);
        bundle.putInt("exam_id", exam_id);
        bundle.putInt("old_exam_nid", old_exam_id);
        bundle.putInt("KEY_POSITION", position);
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
            // Both ids fall back to -1 when the key is absent from the arguments.
            exam_id = bundle.getInt("exam_id", -1);
            old_exam_nid = bundle.getInt("old_exam_nid", -1);
        }
    }

    @SuppressLint("InflateParams")
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle
            savedInstanceState) {
        this.inflater = inflater;

        // Inflating with no parent is what the InflateParams suppression covers. With a null root,
        // layout attributes on the layout's root element are not applied.
        mRootView = LayoutInflater.from(container.getContext()).inflate(R.layout.layout_fragment_exam_view_syllabus_pattern,
                null);
        return mRootView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The presenter is built here rather than in onCreate, which is why createApiRequest
        // checks it for null.
        TokenService tokenService = new TokenService(PreferenceUtils.getInstance(activity).getTokens());
        presenter = new ExamPresenterImpl(this, tokenService);
        TextView textview_title_syllabus = (TextView) mRootView.findViewById(R.id.textview_title_syllabus);
        TextView textview_title_pattern_pattern = (TextView) mRootView.findViewById(R.id.textview_title_exam_pattern);

        textview_title_syllabus.setTypeface(TypefaceUtils.getOpenSensSemiBold(activity));
        textview_title_pattern_pattern.setTypeface(TypefaceUtils.getOpenSensSemiBold(activity));
        textView_subheading_exam_pattern = (TextView) mRootView.findViewById(R.id.textview_exam_pattern_subheading);
        textView_subheading_exam_pattern.setTypeface(TypefaceUtils.getOpenSensSemiBold(activity));

        webView_exam_pattern = (WebView) mRootView.findViewById(R.id.web_view_exam_pattern);

        setWebViewProperty(webView_exam_pattern);

        PreferenceUtils preferenceUtils = PreferenceUtils.getInstance(activity);
        int domainId = preferenceUtils.getInt("domain", -1);
        int levelId = preferenceUtils.getInt("education_level", -1);
        // Domain and level default to -1 when the preferences hold no value, and that -1 is passed
        // straight to MappingUtils.
        GTMUtils.gtmScreenTypeEvent(activity, SCREEN_ID, MappingUtils.getDomainString(domainId, activity)
                , MappingUtils.getLevelString(levelId), "", "");
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void setWebViewProperty(WebView webView) {

        WebSettings webSettings = webView.getSettings();
        // JavaScript stays enabled so any script in the pattern HTML can run in the web view.
        webSettings.setRenderPriority(WebSettings.RenderPriority.HIGH);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setLoadsImagesAutomatically(true);

    }

    /**
     * Without a network the presenter is never called, and the error layout with the retry button
     * appears instead.
     */
    protected void createApiRequest() {
        if (!NetworkUtils.isNetworkAvailable(activity)) {
            handleNoNetworkCondition();
            return;
        }
        if(presenter != null) {
            presenter.getExamSyllabus_Pattern(getJson(), 1, true);
        }
    }

    private void handleNoNetworkCondition() {
        showErrorLayout(View.VISIBLE, getString(R.string.generalError1));
    }

    @Override
    public void startProgress() {
        super.startProgress();
    }

    /**
     * Parsing runs on whichever thread delivers the Reader, and only the view updates are posted
     * to the UI thread. Parser statuses other than 2 and 3 leave the screen unchanged.
     */
    @Override
    public void onResponse(Reader reader, int apId) {
        final ExamViewDataParser parser = new ExamViewDataParser();
        parser.setScreenName(SCREEN_ID);
        final int status = parser.parseExamSyllabus_Pattern(activity, reader);
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                switch (status) {
                    // parsed with data
                    case 2: {
                        // The scroll view is revealed only once parsing succeeds with data.
                        mRootView.findViewById(R.id.nestedScrollView).setVisibility(View.VISIBLE);
                        ExamEditorFieldBean examEditorFieldBean = parser.getExamPatternBean();
                        setExamPattern(examEditorFieldBean);

                        ExamSyllabusBean syllabusBean = parser.getExamSyllabusBean();
                        setSyllabusView(syllabusBean);
                        isDataLoaded = true;
                        break;
                    }
                    // parsing failed
                    case 3: {
                        showErrorLayout(View.VISIBLE, activity.getResources().getString(R.string.generalError1));
                        break;
                    }
                }
            }
        });
    }

    /**
     * Builds one section per map key, in the map's insertion order. For example, keys "Paper 1"
     * and "Paper 2" give two sections, and only the second section's bottom separator is hidden.
     * An empty map hides the whole syllabus container instead.
     */
    private void setSyllabusView(ExamSyllabusBean bean) {

        LinkedHashMap<String, ArrayList<ExamSyllabusBean.Subject>> map = bean.getDataMap();
        if (map.isEmpty()) {
            mRootView.findViewById(R.id.container1).setVisibility(View.GONE);
            return;
        }

        LinearLayout parentLayout = (LinearLayout) mRootView.findViewById(R.id.lineaLayout_syllabus);
        ArrayList<String> keys = new ArrayList<>(map.keySet());

        for (int i = 0; i < keys.size(); i++) {
            View rootView = inflater.inflate(R.layout.layout_fragment_syllabus_view, null, false);
            TextView textview_exam_name = (TextView) rootView.findViewById(R.id.textview_exam_name);
            LinearLayout containe_subject = (LinearLayout) rootView.findViewById(R.id.containe_subject);
            // For type "exam", compared case-insensitively, the section heading is hidden. Any
            // other type shows the exam short name followed directly by the key, with no separator
            // added.
            if (bean.getExamType().equalsIgnoreCase("exam")) {
                textview_exam_name.setVisibility(View.GONE);
            } else {
                textview_exam_name.setTypeface(TypefaceUtils.getOpenSensSemiBold(activity));
                String examName = activity.getExamShortName() + keys.get(i);
                textview_exam_name.setText(examName);
            }

            ArrayList<ExamSyllabusBean.Subject> subjects = map.get(keys.get(i));
            // The key is passed on so that every subject row can carry it as a tag for the click
            // handler.
            addSubjectView(containe_subject, bean.getExamType().equalsIgnoreCase("exam"), keys.get(i), subjects);

            if (i == (keys.size() - 1)) {
                rootView.findViewById(R.id.view_separator_bottom).setVisibility(View.GONE);
            }

            parentLayout.addView(rootView);

        }

    }

    private void addSubjectView(LinearLayout container, boolean isExamType, String examName, ArrayList<ExamSyllabusBean
            .Subject> subjectName) {

        // Each subject row holds three tags that onClick reads back: the key on the row, the
        // Subject on the name text, and the exam-type flag on the arrow frame.
        for (int i = 0; i < subjectName.size(); i++) {
            ExamSyllabusBean.Subject subject = subjectName.get(i);
            View rootView = inflater.inflate(R.layout.layout_fragment_syllabuse_subview, null, false);

            TextView textview_subject_name = (TextView) rootView.findViewById(R.id.textview_subject_name);
            FrameLayout frameLayout = (FrameLayout) rootView.findViewById(R.id.frame_arrow);

            textview_subject_name.setTypeface(TypefaceUtils.getOpenSens(activity));

            textview_subject_name.setText(subject.getSubject());
            rootView.setTag(examName);

            // For type "exam", the first row's top separator is hidden.
            if (isExamType && i == 0)
                rootView.findViewById(R.id.view_separator_top).setVisibility(View.GONE);

            // Every row except the last gets an 11dp bottom margin. With three subjects, rows 0
            // and 1 get it. The params object is changed in place, so the change applies when the
            // row is laid out.
            if (i != (subjectName.size() - 1)) {
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) textview_subject_name
                        .getLayoutParams();
                layoutParams.bottomMargin = Utils.dpToPx(11);
            }

            textview_subject_name.setTag(subject);
            frameLayout.setTag(isExamType);
            // Row clicks reach onClick, which handles them in the linear_layout case by view id.
            rootView.setOnClickListener(this);

            container.addView(rootView);
        }
    }

    /**
     * Only the first map entry is rendered in the web view, while the whole bean is handed to the
     * pattern bottom sheet through the view-more tag. A null or empty map hides the pattern
     * container.
     */
    private void setExamPattern(ExamEditorFieldBean bean) {

        if (bean.getMap() != null && !bean.getMap().isEmpty()) {
            LinkedHashMap<String, String> patternMap = bean.getMap();
            ArrayList<String> keys = new ArrayList<>(patternMap.keySet());
            if (bean.getExamType().equalsIgnoreCase("exam")) {
                textView_subheading_exam_pattern.setVisibility(View.GONE);
            } else {
                String title = activity.getExamShortName() + keys.get(0);
                textView_subheading_exam_pattern.setText(title);
            }

            String html = patternMap.get(keys.get(0));
            // Injects the bundled OpenSans font from the app assets into the HTML before it is
            // loaded.
            String packFormattedHtmlString = WebUtilHelper.setCustomFont(html, "file:///android_asset/OpenSans-Regular.ttf");
            WebUtilHelper.loadString(webView_exam_pattern, packFormattedHtmlString);

            TextView view_more_exam_pattern = (TextView) mRootView.findViewById(R.id.view_more_exam_pattern);
            view_more_exam_pattern.setTypeface(TypefaceUtils.getOpenSens(activity));

            view_more_exam_pattern.setTag(bean);
            view_more_exam_pattern.setOnClickListener(this);

        } else
            mRootView.findViewById(R.id.container2).setVisibility(View.GONE);
    }


    @Override
    public void stopProgress() {
        super.stopProgress();
    }

    @Override
    public void onError(final Throwable error, final Object... params) {
        // params[0] is cast to String, so callers must pass the error source as the first extra
        // argument. The message is computed on the calling thread and then shown on the UI thread.
        final String ONLY_TOAST_MSG = Utils.onViewError(activity, error, SCREEN_ID, (String) params[0]);

        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                showErrorLayout(View.VISIBLE, ONLY_TOAST_MSG);
            }
        });
    }

    /**
     * The ViewStub can be inflated only once, so the first call inflates and styles it and keeps
     * the result in relativeLayoutError. Later calls only toggle visibility. The message is
     * replaced only when showing; hiding passes an empty string that is ignored.
     */
    private void showErrorLayout(int visibility, String errorMessage) {
        if (relativeLayoutError == null) {
            ViewStub errorStub = mRootView.findViewById(R.id.stub_error_layout);
            relativeLayoutError = (RelativeLayout) errorStub.inflate();
            relativeLayoutError.setGravity(Gravity.TOP);
            TextView textHeading = relativeLayoutError.findViewById(R.id.text_error_heading);
            textHeading.setTypeface(TypefaceUtils.getOpenSensSemiBold(activity));
            mTextError = relativeLayoutError.findViewById(R.id.text_error_subheading);
            mTextError.setTypeface(TypefaceUtils.getOpenSensSemiBold(activity));
            TextView errorButton = relativeLayoutError.findViewById(R.id.error_button);
            errorButton.setTypeface(TypefaceUtils.getRobotoMedium(activity));
            GradientDrawable errorButtonDrawable = (GradientDrawable) errorButton.getBackground();
            // mutate() gives this button its own drawable state, so the stroke and color changes
            // do not spread to other views sharing the same background resource.
            errorButtonDrawable.mutate();
            errorButtonDrawable.setStroke(Utils.dpToPx(2), ContextCompat.getColor(activity, R.color.color_blue_16));
            errorButtonDrawable.setColor(ContextCompat.getColor(activity, R.color.color_blue_16));
            errorButton.setOnClickListener(this);
        }
        relativeLayoutError.setVisibility(visibility);
        if (visibility == View.VISIBLE) {
            mTextError.setVisibility(View.VISIBLE);
            mTextError.setText(errorMessage);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Retry hides the error layout and issues the request again, and goes through the
            // network check again.
            case R.id.error_button: {
                showErrorLayout(View.GONE, "");
                createApiRequest();
                break;
            }
            case R.id.linear_layout: {
                Object exam_tag = v.getTag();
                TextView textview_subject_name = (TextView) v.findViewById(R.id.textview_subject_name);
                Object object = textview_subject_name.getTag();

                FrameLayout frameLayout = (FrameLayout) v.findViewById(R.id.frame_arrow);
                // A missing tag counts as false. The tag holds the exam-type flag set in
                // addSubjectView.
                boolean isNoMoreSyllabus = frameLayout.getTag() != null && (boolean) frameLayout.getTag();

                if (object != null) {
                    // The progress started here is stopped only when the sheet reports state 101
                    // through onStateChanged.
                    startProgress();
                    ExamSyllabusBean.Subject subject = (ExamSyllabusBean.Subject) object;

                    String title;
                    // The title is built from the row's key. For example, with exam type on and
                    // key "Paper 1", the title is "Paper 1". With exam type off, the key is
                    // prefixed with the exam short name.
                    if(exam_tag == null) {
                        title = "Syllabus";
                    }
                    else {
                        title = isNoMoreSyllabus? "" : activity.getExamShortName();
                        title += (String) exam_tag;
                    }

                    ExamViewBottomSheetBulletPoints bottomSheetBulletPoints = ExamViewBottomSheetBulletPoints
                            .newInstance(title, subject.getSubject(), subject.getUnitsList());

                    bottomSheetBulletPoints.setListener(this);

                    bottomSheetBulletPoints.show(activity.getSupportFragmentManager(), "exam_syllabus");
                }
                break;
            }
            case R.id.view_more_exam_pattern: {
                Object object = v.getTag();
                // A null tag means setExamPattern never ran for this view, so nothing opens.
                if (object != null && !bottomSheetClicked) {
                    bottomSheetClicked = true;

                    ExamEditorBottomSheet examEditorBottomSheet = ExamEditorBottomSheet.newInstance("Exam Pattern",
                            (ExamEditorFieldBean) object);
                    examEditorBottomSheet.setListener(this);
                    examEditorBottomSheet.show(activity.getSupportFragmentManager(), "exam_pattern");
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
    public void onStateChanged(int state) {
        // 5: bottom sheet hidden, 101: bottom sheet auto-expanded
        if (state == 5) {
            // Re-enables the view-more link so the pattern sheet can be opened again.
            bottomSheetClicked = false;
        } else if (state == 101) {
            // Ends the progress that onClick started before showing the syllabus sheet.
            stopProgress();
        }
    }
}
