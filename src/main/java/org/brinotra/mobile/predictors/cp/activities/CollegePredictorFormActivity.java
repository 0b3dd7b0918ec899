/*
 * Shows and submits the form of one college predictor product. start packs the product, domain,
 * level, optional exam, counselling and state, and the state map into the intent; onCreate unpacks
 * them and requests the form. Each form reply rebuilds the container through showForm: exam and
 * counselling pickers, then one input view per field, with fields and fieldViews kept aligned by
 * index. Choosing another exam or counselling requests the form again. Predict validates the
 * visible fields and submits them, and onResponse routes each reply by request id to showForm,
 * onSubmitted or the option description sheet.
 */
package org.brinotra.mobile.predictors.cp.activities;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.InputType;
import android.util.SparseArray;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentActivity;

import com.google.gson.stream.JsonWriter;
import com.marvinlabs.widget.floatinglabel.itempicker.FloatingLabelItemPicker;

import java.io.IOException;
import java.io.Reader;
import java.io.StringWriter;
import java.util.ArrayList;

import org.brinotra.mobile.R;
import org.brinotra.mobile.algo.CollegePredictorFormParser;
import org.brinotra.mobile.listeners.ResponseListener;
import org.brinotra.mobile.models.PredictorFormSubmissionBean;
import org.brinotra.mobile.predictors.cp.fragment.CounsellingBottomSheet;
import org.brinotra.mobile.predictors.cp.fragment.FieldOptionBottomSheet;
import org.brinotra.mobile.predictors.cp.model.CollegePredictorFormBeanNew;
import org.brinotra.mobile.predictors.cp.model.CollegePredictorHomeBean;
import org.brinotra.mobile.presenters.CollegePredictorPresenter;
import org.brinotra.mobile.presenters.impl.CollegePredictorPresenterImpl;
import org.brinotra.mobile.services.TokenService;
import org.brinotra.mobile.util.GTMUtils;
import org.brinotra.mobile.util.NetworkUtils;
import org.brinotra.mobile.util.PreferenceUtils;
import org.brinotra.mobile.util.StringUtils;
import org.brinotra.mobile.util.Utils;
import org.brinotra.mobile.views.BaseActivity;
import org.brinotra.mobile.views.uicomponent.CFloatingLabelEditText;
import org.brinotra.mobile.views.uicomponent.CFloatingLabelItemPicker;
import org.brinotra.mobile.views.uicomponent.CustomProgressDialog;

/**
 * The form of one college predictor product. The fields come from the server for the chosen exam
 * and counselling (create-form); Predict sends them (submit-form). The server's answer decides
 * what follows: a usage limit that is over or a product that is not paid for stops here with its
 * message, a state may still be asked, and otherwise the result opens.
 */
