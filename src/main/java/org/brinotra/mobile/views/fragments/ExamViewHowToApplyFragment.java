/*
 * Shows an exam's application details inside an ExamViewActivity tab: eligibility, application
 * process and fees, admit card, required documents for exam and counselling, and exam centers.
 * When the tab is selected without usable data, createApiRequest builds a JSON body and asks the
 * presenter for request 1. onResponse parses the reply on the calling thread into applyBean, then
 * on the UI thread either renders the sections through initialize or shows the error layout. Each
 * handle method reads one part of applyBean, hides its container when that part is empty, and
 * otherwise adds views under the inflated root held in view. The error layout is inflated lazily
 * from a ViewStub, and its retry button and the two view-more links are routed through onClick.
 */
package org.brinotra.mobile.views.fragments;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.io.Reader;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Set;

import org.brinotra.mobile.R;
import org.brinotra.mobile.algo.ExamViewDataParser;
import org.brinotra.mobile.listeners.ResponseListener;
import org.brinotra.mobile.models.ExamEditorFieldBean;
import org.brinotra.mobile.models.ExamViewHowToApplyBean;
import org.brinotra.mobile.presenters.ExamPresenter;
import org.brinotra.mobile.presenters.impl.ExamPresenterImpl;
import org.brinotra.mobile.services.TokenService;
import org.brinotra.mobile.util.GTMUtils;
import org.brinotra.mobile.util.MappingUtils;
import org.brinotra.mobile.util.NetworkUtils;
import org.brinotra.mobile.util.PreferenceUtils;
import org.brinotra.mobile.util.StringUtils;
import org.brinotra.mobile.util.TypefaceUtils;
import org.brinotra.mobile.util.Utils;
import org.brinotra.mobile.util.WebUtilHelper;
import org.brinotra.mobile.views.ExamViewActivity;

public class ExamViewHowToApplyFragment extends ExamViewBaseFragment implements ResponseListener, View.OnClickListener {

    /**
     * Screen name sent with the analytics screen event and passed to Utils.onViewError when the
     * error text is built.
     */
    private static final String SCREEN_ID = "examview_how_to_apply";
    /**
     * Error message view; null until showErrorLayout first inflates the stub, then reused on every
     * later call.
     */
    private TextView mTextError;
    /**
     * Root of the inflated error stub. A non-null value marks the stub as already inflated, which
     * matters because a ViewStub can be inflated only once.
     */
    private RelativeLayout relativeLayoutError;
    /**
     * Parsed response; null until the first request-1 reply. onSelected reads it to decide whether
     * to fetch, and the view-more clicks pass it on.
     */
    private ExamViewHowToApplyBean applyBean;
    private final static String LOG_TAG = "ExamViewHowTo";
    /**
     * Container for the normal content, shown and hidden opposite the error layout.
     */
    private LinearLayout rootLayout;
    /**
     * Created in onActivityCreated; createApiRequest calls it, so a request made before that
     * callback would find no presenter.
     */
    private ExamPresenter examPresenter;
    /**
     * Root returned from onCreateView; every handler and showErrorLayout look their widgets up in
     * it.
     */
    private View view;

    /**
     * Packs the four values into arguments under the keys that onCreate reads back, so they
     * survive fragment re-creation.
     */
    public static ExamViewHowToApplyFragment newInstance(int examId, int oldNid, String
            tag, int tabPosition) {
        ExamViewHowToApplyFragment examViewFragment = new ExamViewHowToApplyFragment();
        Bundle bundle = new Bundle();
        bundle.putString("KEY_TAG", tag);
        bundle.putInt("exam_nid", examId);
        bundle.putInt("old_exam_nid", oldNid);
        bundle.putInt("KEY_POSITION", tabPosition);
        examViewFragment.setArguments(bundle);
        return examViewFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments written by newInstance. Missing int keys read as 0, except old_exam_nid, which
        // falls back to -1.
        Bundle bundle = this.getArguments();
        if (bundle != null) {
            tag = bundle.getString("KEY_TAG");
            tab_position = bundle.getInt("KEY_POSITION");
            exam_id = bundle.getInt("exam_nid");
            old_exam_nid = bundle.getInt("old_exam_nid", -1);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.layout_exam_view_how_to_apply, container, false);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        rootLayout = view.findViewById(R.id.rootLayout);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Tokens from preferences feed the presenter's TokenService. The presenter takes this
        // fragment as its ResponseListener, so replies arrive in onResponse and onError.
        PreferenceUtils preferenceUtils = PreferenceUtils.getInstance(activity);
        TokenService tokenService = new TokenService(preferenceUtils.getTokens());
        examPresenter = new ExamPresenterImpl(this, tokenService);
        // Domain and level default to -1 when unset and are mapped to strings for the analytics
        // screen event.
        int domainId = preferenceUtils.getInt("domain", -1);
        int levelId = preferenceUtils.getInt("education_level", -1);
        GTMUtils.gtmScreenTypeEvent(activity, SCREEN_ID,
                MappingUtils.getDomainString(domainId, activity),
                MappingUtils.getLevelString(levelId), "", "");
    }

