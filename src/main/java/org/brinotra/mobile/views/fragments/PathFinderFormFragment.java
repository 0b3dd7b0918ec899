/*
 * Builds a form for one exam from field definitions stored in the local database, checks what the
 * user enters, and passes the entries on as a JSON request. onActivityCreated reads the exam
 * arguments and loads the field beans. createForm turns each bean into a widget and an EditValue
 * record, kept in formValue in the same order. A select can change the label and bounds of a field
 * that names it as its dependency, and certain mark fields are shown in the scale chosen in their
 * dependency select. When the host calls buttonClick, analyzeResult walks formValue and stops at
 * the first invalid entry with a toast; otherwise completeValidation hands the finished JSON to
 * loadFormInterface. The FORM_OK flag and dobValue carry state between these steps.
 */
package org.brinotra.mobile.views.fragments;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.res.Configuration;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.util.JsonWriter;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.marvinlabs.widget.floatinglabel.edittext.FloatingLabelEditText;
import com.marvinlabs.widget.floatinglabel.itempicker.FloatingLabelItemPicker;

import java.io.IOException;
import java.io.Reader;
import java.io.StringWriter;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Map;

import org.brinotra.mobile.R;
import org.brinotra.mobile.database.AppDBAdapter;
import org.brinotra.mobile.helper.ProfileBadgeHelper;
import org.brinotra.mobile.models.PathFinderFormBean;
import org.brinotra.mobile.models.User;
import org.brinotra.mobile.util.DateUtils;
import org.brinotra.mobile.util.GTMUtils;
import org.brinotra.mobile.util.NetworkUtils;
import org.brinotra.mobile.util.PreferenceUtils;
import org.brinotra.mobile.util.StringUtils;
import org.brinotra.mobile.util.TypefaceUtils;
import org.brinotra.mobile.util.Utils;
import org.brinotra.mobile.views.PathFinderActivity;
import org.brinotra.mobile.views.uicomponent.CFloatingLabelEditText;
import org.brinotra.mobile.views.uicomponent.CFloatingLabelItemPicker;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * A fragment hosted by PathFinderActivity that is also the click listener for every radio button
 * it creates, so radio clicks reach onClick.
 */
public class PathFinderFormFragment extends ToolFormBaseFragment implements View.OnClickListener {

    public static final int REQ_CODE = 199;
    public static final String SCREEN_ID = "Pathfinder Form";
    public static final String TOTAL_RECORDS = "total_records";
    private LinearLayout rootContainerLayout;
    /**
     * Set in onActivityCreated by casting the host activity; the cast throws ClassCastException
     * unless the fragment sits in a PathFinderActivity.
     */
    private PathFinderActivity activity;
    /**
     * Outcome of the latest field check in analyzeResult. Each accepted field sets it true and
     * each rejection sets it false before stopping, so after the loop it reflects the last field
     * handled. completeValidation sends only when it is true and then resets it to false.
     */
    private boolean FORM_OK;
    private ArrayList<String> radioOptionsList;
    /**
     * btnYes holds the first button of a radio field and btnNo the last of its later buttons.
     * Every radio field that is built overwrites both, and onClick recolours only these two.
     */
    private RadioButton btnYes;
    private RadioButton btnNo;
    private TextView textViewHeader;
    private final String LOG_TAG = "PathFinderFormFrag";
    /**
     * One record per built widget, in the same order as formList. analyzeResult, getScoringType,
     * getFieldOptionIndexForScoringType and the select listeners search this list by field id.
     */
    private ArrayList<EditValue> formValue;
    /**
     * Field definitions loaded for the current exam id and status. The select listeners update
     * selectedIndex on these beans in place.
     */
    private ArrayList<PathFinderFormBean> formList;
    private int levelValue;
    private int domainValue;
    /**
     * Birth date in milliseconds, shared by all date fields. It is set from the stored user when a
     * date field has a value and replaced by each date the user picks. analyzeResult sends it in
     * seconds instead of reading the field's text.
     */
    private long dobValue = 0;
    private AppDBAdapter dbAdapter;
    /**
     * Size bucket taken from the screen layout bits. It is used only to choose larger text sizes
     * on extra-large screens.
     */
    private int screenSize;
    /**
     * Converts marks between percent and CGPA for a given scoring type, both when a form is filled
     * and when it is sent.
     */
    private ProfileBadgeHelper profileHelper;

