/*
 * Builds one input row per stored result-predictor field for the current exam and turns the
 * entered values into a JSON request for the result screen. loadFields reads the field list from
 * AppDBAdapter and hands it to showForm. showForm fills the container and records each widget in
 * fieldViews at the same index as its field in formList. getResultJson depends on that shared
 * index to pair each field with its widget. buttonClick runs getResultJson and passes a non-null
 * request to loadFormInterface.showResult.
 */
package org.brinotra.mobile.views.fragments;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.google.gson.stream.JsonWriter;
import com.marvinlabs.widget.floatinglabel.itempicker.FloatingLabelItemPicker;

import java.io.IOException;
import java.io.Reader;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.Map;

import org.brinotra.mobile.R;
import org.brinotra.mobile.database.AppDBAdapter;
import org.brinotra.mobile.models.ResultPredictorFormBean;
import org.brinotra.mobile.util.GTMUtils;
import org.brinotra.mobile.util.StringUtils;
import org.brinotra.mobile.util.TypefaceUtils;
import org.brinotra.mobile.util.Utils;
import org.brinotra.mobile.views.uicomponent.CFloatingLabelEditText;
import org.brinotra.mobile.views.uicomponent.CFloatingLabelItemPicker;

/**
 * Result predictor form for one exam. The fields come from the form stored by
 * ResultPredictorParser; "select" fields open a list of their options, every other type is typed
 * in and checked against field_min and field_max. Predict sends the values keyed by field_key.
 */
public class ResultPredictorFormFragment extends ToolFormBaseFragment {

