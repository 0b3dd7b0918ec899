/*
 * Builds the sort tab of FilterActivity as a list of labelled rows, each with a radio button that
 * is used only for display. updateFragment receives the filter beans and the current filter JSON,
 * pulls out its "sort" value and builds an optional heading plus one row per entry of each bean's
 * field map. A row tap moves the single highlight and records it as the pair ("sort", key).
 * jsonOnApply and mapOnApply merge that pair into the caller's filter, and reset rebuilds the rows
 * from the beans' own defaults.
 */
package org.brinotra.mobile.views.fragments;

import android.os.Bundle;
import android.util.Pair;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.LinkedHashMap;

import org.brinotra.mobile.R;
import org.brinotra.mobile.models.FilterBean;
import org.brinotra.mobile.util.StringUtils;
import org.brinotra.mobile.util.TypefaceUtils;
import org.brinotra.mobile.util.Utils;
import org.brinotra.mobile.views.FilterActivity;
import org.json.JSONException;
import org.json.JSONObject;

public class SortFragment extends BaseFragment {

    private final String LOG_TAG = "SortFragment";
    private final String KEY_SORT = "sort";
    /**
     * Container for the headings, rows and dividers. createForm appends to it, and reset empties
     * it before rebuilding.
     */
    private LinearLayout mainLayout;
    /**
     * Kept so reset can rebuild the form without being passed the list again.
     */
    private ArrayList<FilterBean> sortList;
    private FilterActivity activity;
    /**
     * The chosen sort key paired with "sort". It stays null until a row is tapped or a default
     * matches, and both apply methods leave their input unchanged while it is null.
     */
    private Pair<String, String> selection;
    /**
     * The currently highlighted radio, kept so the next tap on a different row can unhighlight it.
     */
    private RadioButton selectedButton;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_sort, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mainLayout = (LinearLayout) view.findViewById(R.id.mainLayout);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        activity = (FilterActivity) getActivity();
        // The cast assumes the host is a FilterActivity, and the host is notified once its
        // activity exists.
        activity.fragmentCreated(0);
    }

    public void updateFragment(ArrayList<FilterBean> list, String filterString)
    {
        this.sortList = list;
        String sortValue = null;
        // The contains test is a quick pre-check on the raw string. For {"sort":"rank"} sortValue
        // becomes "rank". If "sort" appears only inside some other text, getString throws, the
        // exception is printed and sortValue stays null.
        if(filterString!=null && filterString.contains(KEY_SORT)) {
            try {
                JSONObject obj = new JSONObject(filterString);
                sortValue = obj.getString(KEY_SORT);
            }catch (JSONException e){
                e.printStackTrace();
            }
        }
        // A null sortValue lets each bean's own field value act as the default.
        createForm(mainLayout,list, sortValue);
    }

    private void createForm(LinearLayout layout, ArrayList<FilterBean> list, String defaultValue)
    {
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        for(int i = 0; i<list.size();i++) {
            final FilterBean bean = list.get(i);
            // The heading appears only when StringUtils.isTextValid accepts the field name, but
            // the bean's rows are added either way.
            if(StringUtils.isTextValid(bean.getFieldName())){
                TextView textView = new TextView(activity);
                textView.setPadding(Utils.dpToPx(10),Utils.dpToPx(10),Utils.dpToPx(10),Utils.dpToPx(10));
                textView.setText(bean.getFieldName());
                textView.setTypeface(TypefaceUtils.getRobotoRegular(activity));
                textView.setTextColor(ContextCompat.getColor(activity, R.color.color_black_6));
                textView.setLayoutParams(layoutParams);
                layout.addView(textView);
            }
            // The same default goes to every bean, so a sort value taken from the filter JSON
            // takes precedence over each bean's own value.
            addRadioButton(layout, bean, defaultValue);
        }
    }

    private void addRadioButton(LinearLayout layout, FilterBean bean, String defaultValue)
    {
        LinkedHashMap<String, String> filterMap = bean.getFieldMap();
        String defValue  = defaultValue != null ? defaultValue : bean.getFieldValue();
        // Labels and keys come from the same LinkedHashMap in insertion order, so label i always
        // pairs with key i.
        ArrayList<String> valueList = new ArrayList(filterMap.values());
        ArrayList<String> keyList = new ArrayList(filterMap.keySet());

        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Zero width with weight 0.80 makes the label take its weighted share of the row's width,
        // while the radio keeps its natural size.
        LinearLayout.LayoutParams textParams = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 0.80f);
        LinearLayout.LayoutParams radioParam = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        LinearLayout.LayoutParams divParam = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, Utils.dpToPx(1));

        for(int i = 0; i< valueList.size();i++)
        {

            LinearLayout childLayout = new LinearLayout(activity);
            childLayout.setOrientation(LinearLayout.HORIZONTAL);
            childLayout.setGravity(Gravity.CENTER_VERTICAL);
            childLayout.setBackground(ContextCompat.getDrawable(activity, R.drawable.examfilter_border));
            childLayout.setPadding(Utils.dpToPx(10),Utils.dpToPx(10),Utils.dpToPx(10),Utils.dpToPx(10));
            childLayout.setLayoutParams(layoutParams);

            TextView textView = new TextView(activity);
            textView.setPadding(Utils.dpToPx(10),0,0,0);
            textView.setGravity(Gravity.CENTER_VERTICAL);
            textView.setText(valueList.get(i));
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            textView.setTextColor(ContextCompat.getColor(activity, R.color.color_black_6));
            textParams.gravity = Gravity.CENTER_VERTICAL;
            textView.setLayoutParams(textParams);

            RadioButton radioButton = new RadioButton(activity);
            radioButton.setLayoutParams(radioParam);
            radioButton.setButtonDrawable(ContextCompat.getDrawable(activity, R.drawable.radio_button_drawable));
            // The radio cannot be clicked, focused or enabled, so touches go to the row's
            // listener, which sets its state by hand.
            radioButton.setClickable(false);
            radioButton.setEnabled(false);
            // The tag holds the map key, which becomes the value stored in selection.
            radioButton.setTag(keyList.get(i));
            radioButton.setFocusable(false);
            radioButton.setSelected(false);

            childLayout.addView(textView);
            childLayout.addView(radioButton);
            childLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // The first selection has no earlier button to clear, so only this row is
                    // highlighted.
                    if(selection == null || selectedButton == null)
                    {
                        radioButton.setSelected(true);
                        selectedButton = radioButton;
                        radioButton.setButtonDrawable(ContextCompat.getDrawable(activity, R.drawable.radio_blue));
                        selection = new Pair<>(KEY_SORT, radioButton.getTag().toString());
                        return;
                    }

                    // Keys are compared ignoring case, and tapping the row that is already
                    // selected changes nothing.
                    if(!radioButton.getTag().toString().equalsIgnoreCase(selectedButton.getTag().toString()))
                    {
                        selectedButton.setSelected(false);
                        selectedButton.setButtonDrawable(ContextCompat.getDrawable(activity, R.drawable.radio_uncheck));
                        radioButton.setSelected(true);
                        radioButton.setButtonDrawable(ContextCompat.getDrawable(activity, R.drawable.radio_blue));
                        selectedButton = radioButton;
                        selection = new Pair<>(KEY_SORT, radioButton.getTag().toString());
                    }
                }
            });

            // Preselects the row whose key matches the default, ignoring case, so a default "RANK"
            // highlights the row keyed "rank".
            if(defValue!=null && defValue.equalsIgnoreCase(keyList.get(i))) {
                radioButton.setSelected(true);
                selectedButton = radioButton;
                radioButton.setButtonDrawable(ContextCompat.getDrawable(activity, R.drawable.radio_blue));
                selection = new Pair<>(KEY_SORT, radioButton.getTag().toString());
            }

            // A 1dp grey divider follows every row.
            View div = new View(activity);
            div.setLayoutParams(divParam);
            div.setBackgroundColor(ContextCompat.getColor(activity, R.color.color_light_grey_6));

            layout.addView(childLayout);
            layout.addView(div);
        }
    }

    public void reset()
    {
        // Clearing the state before rebuilding with a null default means each bean's own field
        // value picks the highlighted row. sortList must already have been set by updateFragment.
        selection = null;
        selectedButton = null;
        mainLayout.removeAllViews();
        createForm(mainLayout, sortList, null);
    }

    /**
     * With a selection and an input of "{}", this returns {"sort":"rank"} when the selected key is
     * "rank". A parse failure is printed and the input string is returned unchanged.
     */
    public String jsonOnApply(String filterString)
    {
        if(selection!=null)
        {
            try {
                JSONObject json = new JSONObject(filterString);
                json.put(selection.first, selection.second);
                filterString = json.toString();
            }catch (JSONException e){
                e.printStackTrace();
            }
        }
        return filterString;
    }

    /**
     * Puts a one-element list holding the selected key under "sort", replacing any earlier entry.
     * The map passed in is changed in place and returned.
     */
    public LinkedHashMap<String, ArrayList<String>> mapOnApply(LinkedHashMap<String, ArrayList<String>> finalfilterMap)
    {
        if(selection!=null)
        {
            ArrayList<String> list = new ArrayList<>();
            list.add(selection.second);
            finalfilterMap.put(selection.first, list);
        }
        return finalfilterMap;
    }
}