    public PathFinderFormFragment() {


    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Without this flag onOptionsItemSelected is not called for this fragment's menu items.
        setHasOptionsMenu(true);

        // A retained instance keeps this object's fields across configuration changes such as
        // rotation.
        setRetainInstance(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates the empty form shell; createForm adds the fields to it later.
        View view = inflater.inflate(R.layout.pathfinder_form, null, false);

        return view;
    }

    @Override
    public void onViewCreated(final View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Every form widget is appended to this container, so it must be found before
        // onActivityCreated calls createForm.
        rootContainerLayout = (LinearLayout) view.findViewById(R.id.formContainerLayout);
        textViewHeader = (TextView) view.findViewById(R.id.textViewHeader);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        activity = (PathFinderActivity) getActivity();
        profileHelper = new ProfileBadgeHelper(activity);
        // Shared database adapter, used to load the field definitions and the stored user.
        dbAdapter = AppDBAdapter.getInstance(activity);
        // The arguments must be present and carry exam_nid, status, exam_name, level and domain.
        // getInt gives 0 for a missing number key and getString gives null for a missing text key.
        Bundle bundle = getArguments();
        examNid = bundle.getInt("exam_nid");
        statusExam = bundle.getString("status");
        examName = bundle.getString("exam_name");
        levelValue = bundle.getInt("level");
        domainValue = bundle.getInt("domain");
        Configuration configuration = getResources().getConfiguration();
        // Masking keeps only the size bits of screenLayout. The result is one of the
        // SCREENLAYOUT_SIZE constants that createForm compares against.
        screenSize = configuration.screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK;
        textViewHeader.setTypeface(TypefaceUtils.getRobotoMedium(activity));
        Bundle toolBarValue = new Bundle();

        // The host interface is optional. Without it the title and predict button stay as they
        // are, but the form is still built.
        if (loadFormInterface != null) {
            toolBarValue.putString("title", activity.getString(R.string.infopath).concat("-" + examName));
            loadFormInterface.setToolbarTitle(activity.getString(R.string.infopath).concat("-" + examName));
            loadFormInterface.setPredictButtonVisibility(View.VISIBLE);
        }
        // Field definitions for this exam and status, in the order their widgets will be stacked.
        // The dbAdapter, profileHelper and screenSize set above must be ready before createForm
        // runs.
        formList = dbAdapter.getPathFinderForm(examNid, statusExam);
        Utils.printLog(LOG_TAG, "exam nid=" + examNid + "  status=" + statusExam + "  size=" + formList.size());
        createForm(formList);
        // Logs a screen view under SCREEN_ID with the other slots left empty.
        GTMUtils.gtmScreenTypeEvent(activity, SCREEN_ID, "", "", "", "");
    }

    private static final String ITEM_INT = "integer";
    private static final String ITEM_DATE = "date";
    private static final String ITEM_SELECT = "select";
    private static final String ITEM_RADIO = "radio";
    private static final String ITEM_TEXT = "text";
    private static final String ITEM_FLOAT = "float";
    private static final String ITEM_HIDDEN = "hidden";

    /**
     * Builds one widget per form bean and appends a matching EditValue to formValue, in bean
     * order. The select listener finds a dependent field by position i in formList, and its
     * widget and EditValue by its field id.
     */
    private void createForm(ArrayList<PathFinderFormBean> formList) {
        // Replaced on each call, so the records match the widgets built in this pass.
        formValue = new ArrayList<EditValue>();
        for (final PathFinderFormBean form : formList) {
            // Text, integer and float fields share the same floating-label edit widget; only the
            // input type and the stored type differ.
            if (form.getField_type().equals(ITEM_TEXT) || form.getField_type().equals(ITEM_INT) || form.getField_type().equals(ITEM_FLOAT)) {
                final CFloatingLabelEditText editText = new CFloatingLabelEditText(activity);
                // This input type stays for text fields; the integer and float branches below
                // replace it with numeric input types.
                editText.setInputType(InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                params.setMargins(0, 10, 0, 10);

                // A stored value pre-fills the widget; with no value the field shows only its
                // label.
                if (!TextUtils.isEmpty(form.getField_value())) {

                    String value = form.getField_value();

                    // A float field tied to a select is shown in that select's scale.
                    // getScoringType reads the select's current choice. Because formValue grows in
                    // bean order, the select must come earlier in formList to be found; otherwise
                    // the scoring type is 0.
                    if (form.getField_type().equals(ITEM_FLOAT) && form.getDependency_field() != null) {

                        int scoringType = getScoringType(form.getDependency_field());
                        // The position of that scoring key among the select's options becomes this
                        // field's selectedIndex, so the label read below matches the scale. A key
                        // that is not among the options gives -1 and leaves the index unchanged.
                        int selectedIndex = getFieldOptionIndexForScoringType(form.getDependency_field(), String.valueOf(scoringType));

                        if (selectedIndex >= 0) {
                            form.setSelectedIndex(selectedIndex);
                        }

                        // The stored value is read as a percent and shown converted for the
                        // scoring type. Float.parseFloat throws NumberFormatException for a value
                        // that is not a number.
                        float convertedValue = profileHelper.convertPercentIntoCGPA(Float.parseFloat(form.getField_value()), scoringType);
                        value = String.valueOf(convertedValue);
                    }

                    editText.setInputWidgetText(value);
                }
                // The label is the list entry at selectedIndex, which the block above may have
                // just changed.
                editText.setLabelText(form.getField_label().get(form.getSelectedIndex()));
                editText.setLabelColor(activity.getResources().getColor(R.color.black_color));
                // Extra-large and larger screens get input text 18 and label 14 sp; all smaller
                // sizes get 16 and 12.
                if (screenSize >= Configuration.SCREENLAYOUT_SIZE_XLARGE) {
                    editText.setInputWidgetTextSize(18);
                    editText.setLabelTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                } else {
                    editText.setInputWidgetTextSize(16);
                    editText.setLabelTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
                }
                editText.setLabelTypeface(TypefaceUtils.getRobotoLight(activity));
                editText.setInputWidgetTypeface(TypefaceUtils.getRobotoRegular(activity), Typeface.NORMAL);
                editText.setInputWidgetTextColor(activity.getResources().getColor(R.color.blue_color));
                if (form.getField_type().equals(ITEM_INT)) {
                    editText.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_SIGNED);
                    // The null first argument, together with a CFloatingLabelEditText second
                    // argument, selects the edit-text constructor of EditValue. Label, min and max
                    // are read at the bean's current selectedIndex through getValue, which gives
                    // an empty string for an empty or null list.
                    formValue.add(new EditValue(null, editText, form.getField_key(), form.getField_id(), getValue(form.getField_label(), form.getSelectedIndex()), form.getField_type(), getValue(form.getField_min(), form.getSelectedIndex()), getValue(form.getField_max(), form.getSelectedIndex()), form.getField_option(), form.getField_error(), form.getDependency_field()));
                } else if (form.getField_type().equals(ITEM_FLOAT)) {
                    editText.setInputType(InputType.TYPE_NUMBER_FLAG_DECIMAL | InputType.TYPE_NUMBER_FLAG_SIGNED | InputType.TYPE_CLASS_NUMBER);
                    formValue.add(new EditValue(null, editText, form.getField_key(), form.getField_id(), getValue(form.getField_label(), form.getSelectedIndex()), form.getField_type(), getValue(form.getField_min(), form.getSelectedIndex()), getValue(form.getField_max(), form.getSelectedIndex()), form.getField_option(), form.getField_error(), form.getDependency_field()));
                } else if (form.getField_type().equals(ITEM_TEXT)) {
                    formValue.add(new EditValue(null, editText, form.getField_key(), form.getField_id(), getValue(form.getField_label(), form.getSelectedIndex()), form.getField_type(), getValue(form.getField_min(), form.getSelectedIndex()), getValue(form.getField_max(), form.getSelectedIndex()), form.getField_option(), form.getField_error(), form.getDependency_field()));
                }
                rootContainerLayout.addView(editText, params);
            } else if (form.getField_type().equals(ITEM_DATE)) {
                // Date fields use an item picker; its text is set by the date dialog wired below.
                final CFloatingLabelItemPicker editText = new CFloatingLabelItemPicker(activity);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                params.setMargins(0, 10, 0, 10);
                Log.e(LOG_TAG, "ITEM_DATE field : " + form.getField_value());
                Utils.printLog("Response", "label=" + form.getField_label());
                editText.setLabelText(form.getField_label().get(form.getSelectedIndex()));

                // When the bean has a value, the date shown is the stored user's birth date, not
                // the bean's value. The user record holds seconds, so it is multiplied by 1000.
                // With no stored user it stays 0 and the epoch day is shown.
                if (!TextUtils.isEmpty(form.getField_value())) {
                    User user = dbAdapter.getUser();
                    long tempDOb = 0;
                    if (user != null) {
                        tempDOb = user.getDate_of_birth();
                    }
                    Log.e(LOG_TAG, "ITEM_DATE user dob field : " + form.getField_value());
                    dobValue = tempDOb * 1000;
                    Date d = new Date(dobValue);
                    // Shown as day-month-year with a two-digit day and month, the pattern that
                    // getLongDate reads back.
                    SimpleDateFormat sf = new SimpleDateFormat("dd-MM-yyyy");
                    editText.setText(sf.format(d));
                } else {
                    editText.setLabelText(form.getField_label().get(form.getSelectedIndex()));
                }
                editText.setLabelTypeface(TypefaceUtils.getRobotoLight(activity));
                if (screenSize >= Configuration.SCREENLAYOUT_SIZE_XLARGE) {
                    editText.getInputWidget().setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
                    editText.setLabelTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                } else {
                    editText.getInputWidget().setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                    editText.setLabelTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
                }
                editText.getInputWidget().setInputType(InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);
                editText.setLabelColor(activity.getResources().getColor(R.color.black_color));
                editText.setFocusable(false);
                editText.getInputWidget().setTypeface(TypefaceUtils.getRobotoRegular(activity));
                editText.getInputWidget().setTextColor(activity.getResources().getColor(R.color.blue_color));
                // The dialog opens on the date captured here when the form was built, not on the
                // date it is opened.
                final Calendar c = Calendar.getInstance();
                int mYear = c.get(Calendar.YEAR);
                int mMonth = c.get(Calendar.MONTH);
                int mDay = c.get(Calendar.DAY_OF_MONTH);

                editText.setWidgetListener(new FloatingLabelItemPicker.OnWidgetEventListener() {


                    @Override
                    public void onShowItemPickerDialog(FloatingLabelItemPicker itemPicker) {
                        DatePickerDialog dpd = new DatePickerDialog(activity,
                                new DatePickerDialog.OnDateSetListener() {

                                    @Override
                                    public void onDateSet(DatePicker view, int year, int month,
                                                          int day) {
                                        // Builds an unpadded day-month-year string. For day 5 and
                                        // zero-based month 2 it starts with 5-3-, and getLongDate
                                        // still reads it with the dd-MM-yyyy pattern.
                                        String date = day + "-" + (month + 1) + "-" + year;
                                        // Each pick overwrites the shared dobValue, and
                                        // analyzeResult sends that value for the date field.
                                        dobValue = getLongDate(date);
                                        editText.floatLabel();
                                        editText.getInputWidget().setText(date);

                                    }
                                }, mYear, mMonth, mDay);

                        // The picker runs from 1 January of the year 45 years back to 31 December
                        // of the year 13 years back. In year Y the range is 1 January of Y-45 to
                        // 31 December of Y-13.
                        Calendar calendarMin = Calendar.getInstance();
                        calendarMin.add(Calendar.YEAR, -45);
                        calendarMin.set(Calendar.MONTH, Calendar.JANUARY);
                        calendarMin.set(Calendar.DATE, 01);
                        dpd.getDatePicker().setMinDate(calendarMin.getTime().getTime());
                        Calendar calendarMax = Calendar.getInstance();
                        calendarMax.add(Calendar.YEAR, -13);
                        calendarMax.set(Calendar.MONTH, Calendar.DECEMBER);
                        calendarMax.set(Calendar.DATE, 31);
                        dpd.getDatePicker().setMaxDate(calendarMax.getTime().getTime());

                        dpd.show();

                    }
                });
                // The picker-typed argument selects the item-picker constructor.
                // getCFItemPickerView is therefore set and getCFEditTextView stays null for this
                // record.
                formValue.add(new EditValue(null, editText, form.getField_key(), form.getField_id(), getValue(form.getField_label(), form.getSelectedIndex()), form.getField_type(), getValue(form.getField_min(), form.getSelectedIndex()), getValue(form.getField_max(), form.getSelectedIndex()), form.getField_option(), form.getField_error(), form.getDependency_field()));

                rootContainerLayout.addView(editText, params);
            } else if (form.getField_type().equals(ITEM_SELECT)) {

                final CFloatingLabelItemPicker editText = new CFloatingLabelItemPicker(activity);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                params.setMargins(0, 10, 0, 10);
                editText.setLabelText(form.getField_label().get(form.getSelectedIndex()));

                // The stored value is an option key, and the widget shows the text mapped to it. A
                // key that is not in the options gives null.
                if (!TextUtils.isEmpty(form.getField_value())) {

                    Utils.printLog(LOG_TAG, " selected value " + form.getField_value() + " label of selected text : " + form.getField_label() + " sdlfkfd   " + form.getField_option().get(form.getField_value()));
                    editText.getInputWidget().setText(form.getField_option().get(form.getField_value()));
                    editText.setText(form.getField_option().get(form.getField_value()));
                    editText.invalidate();
                }

                editText.getInputWidget().setInputType(InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);
                editText.setLabelTypeface(TypefaceUtils.getRobotoLight(activity));
                editText.getInputWidget().setTypeface(TypefaceUtils.getRobotoRegular(activity), Typeface.NORMAL);
                if (screenSize >= Configuration.SCREENLAYOUT_SIZE_XLARGE) {
                    editText.getInputWidget().setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
                    editText.setLabelTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                } else {
                    editText.getInputWidget().setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                    editText.setLabelTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
                }
                editText.setLabelColor(activity.getResources().getColor(R.color.color_black_6));
                editText.getInputWidget().setTextColor(activity.getResources().getColor(R.color.blue_color));
                editText.setFocusable(false);
                rootContainerLayout.addView(editText, params);

                // Option texts follow the map's insertion order, so dialog position which matches
                // the key's position in the map. A dependent field's label, min and max lists must
                // use the same order.
                final ArrayList<String> tempList = new ArrayList<String>();
                if (form.getField_option() != null) {
                    for (Map.Entry<String, String> eachOption : form.getField_option().entrySet()) {
                        tempList.add(eachOption.getValue());
                    }
                }
                final String optionArray[] = tempList.toArray(new String[tempList.toArray().length]);

                editText.setWidgetListener(new FloatingLabelItemPicker.OnWidgetEventListener() {
                    @Override
                    public void onShowItemPickerDialog(FloatingLabelItemPicker itemPicker) {
                        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                        // The dialog title is "Select" followed by the field's label at its
                        // current index.
                        builder.setTitle("Select " + form.getField_label().get(form.getSelectedIndex()))
                                .setItems(optionArray, new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        editText.floatLabel();
                                        editText.getInputWidget().setText(optionArray[which]);

                                        // After a choice, the first field that depends on this
                                        // select switches to the label, min and max at index
                                        // which. It is found by its position in formList, and its
                                        // widget and EditValue by its field id.
                                        for (int i = 0; i < formList.size(); i++) {
                                            if (form.getField_id().equals(formList.get(i).getDependency_field())) {

                                                // Storing the choice on the bean keeps the dependent
                                                // field's index in step for later reads of its
                                                // lists. Those lists must have at least which + 1
                                                // entries.
                                                formList.get(i).setSelectedIndex(which);

                                                String label = formList.get(i).getField_label().get(which);
                                                String minValue = formList.get(i).getField_min().get(which);
                                                String maxValue = formList.get(i).getField_max().get(which);

                                                EditValue dependentValue = null;
                                                for (EditValue eachValue : formValue) {
                                                    if (TextUtils.equals(formList.get(i).getField_id(), eachValue.getEditId())) {
                                                        dependentValue = eachValue;
                                                        break;
                                                    }
                                                }
                                                // A dependent radio record has no view, so only its
                                                // bounds and label are updated, not its widget.
                                                View child = dependentValue != null ? dependentValue.getCFEditView() : null;

                                                if (child instanceof CFloatingLabelItemPicker) {
                                                    CFloatingLabelItemPicker itemLabel = (CFloatingLabelItemPicker) child;
                                                    itemLabel.setLabelText(label);
                                                } else if (child instanceof CFloatingLabelEditText) {

                                                    CFloatingLabelEditText itemLabel = (CFloatingLabelEditText) child;
                                                    itemLabel.setLabelText(label);
                                                    // An edit field loses any typed value and its label
                                                    // returns to the input position, so nothing entered
                                                    // under the previous option remains.
                                                    itemLabel.setInputWidgetText("");
                                                    itemLabel.anchorLabel();
                                                }

                                                if (dependentValue != null) {
                                                    // The record's label changes too. analyzeResult uses
                                                    // it in its messages and, for select and date
                                                    // fields, compares the widget text against it.
                                                    dependentValue.setMinMaxValue(minValue, maxValue, label);
                                                }

                                                break;
                                            }
                                        }
                                    }
                                });
                        AlertDialog dialog = builder.create();
                        dialog.show();
                    }
                });
                formValue.add(new EditValue(null, editText, form.getField_key(), form.getField_id(), getValue(form.getField_label(), form.getSelectedIndex()), form.getField_type(), getValue(form.getField_min(), form.getSelectedIndex()), getValue(form.getField_max(), form.getSelectedIndex()), form.getField_option(), form.getField_error(), form.getDependency_field()));
            } else if (form.getField_type().equals(ITEM_RADIO)) {
                LinearLayout linearLayout = new LinearLayout(activity);
                linearLayout.setOrientation(LinearLayout.VERTICAL);
                LinearLayout.LayoutParams relativeParamsMain = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
                relativeParamsMain.setMargins(0, 10, 0, 10);
                LinearLayout.LayoutParams relativeParams = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                relativeParams.setMargins(0, 10, 0, 10);
                TextView textView = new TextView(activity);
                textView.setText(form.getField_label().get(form.getSelectedIndex()));
                if (screenSize >= Configuration.SCREENLAYOUT_SIZE_XLARGE)
                    textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
                else
                    textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                textView.setTypeface(TypefaceUtils.getRobotoRegular(activity));
                linearLayout.addView(textView, relativeParams);
                // radioOptionsList is shared by the whole fragment, so only the last radio field's
                // options are kept. analyzeResult looks the checked button id up in the field's own
                // options.
                radioOptionsList = new ArrayList<String>();
                for (Map.Entry<String, String> entry : form.getField_option().entrySet()) {
                    radioOptionsList.add(entry.getValue());
                }

                LinearLayout.LayoutParams radioParams = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                // This second setMargins on relativeParamsMain overrides the first, so the radio
                // block gets 10 on all four sides; radioParams gets no margins.
                relativeParamsMain.setMargins(10, 10, 10, 10);
                RadioGroup radioGroup = new RadioGroup(activity);
                radioGroup.setOrientation(LinearLayout.VERTICAL);
                //Added Radio Button in a Loop
                for (int i = 0; i < radioOptionsList.size(); i++) {
                    RadioButton btnRadio = new RadioButton(activity);
                    btnRadio.setText(radioOptionsList.get(i));
                    // The first option starts checked and highlighted, so the group has a checked
                    // id from the start.
                    if (i == 0) {
                        btnRadio.setChecked(true);
                        btnYes = btnRadio;
                        btnRadio.setTextColor(getResources().getColor(R.color.blue_color));
                    } else {
                        btnNo = btnRadio;
                        btnRadio.setChecked(false);
                        btnRadio.setTextColor(getResources().getColor(R.color.black_color));
                    }
                    // Button ids are the option positions 0..n-1. analyzeResult uses the checked
                    // id directly as an index into the field's option list, and onClick switches on
                    // ids 0 and 1.
                    btnRadio.setId(i);
                    // Each click goes to onClick, which recolours btnYes and btnNo by button id.
                    btnRadio.setOnClickListener(this);
                    if (screenSize >= Configuration.SCREENLAYOUT_SIZE_XLARGE)
                        btnRadio.setTextSize(18);
                    else
                        btnRadio.setTextSize(16);
                    btnRadio.setButtonDrawable(R.drawable.radio_button_drawable);
                    btnRadio.setPadding(Utils.dpToPx(20), 10, 10, 10);
                    btnRadio.setTypeface(TypefaceUtils.getRobotoRegular(activity));
                    radioGroup.addView(btnRadio, radioParams);
                }

                linearLayout.addView(radioGroup, relativeParams);
                // The widget-less constructor leaves the view null, so analyzeResult skips the
                // empty-value check for radio fields.
                formValue.add(new EditValue(radioGroup, form.getField_key(), form.getField_id(), getValue(form.getField_label(), form.getSelectedIndex()), form.getField_type(), getValue(form.getField_min(), form.getSelectedIndex()), getValue(form.getField_max(), form.getSelectedIndex()), form.getField_option(), form.getField_error(), form.getDependency_field()));

                rootContainerLayout.addView(linearLayout, relativeParamsMain);
            }
        }
    }

    /**
     * Parses a day-month-year string into milliseconds at local midnight. Text that does not parse
     * is logged and gives 0.
     */
    private long getLongDate(String value) {
        String date_string = "dd-MM-yyyy";
        SimpleDateFormat dateFormat = new SimpleDateFormat(date_string);
        long date = 0;
        try {
            Date date1 = dateFormat.parse(value);

            date = date1.getTime();
        } catch (ParseException e) {

            e.printStackTrace();
        }
        return date;
    }

    @Override
    public void onClick(View arg0) {
        // Id 0 highlights btnYes and id 1 highlights btnNo; any other id changes nothing. Ids
        // repeat in every radio field, but only the two buttons held in btnYes and btnNo are
        // recoloured.
        switch (arg0.getId()) {
            case 0:
                btnYes.setTextColor(activity.getResources().getColor(R.color.blue_color));
                btnNo.setTextColor(activity.getResources().getColor(R.color.black_color));
                break;
            case 1:
                btnYes.setTextColor(activity.getResources().getColor(R.color.black_color));
                btnNo.setTextColor(activity.getResources().getColor(R.color.blue_color));
                break;
            default:
                break;
        }

    }

    /**
     * Builds the request JSON in formValue order. It first checks the network and writes exam_nid,
     * domain, exam_status and app_version, then writes one entry per field, keyed by field id. The
     * first failing field shows a toast and breaks the loop with FORM_OK false, so
     * completeValidation sends nothing. If the loop ends after an accepted field, the writer is
     * still open for completeValidation to close.
     */
    private void analyzeResult() {
        StringWriter stringWriter = new StringWriter();
        JsonWriter jsonWriter = new JsonWriter(stringWriter);
        try {
            jsonWriter.beginObject();
            // When offline, a general error toast is shown and no field is read.
            // completeValidation still runs, but FORM_OK holds what the previous call left, and a
            // successful send resets it to false.
            if (NetworkUtils.isNetworkAvailable(activity)) {
                if (formValue != null) {
                    // Numeric ids go out as strings, and the app version comes from GTMUtils.
                    jsonWriter.name("exam_nid").value("" + examNid);
                    jsonWriter.name("domain").value("" + domainValue);
                    jsonWriter.name("exam_status").value(statusExam);
                    jsonWriter.name("app_version").value(GTMUtils.getVersionName(activity));

                    for (EditValue value : formValue) {

                        value.getCFEditView();
                        String value1 = "";

                        // value1 is the widget text used for the emptiness check. Text-like fields
                        // read the edit widget as typed, and date and select fields read the
                        // picker text trimmed. Radio fields leave it empty.
                        if (value.getEditType().equals(ITEM_TEXT) || value.getEditType().equals(ITEM_INT) || value.getEditType().equals(ITEM_FLOAT) || value.getEditType().equals(ITEM_HIDDEN)) {
                            value1 = value.getCFEditTextView().getInputWidgetText().toString();
                            Log.e(LOG_TAG, "edit data value : " + value1);
                        } else if (value.getEditType().equals(ITEM_DATE) || value.getEditType().equals(ITEM_SELECT)) {
                            value1 = value.getCFItemPickerView().getInputWidget().getText().toString().trim();
                            Log.e(LOG_TAG, " item data value : " + value1);
                        }
                        Log.e(LOG_TAG, "data value : " + value1);
                        // Only records with a view are checked for empty text, which leaves radio
                        // fields out. StringUtils.isTextValid decides what counts as filled.
                        if (value.getCFEditView() != null) {
                            if (!StringUtils.isTextValid(value1)) {
                                activity.setToastMethod("Please fill value for " + value.getEditLabel());
                                // The writer is ended and closed before breaking, and FORM_OK
                                // false stops completeValidation from closing it again.
                                jsonWriter.endObject();
                                jsonWriter.close();
                                FORM_OK = false;
                                break;
                            }
                        }
                        // Text fields are sent as typed, without trimming.
                        if (value.getEditType().equalsIgnoreCase(ITEM_TEXT)) {
                            jsonWriter.name(value.getEditId()).value(value.getCFEditTextView().getInputWidgetText().toString());
                            FORM_OK = true;
                        } else if (value.getEditType().equalsIgnoreCase(ITEM_INT) || value.getEditType().equalsIgnoreCase(ITEM_FLOAT)) {
                            float numValue = 0;
                            try {
                                // Integer and float fields are both parsed as float, and text that
                                // does not parse rejects the field.
                                numValue = Float.parseFloat(value.getCFEditTextView().getInputWidgetText().toString());
                            } catch (Exception e) {
                                activity.setToastMethod("Please enter valid value for " + value.getEditLabel());
                                FORM_OK = false;
                                jsonWriter.endObject();
                                jsonWriter.close();
                                break;
                            }

                            // If either bound is present, each present bound is parsed as an
                            // integer, a missing one leaves that side open, and the range includes
                            // both ends. For example, with min 0 and max 100, a value of 100.0
                            // passes and 100.5 fails.
                            if (!TextUtils.isEmpty(value.getMaxValue()) || !TextUtils.isEmpty(value.getMinValue())) {
                                // Bounds must be whole-number strings. A bound such as 2.5 makes
                                // Integer.parseInt throw NumberFormatException, which this
                                // method's catch clauses do not handle.
                                int maxValue = TextUtils.isEmpty(value.getMaxValue()) ? Integer.MAX_VALUE : Integer.parseInt(value.getMaxValue());
                                int minValue = TextUtils.isEmpty(value.getMinValue()) ? Integer.MIN_VALUE : Integer.parseInt(value.getMinValue());
                                if (numValue <= maxValue && numValue >= minValue) {
                                    writeMarksToJson(jsonWriter, value, numValue);
                                    FORM_OK = true;
                                } else {
                                    // An open side appears in the message as the int limit. For
                                    // example, with only max 100 set, the message reads between
                                    // -2147483648 and 100.
                                    activity.setToastMethod("Please enter " + value.getEditLabel() + " between " + minValue + " and " + maxValue + ".");
                                    jsonWriter.endObject();
                                    jsonWriter.close();
                                    FORM_OK = false;
                                    break;
                                }
                            } else {

                                writeMarksToJson(jsonWriter, value, numValue);
                                FORM_OK = true;
                            }

                        } else if (value.getEditType().equalsIgnoreCase(ITEM_SELECT)) {
                            // A select whose text still equals its label counts as not chosen.
                            if (value.getCFItemPickerView() != null) {
                                String value2 = value.getCFItemPickerView().getInputWidget().getText().toString();
                                if (value2.equalsIgnoreCase(value.getEditLabel())) {
                                    activity.setToastMethod("Please select value for " + value.getEditLabel());
                                    jsonWriter.endObject();
                                    jsonWriter.close();
                                    FORM_OK = false;
                                    break;
                                }
                            }
                            String text = value.getCFItemPickerView().getInputWidget().getText().toString();
                            // The shown text is mapped back to its option key and sent as an
                            // integer, so keys must be integer strings. Text that matches no
                            // option writes no entry, and the field still passes.
                            for (String key : value.getSelectOption().keySet()) {
                                if ((value.getSelectOption().get(key)).equals(text)) {
                                    int tempValue = Integer.parseInt(key);
                                    jsonWriter.name(value.getEditId()).value(tempValue);
                                }
                            }
                            FORM_OK = true;
                        } else if (value.getEditType().equalsIgnoreCase(ITEM_HIDDEN)) {

                            // A hidden field sends its label parsed as an integer.
                            jsonWriter.name(value.getEditId()).value(Integer.parseInt(value.getEditLabel()));
                            FORM_OK = true;
                        } else if (value.getEditType().equalsIgnoreCase(ITEM_DATE)) {
                            String date = value.getCFItemPickerView().getInputWidget().getText().toString();
                            Utils.printLog("TAG", "date=" + date);
                            // A date whose text still equals its label counts as unset, and the
                            // toast shows the field's own error text.
                            if (date.equals(value.getEditLabel())) {
                                activity.setToastMethod(value.getEditError());
                                jsonWriter.endObject();
                                jsonWriter.close();
                                FORM_OK = false;
                                break;
                            } else {
                                // The year is the last four characters of the text, so 05-03-YYYY
                                // gives YYYY, and the bounds are compared as years. Math.max keeps
                                // the start index at 0 for text shorter than four characters.
                                int enteredYear = Integer.parseInt(date.substring(Math.max(date.length() - 4, 0)));
                                if (!TextUtils.isEmpty(value.getMaxValue()) || !TextUtils.isEmpty(value.getMinValue())) {
                                    int maxValue = TextUtils.isEmpty(value.getMaxValue()) ? Integer.MAX_VALUE : Integer.parseInt(value.getMaxValue());
                                    int minValue = TextUtils.isEmpty(value.getMinValue()) ? Integer.MIN_VALUE : Integer.parseInt(value.getMinValue());
                                    if (enteredYear <= maxValue && enteredYear >= minValue) {
                                        Calendar c = Calendar.getInstance();
                                        // Today is built as an unpadded day-month-year string and
                                        // turned into a long by DateUtils.formatDate. A dobValue
                                        // later than that is rejected.
                                        long currentDate = DateUtils.formatDate(c.get(Calendar.DAY_OF_MONTH) + "-" + (c.get(Calendar.MONTH) + 1) + "-" + c.get(Calendar.YEAR), "dd-MM-yyyy");
                                        // This rejection breaks without closing the writer;
                                        // FORM_OK false still keeps completeValidation from using
                                        // it.
                                        if (dobValue > currentDate) {
                                            activity.setToastMethod(getResources().getString(R.string.date_picker_msg));
                                            FORM_OK = false;
                                            break;

                                        } else {
                                            // dobValue is in milliseconds, and the request carries
                                            // whole seconds as a string, so 1500 ms is sent as 1.
                                            long sec = dobValue / 1000;
                                            jsonWriter.name(value.getEditId()).value(String.valueOf(sec));
                                            FORM_OK = true;
                                        }

                                    } else {
                                        activity.setToastMethod("Please enter value between " + value.getMinValue() + " and " + value.getMaxValue());
                                        jsonWriter.endObject();
                                        jsonWriter.close();
                                        FORM_OK = false;
                                        break;
                                    }
                                } else {
                                    // The same today check and seconds conversion as above, used
                                    // when the field has no year bounds.
                                    Calendar c = Calendar.getInstance();
                                    long currentDate = DateUtils.formatDate(c.get(Calendar.DAY_OF_MONTH) + "-" + (c.get(Calendar.MONTH) + 1) + "-" + c.get(Calendar.YEAR), "dd-MM-yyyy");
                                    if (dobValue > currentDate) {
                                        activity.setToastMethod(getResources().getString(R.string.date_picker_msg));
                                        FORM_OK = false;
                                        break;

                                    } else {
                                        long sec = dobValue / 1000;
                                        jsonWriter.name(value.getEditId()).value(String.valueOf(sec));
                                        FORM_OK = true;
                                    }
                                }
                            }
                        } else if (value.getEditType().equalsIgnoreCase(ITEM_RADIO)) {
                            int buttonId = value.getRadioGroup().getCheckedRadioButtonId();
                            // The value sent is the option's display text, not its key, unlike
                            // select fields.
                            jsonWriter.name(value.getEditId()).value(new ArrayList<String>(value.getSelectOption().values()).get(buttonId).toString());
                            FORM_OK = true;
                        }
                    }
                }

            } else {
                activity.setToastMethod(getString(R.string.generalError1));
            }
            // Runs after every path, including breaks and the offline case, and acts only when
            // FORM_OK is true.
            completeValidation(jsonWriter, stringWriter);
        } catch (IOException e) {
            e.printStackTrace();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Only the three mark keys are converted from the chosen scale back to percent, using the
     * scoring type read from the field's dependency select. Every other numeric field is sent as
     * entered. The key match ignores case.
     */
    private void writeMarksToJson(JsonWriter jsonWriter, EditValue value, float numValue) throws IOException {

        if (value.getEditKey().equalsIgnoreCase("field_10th_marks") || value.getEditKey().equalsIgnoreCase("field_12th_marks") || value.getEditKey().equalsIgnoreCase("field_graduation_marks")) {

            numValue = profileHelper.convertCGPAIntoPercent(numValue, getScoringType(value.getDependency_field()));
        }

        Utils.printLog(LOG_TAG, " Write marks to json  " + numValue);

        jsonWriter.name(value.getEditId()).value(numValue);
    }

    /**
     * Returns the position of scoringType among the option keys of the record whose id matches
     * dependencyFieldId, ignoring case. For keys 1, 2, 3 and scoring type 2 the result is 1. A key
     * that is not present gives -1, and with no matching record the result is 0.
     */
    private int getFieldOptionIndexForScoringType(String dependencyFieldId, String scoringType) {

        int selectedIndex = 0;
        for (EditValue eachForm : formValue) {
            if (dependencyFieldId != null) {
                if (dependencyFieldId.equalsIgnoreCase(eachForm.getEditId())) {

                    LinkedHashMap<String, String> scoringOption = eachForm.getSelectOption();
                    selectedIndex = (new ArrayList<String>(scoringOption.keySet())).indexOf(String.valueOf(scoringType));
                    return selectedIndex;
                }
            }
        }
        return selectedIndex;
    }

    /**
     * Reads the text shown in the picker record with the given id and returns, as an int, the
     * option key that maps to that text. For options 1 to A and 2 to B with B shown, the result is
     * 2. It gives 0 when the id is null, no picker record matches, or the text matches no option.
     * If several records match, the last one decides.
     */
    private int getScoringType(String dependencyFieldId) {
        int scoringType = 0;
        for (EditValue eachForm : formValue) {
            if (dependencyFieldId != null && eachForm.getCFItemPickerView() != null) {
                if (dependencyFieldId.equalsIgnoreCase(eachForm.getEditId())) {
                    Utils.printLog(LOG_TAG, " ScoringType " + dependencyFieldId + "           " + eachForm.getEditId());
                    String selectedScoring = eachForm.getCFItemPickerView().getInputWidget().getText().toString().trim();

                    LinkedHashMap<String, String> scoringOption = eachForm.getSelectOption();
                    for (String key : scoringOption.keySet()) {
                        if ((scoringOption.get(key)).equals(selectedScoring)) {
                            scoringType = Integer.parseInt(key);
                            Utils.printLog(LOG_TAG, " ScoringType :   " + scoringType);
                            break;
                        }
                    }
                }
            }
        }
        return scoringType;
    }

    /**
     * Closes the open JSON object and parses the text back into a JSONObject, so one more key can
     * be added after the writer is closed. It then passes the result to the host. FORM_OK is reset
     * so the next analysis starts from false.
     */
    private void completeValidation(JsonWriter jsonWriter, StringWriter stringWriter) throws IOException, JSONException {
        if (FORM_OK) {
            jsonWriter.endObject();
            jsonWriter.close();


            String jsonReq = stringWriter.toString();
            JSONObject jsonObject = new JSONObject(jsonReq);
            if (examNid == 1154)
                jsonObject.put("college_type", "0");
            else
                jsonObject.put("college_type", "-1");
            String jsonRes = jsonObject.toString();
            FORM_OK = false;

            if (loadFormInterface != null)
                loadFormInterface.showResult(jsonRes, null);
        }
    }

    /**
     * Deletes the stored pathfinder_graph preference; buttonClick does this before each analysis,
     * whatever the outcome.
     */
    private void removeGraphData() {
        PreferenceUtils preferenceUtils = PreferenceUtils.getInstance(activity);
        preferenceUtils.remove("pathfinder_graph");
    }

    /**
     * Returns the entry at selectedIndex, or an empty string for a null or empty list. An index
     * outside a non-empty list throws IndexOutOfBoundsException.
     */
    private String getValue(ArrayList<String> labels, int selectedIndex) {
        if (labels != null && labels.size() > 0) {
            return labels.get(selectedIndex);
        } else {
            return "";
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // The home item is consumed here with no further action; every other item goes to the
        // superclass.
        switch (item.getItemId()) {
            case android.R.id.home:
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onFragmentBackPress() {

        // Hides the soft keyboard and does nothing else.
        activity.hideSoftKeyboard();

    }

    @Override
    public void buttonClick() {

        // Logs the analyze click with the exam name, clears the stored graph, then validates the
        // form and sends it when it is valid.
        GTMUtils.gtmButtonClickEvent(activity, "Pathfinder Result", "analyze_click", examName);
        removeGraphData();
        analyzeResult();
    }

    @Override
    public void updateUserProfile() {

    }

    /**
     * Copies the form's entries into the stored user record by field key, then saves it, with the
     * birth date stored as seconds cast to int. Marks are converted to percent with the scoring
     * type the user record holds when that field is reached. A grading-type field earlier in
     * formValue therefore changes the conversion of marks after it, and a later one does not.
     */
    private void updateUser() {
        User user = dbAdapter.getUser();
        if (user != null) {
            user.setDate_of_birth((int) (dobValue / 1000));

            for (int i = 0; i < formValue.size(); i++) {
                EditValue value = formValue.get(i);

                String data_value = "";

                // The same text-reading rule as analyzeResult; radio fields give empty text and
                // are skipped by the check below.
                if (value.getEditType().equals(ITEM_TEXT) || value.getEditType().equals(ITEM_INT) || value.getEditType().equals(ITEM_FLOAT) || value.getEditType().equals(ITEM_HIDDEN)) {
                    data_value = value.getCFEditTextView().getInputWidgetText().toString();

                } else if (value.getEditType().equals(ITEM_DATE) || value.getEditType().equals(ITEM_SELECT)) {
                    data_value = value.getCFItemPickerView().getInputWidget().getText().toString().trim();

                }
                Utils.printLog(LOG_TAG, "form field : " + value.getEditKey() + " values : " + data_value);
                // Empty or invalid text leaves the matching user attribute unchanged.
                if (StringUtils.isTextValid(data_value)) {
                    if (value.getEditKey().equalsIgnoreCase("field_10th_marks")) {
                        float marks = profileHelper.convertCGPAIntoPercent(Float.parseFloat(data_value), user.getTenthScoringType());
                        user.setTenth_percentage(String.valueOf(marks));
                    } else if (value.getEditKey().equalsIgnoreCase("field_10th_grading_type")) {
                        // A select field stores, as an int, the key of the option whose text is
                        // shown; the first match wins.
                        for (String key : value.getSelectOption().keySet()) {
                            if ((value.getSelectOption().get(key)).equals(data_value)) {
                                int scoredType = Integer.parseInt(key);
                                user.setTenthScoringType(scoredType);
                                break;
                            }
                        }

                    } else if (value.getEditKey().equalsIgnoreCase("field_10th_board")) {
                        for (String key : value.getSelectOption().keySet()) {
                            if ((value.getSelectOption().get(key)).equals(data_value)) {
                                int boardType = Integer.parseInt(key);
                                user.setTenth_BoardName(boardType);
                                break;
                            }
                        }
                    } else if (value.getEditKey().equalsIgnoreCase("field_12th_board")) {
                        for (String key : value.getSelectOption().keySet()) {
                            if ((value.getSelectOption().get(key)).equals(data_value)) {
                                int boardType = Integer.parseInt(key);
                                user.setTwelth_BoardName(boardType);
                                break;
                            }
                        }
                    } else if (value.getEditKey().equalsIgnoreCase("field_12th_grading_type")) {
                        for (String key : value.getSelectOption().keySet()) {
                            if ((value.getSelectOption().get(key)).equals(data_value)) {
                                int scoredType = Integer.parseInt(key);

                                user.setTwelthScoringType(scoredType);
                                break;
                            }
                        }
                    } else if (value.getEditKey().equalsIgnoreCase("field_12th_marks")) {
                        float marks = profileHelper.convertCGPAIntoPercent(Float.parseFloat(data_value), user.getTwelthScoringType());

                        user.setTwelth_percentage(String.valueOf(marks));
                    } else if (value.getEditKey().equalsIgnoreCase("field_12th_stream")) {
                        for (String key : value.getSelectOption().keySet()) {
                            if ((value.getSelectOption().get(key)).equals(data_value)) {
                                int streamType = Integer.parseInt(key);
                                user.setTwelth_Stream(streamType);
                                break;
                            }
                        }
                    } else if (value.getEditKey().equalsIgnoreCase("field_graduation_degree")) {
                        for (String key : value.getSelectOption().keySet()) {
                            if ((value.getSelectOption().get(key)).equals(data_value)) {
                                int degreeType = Integer.parseInt(key);
                                user.setDegree(degreeType);
                                break;
                            }
                        }
                    } else if (value.getEditKey().equalsIgnoreCase("field_graduation_marks")) {
                        float marks = profileHelper.convertCGPAIntoPercent(Float.parseFloat(data_value), user.getGraducationScoringtype());
                        user.setGraduation_percenatge(String.valueOf(marks));
                    } else if (value.getEditKey().equalsIgnoreCase("field_graduation_grading_type")) {
                        for (String key : value.getSelectOption().keySet()) {
                            if ((value.getSelectOption().get(key)).equals(data_value)) {
                                int scoredType = Integer.parseInt(key);
                                user.setGraducationScoringtype(scoredType);
                                break;
                            }
                        }
                    } else if (value.getEditKey().equalsIgnoreCase("field_work_experience")) {
                        // Text that is not a whole number stores 0 as the experience.
                        int experience = 0;
                        try {
                            experience = Integer.parseInt(data_value);
                        } catch (Exception e) {
                        }

                        user.setWork_experience(experience);
                    } else if (value.getEditKey().equalsIgnoreCase("field_gender")) {
                        // Gender is stored as the shown text, and only when that text is one of
                        // the options.
                        for (String key : value.getSelectOption().keySet()) {
                            if ((value.getSelectOption().get(key)).equals(data_value)) {
                                user.setGender(data_value);
                                break;
                            }
                        }
                    }
                }

            }
            // Saved only when a stored user exists; with none, nothing changes.
            dbAdapter.updateUserData(user, activity);
        }

    }

    @Override
    public void onExamSelectResponse(Reader response) {

    }

    /**
     * Links one built widget to its field definition: key, id, label, type, bounds, options, error
     * text and dependency id. The constructor used decides which view getter is filled: the edit
     * text, the item picker, or none for radio fields.
     */
    private class EditValue {
        private EditText editText;
        private View view;
        private CFloatingLabelEditText cfEditText;
        private CFloatingLabelItemPicker cfItemPicker;
        private String editKey;
        private String editId;
        private RadioGroup radioGroup;
        private String editLabel;
        private String editType;
        private String minValue;
        private String maxValue;
        private String dependency_field;
        private LinkedHashMap<String, String> selectOption;
        private String editError;

        /**
         * Edit-text record: getCFEditTextView and getCFEditView return the widget, and
         * getCFItemPickerView returns null.
         */
        public EditValue(RadioGroup radioGroup, CFloatingLabelEditText editText, String key, String editId, String label, String type, String minValue, String maxValue, LinkedHashMap<String, String> selectOption, String editError, String dependency_field) {
            this.cfEditText = editText;

            this.view = editText;
            this.radioGroup = radioGroup;
            this.editKey = key;
            this.editId = editId;
            this.editLabel = label;
            this.editType = type;
            this.minValue = minValue;
            this.maxValue = maxValue;
            this.selectOption = selectOption;
            this.editError = editError;
            this.dependency_field = dependency_field;
            Utils.printLog(LOG_TAG, " dependency field in edit text " + dependency_field);
        }

        /**
         * Item-picker record for date and select fields: getCFItemPickerView and getCFEditView
         * return the widget, and getCFEditTextView returns null.
         */
        public EditValue(RadioGroup radioGroup, CFloatingLabelItemPicker editText, String key, String editId, String label, String type, String minValue, String maxValue, LinkedHashMap<String, String> selectOption, String editError, String dependency_field) {
            this.cfItemPicker = editText;
            this.view = editText;
            this.radioGroup = radioGroup;
            this.editKey = key;
            this.editId = editId;
            this.editLabel = label;
            this.editType = type;
            this.minValue = minValue;
            this.maxValue = maxValue;
            this.selectOption = selectOption;
            this.editError = editError;
            Utils.printLog(LOG_TAG, " dependency field in edit text " + dependency_field);
            this.dependency_field = dependency_field;
        }

        /**
         * Radio record: only the group is kept, so the view getters return null.
         */
        public EditValue(RadioGroup radioGroup, String key, String editId, String label, String type, String minValue, String maxValue, LinkedHashMap<String, String> selectOption, String editError, String dependency_field) {
            this.editText = null;
            this.view = null;
            this.radioGroup = radioGroup;
            this.editKey = key;

            this.editId = editId;
            this.editLabel = label;
            this.editType = type;
            this.minValue = minValue;
            this.maxValue = maxValue;
            this.selectOption = selectOption;
            this.editError = editError;
            this.dependency_field = dependency_field;
            Utils.printLog(LOG_TAG, " dependency field in edit text " + dependency_field);
        }

        /**
         * Called by a select listener when the option of the field it controls changes. The new
         * label feeds analyzeResult's messages and its checks for an unchosen value.
         */
        public void setMinMaxValue(String min, String max, String label) {
            this.minValue = min;
            this.maxValue = max;
            this.editLabel = label;
        }

        public RadioGroup getRadioGroup() {
            return radioGroup;
        }

        public String getEditError() {

            return editError;
        }

        public String getEditKey() {
            return editKey;
        }

        public String getEditId() {
            return editId;
        }

        public LinkedHashMap<String, String> getSelectOption() {
            return selectOption;
        }

        public String getEditLabel() {
            return editLabel;
        }

        public String getEditType() {
            return editType;
        }

        public EditText getEditView() {
            return editText;
        }

        public View getCFEditView() {
            return view;
        }

        public FloatingLabelEditText getCFEditTextView() {
            return cfEditText;
        }

        public FloatingLabelItemPicker getCFItemPickerView() {

            return cfItemPicker;
        }

        public String getMinValue() {
            return minValue;
        }

        public String getMaxValue() {
            return maxValue;
        }

        public String getDependency_field() {
            return dependency_field;
        }

    }
}
