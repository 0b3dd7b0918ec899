/*
 * Builds an admission form at runtime from a list of field descriptions passed in the launching
 * intent, shows each field as a floating-label text box, option picker or date picker, and sends
 * the filled values as one JSON object. onCreate reads the intent extras, creates the presenter,
 * and then createForm walks formList in order. Each creator appends an EditValue to formFields and
 * a view to formContainer, so formFields follows formList order. A dependent picker with no
 * options asks the presenter for them, and onResponse with flag 2 stores the returned options and
 * opens the selection dialog for the picker saved in selectedFormBean and selectedItemPicker.
 * Submitting validates formFields in order, writes each value to the JSON, and completeValidation
 * passes the string to AdmissionBuddyHelper only when FORM_OK is still true.
 */
package org.brinotra.mobile.views;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.text.InputType;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.google.gson.stream.JsonWriter;
import com.marvinlabs.widget.floatinglabel.edittext.FloatingLabelEditText;
import com.marvinlabs.widget.floatinglabel.itempicker.FloatingLabelItemPicker;

import java.io.IOException;
import java.io.Reader;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Map;

import org.brinotra.mobile.R;
import org.brinotra.mobile.algo.AdmissionBuddyDataParser;
import org.brinotra.mobile.helper.AdmissionBuddyHelper;
import org.brinotra.mobile.listeners.ResponseListener;
import org.brinotra.mobile.models.AdmissionBuddyFormBean;
import org.brinotra.mobile.presenters.AdmissionBuddyPresenter;
import org.brinotra.mobile.presenters.impl.AdmissionBuddyPresenterImpl;
import org.brinotra.mobile.services.TokenService;
import org.brinotra.mobile.util.DateUtils;
import org.brinotra.mobile.util.FireBase;
import org.brinotra.mobile.util.GTMUtils;
import org.brinotra.mobile.util.PreferenceUtils;
import org.brinotra.mobile.util.StringUtils;
import org.brinotra.mobile.util.TypefaceUtils;
import org.brinotra.mobile.util.Utils;
import org.brinotra.mobile.views.uicomponent.CFloatingLabelEditText;
import org.brinotra.mobile.views.uicomponent.CFloatingLabelItemPicker;
import org.brinotra.mobile.views.uicomponent.CustomProgressDialog;
import org.json.JSONException;

public class AdmissionBuddyFormActivity extends BaseActivity implements ResponseListener, View.OnClickListener{
	private static final String LOG_TAG = "AdmissionBuddyForm";

