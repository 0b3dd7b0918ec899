/*
 * Builds a two-pane filter screen at run time: the left column holds one label per FilterBean, and
 * the right column shows the controls (checkboxes, radio rows, a dropdown picker or a min/max
 * slider) for whichever label is selected. The host FilterActivity passes in the filters and an
 * optional saved JSON string through updateFragment. This can only work after onViewCreated and
 * onActivityCreated, since the views are built with the activity as context and added to the two
 * layouts. Choices from every control go into one shared map from field id to selected option
 * keys. Saved values are copied into that map the first time each control is built, so later
 * choices win. jsonOnApply and mapOnApply hand the map back, as a JSON string or merged into a
 * caller's map, and reset clears it.
 */
package org.brinotra.mobile.views.fragments;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.marvinlabs.widget.floatinglabel.itempicker.FloatingLabelItemPicker;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;

import org.brinotra.mobile.R;
import org.brinotra.mobile.helper.BitmapHelper;
import org.brinotra.mobile.models.FilterBean;
import org.brinotra.mobile.util.TypefaceUtils;
import org.brinotra.mobile.util.Utils;
import org.brinotra.mobile.views.FilterActivity;
import org.brinotra.mobile.views.uicomponent.CFloatingLabelItemPicker;
import org.brinotra.mobile.views.uicomponent.RangeSeekBar;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Handles clicks on the left-pane labels; each label's tag is its child index in leftLayout.
 */