    /**
     * Builds the request body with Gson's streaming JsonWriter into a StringWriter. Only one id is
     * sent: exam_id when it is at least 1, otherwise old_exam_nid. For exam_id 0 and old_exam_nid
     * 512 the body reads {"old_exam_nid":512,"app_version":<version name>,"os_version":"android"}.
     * If writing throws IOException, the stack trace is printed and whatever text was written so
     * far is returned.
     */
    private String getJsonString() {
        JsonWriter writer;
        StringWriter sw = new StringWriter();
        writer = new JsonWriter(sw);
        try {
            writer.beginObject();
            if (exam_id >= 1) {
                writer.name("exam_id").value(exam_id);
            } else {
                writer.name("old_exam_nid").value(old_exam_nid);
            }
            String version = GTMUtils.getVersionName(activity);
            writer.name("app_version").value(version);
            writer.name("os_version").value("android");
            writer.endObject();
            writer.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        String jsonString = sw.toString();
        Utils.printLog(LOG_TAG, "json=" + jsonString);
        return jsonString;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must be an ExamViewActivity, or the cast throws ClassCastException. The stored
        // activity later supplies resources, typefaces, the exam short name and the fragment
        // manager.
        activity = (ExamViewActivity) context;
    }

    /**
     * Fetches only when no usable data is held: applyBean is null, or both its eligibility map and
     * its admit-card map are empty. For example, a bean with no eligibility entries but two
     * admit-card entries is kept, and no request is sent.
     */
    @Override
    public void onSelected() {
        if (!(applyBean != null && (applyBean.getEligibilityCriteria().getMap().size() > 0
                || applyBean.getAdmitCard().getMap().size() > 0))) {
            // On the first call this inflates the error stub and hides rootLayout. rootLayout
            // stays hidden until a status-2 reply makes it visible again.
            showErrorLayout(View.GONE, "");
            createApiRequest();
        }
    }

    @Override
    public void startProgress() {
        super.startProgress();
    }

    @Override
    public void onResponse(Reader result, int requestId) {
        // Only request id 1, the id that createApiRequest sends, is handled; replies with other
        // ids are ignored.
        if (requestId == 1) {
            ExamViewDataParser dataParser = new ExamViewDataParser();
            // applyBean is replaced before the UI work is posted, so initialize reads the new
            // bean.
            final int status = dataParser.parseHowToApply(result, activity);
            applyBean = dataParser.getHowToApplyBean();
            // View changes run on the UI thread. Status 2 shows the content and builds all
            // sections, status 3 shows the general error text, and any other status changes
            // nothing on screen.
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    switch (status) {
                        case 2:
                            rootLayout.setVisibility(View.VISIBLE);
                            // The error layout exists only if showErrorLayout has run before, so
                            // it is null-checked here.
                            if (relativeLayoutError != null) {
                                relativeLayoutError.setVisibility(View.GONE);
                            }
                            initialize();
                            break;
                        case 3:
                            showErrorLayout(View.VISIBLE, activity.getResources().getString(R.string.generalError1));
                            break;
                    }
                }
            });
        }
    }

    /**
     * Builds the sections top to bottom in this order. Each handler reads applyBean and either
     * fills its container or hides it. All of them add children to containers found in view, so
     * they assume applyBean is set and the content layout is inflated.
     */
    private void initialize() {
        handleEligibilityCriteria();
        handleApplicationProcess();
        handleAdmitCard();
        handleDocumentExamBlock();
        handleDocumentCounsellingBlock();
        handleExamCenters();
    }

    /**
     * Shows only the first eligibility entry inline; the full map opens as a bottom sheet through
     * the view-more link in onClick. For a map {"Main": html, "Second": html2}, only html is
     * loaded, titled with the exam short name followed by "Main" unless the exam type is "exam".
     */
    private void handleEligibilityCriteria() {
        LinearLayout layout = view.findViewById(R.id.layoutEligibility);
        if (applyBean.getEligibilityCriteria().getMap().size() > 0) {
            layout.setVisibility(View.VISIBLE);
            TextView txtEligibility = view.findViewById(R.id.txtEligibility);
            txtEligibility.setTypeface(TypefaceUtils.getOpenSensSemiBold(activity));

            WebView webViewEligibility = view.findViewById(R.id.webViewEligibility);

            LinkedHashMap<String, String> elgCriteriaMap = applyBean.getEligibilityCriteria().getMap();
            // Keys are copied into a list so the first entry can be taken in insertion order. The
            // size check above guarantees that get(0) has an element.
            List<String> keys = new ArrayList<>(elgCriteriaMap.keySet());

            TextView txtExamTitle = view.findViewById(R.id.txtExamTitle);
            if (applyBean.getEligibilityCriteria().getExamType().equalsIgnoreCase("exam")) {
                txtExamTitle.setVisibility(View.GONE);
            } else {
                txtExamTitle.setTypeface(TypefaceUtils.getOpenSens(activity));
                txtExamTitle.setText(activity.getExamShortName() + keys.get(0));
            }

            // Consuming ACTION_MOVE stops the WebView from acting on drag gestures. Returning
            // false for every other action lets taps still reach it.
            webViewEligibility.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    if (event.getAction() == MotionEvent.ACTION_MOVE) {
                        return true;
                    }
                    return false;
                }
            });
            // The HTML is passed through WebUtilHelper.setCustomFont with the bundled OpenSans
            // asset path before it is loaded into the WebView.
            WebUtilHelper.loadString(webViewEligibility, WebUtilHelper.setCustomFont(elgCriteriaMap.get(keys.get(0)), "file:///android_asset/OpenSans-Regular.ttf"));
            TextView txtelgMore = view.findViewById(R.id.txtViewMoreEligibility);
            txtelgMore.setTypeface(TypefaceUtils.getOpenSens(activity));
            txtelgMore.setOnClickListener(this);
        } else {
            layout.setVisibility(View.GONE);
        }
    }

    /**
     * Renders three related parts: mode of application, mode of payment and application fees. A
     * part whose exam type equals "Exam" (any case) is shown inline in one fee-structure card.
     * Every other part contributes its keys to a list of tappable rows, and each row opens
     * ExamApplicationFeeFragment for its key.
     */
    private void handleApplicationProcess() {
        LinearLayout layout = view.findViewById(R.id.layoutApplicationProcess);
        ExamEditorFieldBean applicationProcess = applyBean.getModeOfApplication();
        ExamEditorFieldBean modePayment = applyBean.getModeOfPayment();
        List<String> listProcess = new ArrayList<>(applicationProcess.getMap().keySet());
        List<String> listModePayment = new ArrayList<>(modePayment.getMap().keySet());

        // The section is hidden only when the process keys, the payment keys and the fee map are
        // all empty; any one non-empty part keeps it.
        if (listProcess.size() <= 0 && listModePayment.size() <= 0 && applyBean.getApplicationFees().size() <= 0) {
            layout.setVisibility(View.GONE);
        } else {
            TextView txtvwProcess = view.findViewById(R.id.txtApplicationProcess);
            txtvwProcess.setTypeface(TypefaceUtils.getOpenSensSemiBold(activity));
            LinearLayout layoutProcess = view.findViewById(R.id.layoutProcess);
            boolean isModeApplicationExam = applicationProcess.getExamType().equalsIgnoreCase("Exam");
            boolean isModePaymentExam = modePayment.getExamType().equalsIgnoreCase("Exam");
            boolean isApplicationFeesExam = applyBean.getFeeExamType().equalsIgnoreCase("Exam");

            // One card holds all the exam-level parts. Inside this block the local view shadows
            // the field, so lookups here search the inflated card rather than the fragment root.
            if (isModeApplicationExam || isModePaymentExam || isApplicationFeesExam) {
                @SuppressLint("InflateParams") View view = activity.getLayoutInflater().inflate(R.layout.layout_fee_strcuture, null);
                LinearLayout layoutModeApplication = view.findViewById(R.id.layoutModeApplication);
                LinearLayout layoutModePayment = view.findViewById(R.id.layoutModePayment);

                // The application-mode row appears only for exam-level data with at least one key,
                // and it shows the first key's value after ": ". Example: the map {"Exam":
                // "Online"} gives ": Online".
                if (isModeApplicationExam) {
                    if (listProcess.size() > 0) {
                        String applicationMode = applicationProcess.getMap().get(listProcess.get(0));
                        if (StringUtils.isTextValid(applicationMode)) {
                            layoutModeApplication.setVisibility(View.VISIBLE);
                            TextView text = view.findViewById(R.id.txtModeApplication);
                            text.setTypeface(TypefaceUtils.getOpenSens(activity));
                            TextView value = view.findViewById(R.id.txtApplicationValue);
                            value.setTypeface(TypefaceUtils.getOpenSens(activity));
                            value.setText(": " + applicationMode);
                        }
                    } else {
                        layoutModeApplication.setVisibility(View.GONE);
                    }
                } else {
                    layoutModeApplication.setVisibility(View.GONE);
                }

                // Payment mode follows the same first-key rule, and its row is hidden when the
                // value fails StringUtils.isTextValid.
                if (isModePaymentExam && listModePayment.size() > 0) {
                    String paymentMode = modePayment.getMap().get(listModePayment.get(0));
                    if (StringUtils.isTextValid(paymentMode)) {
                        layoutModePayment.setVisibility(View.VISIBLE);
                        TextView text = view.findViewById(R.id.txtModePayment);
                        text.setTypeface(TypefaceUtils.getOpenSens(activity));
                        TextView value = view.findViewById(R.id.txtPaymentValue);
                        value.setText(": " + paymentMode);
                        value.setTypeface(TypefaceUtils.getOpenSens(activity));
                    } else {
                        layoutModePayment.setVisibility(View.GONE);
                    }
                } else {
                    layoutModePayment.setVisibility(View.GONE);
                }

                LinearLayout layoutFees = view.findViewById(R.id.layoutFee);
                // Exam-level fees become a table: a grey header row, then one white row per fee
                // listed under the first fee key only. Example: fees {"Exam": [fee1, fee2]} give
                // three rows, the header plus two.
                if (isApplicationFeesExam) {
                    TextView text = view.findViewById(R.id.txtApplicationFee);
                    text.setTypeface(TypefaceUtils.getOpenSensSemiBold(activity));
                    TableLayout table = view.findViewById(R.id.tableFee);
                    // Header labels are passed in the same parameter order as the fee rows below:
                    // category, quota, mode, amount, gender.
                    table.addView(createTableApplicationFee("Category", "Quota",
                            "Mode", "Amount (in Rs.)", "Gender", ContextCompat.getColor(activity,
                                    R.color.color_grey_3)));

                    LinkedHashMap<String, ArrayList<ExamViewHowToApplyBean.ApplicationFee>> applicationFeeArrayList = applyBean.getApplicationFees();
                    List<String> keyList = new ArrayList<>(applicationFeeArrayList.keySet());
                    for (ExamViewHowToApplyBean.ApplicationFee applicationFeeArrayBean : applicationFeeArrayList.get(keyList.get(0))) {
                        table.addView(createTableApplicationFee(applicationFeeArrayBean.getCategory(),
                                applicationFeeArrayBean.getQuota(), applicationFeeArrayBean.getMode(),
                                applicationFeeArrayBean.getAmount(), applicationFeeArrayBean.getGender(),
                                ContextCompat.getColor(activity, R.color.white_color)));
                    }
                } else {
                    layoutFees.setVisibility(View.GONE);
                }
                // The card is added to layoutProcess before any per-key rows, so it sits above
                // them.
                layoutProcess.addView(view);
            }
            // Runs when at least one part is not exam-level. Keys from those parts are merged into
            // a HashSet, so a key present in several maps yields one row, and the row order does
            // not follow the maps' insertion order. Example: application keys {A, B}, payment keys
            // {B} and exam-level fees produce rows A and B once each.
            if (!isModeApplicationExam || !isModePaymentExam || !isApplicationFeesExam) {
                Set<String> applicationProcessSet = new HashSet<>();
                if (!isModeApplicationExam)
                    applicationProcessSet.addAll(applicationProcess.getMap().keySet());
                if (!isModePaymentExam)
                    applicationProcessSet.addAll(modePayment.getMap().keySet());
                if (!isApplicationFeesExam)
                    applicationProcessSet.addAll(applyBean.getApplicationFees().keySet());
                int position = 0;
                for (final String feeHeader : applicationProcessSet) {
                    @SuppressLint("InflateParams") View rootView = activity.getLayoutInflater().inflate(R.layout.layout_how_to_apply, null);
                    TextView textview_subject_name = rootView.findViewById(R.id.textview_subject_name);
                    FrameLayout frame_arrow = rootView.findViewById(R.id.frame_arrow);
                    TextView textview_arrow = rootView.findViewById(R.id.textview_arrow);
                    textview_subject_name.setTypeface(TypefaceUtils.getOpenSens(activity));
                    textview_arrow.setTypeface(TypefaceUtils.getOpenSensSemiBold(activity));
                    textview_subject_name.setText(feeHeader);
                    // The first row drops its top separator, so the list does not open with a
                    // line.
                    if (position == 0) {
                        rootView.findViewById(R.id.view_separator_top).setVisibility(View.GONE);
                    }
                    if (position != applicationProcess.getMap().keySet().size() - 1) {
                        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) textview_subject_name.getLayoutParams();
                        params.bottomMargin = Utils.dpToPx(11);
                    }
                    // The arrow text and its frame both carry the key as their tag, but the click
                    // is handled on the whole row.
                    textview_arrow.setTag(feeHeader);
                    frame_arrow.setTag(feeHeader);
                    // The key is looked up in all three maps at click time. A map without the key
                    // yields null, so a key found only in payment modes opens the sheet with null
                    // fees and a null application mode.
                    rootView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            ExamApplicationFeeFragment examApplicationFeeFragment = ExamApplicationFeeFragment
                                    .newInstance(applyBean.getApplicationFees().get(feeHeader), feeHeader, modePayment.getMap().get(feeHeader),
                                            applicationProcess.getMap().get(feeHeader));
                            examApplicationFeeFragment.show(activity.getSupportFragmentManager(), examApplicationFeeFragment.getTag());
                        }
                    });
                    layoutProcess.addView(rootView);
                    position++;
                }
            }
        }
    }

    /**
     * Inflates one fee table row and fills five cells. The first parameter fills the category
     * cell, the second quota, the third mode, the fourth amount and the fifth gender. Each cell
     * gets its own drawable from getShapeDrawable, so the tColor fill and the border are set per
     * cell.
     */
    @SuppressLint("SetTextI18n")
    private TableRow createTableApplicationFee(String admissionCycle,
                                               String quota,
                                               String mode, String eligibleApplicants,
                                               String gender,
                                               int tColor) {
        TableRow tableRow = (TableRow) activity.getLayoutInflater().inflate(R.layout.layout_table_admission_fee, null);

        TextView txtview_category = tableRow.findViewById(R.id.txtCategory);
        txtview_category.setText(admissionCycle);
        setTextViewBackground(txtview_category, TypefaceUtils.getOpenSens(activity), getShapeDrawable(tColor));

        TextView txtview_quota = tableRow.findViewById(R.id.txtQuota);
        txtview_quota.setText(quota);
        setTextViewBackground(txtview_quota, TypefaceUtils.getOpenSens(activity), getShapeDrawable(tColor));

        TextView txtview_gender = tableRow.findViewById(R.id.txtGender);
        txtview_gender.setText(gender);
        setTextViewBackground(txtview_gender, TypefaceUtils.getOpenSens(activity), getShapeDrawable(tColor));

        TextView txtview_mode = tableRow.findViewById(R.id.txtMode);
        txtview_mode.setText(mode);
        setTextViewBackground(txtview_mode, TypefaceUtils.getOpenSens(activity), getShapeDrawable(tColor));


        TextView txtview_amount = tableRow.findViewById(R.id.txtAmount);
        txtview_amount.setText(eligibleApplicants);
        setTextViewBackground(txtview_amount, TypefaceUtils.getOpenSens(activity), getShapeDrawable(tColor));
        return tableRow;
    }

    private void setTextViewBackground(TextView textView, Typeface typeface, GradientDrawable
            drawable) {
        textView.setTypeface(typeface);
        textView.setBackground(drawable);
    }

    /**
     * Creates a new rectangle on every call, with backColor as its fill and a light-grey border
     * sized from exam_dimen_stroke_0_3. A separate instance per cell keeps one cell's colour from
     * reaching another.
     */
    private GradientDrawable getShapeDrawable(int backColor) {
        GradientDrawable shape = new GradientDrawable();
        shape.mutate();
        shape.setShape(GradientDrawable.RECTANGLE);
        shape.setColor(backColor);
        shape.setStroke(activity.getResources().getDimensionPixelSize(R.dimen.exam_dimen_stroke_0_3), ContextCompat.getColor(activity, R.color.color_light_grey_2));
        return shape;
    }

    /**
     * Adds one block per admit-card entry, in the map's insertion order, each built by
     * addViewForAdmitCard with the shared exam type.
     */
    private void handleAdmitCard() {
        LinearLayout layout = view.findViewById(R.id.layoutAdmitCard);
        if (applyBean.getAdmitCard().getMap().size() > 0) {
            layout.setVisibility(View.VISIBLE);
            TextView txtAdmitCard = view.findViewById(R.id.txtAdmitCard);
            txtAdmitCard.setTypeface(TypefaceUtils.getOpenSensSemiBold(activity));
            LinkedHashMap<String, String> map = applyBean.getAdmitCard().getMap();
            ArrayList<String> list = new ArrayList<>(map.keySet());
            LinearLayout admitCard = view.findViewById(R.id.layoutAdmitCardData);
            for (String title : list) {
                admitCard.addView(addViewForAdmitCard(applyBean.getAdmitCard().getExamType(), title, map.get(title)));
            }
        } else {
            layout.setVisibility(View.GONE);
        }
    }

    /**
     * Builds a vertical pair: a title TextView above a WebView holding the HTML description. The
     * title is hidden for exam type "Exam"; otherwise it reads the exam short name followed by
     * title. Both children take the full width and wrap their height.
     */
    private LinearLayout addViewForAdmitCard(String examType, String title, String description) {
        LinearLayout layout = new LinearLayout(activity);
        layout.setOrientation(LinearLayout.VERTICAL);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        layout.setLayoutParams(params);
        LinearLayout.LayoutParams textParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        TextView tx_title = new TextView(activity);
        tx_title.setLayoutParams(textParams);
        if (examType.equalsIgnoreCase("Exam")) {
            tx_title.setVisibility(View.GONE);
        } else {
            tx_title.setTypeface(TypefaceUtils.getOpenSensSemiBold(activity));
            tx_title.setTextColor(ContextCompat.getColor(activity, R.color.color_grey_19));
            tx_title.setText(activity.getExamShortName() + title);
        }
        WebView web_description = new WebView(activity);
        web_description.setLayoutParams(textParams);
        // Same drag handling as the eligibility WebView: ACTION_MOVE is consumed and other touches
        // pass through.
        web_description.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_MOVE) {
                    return true;
                }
                return false;
            }
        });
        WebUtilHelper.loadString(web_description, WebUtilHelper.setCustomFont(description, "file:///android_asset/OpenSans-Regular.ttf"));
        layout.addView(tx_title);
        layout.addView(web_description);
        return layout;
    }

    /**
     * Exam documents are rendered by addTextView with the exam type, so headings follow the same
     * "Exam" rule as the other sections.
     */
    private void handleDocumentExamBlock() {
        LinearLayout layout = view.findViewById(R.id.layoutDocExam);
        if (applyBean.getDocumentExam().size() > 0) {
            layout.setVisibility(View.VISIBLE);
            TextView txtDocExam = view.findViewById(R.id.txtDocExam);
            txtDocExam.setTypeface(TypefaceUtils.getOpenSensSemiBold(activity));
            LinearLayout docExam = view.findViewById(R.id.layoutExamDoc);
            addTextView(applyBean.getDocumentExam(), applyBean.getTypeOfExam(), docExam);
        } else {
            layout.setVisibility(View.GONE);
        }
    }

    /**
     * Lists exam centers from a map of exam name to a map of center name to address parts. The
     * counter iterator is shared across all exams, so at most four centers are drawn in total, not
     * four per exam. Example: two exams with three centers each draw three from the first and one
     * from the second. The break ends only the inner loop, so the outer loop still runs for later
     * exams.
     */
    private void handleExamCenters() {
        LinearLayout layout = view.findViewById(R.id.layoutExamCenter);
        LinkedHashMap<String, LinkedHashMap<String, ArrayList<String>>> examList = applyBean.getExamCenters();
        if (examList.size() > 0) {
            TextView txtExamCenter = view.findViewById(R.id.txtExamCenter);
            txtExamCenter.setTypeface(TypefaceUtils.getOpenSensSemiBold(activity));
            LinearLayout layoutCenter = view.findViewById(R.id.layoutCenter);
            int iterator = 0;
            for (final String examKey : examList.keySet()) {
                LinkedHashMap<String, ArrayList<String>> examValue = examList.get(examKey);
                // A single heading view is looked up on each pass. After the loop it shows the
                // last exam key visited, or it is hidden when the center type is "Exam".
                TextView txtMultipleCenters = view.findViewById(R.id.txtCenterExam);
                if (applyBean.getExamCenterType().equalsIgnoreCase("Exam")) {
                    txtMultipleCenters.setVisibility(View.GONE);

                } else {
                    txtMultipleCenters.setVisibility(View.VISIBLE);
                    txtMultipleCenters.setTypeface(TypefaceUtils.getOpenSensSemiBold(activity));
                    txtMultipleCenters.setText(activity.getExamShortName() + examKey);
                }

                // Only the first four centers are listed inline; the rest are behind "view more".
                for (final String centerKey : examValue.keySet()) {
                    if (iterator < 4) {
                        iterator++;


                        // Each center row is a RelativeLayout with a 6dp dot and the center name
                        // placed to its right through R.id.DOT_ID. RIGHT_OF resolves only among
                        // the row's own children, so the same id can be reused in every row.
                        RelativeLayout layout2 = new RelativeLayout(activity);
                        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                        layoutParams.setMargins(Utils.dpToPx(8), Utils.dpToPx(10), 0, 0);
                        layoutParams.gravity = Gravity.CENTER_VERTICAL;
                        layout2.setLayoutParams(layoutParams);

                        ImageView circleImg = new ImageView(activity);
                        circleImg.setId(R.id.DOT_ID);
                        circleImg.setAdjustViewBounds(true);
                        Drawable drawableBullet = getDrawable();
                        circleImg.setImageDrawable(drawableBullet);
                        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(Utils.dpToPx(6), Utils.dpToPx(6));
                        params.rightMargin = Utils.dpToPx(8);
                        params.topMargin = Utils.dpToPx(7);
                        circleImg.setLayoutParams(params);
                        layout2.addView(circleImg);

                        TextView txtview = new TextView(activity);
                        txtview.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                        txtview.setTypeface(TypefaceUtils.getOpenSensSemiBold(activity));
                        txtview.setTextColor(ContextCompat.getColor(activity, R.color.color_grey_19));
                        RelativeLayout.LayoutParams pamrams1 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                        pamrams1.addRule(RelativeLayout.RIGHT_OF, R.id.DOT_ID);
                        txtview.setLayoutParams(pamrams1);
                        txtview.setText(centerKey);
                        layout2.addView(txtview);
                        layoutCenter.addView(layout2);

                        LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                        params2.setMargins(Utils.dpToPx(10), Utils.dpToPx(0), Utils.dpToPx(10), Utils.dpToPx(0));
                        // Address parts are joined with ", ", so ["Sector 5", "Pune"] becomes
                        // "Sector 5, Pune".
                        String text = TextUtils.join(", ", examValue.get(centerKey));
                        TextView txtview_address = new TextView(activity);
                        txtview_address.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                        txtview_address.setTypeface(TypefaceUtils.getOpenSens(activity));
                        txtview_address.setLayoutParams(params2);
                        txtview_address.setPadding(Utils.dpToPx(15), Utils.dpToPx(0), Utils.dpToPx(10), Utils.dpToPx(0));
                        txtview_address.setTextColor(ContextCompat.getColor(activity, R.color.color_grey_19));
                        txtview_address.setText(text);
                        layoutCenter.addView(txtview_address);

                    } else {
                        break;
                    }
                }
            }
            TextView txtviewMoreCenter = view.findViewById(R.id.txtViewMoreCenter);
            // iterator reaches 4 as soon as four rows are drawn, so the view-more link appears for
            // four or more centers, including exactly four; with fewer than four it is hidden.
            if (iterator >= 4) {
                txtviewMoreCenter.setTypeface(TypefaceUtils.getOpenSens(activity));
                txtviewMoreCenter.setOnClickListener(this);
            } else {
                txtviewMoreCenter.setVisibility(View.GONE);
            }
        } else {
            layout.setVisibility(View.GONE);
        }
    }

    /**
     * For each key in the LinkedHashMap's insertion order, adds a semibold heading with the exam
     * short name prefix unless examType equals "Exam" in any case. It then adds one dotted row per
     * value, in list order.
     */
    private void addTextView(LinkedHashMap<String, ArrayList<String>> mapExamType, String examType, LinearLayout
            linearLayout) {
        for (String key : mapExamType.keySet()) {
            if (!examType.equalsIgnoreCase("Exam")) {
                TextView textView = new TextView(activity);
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                textView.setTypeface(TypefaceUtils.getOpenSensSemiBold(activity));
                textView.setPadding(Utils.dpToPx(5), Utils.dpToPx(0), Utils.dpToPx(5), Utils.dpToPx(0));
                textView.setTextColor(ContextCompat.getColor(activity, R.color.color_grey_19));
                textView.setText(activity.getExamShortName() + key);

                linearLayout.addView(textView);
            }
            for (String value : mapExamType.get(key)) {
                RelativeLayout layout2 = new RelativeLayout(activity);
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                layoutParams.setMargins(Utils.dpToPx(8), Utils.dpToPx(10), 0, 0);
                layoutParams.gravity = Gravity.CENTER_VERTICAL;
                layout2.setLayoutParams(layoutParams);

                // Same dot-and-text row as the exam-center list, with the dot id reused in the
                // same way.
                ImageView circleImg = new ImageView(activity);
                circleImg.setId(R.id.DOT_ID);
                circleImg.setAdjustViewBounds(true);
                Drawable drawableBullet = getDrawable();
                circleImg.setImageDrawable(drawableBullet);
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(Utils.dpToPx(6), Utils.dpToPx(6));
                params.rightMargin = Utils.dpToPx(8);
                params.topMargin = Utils.dpToPx(7);
                circleImg.setLayoutParams(params);
                layout2.addView(circleImg);

                TextView textView = new TextView(activity);
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                textView.setTypeface(TypefaceUtils.getOpenSens(activity));
                RelativeLayout.LayoutParams pamrams1 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                pamrams1.addRule(RelativeLayout.RIGHT_OF, R.id.DOT_ID);
                textView.setTextColor(ContextCompat.getColor(activity, R.color.color_grey_19));
                textView.setLayoutParams(pamrams1);
                textView.setText(value);
                layout2.addView(textView);
                linearLayout.addView(layout2);
            }
        }
    }

    /**
     * Loads the circle shape and calls mutate before recolouring it. Drawables from one resource
     * share state, so without mutate the colour change could reach other users of shape_circle.
     * The cast requires the resource to be a GradientDrawable shape, and the bounds are fixed at
     * 6dp square.
     */
    private GradientDrawable getDrawable() {
        GradientDrawable gradientDrawable = (GradientDrawable) ContextCompat.getDrawable(activity,
                R.drawable.shape_circle);
        gradientDrawable.mutate();
        gradientDrawable.setColor(ContextCompat.getColor(activity, R.color.color_light_grey_2));
        gradientDrawable.setUseLevel(false);
        gradientDrawable.setBounds(0, 0, Utils.dpToPx(6), Utils.dpToPx(6));
        return gradientDrawable;
    }

    /**
     * Counselling documents use the same addTextView rendering as exam documents, with the
     * counselling type deciding whether headings show.
     */
    private void handleDocumentCounsellingBlock() {
        LinearLayout layout = view.findViewById(R.id.layoutDocCounselling);
        if (applyBean.getDocumentCounselling().size() > 0) {
            layout.setVisibility(View.VISIBLE);
            TextView txtDocCounselling = view.findViewById(R.id.txtDocCounselling);
            txtDocCounselling.setTypeface(TypefaceUtils.getOpenSensSemiBold(activity));
            LinearLayout docCounsellingLayout = view.findViewById(R.id.layoutCounsellingDoc);
            addTextView(applyBean.getDocumentCounselling(), applyBean.getTypeOfCounselling(), docCounsellingLayout);
        } else {
            layout.setVisibility(View.GONE);
        }
    }

    @Override
    public void stopProgress() {
        super.stopProgress();
    }

    /**
     * Builds the message through Utils.onViewError with the screen id and the first identifier,
     * which must be a String or null; an empty identifier array throws. The error layout is then
     * shown on the UI thread.
     */
    @Override
    public void onError(final Throwable error, final Object... identifier) {
        final String message = Utils.onViewError(activity, error, SCREEN_ID, (String) identifier[0]);
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                showErrorLayout(View.VISIBLE, message);
            }
        });
    }

    /**
     * Shows or hides the error layout, inflating it from the ViewStub only on first use. The
     * message text is set only when visibility is VISIBLE, so hiding leaves the old text in place.
     * Calls after the first never touch rootLayout, so the code that shows content must make
     * rootLayout visible itself.
     */
    private void showErrorLayout(int visibility, String errorMsg) {
        // Inflate error layout on demand.
        if (relativeLayoutError == null) {
            // Hide the primary layout.
            rootLayout.setVisibility(View.GONE);
            // Inflate the view.
            ViewStub stubError = view.findViewById(R.id.stub_error_layout);
            relativeLayoutError = (RelativeLayout) stubError.inflate();
            relativeLayoutError.setGravity(Gravity.TOP);

            //Error Heading
            TextView textErrorHeading = relativeLayoutError.findViewById(R.id.text_error_heading);
            textErrorHeading.setTypeface(TypefaceUtils.getOpenSensSemiBold(activity));
            //Error Message
            mTextError = relativeLayoutError.findViewById(R.id.text_error_subheading);
            mTextError.setTypeface(TypefaceUtils.getOpenSensSemiBold(activity));
            //Error Button
            TextView mButton = relativeLayoutError.findViewById(R.id.error_button);
            mButton.setTypeface(TypefaceUtils.getRobotoMedium(activity));
            // The button background must be a GradientDrawable. mutate keeps the blue fill and
            // stroke from spreading to other views that share that background resource.
            GradientDrawable shape = (GradientDrawable) mButton.getBackground();
            shape.mutate();
            shape.setStroke(Utils.dpToPx(2), ContextCompat.getColor(activity, R.color.color_blue_16));
            shape.setColor(ContextCompat.getColor(activity, R.color.color_blue_16));

            // The retry button is handled in onClick, which hides the error and calls
            // createApiRequest again.
            mButton.setOnClickListener(this);
        }

        relativeLayoutError.setVisibility(visibility);
        if (visibility == View.VISIBLE) {
            mTextError.setVisibility(View.VISIBLE);
            mTextError.setText(errorMsg);
        }
    }

    /**
     * Routes the three clickable views registered to this fragment: the retry on the error button,
     * and the exam-center and eligibility view-more links, which open bottom sheets built from
     * applyBean.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.error_button:
                showErrorLayout(View.GONE, "");
                createApiRequest();
                break;
            case R.id.txtViewMoreCenter:
                // The whole applyBean is passed to the sheet, not just the centers drawn inline.
                BottomSheetDialogFragment examCenter = ExamCenterBottomSheetFragment.newInstance(applyBean);
                examCenter.show(activity.getSupportFragmentManager(), examCenter.getTag());
                break;
            case R.id.txtViewMoreEligibility:
                BottomSheetDialogFragment editorBottomSheet = ExamEditorBottomSheet
                        .newInstance("Eligibility Criteria", applyBean.getEligibilityCriteria());
                editorBottomSheet.show(activity.getSupportFragmentManager(), editorBottomSheet.getTag());
                break;
            default:
                break;
        }
    }

    /**
     * Sends request id 1, which matches the check in onResponse, with the body from getJsonString.
     * Without a network connection no request is made, and the error layout shows the general
     * error text instead.
     */
    private void createApiRequest() {
        if (NetworkUtils.isNetworkAvailable(activity)) {
            examPresenter.getExamHowToApply(getJsonString(), 1, true);
        } else {
            showErrorLayout(View.VISIBLE, activity.getString(R.string.generalError1));
        }
    }
}