	/**
	 * The dialog is not cancelable. startProgress and stopProgress show and hide it, and onStop
	 * and onResume also call them.
	 */
	private CustomProgressDialog progressDialog;
	private LinearLayout formContainer;
	protected ArrayList<EditValue> formFields;
	private Button btnSubmit;
	/**
	 * Set by each field's check in submitForm. A field that fails sets it to false and ends the
	 * loop, and a field that passes sets it to true. completeValidation reads it and resets it
	 * after submitting, so an empty formFields list never submits.
	 */
	private boolean FORM_OK = false;
	/**
	 * These strings are compared with the beans' field types. createForm uses case-sensitive
	 * equals, while parts of submitForm use equalsIgnoreCase.
	 */
	protected static final String ITEM_TEXT_SINGLE_LINE = "Single line text";
	protected static final String ITEM_TEXT_MULTI_LINE = "Multi line text";
	protected static final String ITEM_SELECT_MULTIPLE = "multiple_select";
	protected static final String ITEM_SELECT_SINGLE = "single_select";
	protected static final String ITEM_TEXT = "text";
	protected static final String ITEM_DROP_DOWN = "Drop down";
	protected static final String ITEM_INT = "integer";
	protected static final String ITEM_FLOAT = "float";
	protected static final String ITEM_RADIO = "radio";
	protected static final String ITEM_DATE = "date";
	/**
	 * Epoch milliseconds of the date most recently preloaded or picked in any date field.
	 * submitForm compares it with today and sends it in seconds.
	 */
	private long dobValue;
	private AdmissionBuddyHelper admissionBuddyHelper;
	private AdmissionBuddyPresenter presenter;
	private int formId;
	private int domain, level;
	private String utmCampaign, utmSource, utmMedium, entityId, entityType, pageUrl, actionLocation;
	private String screenFrom, inventory, formName;
	private AlertDialog alertDialog;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.layout_activity_admission_buddy_form);
		formContainer = (LinearLayout) findViewById(R.id.layoutParent);
		setToolBar();
		PreferenceUtils preferenceUtils = PreferenceUtils.getInstance(this);
		// The token service is built from the stored tokens and is used only by the presenter
		// created below.
		TokenService service=new TokenService(preferenceUtils.getTokens());
		progressDialog = new CustomProgressDialog(this);
		progressDialog.setCancelable(false);
		progressDialog.getWindow().setGravity(Gravity.CENTER);
		formFields = new ArrayList<>();
		btnSubmit = (Button)findViewById(R.id.btnSubmit);
		btnSubmit.setTypeface(TypefaceUtils.getOpenSensSemiBold(this));
		btnSubmit.setOnClickListener(this);

		// Must run before createForm, which iterates formList, and that list is only filled here
		// from the "form_data" extra.
		getIntentValues();
		presenter = new AdmissionBuddyPresenterImpl(this,service);

		createForm();
	}

	private void setToolBar(){
		Toolbar toolBar = (Toolbar) findViewById(R.id.toolBar);
		setSupportActionBar(toolBar);
		displayBackButtonOnToolbar();
		TextView tvTitle = (TextView) findViewById(R.id.toolBarTitle);
		tvTitle.setTypeface(TypefaceUtils.getOpenSensSemiBold(this));
	}


	/**
	 * Copies the launch extras into fields. Missing ints default to -1 and missing strings default
	 * to "". submitForm and the analytics event in onBackPressed later read these values.
	 */
	private void getIntentValues() {
		if (getIntent() != null) {
			Bundle bundle = getIntent().getExtras();
			domain = bundle.getInt("domain",-1);
			level = bundle.getInt("education_level",-1);
			formId = bundle.getInt("form_id",-1);
			// Unchecked cast of the serialized list. Its order sets the order of views on screen,
			// of formFields, and of validation.
			formList = (ArrayList<AdmissionBuddyFormBean>) bundle.getSerializable("form_data");
			utmSource = bundle.getString("utm_source","");
			utmMedium = bundle.getString("utm_medium","");
			utmCampaign = bundle.getString("i_utm_campaign","");
			entityId = bundle.getString("entity_id","");
			entityType = bundle.getString("entity_type","");
			pageUrl = bundle.getString("page_url", "");
			actionLocation = bundle.getString("action_location", "");
			screenFrom = bundle.getString("launch_from", "");
			inventory = bundle.getString("inventory", "");
			formName = bundle.getString("form_name", "");
		}
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// The toolbar back arrow finishes the activity. Other items fall through to the
		// superclass.
		switch (item.getItemId()){
			case android.R.id.home:
				finish();
				break;
		}
		return super.onOptionsItemSelected(item);
	}

	@Override
	public void startProgress() {
		// The dialog is shown only if it has a window, is not already showing and the activity is
		// not finishing, since showing a dialog for a finishing activity can fail.
		if (null != progressDialog && null != progressDialog.getWindow()) {
			if (!progressDialog.isShowing() && !isFinishing()) {
				progressDialog.show();
			}
		}
	}

	@Override
	public void stopProgress() {
		if (null != progressDialog && progressDialog.isShowing()) {
			progressDialog.dismiss();
		}
	}

	@Override
	public void onResponse(Reader response, int flag) {
		AdmissionBuddyDataParser parser = new AdmissionBuddyDataParser();
		if (flag == 2){
			if (parser.parseAdmissionBuddyOptions(this, response) == 2){
				// The map goes from option key to display text. Its values, in insertion order,
				// become the dialog entries.
				LinkedHashMap<String, String> option = parser.getMapOptions();
				ArrayList<String> options = new ArrayList<>();
				for (String value : option.values()){
					options.add(value);
				}

				final String optionArray[] = new String[options.size()];
				options.toArray(optionArray);

				// The options are stored in three places: on the selected bean, on the formList
				// bean with the same field id, and on the matching EditValue. submitForm uses the
				// EditValue's map to turn the chosen text back into its key.
				selectedFormBean.setFieldOptions(option);
				for (AdmissionBuddyFormBean bean : formList){
					if (bean.getFieldId() == selectedFormBean.getFieldId()){
						bean.setFieldOptions(selectedFormBean.getFieldOptions());
					}
				}

				for (EditValue item : formFields){
					if (String.valueOf(selectedFormBean.getFieldId()).equalsIgnoreCase(item.getEditId())){
						item.setSelectOption(selectedFormBean.getFieldOptions());
					}
				}

				// The dialog is built and shown on the main thread.
				runOnUiThread(new Runnable() {
					@Override
					public void run() {
						createSingleSelectionDialog(selectedFormBean,optionArray,selectedItemPicker);
					}
				});
			}
		}
	}

	@Override
	public void onError(Throwable e, Object... extraParam) {

	}

	private ArrayList<AdmissionBuddyFormBean> formList;
	/**
	 * selectedFormBean and selectedItemPicker record which picker asked for options. They are set
	 * in onShowItemPickerDialog and read when onResponse receives the answer.
	 */
	private AdmissionBuddyFormBean selectedFormBean;
	private CFloatingLabelItemPicker selectedItemPicker;
	/**
	 * Option key of the parent field's current selection, sent with the options request.
	 */
	private String independentValue;

	/**
	 * Chooses a creator by exact, case-sensitive type match. Any other type gets no view and no
	 * EditValue, so submitForm never sees it. Single-select and drop-down fields both become item
	 * pickers.
	 */
	private void createForm() {
		for (AdmissionBuddyFormBean bean : formList) {
			if (bean.getFieldType().equals(ITEM_TEXT) || bean.getFieldType().equals(ITEM_TEXT_SINGLE_LINE) ||
					bean.getFieldType().equals(ITEM_TEXT_MULTI_LINE) || bean.getFieldType().equals(ITEM_INT) || bean.getFieldType().equals(ITEM_FLOAT)) {
				createEditText(bean);
			} else if (bean.getFieldType().equals(ITEM_SELECT_SINGLE) || bean.getFieldType().equals(ITEM_DROP_DOWN)) {
				createItemPicker(bean, true);
			} else if (bean.getFieldType().equals(ITEM_SELECT_MULTIPLE)) {
				createItemPicker(bean,false);
			}else if (bean.getFieldType().equals(ITEM_DATE)) {
				createDate(bean);
			}
		}
	}

	/**
	 * Builds a floating-label text field for text, integer and float types, preloads any stored
	 * value, and registers an EditValue. The three registration branches are the same; only the
	 * keyboard type differs.
	 */
	private void createEditText(AdmissionBuddyFormBean bean) {
		final CFloatingLabelEditText editText = new CFloatingLabelEditText(this);

		// Default input type. It is replaced for integer and float fields further down.
		editText.setInputType(InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);
		LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		layoutParams.setMargins(0, Utils.dpToPx(10), 0, Utils.dpToPx(10));
		editText.setLabelText(bean.getFieldLabel());
		if (bean.getFieldValue() != null){
			editText.setInputWidgetText(bean.getFieldValue());
			// Editable 0 disables the field. The flag is only applied when a value is preloaded;
			// otherwise the field keeps its default enabled state.
			if (bean.getFieldEditable() == 0){
				editText.setEnabled(false);
			}else {
				editText.setEnabled(true);
			}
		}
		editText.setLabelColor(getResources().getColor(R.color.color_black_5));
		editText.setInputWidgetTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
		editText.setLabelTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
		editText.setLabelTypeface(TypefaceUtils.getOpenSens(this));
		editText.setInputWidgetTypeface(TypefaceUtils.getOpenSens(this), Typeface.NORMAL);
		editText.setInputWidgetTextColor(getResources().getColor(R.color.color_black_5));

		editText.getInputWidget().setOnFocusChangeListener(new View.OnFocusChangeListener() {
			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				if(!editText.isFloatOnFocusEnabled())
					return;
				// On gaining focus, the label floats 40 ms later through a Handler, not inside the
				// focus callback itself.
				if(hasFocus) {
					Handler handler = new Handler();
					handler.postDelayed(new Runnable() {
						@Override
						public void run() {
							editText.floatLabel();
						}
					}, 40);

				}
			}
		});

		if (bean.getFieldType().equals(ITEM_INT)){
			// Signed whole-number keyboard. submitForm still parses both integer and float fields
			// with Float.parseFloat.
			editText.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_SIGNED);
			formFields.add(new EditValue(null, editText, bean.getFieldId() + "",
					bean.getFieldLabel(), bean.getFieldType(), bean.getFieldMin(), bean.getFieldMax(), bean.getFieldOptions(), bean.getFieldError(), bean.getFieldName(),bean.getFieldDependency(),bean.getFieldMapping()));
		}else if (bean.getFieldType().equals(ITEM_FLOAT)){
			editText.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_SIGNED | InputType.TYPE_NUMBER_FLAG_DECIMAL);
			formFields.add(new EditValue(null, editText, bean.getFieldId() + "",
					bean.getFieldLabel(), bean.getFieldType(), bean.getFieldMin(), bean.getFieldMax(), bean.getFieldOptions(), bean.getFieldError(), bean.getFieldName(),bean.getFieldDependency(),bean.getFieldMapping()));
		}else {
			formFields.add(new EditValue(null, editText, bean.getFieldId() + "",
					bean.getFieldLabel(), bean.getFieldType(), bean.getFieldMin(), bean.getFieldMax(), bean.getFieldOptions(), bean.getFieldError(), bean.getFieldName(),bean.getFieldDependency(),bean.getFieldMapping()));
		}

		// Added last, so this view's position in formContainer matches its EditValue's position in
		// formFields.
		formContainer.addView(editText, layoutParams);
	}

	/**
	 * Builds a picker for single-select, drop-down and multi-select fields. Its listener either
	 * fetches dependent options or shows the current options in a single-choice dialog.
	 */
	private void createItemPicker(final AdmissionBuddyFormBean formBean, boolean status) {
		final CFloatingLabelItemPicker select = new CFloatingLabelItemPicker(this);
		LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		layoutParams.setMargins(0, Utils.dpToPx(10), 0, Utils.dpToPx(10));
		// A stored value that is an option key shows its display text with a floated label. Any
		// other value is shown as it is. For example, options {"12":"Delhi"} with value "12" shows
		// "Delhi".
		if (StringUtils.isTextValid(formBean.getFieldValue())){
			String value = formBean.getFieldValue();
			if (formBean.getFieldOptions() != null && StringUtils.isTextValid(formBean.getFieldOptions().get(value))){
				select.getInputWidget().setText(formBean.getFieldOptions().get(value));
				select.floatLabel();
			}else {
				select.getInputWidget().setText(formBean.getFieldValue());
			}
		}
		select.setLabelText(formBean.getFieldLabel());
		select.getInputWidget().setInputType(InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);
		select.setLabelTypeface(TypefaceUtils.getOpenSens(this));
		select.getInputWidget().setTypeface(TypefaceUtils.getOpenSens(this),Typeface.NORMAL);
		select.getInputWidget().setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
		select.setLabelTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
		select.setLabelColor(getResources().getColor(R.color.color_black_5));
		select.getInputWidget().setTextColor(getResources().getColor(R.color.color_black_6));
		// The picker does not take keyboard focus.
		select.setFocusable(false);
		formContainer.addView(select, layoutParams);

		select.setWidgetListener(new FloatingLabelItemPicker.OnWidgetEventListener(){
			@Override
			public void onShowItemPickerDialog(final FloatingLabelItemPicker source) {
				// Dependent field without options: fetch them based on the parent field's selection
				if (StringUtils.isTextValid(formBean.getFieldDependency()) && (formBean.getFieldOptions() == null || formBean.getFieldOptions().isEmpty())) {
					// A parent is found when its fieldMapping, as a string, equals this bean's
					// dependency; for example, mapping 7 matches dependency "7". An empty parent
					// shows "Please " plus the parent's label instead of fetching.
					for (EditValue editValue : formFields) {
						if (String.valueOf(editValue.getFieldMapping()).equals(formBean.getFieldDependency())) {
							if (!editValue.getCFItemPickerView().getInputWidget().getText().toString().equals("")) {
								String value = editValue.getCFItemPickerView().getInputWidget().getText().toString();
								for (String key : editValue.getSelectOption().keySet()){
									String editValueOption = editValue.getSelectOption().get(key);
									// The parent's option keys are searched for the one whose text
									// matches the shown text, ignoring case. Options are only
									// requested when this bean's map is null; an empty map only
									// logs.
									if (editValueOption.equalsIgnoreCase(value)){
										if (formBean.getFieldOptions() == null) {
											independentValue = key;
											presenter.getAdmissionFormOptions(AdmissionBuddyFormActivity.this,2,formId,String.valueOf(editValue.getFieldMapping()),independentValue);
										} else {
											Utils.printLog(LOG_TAG, "value present");
										}
									}
								}
								// Set after the request call, and onResponse later reads these
								// fields to fill and open the right picker.
								selectedFormBean = formBean;
								selectedItemPicker = select;
							} else {
								setToastMethod("Please " + editValue.getEditLabel());
							}

						}
					}
				} else {
					// Independent fields, or fields that already have options, list the display
					// texts in map order and open the dialog right away.
					final ArrayList<String> list = new ArrayList<>();
					if (formBean.getFieldOptions() != null) {
						for (Map.Entry<String, String> entry : formBean.getFieldOptions().entrySet()) {
							list.add(entry.getValue());
						}
					}
					final String[] optionArray = new String[list.toArray().length];
					list.toArray(optionArray);

					// Clears dependent pickers before the new dialog opens, so a changed parent
					// cannot leave an old child value showing.
					checkValueChanged(formBean);
					totalSelected = 0;
					createSingleSelectionDialog(formBean, optionArray, select);
				}
			}
		});

		EditValue item = new EditValue(null, select, formBean.getFieldId()+"",
				formBean.getFieldLabel(), formBean.getFieldType(), formBean.getFieldMin(), formBean.getFieldMax(), formBean.getFieldOptions(), formBean.getFieldError(),formBean.getFieldName(),formBean.getFieldDependency(), formBean.getFieldMapping());
		formFields.add(item);
	}

	/**
	 * Clears the text of every picker whose dependency value equals this bean's field id. It then
	 * re-anchors that picker's label 450 ms later so the label drops back over the empty field.
	 */
	private void checkValueChanged(AdmissionBuddyFormBean bean) {
		for (EditValue value : formFields){
			if (value.getDependencyField() != null && value.getDependencyField().equals(bean.getFieldId())){
				if (value.getCFItemPickerView() != null){
					value.getCFItemPickerView().getInputWidget().setText("");
					final EditValue finalValue = value;
					new Handler().postDelayed(new Runnable() {
						@Override
						public void run() {
							finalValue.getCFItemPickerView().anchorLabel();
						}
					},450);
				}
			}
		}
	}

	private int totalSelected;

	/**
	 * Shows the options as a list dialog. The title is the label when it already contains
	 * "Select", otherwise "Select " plus the label; for example, "City" becomes "Select City".
	 */
	private void createSingleSelectionDialog(final AdmissionBuddyFormBean formBean,final String[] optionArray, final CFloatingLabelItemPicker select) {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);

		String itemName = formBean.getFieldLabel();
		if (itemName.contains("Select")){
			builder.setTitle(itemName);
		}else {
			builder.setTitle("Select " + itemName);
		}
		builder.setItems(optionArray, new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int item) {
				select.floatLabel();
				select.getInputWidget().setText(optionArray[item]);

				// Reset every dependent field that follows the changed one
				for (int i=formList.indexOf(formBean) + 1;i<formList.size();i++){
					// May be null when no EditValue has this field id, and then neither view
					// branch runs.
					final View view = findFieldView(formList.get(i));
					final AdmissionBuddyFormBean bean = formList.get(i);
					if (StringUtils.isTextValid(formList.get(i).getFieldDependency())){
						bean.setFieldOptions(null);
						if (view instanceof CFloatingLabelItemPicker){
							((CFloatingLabelItemPicker)view).setText("");
							new Handler().postDelayed(new Runnable() {
								@Override
								public void run() {
									((CFloatingLabelItemPicker)view).anchorLabel();
								}
							},450);

						}else if (view instanceof CFloatingLabelEditText){
							((CFloatingLabelEditText)view).setInputWidgetText("");
							new Handler().postDelayed(new Runnable() {
								@Override
								public void run() {
									((CFloatingLabelEditText)view).anchorLabel();
								}
							},450);
						}
					}
				}
				dismissAlertDialog();
			}
		});
		// Kept in alertDialog so that a choice can close it through dismissAlertDialog. A new
		// dialog replaces any earlier reference.
		alertDialog = builder.create();
		if (null != alertDialog && null != alertDialog.getWindow()) {
			if (!alertDialog.isShowing() && !isFinishing()) {
				alertDialog.show();
			}
		}
	}

	/**
	 * Dismisses the dialog if it is showing and always drops the reference, so the next dialog
	 * starts from null.
	 */
	private void dismissAlertDialog() {
		if (alertDialog != null && alertDialog.isShowing()) {
			alertDialog.dismiss();
		}
		alertDialog = null;
	}

	/**
	 * Returns the widget of the first EditValue whose id string equals the bean's field id, either
	 * an edit text or a picker, or null when none matches.
	 */
	private View findFieldView(AdmissionBuddyFormBean bean) {
		for (EditValue value : formFields) {
			if (String.valueOf(bean.getFieldId()).equals(value.getEditId())) {
				return value.getCFEditView();
			}
		}
		return null;
	}

	/**
	 * Builds a picker-style date field. A stored "yyyy-MM-dd HH:mm:ss" value is shown as
	 * "dd-MM-yyyy" and its milliseconds go into dobValue. Tapping opens a DatePickerDialog limited
	 * to the range set below.
	 */
	private void createDate(AdmissionBuddyFormBean bean) {
		final CFloatingLabelItemPicker dateText = new CFloatingLabelItemPicker(this);
		dateText.setLabelText(bean.getFieldLabel());
		if (null == bean) {
			return;
		}
		if (bean.getFieldValue() != null){
			long time = 0l;
			String dateValue = bean.getFieldValue();
			if (dateValue != null && dateValue.trim().length() > 0) {
				time = DateUtils.formatDate(dateValue.trim(), "yyyy-MM-dd HH:mm:ss");
			}
			dobValue = time;
			Date date = new Date(time);
			dateText.setText(DateUtils.formatDate(time, "dd-MM-yyyy"));
		}else {
			dateText.setLabelText(bean.getFieldLabel());
		}
		LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		layoutParams.setMargins(0, Utils.dpToPx(10), 0, Utils.dpToPx(10));
		dateText.setLabelTypeface(TypefaceUtils.getOpenSens(this));
		dateText.getInputWidget().setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
		dateText.setLabelTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
		dateText.getInputWidget().setInputType(InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);
		dateText.setLabelColor(getResources().getColor(R.color.color_black_5));
		dateText.setFocusable(false);
		dateText.getInputWidget().setTypeface(TypefaceUtils.getOpenSens(this));
		dateText.getInputWidget().setTextColor(getResources().getColor(R.color.color_black_6));

		// Today's date, captured once when the form is built, is the dialog's initial selection.
		final Calendar c = Calendar.getInstance();
		final int year = c.get(Calendar.YEAR);
		final int month = c.get(Calendar.MONTH);
		final int day = c.get(Calendar.DAY_OF_MONTH);

		dateText.setWidgetListener(new FloatingLabelItemPicker.OnWidgetEventListener(){

			@Override
			public void onShowItemPickerDialog(final FloatingLabelItemPicker source) {
				DatePickerDialog datePickerDialog = new DatePickerDialog(AdmissionBuddyFormActivity.this,new DatePickerDialog.OnDateSetListener() {

					@Override
					public void onDateSet(DatePicker view, int year,
										  int monthOfYear, int dayOfMonth) {
						// Month is zero-based in DatePicker, hence +1. Parts are not zero-padded,
						// so the ninth day of the fifth month shows as "9-5-" plus the four-digit
						// year. submitForm later takes the last four characters as the year.
						String item = dayOfMonth + "-" + (monthOfYear+1) + "-" + year;
						// dobValue is parsed back from the shown string, so it holds that day's
						// start as parsed by DateUtils.
						dobValue= DateUtils.formatDate(item, "dd-MM-yyyy");
						dateText.floatLabel();
						dateText.getInputWidget().setText(item);

					}
				}, year, month, day);
				// Allowed range: 1 Jan of 45 years ago to 31 Dec of 13 years ago
				Calendar calender = Calendar.getInstance();
				calender.add(Calendar.YEAR, -45);
				calender.set(Calendar.MONTH, Calendar.JANUARY);
				calender.set(Calendar.DATE, 1);
				datePickerDialog.getDatePicker().setMinDate(calender.getTime().getTime());

				// If the current year is Y, the earliest selectable day is 1 January of Y-45 and
				// the latest is 31 December of Y-13.
				Calendar maxYear = Calendar.getInstance();
				maxYear.add(Calendar.YEAR, -13);
				maxYear.set(Calendar.MONTH, Calendar.DECEMBER);
				maxYear.set(Calendar.DATE, 31);
				datePickerDialog.getDatePicker().setMaxDate(maxYear.getTime().getTime());
				datePickerDialog.show();
			}
		});

		// Unlike the other creators, the EditValue is registered before the view is added. Both
		// lists still end with this field last.
		EditValue item = new EditValue(null, dateText, bean.getFieldId() + "",
				bean.getFieldLabel(), bean.getFieldType(), bean.getFieldMin(), bean.getFieldMax(), bean.getFieldOptions(), bean.getFieldError(),bean.getFieldName(), bean.getFieldDependency(), bean.getFieldMapping());
		formFields.add(item);
		formContainer.addView(dateText, layoutParams);
	}



	/**
	 * Pairs one form widget with the field's metadata from its bean. The constructors differ only
	 * in which widget slot they fill. submitForm chooses getCFEditTextView or getCFItemPickerView
	 * by type, and the other one is null.
	 */
	public class EditValue {
		private RadioGroup radioGroup;
		private CFloatingLabelEditText cfEditText;
		private CFloatingLabelItemPicker cfItemPicker;
		private EditText editText;
		/**
		 * editId is the field id as a string and is used to match beans and option responses.
		 * editKey is the bean's field name and is used as the JSON key on submit.
		 */
		private String editId,editKey;
		private String editLabel;
		private String editType;
		private String maxValue;
		private String minValue;
		/**
		 * Option key mapped to display text. onResponse can replace it for dependent pickers.
		 */
		private LinkedHashMap<String, String> selectOption;

		public String getEditError() {
			return editError;
		}

		private String editError;
		/**
		 * dependencyField is compared with a parent's fieldMapping in the picker listener.
		 * fieldMapping is the value other fields name as their dependency.
		 */
		private String dependencyField;
		private int fieldMapping;

		/**
		 * The widget held by this entry. findFieldView returns it, and submitForm only runs its
		 * empty check when it is non-null.
		 */
		private View view = null;

		/**
		 * Fills no widget slot, so both editText and view stay null.
		 */
		public EditValue(RadioGroup radioGroup,String id, String label,
						 String type, String min, String max, LinkedHashMap<String, String> option, String error,String key, String dependencyField, int fieldMapping) {
			this.editText = null;
			this.view = null;
			this.radioGroup = radioGroup;
			this.editId = id;
			this.editLabel = label;
			this.editType = type;
			this.minValue = min;
			this.maxValue = max;
			this.selectOption = option;
			this.editError = error;
			this.editKey = key;
			this.dependencyField = dependencyField;
			this.fieldMapping = fieldMapping;
		}

		public EditValue(RadioGroup radioGroup,CFloatingLabelEditText editText,  String id, String label,
						 String type, String min, String max, LinkedHashMap<String, String> option, String error,String key, String dependencyField, int fieldMapping) {
			this.cfEditText = editText;
			this.view = editText;
			this.radioGroup = radioGroup;
			this.editId = id;
			this.editLabel = label;
			this.editType = type;
			this.minValue = min;
			this.maxValue = max;
			this.selectOption = option;
			this.editError = error;
			this.editKey = key;
			this.dependencyField = dependencyField;
			this.fieldMapping = fieldMapping;
		}

		public EditValue(RadioGroup radioGroup,CFloatingLabelItemPicker editText, String id, String label,
						 String type, String min, String max, LinkedHashMap<String, String> option, String error,String key, String dependencyField, int fieldMapping) {
			this.cfItemPicker = editText;
			this.view = editText;
			this.radioGroup = radioGroup;
			this.editId = id;
			this.editLabel = label;
			this.editType = type;
			this.minValue = min;
			this.maxValue = max;
			this.selectOption = option;
			this.editError = error;
			this.editKey = key;
			this.dependencyField = dependencyField;
			this.fieldMapping = fieldMapping;
		}

		public RadioGroup getRadioGroup() {
			return radioGroup;
		}

		public String getEditId() {
			return editId;
		}

		public LinkedHashMap<String, String> getSelectOption() {
			return selectOption;
		}

		public void setSelectOption(LinkedHashMap<String, String> selectOption) {
			this.selectOption = selectOption;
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

		/**
		 * Generic view for either widget kind. findFieldView and the empty-value check in
		 * submitForm use it.
		 */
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

		public String getEditKey() {
			return editKey;
		}

		public void setEditKey(String editKey) {
			this.editKey = editKey;
		}

		public String getDependencyField() {
			return dependencyField;
		}

		public int getFieldMapping() {
			return fieldMapping;
		}

		public void setDependencyField(String dependencyField) {
			this.dependencyField = dependencyField;
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.btnSubmit:
				submitForm();
				break;
		}
	}

	/**
	 * Writes fixed tracking fields, then validates formFields in order and writes one entry per
	 * field. The first invalid field shows a toast, closes the writer and breaks out of the loop,
	 * leaving FORM_OK false so completeValidation sends nothing.
	 */
	private void submitForm() {
		StringWriter writer = new StringWriter();
		JsonWriter jsonWriter = new JsonWriter(writer);
		try {
			jsonWriter.beginObject();
			jsonWriter.name("domain_id").value(domain);
			jsonWriter.name("cl").value(level);
			jsonWriter.name("form_id").value(formId);
			jsonWriter.name("page_url").value(pageUrl);
			jsonWriter.name("device").value("android");
			jsonWriter.name("i_utm_medium").value(utmMedium);
			jsonWriter.name("i_utm_source").value(utmSource);
			jsonWriter.name("i_utm_campaign").value(utmCampaign);
			jsonWriter.name("action_location").value(actionLocation);
			jsonWriter.name("mobile_status").value(1);
			// Any case of "exam" sends the entity id as exam_nid. Every other type sends it as
			// clg_id.
			if (entityType.equalsIgnoreCase("exam")){
				jsonWriter.name("exam_nid").value(entityId);
			}else {
				jsonWriter.name("clg_id").value(entityId);
			}
			jsonWriter.name("app_version").value(GTMUtils.getVersionName(this));
			jsonWriter.name("os_version").value("android");

			for (EditValue item : formFields) {
				String dataText = "";
				// Text-type values are read untrimmed from the edit text, while picker and date
				// values are trimmed.
				if (item.getEditType().equals(ITEM_TEXT) || item.getEditType().equals(ITEM_TEXT_SINGLE_LINE) ||
						item.getEditType().equals(ITEM_TEXT_MULTI_LINE) || item.getEditType().equals(ITEM_INT) || item.getEditType().equals(ITEM_FLOAT) ) {
					dataText = item.getCFEditTextView().getInputWidgetText().toString();
					Log.e(LOG_TAG, "edit data value : "+ dataText);
				}else if(item.getEditType().equals(ITEM_DATE) || item.getEditType().equals(ITEM_SELECT_SINGLE) || item.getEditType().equalsIgnoreCase(ITEM_DROP_DOWN) || item.getEditType().equals(ITEM_SELECT_MULTIPLE) ){
					dataText = item.getCFItemPickerView().getInputWidget().getText().toString().trim();
					Log.e(LOG_TAG, " item data value : "+ dataText);
				}

				// Empty check. Text fields get "Please fill value for" plus the label, and pickers
				// get "Please Select" plus the label unless the label already contains "Select";
				// for example, "City" gives "Please Select City".
				if (item.getCFEditView() != null && !StringUtils.isTextValid(dataText)){
					if (item.getCFEditTextView() != null){
						setToastMethod("Please fill value for "+item.getEditLabel());
					}else {
						if (item.getEditLabel().contains("Select")){
							setToastMethod("Please "+item.getEditLabel());
						}else {
							setToastMethod("Please Select "+item.getEditLabel());
						}
					}
					jsonWriter.endObject();
					jsonWriter.close();
					FORM_OK = false;
					break;
				}else {
					if (item.getEditType().equalsIgnoreCase(ITEM_TEXT) || item.getEditType().equalsIgnoreCase(ITEM_TEXT_SINGLE_LINE) ||
							item.getEditType().equalsIgnoreCase(ITEM_TEXT_MULTI_LINE)){
						jsonWriter.name(item.getEditKey()).value(item.getCFEditTextView().getInputWidgetText().toString());
						FORM_OK = true;
					} else if (item.getEditType().equalsIgnoreCase(ITEM_INT) || item.getEditType().equalsIgnoreCase(ITEM_FLOAT)) {
						// Integer and float fields are both parsed as float and written as a JSON
						// number, so "42" is sent as 42.0. Text like "abc" fails here with its own
						// toast.
						float intValue = 0;
						try {
							intValue = Float.parseFloat(item.getCFEditTextView().getInputWidgetText().toString());
						} catch (Exception e) {
							setToastMethod("Please enter valid value for "+item.getEditLabel());
							FORM_OK = false;
							jsonWriter.endObject();
							jsonWriter.close();
							break;
						}
						// Bounds are checked when either one is present; a missing bound leaves
						// that side open, and a present bound must be a valid integer or parseInt
						// throws a NumberFormatException, which the catches below do not handle.
						if (StringUtils.isTextValid(item.getMaxValue()) || StringUtils.isTextValid(item.getMinValue())){
							// For example, with min "18" and max "60", 17.5 is rejected with
							// "between 18 and 60.". With only min set, the message shows
							// Integer.MAX_VALUE as the upper bound.
							int maxVal = StringUtils.isTextValid(item.getMaxValue()) ? Integer.parseInt(item.getMaxValue()) : Integer.MAX_VALUE;
							int minVal = StringUtils.isTextValid(item.getMinValue()) ? Integer.parseInt(item.getMinValue()) : Integer.MIN_VALUE;
							if (intValue > maxVal || intValue < minVal){
								setToastMethod("Please enter "+item.getEditLabel()+" between "+minVal+" and "+maxVal+".");
								jsonWriter.endObject();
								jsonWriter.close();
								FORM_OK = false;
								break;
							} else {
								jsonWriter.name(item.getEditKey()).value(intValue);
								FORM_OK = true;
							}
						} else {
							jsonWriter.name(item.getEditKey()).value(intValue);
							FORM_OK = true;
						}
					}else if (item.getEditType().equalsIgnoreCase(ITEM_SELECT_SINGLE) || item.getEditType().equalsIgnoreCase(ITEM_SELECT_MULTIPLE) || item.getEditType().equalsIgnoreCase(ITEM_DROP_DOWN) ){
						// A picker whose shown text equals its label is treated as having no
						// selection.
						if (item.getCFItemPickerView() != null && item.getCFItemPickerView().getInputWidget().getText().toString().equalsIgnoreCase(item.getEditLabel())){
							setToastMethod("Please select value for "+item.getEditLabel());
							FORM_OK = false;
							jsonWriter.endObject();
							jsonWriter.close();
							break;
						}else {
							String value = item.getCFItemPickerView().getInputWidget().getText().toString();
							// Submit the option key for the displayed option text; without options
							// the shown text is the stored field value itself.
							if (item.getSelectOption() == null) {
								jsonWriter.name(item.getEditKey()).value(value);
							} else {
							// The shown text must equal an option's text exactly here, unlike the
							// case-insensitive lookup for dependencies. When nothing matches, no
							// entry is written for this field.
							for (String key : item.getSelectOption().keySet()){
								String itemValue = item.getSelectOption().get(key);
								if (itemValue.equals(value)){
									jsonWriter.name(item.getEditKey()).value(key);
								}
							}
							}
							FORM_OK = true;
						}
					}else if (item.getEditType().equalsIgnoreCase(ITEM_DATE)) {
						// Date text equal to the label counts as unpicked and shows the bean's
						// error message.
						String date = item.getCFItemPickerView().getInputWidget().getText().toString();
						Utils.printLog("TAG","date="+date);
						if (date.equals(item.getEditLabel())) {
							setToastMethod(item.getEditError());
							jsonWriter.endObject();
							jsonWriter.close();
							FORM_OK = false;
							break;
						} else {

							// Takes the last four characters as the year, for example "2001" from
							// "9-5-2001", or the whole string if it is shorter.
							String yearStr = date.substring(Math.max(date.length() - 4, 0));
							int year = Integer.parseInt(yearStr);

							// Bounds are only checked when at least one is set; a blank bound leaves
							// that side open. They are compared to the year, not the full date.
							if (item.getMaxValue() == null && item.getMinValue() == null){
								// Today is parsed from a "dd-MM-yyyy" string, so it is the start
								// of today. A dobValue after it is rejected; otherwise the value
								// is sent in seconds as a string, for example 1500000 ms as
								// "1500".
								Calendar cal = Calendar.getInstance();
								long today = DateUtils.formatDate(cal.get(Calendar.DAY_OF_MONTH) + "-" + (cal.get(Calendar.MONTH) + 1)
										+ "-" + cal.get(Calendar.YEAR), "dd-MM-yyyy");

								if (dobValue > today) {
									setToastMethod(getResources().getString(R.string.date_picker_msg));
									FORM_OK = false;
									break;
								}else {
									long longDob = dobValue/1000;
									jsonWriter.name(item.getEditKey()).value(String.valueOf(longDob));
									FORM_OK = true;
								}
							}else {
								int maxVal = StringUtils.isTextValid(item.getMaxValue()) ? Integer.parseInt(item.getMaxValue()) : Integer.MAX_VALUE;
								int minVal = StringUtils.isTextValid(item.getMinValue()) ? Integer.parseInt(item.getMinValue()) : Integer.MIN_VALUE;
								if (year > maxVal || year < minVal) {
									setToastMethod("Please enter value between " + item.getMinValue() + " and " + item.getMaxValue());
									jsonWriter.endObject();
									jsonWriter.close();
									FORM_OK = false;
									break;
								} else {
									Calendar cal = Calendar.getInstance();
									long today = DateUtils.formatDate(cal.get(Calendar.DAY_OF_MONTH) + "-" + (cal.get(Calendar.MONTH) + 1)
											+ "-" + cal.get(Calendar.YEAR), "dd-MM-yyyy");

									if (dobValue > today) {
										setToastMethod(getResources().getString(R.string.date_picker_msg));
										FORM_OK = false;
										break;
									}else {
										long longDob = dobValue/1000;
										jsonWriter.name(item.getEditKey()).value(String.valueOf(longDob));
										FORM_OK = true;
									}

								}
							}

						}
					}
				}
			}
			// Also reached after a failed field's break; it then does nothing because FORM_OK is
			// false.
			completeValidation(jsonWriter, writer);


		} catch (IOException e) {
			e.printStackTrace();
			Utils.printLog(LOG_TAG,"io exc="+e);
		} catch (JSONException jsonException) {
			jsonException.printStackTrace();
			Utils.printLog(LOG_TAG,"io exc="+jsonException);
		}

	}

	/**
	 * Acts only when every field passed and FORM_OK is true. It closes the JSON object, submits
	 * the string through the helper and resets FORM_OK so the next tap validates again.
	 */
	private void completeValidation(JsonWriter jsonWriter,StringWriter writer) throws IOException, JSONException {

		if (FORM_OK) {
			jsonWriter.endObject();
			jsonWriter.close();
			Utils.printLog(LOG_TAG,"final string="+writer.toString());
			// The helper is created on the first successful submit and reused afterwards. The
			// lifecycle methods below only forward to it once it exists.
			if (admissionBuddyHelper == null){
				admissionBuddyHelper = new AdmissionBuddyHelper(this,null,pageUrl,utmMedium,utmSource,utmCampaign,domain,level,screenFrom);
			}
			admissionBuddyHelper.submitApplication(writer.toString());

			FORM_OK = false;
		}
	}

	@Override
	protected void onStop() {
		super.onStop();
		if (admissionBuddyHelper != null)
			admissionBuddyHelper.onStop();
		stopProgress();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (admissionBuddyHelper != null)
			admissionBuddyHelper.unSubscribeRequest();
	}

	@Override
	protected void onResume() {
		// The progress dialog is shown again when the presenter reports it is not unsubscribed.
		if(presenter!=null&&!presenter.isUnSubscribe()){
			startProgress();
		}
		if (admissionBuddyHelper != null)
			admissionBuddyHelper.onResume();
		super.onResume();
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		Bundle bundle = new Bundle();
		bundle.putString("campaign",formId+"_"+formName);
		bundle.putString("screen_name", screenFrom);
		bundle.putString("inventory", inventory);
		FireBase.logEvent(AdmissionBuddyFormActivity.this, "skip_apply_popup",bundle);
	}
}