public class FilterFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Set in onActivityCreated; every view built here uses it as context, so nothing may be built
     * before that.
     */
    private FilterActivity activity;

    /**
     * Set by updateFragment; addItems indexes it by filter position.
     */
    private ArrayList<FilterBean> filterList;
    private final String LOG_TAG = "FilterFragment";

    private LinearLayout leftLayout;
    private LinearLayout rightLayout;

    /**
     * Child index in leftLayout of the highlighted label, not a filter position; starts at 0, the
     * first label. The filter position is half this value, because each label is followed by a
     * divider view.
     */
    private int selectedIndex;

    /**
     * Field id, or "min"/"max" for sliders, mapped to the selected option keys; filled from the
     * saved JSON and by the controls' listeners.
     */
    private final LinkedHashMap<String, ArrayList<String>> selectionMap = new LinkedHashMap<>();
    /**
     * Per field id, the radio button last marked selected, so the next click on that field can
     * clear it.
     */
    private final LinkedHashMap<String, RadioButton> previousSelectedButtons = new LinkedHashMap<>();

    /**
     * Parsed saved selections; null when none were given or after reset, in which case addIntoMap
     * restores nothing.
     */
    private JSONObject jsonObject;

    /**
     * Left-pane child index to select once the form exists; -1 means none pending.
     */
    int defaultIndex = -1;

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle
            savedInstanceState) {

        return inflater.inflate(R.layout.fragment_filter, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);


        leftLayout = view.findViewById(R.id.leftLayout);
        rightLayout = view.findViewById(R.id.rightLayout);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // The cast assumes the host is a FilterActivity; any other host throws ClassCastException
        // here.
        activity = (FilterActivity) getActivity();
        activity.fragmentCreated(1);
    }

    @Override
    public void onClick(View v) {

        // The tag set in createForm is the label's child index, e.g. the third filter's label
        // carries 4.
        int index = (int) v.getTag();
        updateItem(index);
    }

    private void updateItem(int itemIndex) {
        // Clicking the already highlighted label does nothing.
        if (selectedIndex != itemIndex) {

            try {
                // The label at the old selectedIndex is greyed and the one at itemIndex turned
                // white, the same two colours getTextViewView uses.
                TextView selectedTextView = (TextView) leftLayout.getChildAt(selectedIndex);
                TextView unSelectedTextView = (TextView) leftLayout.getChildAt(itemIndex);

                selectedTextView.setBackgroundColor(ContextCompat.getColor(activity,R.color
                        .color_light_grey_5));

                unSelectedTextView.setBackgroundColor(ContextCompat.getColor(activity,R.color
                        .white_color));
            } catch (Exception e) {

                // An index with no child gives null, and one that lands on a divider fails the
                // TextView cast; either way the rebuild is skipped and selectedIndex stays as it
                // was.
                e.printStackTrace();
                return;
            }

            // Turns the child index into a filter position, e.g. 4 becomes filter 2; 0 maps to 0
            // on either branch.
            if(itemIndex != 0){
                addItems(itemIndex/2);
            }
            else {
                addItems(itemIndex);
            }

            // Updated only after the highlight and the right pane have both changed.
            selectedIndex = itemIndex;
        }
    }


    /**
     * Re-applies the pending default selection; unlike updateFragment, it leaves defaultIndex set.
     */
    public void updateItem() {

        if (defaultIndex != -1) {
            updateItem(defaultIndex);
        }

    }

    public void updateFragment(final ArrayList<FilterBean> filterList, String jsonString) {

        this.filterList = filterList;

        // If the string fails to parse, jsonObject keeps whatever value it held before.
        if (jsonString != null) {
            try {
                jsonObject = new JSONObject(jsonString);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        // The first filter starts highlighted, with its controls shown.
        final int selected = 0;
        createForm(filterList, selected);

        // Applied only after createForm, because updateItem needs the labels in leftLayout; reset
        // to -1 so it runs once.
        if (defaultIndex != -1) {
            updateItem(defaultIndex);
            defaultIndex = -1;
        }


    }

    /**
     * Merges the comma-separated saved value under key into selectionMap. For example, "4,9"
     * becomes ["4","9"]. A null object or a missing key leaves the map as it was. An existing list
     * is kept as it is, so choices made since the last build are not overwritten.
     */
    private void addIntoMap(JSONObject object, String key) {
        if(object == null || selectionMap.containsKey(key)){
            return;
        }
        try {
            String value = object.getString(key);

            // String.split drops trailing empty pieces, so "4,9," also gives ["4","9"].
            List<String> listValues = Arrays.asList(value.split(","));

            if (selectionMap.containsKey(key)) {
                (selectionMap.get(key)).addAll(listValues);
            }
            else {
                // Copied because the map holds ArrayList values and the list from Arrays.asList is
                // fixed-size.
                selectionMap.put(key, new ArrayList<>(listValues));
            }


        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void createForm(ArrayList<FilterBean> filterList, int selected) {

        Utils.printLog(LOG_TAG, "Creating form");

        // One params object is shared by every label.
        LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);

        LinearLayout.LayoutParams borderParam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams
                .MATCH_PARENT, Utils.dpToPx(1));

        for (int i = 0; i < filterList.size(); i++) {

            FilterBean filterBean = filterList.get(i);

            // With selected 0, as updateFragment passes, the tags i and i+i both equal the child
            // index 2i: the first label gets 0 and the fourth gets 6.
            if (i == selected) {
                TextView textView = getTextViewView(filterBean.getFieldName(), param, true);

                textView.setTag(i);
                textView.setOnClickListener(this);

                leftLayout.addView(textView);
                // Only the selected filter's controls are built now; the others are built when
                // their label is clicked.
                addItems(i);

                selected = i;
            } else {
                TextView textView = getTextViewView(filterBean.getFieldName(), param, false);

                textView.setTag(i+i);
                textView.setOnClickListener(this);
                leftLayout.addView(textView);
            }

            // A 1dp divider follows every label, the last one included, so the labels sit at even
            // child indexes.
            View view = new View(activity);
            view.setLayoutParams(borderParam);
            view.setBackgroundColor(ContextCompat.getColor(activity,R.color.color_light_grey_6));
            leftLayout.addView(view);
        }
    }

    /**
     * Builds one left-pane label, white when selected and light grey otherwise; updateItem swaps
     * these same colours later.
     */
    private TextView getTextViewView(String text, LinearLayout.LayoutParams param, boolean isSelected) {
        TextView textView = new TextView(activity);
        textView.setPadding(Utils.dpToPx(10), Utils.dpToPx(10), Utils.dpToPx(10), Utils
                .dpToPx(10));
        textView.setText(text);

        if (isSelected) {
            textView.setBackgroundColor(ContextCompat.getColor(activity,R.color.white_color));
        } else {
            textView.setBackgroundColor(ContextCompat.getColor(activity,R.color.color_light_grey_5));
        }

        textView.setTextColor(ContextCompat.getColor(activity,R.color.color_black_6));
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        textView.setGravity(Gravity.CENTER);
        textView.setLayoutParams(param);
        return textView;
    }

    /**
     * index is a filter position; the right pane is cleared first so that only one filter's
     * controls show.
     */
    private void addItems(int index) {

        rightLayout.removeAllViews();

        FilterBean filterBean = filterList.get(index);

        // Types match case-insensitively, so "Checkbox" and "checkbox" are treated alike; a type
        // matching no branch leaves the pane empty after the clear.
        if (filterBean.getFieldType().equalsIgnoreCase("checkbox")) {

            addCheckBox(rightLayout,filterBean);
        }
        else if (filterBean.getFieldType().equalsIgnoreCase("edit")) {

        }
        else if (filterBean.getFieldType().equalsIgnoreCase("select")) {
            createItemPicker(filterBean);
        }
        else if (filterBean.getFieldType().equalsIgnoreCase("slider")) {
            addRangeBar(rightLayout,filterBean);
        }
        else if(filterBean.getFieldType().equalsIgnoreCase("radio")){
            addRadioButton(rightLayout,filterBean);
        }
    }

    private void addRangeBar(LinearLayout rightLayout, FilterBean filterBean) {

        Utils.printLog(LOG_TAG,"creating slider");

        // Slider bounds use the fixed keys "min" and "max", not the field id, so every slider
        // reads and writes the same two entries.
        addIntoMap(jsonObject, "min");
        addIntoMap(jsonObject, "max");

        LinearLayout.LayoutParams paramBase = new LinearLayout.LayoutParams(LinearLayout.LayoutParams
                .MATCH_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT);
        paramBase.setMargins(Utils.dpToPx(5),Utils.dpToPx(5),Utils.dpToPx(5),Utils.dpToPx(5));
        LinearLayout minLayout = new LinearLayout(activity);
        minLayout.setLayoutParams(paramBase);
        minLayout.setOrientation(LinearLayout.HORIZONTAL);

        // A weight of 0.5 on both labels splits the row in half, with Min at the left and Max at
        // the right.
        LinearLayout.LayoutParams paramLevel2 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams
                .MATCH_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT,(float)0.5);

        TextView min = new TextView(activity);
        min.setText("Min");
        min.setTextSize(TypedValue.COMPLEX_UNIT_SP,10);
        min.setGravity(Gravity.LEFT|Gravity.CENTER_VERTICAL);
        min.setPadding(Utils.dpToPx(10),0,0,0);
        min.setLayoutParams(paramLevel2);


        TextView max = new TextView(activity);
        max.setText("Max");
        max.setTextSize(TypedValue.COMPLEX_UNIT_SP,10);
        max.setGravity(Gravity.RIGHT|Gravity.CENTER_VERTICAL);
        max.setPadding(0,0,Utils.dpToPx(10),0);
        max.setLayoutParams(paramLevel2);

        minLayout.addView(min);
        minLayout.addView(max);

        final TextView centerTxt = new TextView(activity);
        centerTxt.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        centerTxt.setTextColor(ContextCompat.getColor(activity,R.color.color_black_6));
        centerTxt.setPadding(0, Utils.dpToPx(15), 0, 0);
        centerTxt.setGravity(Gravity.CENTER);
        centerTxt.setLayoutParams(paramBase);

        LinkedHashMap<String, String> priceMap = filterBean.getFieldMap();
        // The field map must hold "min" and "max" entries that parse as integers after trimming,
        // e.g. " 100 " gives 100; a missing or non-numeric entry throws out of this build.
        int minimum = Integer.parseInt(priceMap.get("min").trim());
        int maximum = Integer.parseInt(priceMap.get("max").trim());
        // Shows the full range, e.g. "100 - 500"; drag updates later use the form "( 150 - 400 )".
        centerTxt.setText(minimum + " - " + maximum);

        Utils.printLog(LOG_TAG,"min-" + minimum + ", max-" + maximum);

        final RangeSeekBar rangeSeekBar = new RangeSeekBar<>(activity,0,0,0);

        rangeSeekBar.setRangeValues(minimum, maximum);

        // The thumbs start at the two ends and are moved below if a bound is already stored.
        rangeSeekBar.setSelectedMinValue(minimum);
        rangeSeekBar.setSelectedMaxValue(maximum);

        rangeSeekBar.setNormalThumbBitmap(getCircularBitmap(R.color.blue_color,20,20));
        rangeSeekBar.setPressedThumbBitmap(getCircularBitmap(R.color.blue_color,20,20));
        rangeSeekBar.setDisableThumbBitmap(getCircularBitmap(R.color.blue_color,20,20));

        rangeSeekBar.setSeekBarColor(ContextCompat.getColor(activity,R.color.blue_color));
        rangeSeekBar.setPointerLabelEnable(false);

        // Each change writes both bounds as one-element lists of decimal strings, e.g. 150 becomes
        // ["150"], which jsonOnApply writes out as "150".
        rangeSeekBar.setOnRangeSeekBarChangeListener(new RangeSeekBar.OnRangeSeekBarChangeListener<Integer>() {
            @Override
            public void onRangeSeekBarValuesChanged(RangeSeekBar<?> bar, Integer minValue, Integer maxValue) {

                Utils.printLog(LOG_TAG, "minSelected-" + minValue + ", maxSelected-" + maxValue);

                ArrayList<String> minList = new ArrayList<>();
                minList.add(minValue + "");
                selectionMap.put("min",minList);

                ArrayList<String> maxList = new ArrayList<>();
                maxList.add(maxValue+"");
                selectionMap.put("max",maxList);
            }

            @Override
            public void onDragRangeValuesChanged(int minValue, int maxValue) {

                centerTxt.setText("( " + minValue + " - " + maxValue + " )");
            }
        });

        // A stored bound, whether saved or chosen earlier, is put back on its thumb; a non-numeric
        // stored value throws here.
        if (selectionMap.containsKey("min")) {

            ArrayList<String> selectionArray = selectionMap.get("min");

            if (selectionArray != null && selectionArray.size() > 0) {
                rangeSeekBar.setSelectedMinValue(Integer.parseInt(selectionArray.get(0)));
            }
        }

        if (selectionMap.containsKey("max")) {

            ArrayList<String> selectionArray = selectionMap.get("max");

            if (selectionArray != null && selectionArray.size() > 0) {
                rangeSeekBar.setSelectedMaxValue(Integer.parseInt(selectionArray.get(0)));
            }
        }

        rangeSeekBar.setLayoutParams(paramBase);

        // Added top to bottom: the value text, the Min/Max labels row, then the bar.
        rightLayout.addView(centerTxt);
        rightLayout.addView(minLayout);
        rightLayout.addView(rangeSeekBar);
    }

    /**
     * Passes bgColor unchanged as both colour arguments of activity.createCircle and turns the
     * result into a bitmap; the callers pass a colour resource id.
     */
    private Bitmap getCircularBitmap(int bgColor,int radius,int strokeWidth){

        Drawable d = activity.createCircle(activity,radius,strokeWidth,2,bgColor,bgColor);
        return BitmapHelper.drawableToBitmap(d);
    }


    private void createItemPicker(final FilterBean filter) {

        Utils.printLog(LOG_TAG,"creating item picker");

        addIntoMap(jsonObject,filter.getFieldId());

        LinearLayout.LayoutParams paramBase = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);


        LinkedHashMap<String, String> fieldHashMap = filter.getFieldMap();

        // keys holds the map's values (display labels) and values holds its keys (ids); both come
        // from the same LinkedHashMap order, so one position matches, e.g. {"7":"Blue"} gives
        // keys[0]="Blue" and values[0]="7".
        final String[] keys = fieldHashMap.values().toArray(new String[fieldHashMap.size()]);
        final List<String> values = new ArrayList<>(fieldHashMap.keySet());
        final CFloatingLabelItemPicker picker = new CFloatingLabelItemPicker(activity);
        picker.setLabelText("Select " + filter.getFieldName());
        picker.setBackgroundResource(R.drawable.examfilter_border);
        picker.setPadding(Utils.dpToPx(10), Utils.dpToPx(0), Utils.dpToPx(10), Utils.dpToPx(20));
        picker.setLayoutParams(paramBase);
        picker.setLabelTypeface(TypefaceUtils.getRobotoRegular(activity));
        picker.getInputWidget().setTypeface(TypefaceUtils.getRobotoRegular(activity), Typeface.NORMAL);
        picker.setLabelTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        picker.getInputWidget().setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        picker.setLabelColor(ContextCompat.getColor(activity,R.color.black_color));
        picker.getInputWidget().setTextColor(ContextCompat.getColor(activity,R.color.blue_color));
        picker.setWidgetListener(new FloatingLabelItemPicker.OnWidgetEventListener() {
            @Override
            public void onShowItemPickerDialog(FloatingLabelItemPicker itemPicker) {

                // A new dialog listing the labels is built on each tap; picking one shows its
                // label and stores its id as the single entry, replacing any earlier choice.
                new AlertDialog.Builder(activity)
                        .setTitle(filter.getFieldName())
                        .setItems(keys, new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                picker.setText("" + keys[which]);

                                ArrayList<String> list = new ArrayList<>();
                                list.add(values.get(which));
                                selectionMap.put(filter.getFieldId(),list);

                            }
                        })
                        .create()
                        .show();

            }
        });

        // Turns the first stored id back into its label through the field map.
        if (selectionMap.containsKey(filter.getFieldId())) {
            ArrayList<String> selectedKeys = selectionMap.get(filter.getFieldId());
            String val = (selectedKeys != null && !selectedKeys.isEmpty())
                    ? fieldHashMap.get(selectedKeys.get(0)) : null;
            picker.setText("" + val);
        }

        rightLayout.addView(picker);

    }

    private void addCheckBox(LinearLayout rightLayout, FilterBean filterBean) {

        addIntoMap(jsonObject,filterBean.getFieldId());

        LinkedHashMap<String,String>  map = filterBean.getFieldMap();

        final ArrayList<String> filterKeys = new ArrayList<>(map.keySet());

        final ArrayList<String> filterValues = new ArrayList<>(map.values());

        LinearLayout.LayoutParams paramBase = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        // Zero width with weights .8 and .2 gives the text 80% of the row and the checkbox 20%;
        // these params are shared by all rows.
        LinearLayout.LayoutParams textParam = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams
                .WRAP_CONTENT, .8f);
        LinearLayout.LayoutParams imageParam = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams
                .WRAP_CONTENT, .2f);

        LinearLayout.LayoutParams borderParam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams
                .MATCH_PARENT, Utils.dpToPx(1));

        // One list per build, shared by every row listener of this field; it starts with the
        // stored ids that match a row.
        final ArrayList<String> selectedOptions = new ArrayList<>();

        for(int i=0;i<filterValues.size();i++){

            LinearLayout layout = new LinearLayout(activity);
            layout.setOrientation(LinearLayout.HORIZONTAL);

            layout.setLayoutParams(paramBase);

            final TextView text = new TextView(activity);
            text.setPadding(Utils.dpToPx(10), Utils.dpToPx(10), Utils.dpToPx(10), Utils.dpToPx(10));
            text.setGravity(Gravity.CENTER_VERTICAL);
            text.setText(filterValues.get(i));
            text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            text.setTextColor(ContextCompat.getColor(activity, R.color.color_black_6));

            textParam.gravity = Gravity.CENTER_VERTICAL;
            text.setLayoutParams(textParam);

            final CheckBox checkBox = new CheckBox(activity);
            checkBox.setButtonDrawable(R.drawable.drawable_exam_interested_multiple);
            // The checkbox ignores taps, so the row listener below is the only thing that toggles
            // it.
            checkBox.setClickable(false);
            checkBox.setPadding(0 ,0 ,0 ,0);
            checkBox.setFocusableInTouchMode(false);
            checkBox.setTag(filterKeys.get(i));
            checkBox.setGravity(Gravity.CENTER);
            imageParam.gravity = Gravity.CENTER_VERTICAL;
            checkBox.setLayoutParams(imageParam);

            layout.addView(text);
            layout.addView(checkBox);

            // E.g. stored ["4","9"]: the rows tagged "4" and "9" start checked, and both ids enter
            // selectedOptions.
            if (selectionMap.containsKey(filterBean.getFieldId())) {

                for(int j=0;j<selectionMap.get(filterBean.getFieldId()).size();j++){

                    String selected = selectionMap.get(filterBean.getFieldId()).get(j);

                    if(checkBox.getTag().toString().equals(selected)){
                        text.setTextColor(ContextCompat.getColor(activity, R.color.color_black_6));
                        selectedOptions.add(selected);
                        checkBox.setChecked(true);
                    }
                }

            }

            layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    if (checkBox.isChecked()) {

                        text.setTextColor(ContextCompat.getColor(activity, R.color.color_black_6));
                        checkBox.setChecked(false);

                        // The tag is matched against the field's own keys, so only known ids are
                        // added or removed.
                        for(String value : filterBean.getFieldMap().keySet()){

                            if(checkBox.getTag().toString().equals(value)){
                                selectedOptions.remove(value);
                            }
                        }

                    } else if (!checkBox.isChecked()) {

                        text.setTextColor(ContextCompat.getColor(activity, R.color.color_black_6));
                        checkBox.setChecked(true);

                        for(String value : filterBean.getFieldMap().keySet()){

                            if(checkBox.getTag().toString().equals(value)){
                                selectedOptions.add(value);
                            }
                        }
                    }

                    // The map entry becomes selectedOptions itself, so later toggles edit it in
                    // place; after the first click, stored ids that have no row here are no longer
                    // in the entry.
                    selectionMap.put(filterBean.getFieldId(),selectedOptions);
                }
            });

            View view = new View(activity);
            view.setLayoutParams(borderParam);
            view.setBackgroundColor(ContextCompat.getColor(activity,R.color.color_light_grey_6));

            rightLayout.addView(layout);
            rightLayout.addView(view);
        }
    }

    public void reset() {

        // Dropping jsonObject stops addIntoMap from restoring saved values on later builds.
        selectionMap.clear();
        jsonObject = null;

        previousSelectedButtons.clear();

        // Rebuilds the current filter's controls, now empty, after converting the child index to a
        // filter position; the left highlight is left as it was.
        if (selectedIndex != 0){
            addItems(selectedIndex/2);
        }
        else{
            addItems(selectedIndex);
        }

    }

    /**
     * Overlays the choices on the old JSON, joining each list with commas. For example, ["3","7"]
     * becomes "3,7". Keys with empty lists are removed. With no choices, or if the old
     * string does not parse, the old string is returned unchanged.
     */
    public String jsonOnApply(String oldJsonString) {

        Utils.printLog(LOG_TAG,"old json string : " + oldJsonString);

        Utils.printLog(LOG_TAG,"on Apply Called");

        Utils.printLog(LOG_TAG,"selectionMap size " + selectionMap.size());

        // With no selections, the old string is returned as it is.
        if(selectionMap.size() > 0){
            try {
                JSONObject newObject = new JSONObject(oldJsonString);

                ArrayList<String> keys = new ArrayList<>(selectionMap.keySet());
                for (int i = 0; i < keys.size(); i++) {
                    ArrayList<String> values = selectionMap.get(keys.get(i));
                    String finalValue = null;
                    // Joins in list order, e.g. "min" with ["150"] gives "150".
                    for(int j=0;values != null && j<values.size();j++){
                        if (j == 0) {
                            finalValue = values.get(j);
                        }
                        else{
                            finalValue += "," + values.get(j);
                        }
                    }

                    // A key whose list is null leaves the old JSON entry untouched; only an empty
                    // list removes it.
                    if(finalValue != null){
                        newObject.put(keys.get(i), finalValue);
                    }
                    else if (values != null) {
                        newObject.remove(keys.get(i));
                    }
                }


                return newObject.toString();
            } catch (JSONException e) {
                // A parse failure discards all selections and returns the old string.
                Utils.printLog(LOG_TAG,"Json exception " + e.toString());
                return oldJsonString;
            }
        }
        else{
            return oldJsonString;
        }
    }

    /**
     * Selection entries overwrite any same keys in defaultMap, which is changed in place and
     * returned. putAll copies references, not the lists, so a checkbox list toggled later still
     * shows through.
     */
    public LinkedHashMap<String, ArrayList<String>> mapOnApply(LinkedHashMap<String, ArrayList<String>> defaultMap) {


        defaultMap.putAll(selectionMap);
        return defaultMap;
    }

    private void addRadioButton(LinearLayout rightLayout, FilterBean filterBean) {

        LinkedHashMap<String,String> map = filterBean.getFieldMap();

        addIntoMap(jsonObject,filterBean.getFieldId());

        // Values are the display labels and keys are the ids; both come from one LinkedHashMap, so
        // position i matches.
        final ArrayList<String> filterValues = new ArrayList<>(map.values());
        final ArrayList<String> filterKeys = new ArrayList<>(map.keySet());

        LinearLayout.LayoutParams paramBase = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);

        LinearLayout.LayoutParams textParam = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams
                .WRAP_CONTENT, .8f);

        LinearLayout.LayoutParams buttonParam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);

        LinearLayout.LayoutParams borderParam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams
                .MATCH_PARENT, Utils.dpToPx(1));

        for (int i = 0; i < filterValues.size(); i++) {

            final LinearLayout layout = new LinearLayout(activity);
            layout.setOrientation(LinearLayout.HORIZONTAL);
            layout.setGravity(Gravity.CENTER_VERTICAL);
            layout.setBackground(ContextCompat.getDrawable(activity,R.drawable.examfilter_border));
            layout.setPadding(Utils.dpToPx(10),Utils.dpToPx(10),Utils.dpToPx(10),Utils.dpToPx(10));
            layout.setLayoutParams(paramBase);

            //set textview data
            final TextView textView = new TextView(activity);
            textView.setPadding(Utils.dpToPx(10), Utils.dpToPx(10), Utils.dpToPx(10), Utils.dpToPx(10));
            textView.setGravity(Gravity.CENTER_VERTICAL);
            textView.setText(filterValues.get(i));
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            textView.setTextColor(ContextCompat.getColor(activity,R.color.color_black_6));
            textParam.gravity = Gravity.CENTER_VERTICAL;
            textView.setLayoutParams(textParam);

            final RadioButton radioButton = new RadioButton(activity);
            radioButton.setLayoutParams(buttonParam);
            radioButton.setButtonDrawable(ContextCompat.getDrawable(activity, R.drawable.radio_button_drawable));
            // The button is disabled and ignores taps; the row listener shows selection through
            // setSelected and a drawable swap, not through the checked state.
            radioButton.setClickable(false);
            radioButton.setEnabled(false);
            radioButton.setTag(filterKeys.get(i));
            radioButton.setFocusable(false);
            radioButton.setSelected(false);

            layout.addView(textView);
            layout.addView(radioButton);

            layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // The previous button of this field is cleared first; clicking the selected
                    // row again clears the same button and then reselects it, so it stays
                    // selected.
                    if (previousSelectedButtons.containsKey(filterBean.getFieldId())) {

                        RadioButton previousButton = previousSelectedButtons.get(filterBean.getFieldId());

                        if (previousButton != null) {
                            previousButton.setSelected(false);
                            previousButton.setButtonDrawable(ContextCompat.getDrawable(activity, R.drawable.radio_uncheck));
                        }

                        radioButton.setSelected(true);
                        radioButton.setButtonDrawable(ContextCompat.getDrawable(activity, R.drawable.radio_blue));

                        // The selection is stored as a single id, replacing any earlier one.
                        ArrayList<String> valuesList = new ArrayList<>();
                        valuesList.add(radioButton.getTag().toString());
                        selectionMap.put(filterBean.getFieldId(),valuesList);

                        previousSelectedButtons.put(filterBean.getFieldId(), radioButton);

                    }
                    else {

                        radioButton.setSelected(true);
                        radioButton.setButtonDrawable(ContextCompat.getDrawable(activity, R.drawable.radio_blue));

                        ArrayList<String> valuesList = new ArrayList<>();
                        valuesList.add(radioButton.getTag().toString());
                        selectionMap.put(filterBean.getFieldId(),valuesList);

                        previousSelectedButtons.put(filterBean.getFieldId(), radioButton);
                    }
                }
            });


            if (selectionMap.containsKey(filterBean.getFieldId())) {

                ArrayList<String> selected = selectionMap.get(filterBean.getFieldId());

                // The stored id is matched case-insensitively; on a match, the entry is rewritten
                // with this button's own tag, and the button is recorded so a later click can
                // clear it.
                if (selected != null && selected.size() > 0 && selected.get(0).equalsIgnoreCase(radioButton.getTag().toString())) {

                    radioButton.setSelected(true);
                    radioButton.setButtonDrawable(ContextCompat.getDrawable(activity, R.drawable.radio_blue));

                    ArrayList<String> valuesList = new ArrayList<>();
                    valuesList.add(radioButton.getTag().toString());
                    selectionMap.put(filterBean.getFieldId(), valuesList);

                    previousSelectedButtons.put(filterBean.getFieldId(), radioButton);
                }
            }

            View view = new View(activity);
            view.setLayoutParams(borderParam);
            view.setBackgroundColor(ContextCompat.getColor(activity,R.color.color_light_grey_6));

            rightLayout.addView(layout);
            rightLayout.addView(view);
        }


    }

    /**
     * Stores a left-pane child index, e.g. 4 for the third filter, which updateFragment or
     * updateItem() then applies.
     */
    public void updateDefaultSelection(int indexOfSselectedTab) {

        this.defaultIndex = indexOfSselectedTab;
    }
}