public class CollegePredictorFormActivity extends BaseActivity implements ResponseListener, View.OnClickListener,
        CounsellingBottomSheet.CounsellingClickListener {

    /**
     * Sent with the analytics event and to Utils.onViewError.
     */
    private static final String SCREEN_ID = "College Predictor Form";
    /**
     * onResponse picks the parse method by these ids; any id other than REQUEST_FORM and
     * REQUEST_SUBMIT is parsed as a description reply.
     */
    private static final int REQUEST_FORM = 1, REQUEST_SUBMIT = 2, REQUEST_DESC = 3;
    private CollegePredictorPresenter presenter;
    private CollegePredictorHomeBean.Product product;
    private int domain, level;
    /**
     * Null means not chosen, and getJson then leaves the key out of the request.
     */
    private Integer examId, counsellingId;
    /**
     * Null until it is passed in or picked from the state dialog; it is sent only with the submit
     * request.
     */
    private String stateId;
    /**
     * Rebuilt in onCreate from the two parallel arrays put in by start.
     */
    private final SparseArray<String> states = new SparseArray<>();
    private LinearLayout container;
    /**
     * Replaced on every form reply. Index i matches fieldViews index i. The exam and counselling
     * pickers are in the container but in neither list.
     */
    private ArrayList<CollegePredictorFormBeanNew> fields = new ArrayList<>();
    /** One input view per field, in field order; a picker keeps the chosen option key as its tag. */
    private final ArrayList<View> fieldViews = new ArrayList<>();

    /**
     * Opens the form of a product; exam, counselling and state may be null to let the user choose.
     * stateMap holds the states (id to name) offered when the server asks for one.
     */
    public static void start(FragmentActivity activity, CollegePredictorHomeBean.Product product, int domain, int level,
                             Integer examId, Integer counsellingId, String stateId, SparseArray stateMap) {
        // Picked up by onCreate below.
        Intent intent = new Intent(activity, CollegePredictorFormActivity.class);
        intent.putExtra("product", product);
        intent.putExtra("domain", domain);
        intent.putExtra("education_level", level);
        // An intent extra cannot hold a null int, so a missing key stands for null; onCreate reads
        // these keys back with containsKey.
        if (examId != null)
            intent.putExtra("exam_id", examId.intValue());
        if (counsellingId != null)
            intent.putExtra("counselling_id", counsellingId.intValue());
        intent.putExtra("state_id", stateId);
        // The SparseArray is split into two parallel arrays. For example, {5:"A", 9:"B"} becomes
        // ids [5, 9] and names ["A", "B"].
        if (stateMap != null) {
            int[] ids = new int[stateMap.size()];
            String[] names = new String[stateMap.size()];
            for (int i = 0; i < ids.length; i++) {
                ids[i] = stateMap.keyAt(i);
                // The map is raw, so each value goes through String.valueOf; a null value becomes
                // the text "null".
                names[i] = String.valueOf(stateMap.valueAt(i));
            }
            intent.putExtra("state_ids", ids);
            intent.putExtra("state_names", names);
        }
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_college_predictor_form);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolBar);
        setSupportActionBar(toolbar);
        displayBackButtonOnToolbar();

        // start always puts product, domain and level, so the extras are present when the screen
        // is opened through it.
        Bundle extras = getIntent().getExtras();
        product = extras.getParcelable("product");
        domain = extras.getInt("domain", -1);
        level = extras.getInt("education_level", -1);
        // containsKey tells a missing exam apart from an exam id of 0.
        examId = extras.containsKey("exam_id") ? extras.getInt("exam_id") : null;
        counsellingId = extras.containsKey("counselling_id") ? extras.getInt("counselling_id") : null;
        stateId = extras.getString("state_id");
        int[] ids = extras.getIntArray("state_ids");
        String[] names = extras.getStringArray("state_names");
        // ids is null when start got no state map; names then has the same length as ids.
        for (int i = 0; ids != null && i < ids.length; i++)
            states.put(ids[i], names[i]);

        ((TextView) findViewById(R.id.toolBarTitle)).setText(product.getProduct_name());
        ((TextView) findViewById(R.id.txtHeading)).setText(product.getDescription());
        // The price is shown for a paid product the user has not bought; access is still decided
        // by the server when the form is sent.
        boolean showPrice = product.isIs_paid() && !product.isIs_purchased();
        findViewById(R.id.layoutPrice).setVisibility(showPrice ? View.VISIBLE : View.GONE);
        TextView actualPrice = (TextView) findViewById(R.id.txtActualPrice);
        actualPrice.setText("\u20B9 " + product.getPrice());
        // The full price is struck through and the offer price is shown beside it.
        actualPrice.setPaintFlags(actualPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        ((TextView) findViewById(R.id.txtOfferPrice)).setText("\u20B9 " + product.getOfferPrice());
        // Hidden until a form reply says the usage count should be shown.
        findViewById(R.id.ll_rank_usage).setVisibility(View.GONE);
        container = (LinearLayout) findViewById(R.id.containerLayout);
        container.setOrientation(LinearLayout.VERTICAL);
        findViewById(R.id.btnPredict).setOnClickListener(this);

        presenter = new CollegePredictorPresenterImpl(this, new TokenService(PreferenceUtils.getInstance(this).getTokens()));
        requestForm();
        GTMUtils.gtmScreenTypeEvent(this, SCREEN_ID, "", "", "", "");
    }

    /**
     * Offline, only a toast is shown; the user can retry by choosing the exam or counselling
     * again.
     */
    private void requestForm() {
        if (!NetworkUtils.isNetworkAvailable(this)) {
            setToastMethod(getString(R.string.generalError1));
            return;
        }
        // Without fields the request has no state and no entered values, so it only asks for the
        // form of the current exam and counselling.
        presenter.getPredictorForm(REQUEST_FORM, getJson(false));
    }

    /** The create-form request, or with withFields the submit-form request with the entered values. */
    private String getJson(boolean withFields) {
        // Keys are written in order: product_id, domain, education_level, then exam_id and
        // counselling_id only when chosen. A submit adds state_id and the field values, and every
        // request ends with app_version and os_version.
        StringWriter stringWriter = new StringWriter();
        try {
            JsonWriter writer = new JsonWriter(stringWriter);
            writer.beginObject();
            writer.name("product_id").value(product.getProduct_id());
            writer.name("domain").value(domain);
            writer.name("education_level").value(level);
            if (examId != null)
                writer.name("exam_id").value(examId);
            if (counsellingId != null)
                writer.name("counselling_id").value(counsellingId);
            if (withFields) {
                if (stateId != null)
                    writer.name("state_id").value(stateId);
                // Hidden fields are skipped, so a field whose parent's choice excludes it is not
                // sent. Each value is written under the field name the server gave.
                for (int i = 0; i < fields.size(); i++)
                    if (fieldViews.get(i).getVisibility() == View.VISIBLE)
                        writer.name(fields.get(i).getFieldName()).value(getValue(i));
            }
            writer.name("app_version").value(GTMUtils.getVersionName(this));
            writer.name("os_version").value("android");
            writer.endObject();
            writer.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return stringWriter.toString();
    }

    /**
     * A picker returns its tag, which is the chosen option key or null when nothing is chosen. Any
     * other view is read as trimmed text, since showForm adds only these two kinds of view.
     */
    private String getValue(int index) {
        View view = fieldViews.get(index);
        if (view instanceof CFloatingLabelItemPicker)
            return (String) view.getTag();
        return ((CFloatingLabelEditText) view).getInputWidgetText().toString().trim();
    }

    private void showForm(CollegePredictorFormParser parser) {
        // Both are cleared together so the index pairing starts again at 0.
        container.removeAllViews();
        fieldViews.clear();
        // A null list becomes an empty one, so the loops below run zero times.
        fields = parser.getFormBeanList() != null ? parser.getFormBeanList() : new ArrayList<CollegePredictorFormBeanNew>();

        final ArrayList<CollegePredictorFormBeanNew.PredictorFormExam> exams = parser.getExamList();
        // The exam picker appears only when the server sends exams; it shows the name of the exam
        // matching examId, if any.
        if (exams != null && !exams.isEmpty()) {
            String[] names = new String[exams.size()];
            String selected = null;
            for (int i = 0; i < names.length; i++) {
                names[i] = exams.get(i).getExamName();
                if (examId != null && examId == exams.get(i).getExamId())
                    selected = names[i];
            }
            addPicker("Exam", selected, names, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // Another exam has its own counsellings and fields.
                    examId = exams.get(which).getExamId();
                    // Reloading the form rebuilds every view, so values already entered are lost.
                    counsellingId = null;
                    requestForm();
                }
            }, null);
        }
        // This picker gets no values, so addPicker sets no listener. The listener set here opens
        // the counselling bottom sheet with 0 for an unset exam or counselling, and the choice
        // comes back through counsellingClick.
        ArrayList<CollegePredictorFormBeanNew.PredictorFormExam> counsellings = parser.getCounsellingExamList();
        if (counsellings != null && !counsellings.isEmpty()) {
            String selected = null;
            for (CollegePredictorFormBeanNew.PredictorFormExam counselling : counsellings)
                if (counsellingId != null && counsellingId == counselling.getExamId())
                    selected = counselling.getExamName();
            CFloatingLabelItemPicker picker = addPicker("Counselling", selected, null, null, null);
            picker.setWidgetListener(new FloatingLabelItemPicker.OnWidgetEventListener() {
                @Override
                public void onShowItemPickerDialog(FloatingLabelItemPicker itemPicker) {
                    CounsellingBottomSheet.newInstance(product.getProduct_id(), examId != null ? examId : 0,
                            counsellingId != null ? counsellingId : 0).show(getSupportFragmentManager(), "counselling");
                }
            });
        }

        // A field with options becomes a picker; any other field becomes a numeric text input.
        for (final CollegePredictorFormBeanNew field : fields) {
            if (field.getOptions() != null && !field.getOptions().isEmpty()) {
                // Both arrays are built from the same map, whose keySet and values iterate in the
                // same order, so the dialog's index which selects the matching key.
                final ArrayList<String> keys = new ArrayList<>(field.getOptions().keySet());
                final String[] values = field.getOptions().values().toArray(new String[0]);
                // The one-slot array lets the listener, created before addPicker returns, reach
                // the picker it belongs to.
                final CFloatingLabelItemPicker[] holder = new CFloatingLabelItemPicker[1];
                // For example, options {"1":"X", "2":"Y"} with selected value "2" show "Y". A
                // selected value that is not a key shows nothing.
                holder[0] = addPicker(field.getFieldLabel(), field.getOptions().get(field.getSelectedValue()), values,
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                holder[0].setTag(keys.get(which));
                                updateDependentFields();
                            }
                        }, StringUtils.isTextValid(field.getDisplayModel()) ? field : null);
                // The tag holds the preselected key only if it is one of the options; otherwise it
                // stays null, which validate reports as missing.
                holder[0].setTag(field.getOptions().containsKey(field.getSelectedValue()) ? field.getSelectedValue() : null);
                fieldViews.add(holder[0]);
            } else {
                CFloatingLabelEditText editText = new CFloatingLabelEditText(this);
                editText.setLabelText(field.getFieldLabel());
                // Decimal numbers are allowed because validate parses the text as a float.
                editText.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
                if (StringUtils.isTextValid(field.getSelectedValue()))
                    editText.setInputWidgetText(field.getSelectedValue());
                container.addView(editText, getFieldParams());
                fieldViews.add(editText);
            }
        }
        // Run once after building, so dependents of a preselected parent appear at once.
        updateDependentFields();

        // Remaining uses of a limited product, as the server counts them.
        findViewById(R.id.ll_rank_usage).setVisibility(parser.isShowCpUsage() ? View.VISIBLE : View.GONE);
        if (parser.isShowCpUsage()) {
            // The count is also saved to the preferences under remaining_cp_usage_count.
            PreferenceUtils.getInstance(this).saveInt("remaining_cp_usage_count", parser.getRemainingUsage());
            ((TextView) findViewById(R.id.txtRemainingUsages)).setText("Remaining usage: " + parser.getRemainingUsage());
        }
    }

    private LinearLayout.LayoutParams getFieldParams() {
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // 5 dp above and below each field.
        params.setMargins(0, Utils.dpToPx(5), 0, Utils.dpToPx(5));
        return params;
    }

    /**
     * Adds a picker; with values it opens a list of them, and a field with a display model gets a
     * "Know more" button that shows what its options mean.
     */
    private CFloatingLabelItemPicker addPicker(final String label, String selected, final String[] values,
                                              final DialogInterface.OnClickListener listener,
                                              final CollegePredictorFormBeanNew helpField) {
        final CFloatingLabelItemPicker picker = new CFloatingLabelItemPicker(this);
        picker.setLabelText(label);
        if (selected != null)
            picker.setText(selected);
        // Without values no dialog is attached; the caller sets its own widget listener instead.
        if (values != null) {
            picker.setWidgetListener(new FloatingLabelItemPicker.OnWidgetEventListener() {
                @Override
                public void onShowItemPickerDialog(FloatingLabelItemPicker itemPicker) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(CollegePredictorFormActivity.this).setTitle("Select " + label)
                            .setItems(values, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // The picker's text is set before the caller's listener runs;
                                    // the listener then stores the key or reloads the form.
                                    picker.floatLabel();
                                    picker.setText(values[which]);
                                    listener.onClick(dialog, which);
                                }
                            });
                    if (helpField != null)
                        builder.setNeutralButton("Know more", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // The reply comes back as REQUEST_DESC and opens
                                // FieldOptionBottomSheet when it holds any descriptions; 0 stands
                                // for an unset exam or counselling.
                                presenter.getFieldOptionDescription(REQUEST_DESC, domain, level, examId != null ? examId : 0,
                                        counsellingId != null ? counsellingId : 0, helpField.getDisplayModel(),
                                        GTMUtils.getVersionName(CollegePredictorFormActivity.this), "android");
                            }
                        });
                    builder.show();
                }
            });
        }
        container.addView(picker, getFieldParams());
        return picker;
    }

    /**
     * A field with a parent field is shown only while the parent's chosen option is one of the
     * field's dependencies.
     */
    private void updateDependentFields() {
        // Example: a field has parent 4 and dependencies [2, 3]. If the field with id 4 has key
        // "3" chosen, it is shown; with "1" or no choice, it is hidden.
        for (int i = 0; i < fields.size(); i++) {
            CollegePredictorFormBeanNew field = fields.get(i);
            // Fields with no parent or no dependency list keep the visibility they were added
            // with.
            if (field.getFieldParent() == 0 || field.getDependencyList() == null)
                continue;
            boolean visible = false;
            for (int j = 0; j < fields.size(); j++) {
                String parentValue = fields.get(j).getId() == field.getFieldParent() ? getValue(j) : null;
                if (parentValue != null && field.getDependencyList().contains(Utils.getInt(parentValue)))
                    visible = true;
            }
            // Hidden fields are skipped by both validate and getJson.
            fieldViews.get(i).setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    /** Returns the first message about a missing or out of range value, or null. */
    private String validate() {
        // Visible fields are checked in order and the first failure is returned, so the user sees
        // one message at a time.
        for (int i = 0; i < fields.size(); i++) {
            if (fieldViews.get(i).getVisibility() != View.VISIBLE)
                continue;
            CollegePredictorFormBeanNew field = fields.get(i);
            String value = getValue(i);
            // The server's own message is used when given, else a generic one naming the field.
            String message = StringUtils.isTextValid(field.getFieldErrorMessage()) ? field.getFieldErrorMessage()
                    : "Please enter valid value for " + field.getFieldLabel();
            // An unchosen picker (null tag) or empty text fails here.
            if (!StringUtils.isTextValid(value))
                return message;
            if (fieldViews.get(i) instanceof CFloatingLabelEditText) {
                try {
                    float number = Float.parseFloat(value);
                    // Only text inputs are range-checked, and a max of 0 or less means no upper
                    // bound. With min 0 and max 100, "105" fails and "42.5" passes; "abc" fails
                    // when parsing.
                    if (number < field.getMinValue() || (field.getMaxValue() > 0 && number > field.getMaxValue()))
                        return message;
                } catch (NumberFormatException e) {
                    return message;
                }
            }
        }
        return null;
    }

    /**
     * Only btnPredict is registered with this listener, so every click here is Predict.
     */
    @Override
    public void onClick(View v) {
        hideSoftKeyboard();
        String error = validate();
        if (error != null)
            setToastMethod(error);
        else if (NetworkUtils.isNetworkAvailable(this))
            presenter.submitForm(REQUEST_SUBMIT, getJson(true));
        else
            setToastMethod(getString(R.string.generalError1));
    }

    @Override
    public void counsellingClick(CollegePredictorFormBeanNew.PredictorFormExam counsellingExam) {
        // The exam stays as it is; the form is reloaded for the chosen counselling.
        counsellingId = counsellingExam.getExamId();
        requestForm();
    }

    /**
     * The checks run in order: usage limit, then product access, then the state question. After a
     * state is chosen the form is sent again, and the second reply comes back here with stateId
     * set, so the state branches are skipped.
     */
    private void onSubmitted(final PredictorFormSubmissionBean bean) {
        // The server's usage limit and product access both stop the prediction here.
        if (bean.isCpUsageOver()) {
            showMessage(bean.getCpUsesOverMessage());
        } else if (!bean.isProductAccessStatus()) {
            showMessage(bean.getMessage());
        } else if (bean.isRenderStateForm() && stateId == null && states.size() == 0) {
            // The server asks for a state but there is none to offer, so only its message is
            // shown.
            showMessage(bean.getMessage());
        } else if (bean.isRenderStateForm() && stateId == null) {
            final String[] names = new String[states.size()];
            for (int i = 0; i < names.length; i++)
                names[i] = states.valueAt(i);
            new AlertDialog.Builder(this).setTitle("Select your State").setItems(names, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // The state id is stored as text and sent as state_id.
                    stateId = String.valueOf(states.keyAt(which));
                    presenter.submitForm(REQUEST_SUBMIT, getJson(true));
                }
            }).show();
        } else {
            // The result gets the server's rn, exam 0 when none was chosen, and the counselling
            // id, which may be null.
            startActivity(CPResultActivity.getIntent(this, bean.getRn(), product, domain, level,
                    examId != null ? examId : 0, counsellingId));
        }
    }

    private void showMessage(String message) {
        // An empty message falls back to the general error text.
        new AlertDialog.Builder(this).setMessage(StringUtils.isTextValid(message) ? message : getString(R.string.generalError3))
                .setPositiveButton("OK", null).show();
    }

    @Override
    public void onResponse(Reader data, final int requestId) {
        final CollegePredictorFormParser parser = new CollegePredictorFormParser();
        final int status;
        // The request id decides how the reply is parsed.
        if (requestId == REQUEST_FORM)
            status = parser.parseCollegePredictorForm(data, this);
        else if (requestId == REQUEST_SUBMIT)
            status = parser.parseSubmissionResponse(this, data);
        else
            status = parser.parseFieldDescResponse(this, data);
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Status 3 or 9 shows the general error; any other status other than 2 is dropped
                // silently.
                if (status != 2) {
                    if (status == 3 || status == 9)
                        setToastMethod(getString(R.string.generalError3));
                    return;
                }
                if (requestId == REQUEST_FORM) {
                    // A false result shows the inactive message and closes the form.
                    if (parser.getResult()) {
                        showForm(parser);
                    } else {
                        setToastMethod(getString(R.string.collegepredictor_deactive));
                        finish();
                    }
                } else if (requestId == REQUEST_SUBMIT) {
                    onSubmitted(parser.getSubmissionBean());
                } else if (!parser.getDescBeans().isEmpty()) {
                    FieldOptionBottomSheet.newInstance(parser.getDescBeans()).show(getSupportFragmentManager(), "field_option");
                }
            }
        });
    }

    @Override
    public void onError(Throwable t, Object... shouldHandle) {
        // The error is shown as a toast and the form stays as it is.
        setToastMethod(Utils.onViewError(this, t, SCREEN_ID, String.valueOf(shouldHandle[0])));
    }

    @Override
    public void startProgress() {
        // Created once and reused; not cancelable while a request runs.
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
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onDestroy() {
        // The presenter's subscription is released before the activity itself is torn down.
        presenter.unSubscribe();
        super.onDestroy();
    }
}
