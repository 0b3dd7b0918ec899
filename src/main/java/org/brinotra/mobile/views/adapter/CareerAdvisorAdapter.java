/*
 * A RecyclerView adapter for a header row followed by selectable options, shown either as capped
 * multi-select checkboxes or as single-choice radio rows. setAdapterData fills skillList and
 * resets checkedStateList, and position 0 is always drawn as the header. fragment_tag decides how
 * rows are drawn, while max_limit decides how clicks behave: -1 means single choice, anything else
 * is a cap on multi-select. Every row's checkbox reports to this adapter's onClick, which finds
 * the row through the checkbox tag. In checkbox mode onClick updates selectedItems; in radio mode
 * it updates checkedStateList and tells the registered listener.
 */
package org.brinotra.mobile.views.adapter;

import static android.util.TypedValue.COMPLEX_UNIT_SP;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.SparseBooleanArray;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import org.brinotra.mobile.R;
import org.brinotra.mobile.util.TypefaceUtils;
import org.brinotra.mobile.util.Utils;
import org.brinotra.mobile.views.CareerAdviserActivity;

/**
 * One listener instance serves every row, so the row position cannot come from the listener itself
 * and is carried in each checkbox's tag instead.
 */
public class CareerAdvisorAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener {
    private static final int VIEW_TYPE_HEADER = 0;
    private static final int VIEW_TYPE_CHECK_LIST = 1;
    private static final int VIEW_TYPE_RADIO_LIST = 2;
    /**
     * -1 means nothing has been chosen yet. SparseBooleanArray.get returns false for a missing
     * key, so the first radio click skips clearing anything.
     */
    private int selected_pos = -1;
    private CareerAdviserActivity activity;
    private ArrayList<String> skillList;
    /**
     * Holds one checked flag per skillList index, header included, and is used only by the radio
     * rows.
     */
    private SparseBooleanArray checkedStateList;
    /**
     * A value of -1 sends clicks down the radio branch of onClick; any other value caps how many
     * entries selectedItems can hold.
     */
    private int max_limit;
    /**
     * Stores the selected strings rather than positions, so two rows with the same text show the
     * same checked state.
     */
    private ArrayList<String> selectedItems;
    /**
     * Chooses checkbox or radio rows in getItemViewType and is passed back unchanged to the
     * listener.
     */
    private String fragment_tag;
    private onItemSelectedListener mlistner;

    public CareerAdvisorAdapter(CareerAdviserActivity activity, String fragment_tag) {
        this.activity = activity;
        this.fragment_tag = fragment_tag;
        selectedItems = new ArrayList<>();
    }

    public void registerOnItemSelectedListener(onItemSelectedListener listener) {
        this.mlistner = listener;
    }

    /**
     * Appends to skillList instead of replacing it, because the list is created only when null.
     * Example: header "Pick" with ["A","B"] gives ["Pick","A","B"] and three false flags.
     * selectedItems and selected_pos are kept across calls.
     */
    public void setAdapterData(int max_limit, String header, ArrayList<String> skillList) {
        this.max_limit = max_limit;
        if (this.skillList == null) {
            this.skillList = new ArrayList<>();
        }
        // If header is null or empty, nothing is added, so the first skill sits at position 0 and
        // getItemViewType draws it as the header.
        if (!TextUtils.isEmpty(header)) {
            this.skillList.add(header);
        }
        if (skillList != null) {
            this.skillList.addAll(skillList);
        }
        // A new array is built on every call, which drops earlier radio choices and sizes the
        // flags to the combined list.
        checkedStateList = new SparseBooleanArray();
        for (int i = 0; i < this.skillList.size(); i++) {
            checkedStateList.put(i, false);
        }
        notifyDataSetChanged();
    }

    /**
     * Returns the adapter's own list, so any change the caller makes to it also changes which
     * checkboxes onBindViewHolder shows as checked.
     */
    public ArrayList<String> getSelectedItems() {
        return selectedItems;
    }

    @Override
    public int getItemCount() {
        return skillList == null ? 0 : skillList.size();
    }