    /**
     * Screen name sent with the GTM screen event in loadFields.
     */
    public static final String SCREEN_ID = "ResultPredictorParser FormScreen";
    /**
     * Field type that gets a picker instead of a text box; it is compared ignoring case, so
     * "Select" also matches.
     */
    private static final String ITEM_SELECT = "select";
    /**
     * The list last passed to showForm. getResultJson walks it in step with fieldViews, so both
     * must come from the same showForm call.
     */
    private ArrayList<ResultPredictorFormBean> formList;
    /** One input widget per form field, in form order; select fields keep their chosen key as tag. */
    private final ArrayList<View> fieldViews = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_result_predictor_form, container, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Rows are built here, after onCreateView, because loadFields reaches the container
        // through getView().
        loadFields();
    }

    /** Shows the form stored for this exam. */
    protected void loadFields() {
        loadFormInterface.setToolbarTitle(getString(R.string.inforesult) + " - " + examName);
        showForm((LinearLayout) getView().findViewById(R.id.result_form_container),
                AppDBAdapter.getInstance(activity).getResultPredictorForm(examNid));
        GTMUtils.gtmScreenTypeEvent(activity, SCREEN_ID, "", "", "", "");
    }

    /**
     * The container and fieldViews are both cleared first, so a second call replaces the rows
     * instead of adding to them, and index i of fieldViews keeps matching index i of formList.
     */
    protected void showForm(LinearLayout container, ArrayList<ResultPredictorFormBean> formList) {
        this.formList = formList;
        container.removeAllViews();
        fieldViews.clear();
        for (final ResultPredictorFormBean form : formList) {
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            params.setMargins(0, Utils.dpToPx(5), 0, Utils.dpToPx(5));
            if (ITEM_SELECT.equalsIgnoreCase(form.getField_type())) {
                final CFloatingLabelItemPicker picker = new CFloatingLabelItemPicker(activity);
                picker.setLabelText(form.getField_label());
                picker.setLabelTypeface(TypefaceUtils.getRobotoLight(activity));
                // A stored value is preselected only when it is one of the option keys: the key
                // becomes the tag, which is sent, and its label becomes the shown text. Otherwise
                // the tag stays null and getResultJson asks the user to choose.
                if (form.getField_option() != null && form.getField_option().containsKey(form.getField_value())) {
                    picker.setText(form.getField_option().get(form.getField_value()));
                    picker.setTag(form.getField_value());
                }
                picker.setWidgetListener(new FloatingLabelItemPicker.OnWidgetEventListener() {
                    @Override
                    public void onShowItemPickerDialog(FloatingLabelItemPicker itemPicker) {
                        showOptions(form, picker);
                    }
                });
                container.addView(picker, params);
                fieldViews.add(picker);
            } else {
                CFloatingLabelEditText editText = new CFloatingLabelEditText(activity);
                editText.setLabelText(form.getField_label());
                editText.setLabelTypeface(TypefaceUtils.getRobotoLight(activity));
                // Number keyboard that allows a decimal point, matching the float parse in
                // isInRange.
                editText.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
                if (StringUtils.isTextValid(form.getField_value()))
                    editText.setInputWidgetText(form.getField_value());
                container.addView(editText, params);
                fieldViews.add(editText);
            }
        }
    }

    /**
     * Copies the option map into two parallel lists in its iteration order, so the row index
     * `which` picks the label and key of the same entry. A null or empty map still opens a dialog,
     * with no rows.
     */
    private void showOptions(ResultPredictorFormBean form, final CFloatingLabelItemPicker picker) {
        final ArrayList<String> keys = new ArrayList<>();
        final ArrayList<String> values = new ArrayList<>();
        if (form.getField_option() != null) {
            for (Map.Entry<String, String> option : form.getField_option().entrySet()) {
                keys.add(option.getKey());
                values.add(option.getValue());
            }
        }
        new AlertDialog.Builder(activity).setTitle("Select " + form.getField_label())
                .setItems(values.toArray(new String[0]), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        picker.floatLabel();
                        picker.setText(values.get(which));
                        // The tag holds the option key; getResultJson sends it under field_key.
                        picker.setTag(keys.get(which));
                    }
                }).show();
    }

    /**
     * Returns the request for the entered values, or null after telling the user which field is
     * wrong.
     */
    protected String getResultJson() throws IOException {
        // Fields are written in a fixed order: exam_nid when positive, domain, education_level,
        // one entry per form field in form order, then app_version and os_version. Every value is
        // written as a JSON string; for example field_key "marks" with text "72.5" gives
        // "marks":"72.5". The first invalid field stops the build.
        StringWriter stringWriter = new StringWriter();
        JsonWriter writer = new JsonWriter(stringWriter);
        writer.beginObject();
        // exam_nid is sent as text and left out when examNid is 0 or negative.
        if (examNid > 0)
            writer.name("exam_nid").value("" + examNid);
        writer.name("domain").value(mDomainValue);
        writer.name("education_level").value(levelValue);
        // Index i pairs each field with its widget; this relies on showForm having filled
        // fieldViews from this same formList.
        for (int i = 0; i < formList.size(); i++) {
            ResultPredictorFormBean form = formList.get(i);
            View view = fieldViews.get(i);
            String value;
            if (view instanceof CFloatingLabelItemPicker) {
                value = (String) view.getTag();
                // A null tag means nothing was picked and no stored key was preselected.
                if (value == null) {
                    activity.setToastMethod("Please select value for " + form.getField_label());
                    return null;
                }
            } else {
                // The text is trimmed before the range check and sent as typed, not as the parsed
                // float.
                value = ((CFloatingLabelEditText) view).getInputWidgetText().toString().trim();
                if (!isInRange(value, form)) {
                    // The field's own error text wins; otherwise the message is built from the
                    // bounds, for example "Please enter Marks between 0 and 100.".
                    activity.setToastMethod(StringUtils.isTextValid(form.getField_error()) ? form.getField_error()
                            : "Please enter " + form.getField_label() + " between " + form.getField_min() + " and " + form.getField_max() + ".");
                    return null;
                }
            }
            writer.name(form.getField_key()).value(value);
        }
        writer.name("app_version").value(GTMUtils.getVersionName(activity));
        writer.name("os_version").value("android");
        writer.endObject();
        writer.close();
        return stringWriter.toString();
    }

    /**
     * Parses the value as a float and checks min <= value <= max, both ends inclusive; a blank
     * bound is not checked. Empty or non-numeric input, or a non-numeric bound, throws
     * NumberFormatException and counts as out of range. Example with min "0" and max "100": "100"
     * passes, while "100.5" and "" fail.
     */
    private boolean isInRange(String value, ResultPredictorFormBean form) {
        try {
            float number = Float.parseFloat(value);
            if (StringUtils.isTextValid(form.getField_min()) && number < Float.parseFloat(form.getField_min()))
                return false;
            return !StringUtils.isTextValid(form.getField_max()) || number <= Float.parseFloat(form.getField_max());
        } catch (NumberFormatException e) {
            return false;
        }
    }

    @Override
    public void buttonClick() {
        // The keyboard is hidden before either the toast or the result appears.
        activity.hideSoftKeyboard();
        try {
            String json = getResultJson();
            // A null request means a field failed and its toast has already been shown.
            if (json != null && loadFormInterface != null)
                loadFormInterface.showResult(json, null);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onExamSelectResponse(Reader response) {
        //do nothing here
    }

    @Override
    public void onFragmentBackPress() {
        //do nothing here
    }

    @Override
    public void updateUserProfile() {
        //do nothing here
    }
}
