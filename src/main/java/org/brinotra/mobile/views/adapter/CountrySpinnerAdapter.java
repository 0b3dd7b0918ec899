/*
 * Feeds a spinner of countries, each stored as an id string and shown by name through
 * MappingUtils. When the "Explore" preference is not true, one extra row follows the countries: as
 * an item it is "Edit", and its dropdown view is a centred outlined button labelled with key_edit.
 * The closed spinner shows the name at the given position, or the name at selectedPos for the
 * extra row. Dropdown rows highlight the country at selectedPos. setSelectedPos and setData redraw
 * the spinner through notifyDataSetChanged.
 */
package org.brinotra.mobile.views.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.List;

import org.brinotra.mobile.R;
import org.brinotra.mobile.util.MappingUtils;
import org.brinotra.mobile.util.PreferenceUtils;
import org.brinotra.mobile.util.Utils;

public class CountrySpinnerAdapter extends BaseAdapter {

    /**
     * Index into mItems of the highlighted country. It is public and can be assigned directly, but
     * only setSelectedPos also triggers a redraw.
     */
    public int selectedPos = 0;
    private Context mContext;
    private List<String> mItems;
    private String key_edit;

    public CountrySpinnerAdapter(Context context, List<String> items, String keyEdit) {
        mContext = context;
        mItems = items;
        key_edit = keyEdit;
    }

    public void setSelectedPos(int pos) {
        this.selectedPos = pos;
        notifyDataSetChanged();
    }

    public void setData(List<String> items) {
        this.mItems = items;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // The preference is read on every call, so the count can change between refreshes. With 4
        // countries it is 4 in explore mode and 5 otherwise.
        return getExplore() ? mItems.size() : mItems.size() + 1;
    }

    @Override
    public String getItem(int position) {
        // The extra row is always the last index, for example 4 out of a count of 5.
        if (position == getCount() - 1 && !getExplore()) {
            return "Edit";
        }
        return mItems.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        // Dropdown rows are at least 70% of the screen width, for example 1080 px × 0.7 = 756 px.
        int width = (int) (mContext.getResources().getDisplayMetrics().widthPixels * 0.7F);
        // convertView is not reused here, so every dropdown row starts from a freshly inflated
        // layout.
        RelativeLayout itemView = (RelativeLayout) LayoutInflater.from(mContext)
                .inflate(R.layout.study_abroad_toolbar_spinner_row, parent, false);
        if (position < mItems.size()) {
            TextView textView = itemView.findViewById(R.id.spinnerCategory);
            String country = MappingUtils.getCountryNameByTID(mItems.get(position));
            textView.setText(country);
            if (position == selectedPos) {
                textView.setTextColor(mContext.getResources().getColor(R.color.blue_color));
                itemView.findViewById(R.id.selectedCountryImg).setSelected(true);
            } else {
                textView.setTextColor(mContext.getResources().getColor(R.color.color_grey_5));
                itemView.findViewById(R.id.selectedCountryImg).setSelected(false);
            }
        } else {
            // For the extra row, the layout's children are replaced by one text button half the
            // row width, for example 756 >> 1 = 378 px, centred in the row.
            itemView.removeAllViews();
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(width >> 1, RelativeLayout.LayoutParams.WRAP_CONTENT);
            params.addRule(RelativeLayout.CENTER_IN_PARENT);
            TextView textView = new TextView(mContext);
            textView.setText(key_edit);
            textView.setPadding(0, Utils.dpToPx(mContext, 10), 0, Utils.dpToPx(mContext, 10));
            textView.setBackground(getShapeDrawable());
            textView.setTextColor(mContext.getResources().getColor(R.color.blue_color));
            textView.setTextSize(12);
            textView.setGravity(Gravity.CENTER);
            itemView.addView(textView, params);
        }
        itemView.setMinimumWidth(width);
        // This tag marks the row as a dropdown view, so getView will not take it as a
        // closed-spinner view.
        itemView.setTag("DROPDOWN");
        return itemView;

    }

    /**
     * Builds a new white rectangle with 5 dp corners and a 1 dp blue outline on each call, used as
     * the extra row's button background.
     */
    private GradientDrawable getShapeDrawable() {
        GradientDrawable d = new GradientDrawable();
        d.mutate();
        d.setShape(GradientDrawable.RECTANGLE);
        d.setCornerRadius(Utils.dpToPx(5));
        d.setColor(Color.WHITE);
        d.setStroke(Utils.dpToPx(1), mContext.getResources().getColor(R.color.blue_color));
        return d;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View itemView;
        // convertView is reused only when it was built by this method. Anything else, including
        // dropdown rows tagged "DROPDOWN", is replaced by a fresh inflate.
        if (convertView == null || !convertView.getTag().toString().equals("NON_DROPDOWN")) {
            itemView = LayoutInflater.from(mContext).inflate(R.layout.toolbar_spinner_item_actionbar, parent, false);
            itemView.setTag("NON_DROPDOWN");
        } else {
            itemView = convertView;
        }
        ((TextView) itemView.findViewById(android.R.id.text1)).setText(getTitle(position));
        return itemView;
    }

    private String getTitle(int position) {
        // Positions outside mItems, such as the extra edit row, show the selected country instead.
        // With 3 countries and selectedPos 1, position 3 shows the name for mItems.get(1).
        String name = (position >= 0 && position < mItems.size()) ? mItems.get(position) : mItems.get(selectedPos);
        return MappingUtils.getCountryNameByTID(name);
    }

    public boolean getExplore() {
        return PreferenceUtils.getInstance(mContext).getBoolean("Explore", false);
    }
}