    @Override
    public int getItemViewType(int position) {
        // Position 0 is the header whatever the tag is, so the selectable rows start at 1.
        if (position == 0) {
            return VIEW_TYPE_HEADER;
        } else if (this.fragment_tag != null && (this.fragment_tag.equalsIgnoreCase("fragment_primary_skills")
                || this.fragment_tag.equalsIgnoreCase("fragment_secondary_skills"))) {
            // The tag is compared without regard to case. A null tag or any other tag gives radio
            // rows.
            return VIEW_TYPE_CHECK_LIST;
        }
        return VIEW_TYPE_RADIO_LIST;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // create a new view
        if (viewType == VIEW_TYPE_HEADER) {
            // Headers use 20sp text; both row types use 14sp.
            TextView v = getTextView(20);
            return new HeaderViewHolder(v);
        } else if (viewType == VIEW_TYPE_CHECK_LIST) {
            // Checkbox rows and radio rows share the same view built by getCheckListView and
            // differ only in the button drawable.
            LinearLayout ll = getCheckListView(14, ContextCompat.getDrawable(activity, R.drawable.check_box_selector_blue));
            return new CheckListHolder(ll);
        } else if (viewType == VIEW_TYPE_RADIO_LIST) {
            LinearLayout ll = getCheckListView(14, ContextCompat.getDrawable(activity, R.drawable.radio_button_drawable));
            return new CheckListHolder(ll);
        }
        // Never reached, since getItemViewType returns only the three types handled above.
        return null;
    }


    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        // - get element from your dataset at this position
        // - replace the contents of the view with that element
        int viewType = getItemViewType(position);
        if (viewType == VIEW_TYPE_HEADER) {
            ((HeaderViewHolder) holder).textView.setText(skillList.get(position));
        } else if (viewType == VIEW_TYPE_CHECK_LIST) {
            CheckListHolder checkListHolder = ((CheckListHolder) holder);
            // Holders are reused, so the tag is reset on every bind to the current adapter
            // position, which onClick reads back.
            checkListHolder.checkBox.setTag(position);
            // The checked state is taken from selectedItems on every bind, so a reused checkbox
            // does not keep a state left from another row.
            checkListHolder.checkBox.setChecked(selectedItems.contains(skillList.get(position)));
            checkListHolder.checkBox.setText(skillList.get(position));
            setCheckBoxTextColor(checkListHolder.checkBox, skillList.get(position));
        } else if (viewType == VIEW_TYPE_RADIO_LIST) {
            CheckListHolder checkListHolder = ((CheckListHolder) holder);
            checkListHolder.checkBox.setTag(position);
            // Radio rows take their state from the position flag instead of the text.
            checkListHolder.checkBox.setChecked(checkedStateList.get(position));
            checkListHolder.checkBox.setText(skillList.get(position));
            setRadioTextColor(checkListHolder.checkBox, position);
        }
    }


    /**
     * Colours the label blue when its text is among selectedItems and the default grey otherwise.
     */
    private void setCheckBoxTextColor(CheckBox box, String text) {
        if (selectedItems.contains(text)) {
            box.setTextColor(ContextCompat.getColor(activity, R.color.blue_color));
        } else {
            box.setTextColor(ContextCompat.getColor(activity, R.color.color_black_6));
        }
    }


    /**
     * Does the same as setCheckBoxTextColor for radio rows, but reads the position flag.
     */
    private void setRadioTextColor(CheckBox box, int position) {
        if (checkedStateList.get(position)) {
            box.setTextColor(ContextCompat.getColor(activity, R.color.blue_color));
        } else {
            box.setTextColor(ContextCompat.getColor(activity, R.color.color_black_6));
        }
    }

    /**
     * Receives the clicked row's position minus one, so the header row is not counted;
     * fragment_tag tells callers which list the click came from.
     */
    public interface onItemSelectedListener {
        void onItemSelected(int position, String fragment_tag);
    }

    class HeaderViewHolder extends RecyclerView.ViewHolder {
        public TextView textView;

        public HeaderViewHolder(View view) {
            super(view);
            textView = (TextView) view;
        }
    }

    class CheckListHolder extends RecyclerView.ViewHolder {
        public CheckBox checkBox;

        public CheckListHolder(View view) {
            super(view);
            // Finds the checkbox by the id that getCheckListView assigns to it.
            checkBox = (CheckBox) view.findViewById(R.id.ID_SKILLS_CHECK_BOX);
            checkBox.setOnClickListener(CareerAdvisorAdapter.this);
        }
    }

    @Override
    public void onClick(View v) {
        // Only the skills checkbox id is handled; clicks from any other view are ignored.
        switch (v.getId()) {
            case R.id.ID_SKILLS_CHECK_BOX:
                CheckBox checkBox = (CheckBox) v;
                if (checkBox.getTag() != null) {
                    int position = (int) checkBox.getTag();
                    // CompoundButton flips its checked state before it calls the listener, so
                    // isChecked() here is the state after the tap.
                    if (max_limit != -1) { // for checkbox
                        // An item is added only if it is newly checked, not already stored, and
                        // below the cap. Example: with max_limit 3 and three items stored, a
                        // fourth tap fails this test and the test below it, and reaches the cap
                        // branch.
                        if (checkBox.isChecked() && !selectedItems.contains(skillList.get(position)) && selectedItems.size() < max_limit) {
                            selectedItems.add(skillList.get(position));
                        } else if (selectedItems.contains(skillList.get(position))) {
                            selectedItems.remove(skillList.get(position));
                        } else if (selectedItems.size() >= max_limit) {
                            // Undoes the toggle the tap has already made, so the box does not show
                            // checked when the item is not in selectedItems.
                            checkBox.setChecked(false);
                            activity.setToastMethod("You cannot select more than " + max_limit + " skills");
                        }
                        // Recolours only the tapped box; the other rows are left alone, so no full
                        // rebind is needed in this mode.
                        setCheckBoxTextColor(checkBox, skillList.get(position));
                        Utils.printLog(CareerAdvisorAdapter.class.getSimpleName(), " seleccted-skills " + selectedItems.toString());
                    } else {
                        // Clears the previous choice so that at most one flag is true.
                        if (checkedStateList.get(selected_pos)) {
                            checkedStateList.put(selected_pos, false);
                        }
                        checkedStateList.put(position, true);
                        // Rebinds every row so the previously chosen radio is drawn unchecked.
                        notifyDataSetChanged();
                        setRadioTextColor(checkBox, position);
                        selected_pos = position;
                        if (mlistner != null) {
                            // Example: tapping row 2 reports 1, the item's index without the
                            // header.
                            mlistner.onItemSelected(position - 1, fragment_tag);
                        }
                        Utils.printLog(CareerAdvisorAdapter.class.getSimpleName(), " seleccted-pos " + selected_pos);
                    }
                }
                break;

            default:
                break;
        }
    }

    /**
     * Builds the header view in code, with margins of 20dp left, 10dp top and 15dp bottom.
     */
    private TextView getTextView(int txtSize) {
        TextView textView = new TextView(activity);
        RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.setMargins(Utils.dpToPx(20), Utils.dpToPx(10), 0, Utils.dpToPx(15));
        textView.setLayoutParams(params);
        textView.setGravity(Gravity.CENTER_VERTICAL);
        textView.setTextSize(COMPLEX_UNIT_SP, txtSize);
        textView.setTextColor(ContextCompat.getColor(activity, R.color.color_black_6));
        textView.setTypeface(TypefaceUtils.getRobotoLight(activity));
        return textView;
    }

    /**
     * Builds a full-width horizontal row holding a single CheckBox. The buttonDrawable passed in
     * sets whether it looks like a checkbox or a radio.
     */
    private LinearLayout getCheckListView(int txtSize, Drawable buttonDrawable) {
        LinearLayout linearLayout = new LinearLayout(activity);
        linearLayout.setId(R.id.ID_SKILLS_PARENT);
        linearLayout.setOrientation(LinearLayout.HORIZONTAL);
        RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.setMargins(Utils.dpToPx(20), 0, 0, 0);
        linearLayout.setGravity(Gravity.CENTER_VERTICAL);
        linearLayout.setLayoutParams(params);

        CheckBox checkBox = new CheckBox(activity);
        // This id is what CheckListHolder looks up and what onClick switches on.
        checkBox.setId(R.id.ID_SKILLS_CHECK_BOX);
        checkBox.setGravity(Gravity.CENTER_VERTICAL);
        checkBox.setTextSize(COMPLEX_UNIT_SP, txtSize);
        checkBox.setTextColor(ContextCompat.getColor(activity, R.color.color_black_6));
        checkBox.setBackgroundColor(Color.WHITE);
        checkBox.setPadding(Utils.dpToPx(20), 0, 0, 0);
        checkBox.setButtonDrawable(buttonDrawable);
        checkBox.setTypeface(TypefaceUtils.getRobotoMedium(activity));
        linearLayout.addView(checkBox);
        return linearLayout;
    }
}
