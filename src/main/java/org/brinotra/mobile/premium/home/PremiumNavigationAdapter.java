/*
 * Supplies the drawer's expandable menu and handles clicks on it. The constructor fills an ordered
 * list of group titles and a map from each title to its child labels, then registers the adapter
 * as the group and child click listener of the given list. Every lookup goes from position to
 * title in _listDataHeader and from title to children in _listDataChild, so both must hold the
 * same titles. Clicking a known group closes the drawer through the owning activity and starts
 * that group's screen.
 */
package org.brinotra.mobile.premium.home;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.LinkedHashMap;

import org.brinotra.mobile.R;
import org.brinotra.mobile.premium.article.activities.ArticleListActivity;
import org.brinotra.mobile.premium.webinar.activities.PremiumWebinarListActivity;
import org.brinotra.mobile.util.StringUtils;
import org.brinotra.mobile.util.TypefaceUtils;

public class PremiumNavigationAdapter extends BaseExpandableListAdapter implements
        ExpandableListView.OnGroupClickListener, ExpandableListView.OnChildClickListener {

    private ArrayList<String> _listDataHeader;
    private LinkedHashMap<String, ArrayList<String>> _listDataChild;
    private PremiumNavBaseActivity activity;
    private static String SCREEN_ID = "navigation_drawer";
    private String clickedItem;

    public PremiumNavigationAdapter(PremiumNavBaseActivity activity, ExpandableListView navList) {
        this.activity = activity;
        _listDataHeader = new ArrayList<>();
        clickedItem = "";
        _listDataChild = new LinkedHashMap<>();
        setChildGroupData();
        if (navList != null) {
            navList.setOnGroupClickListener(this);
            navList.setOnChildClickListener(this);
        }
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        // Lookup takes two steps, position to title and then title to child list; a position out
        // of range makes ArrayList.get throw IndexOutOfBoundsException.
        return this._listDataChild.get(this._listDataHeader.get(groupPosition)).get(childPosition);
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Ids are plain positions, and because hasStableIds returns false the list does not rely
        // on them across data changes.
        return childPosition;
    }

    @Override
    public View getChildView(int groupPosition, final int childPosition, boolean isLastChild,
                             View convertView, ViewGroup parent) {
        final String childText = (String) getChild(groupPosition, childPosition);

        ViewHolderChild holderChild;
        // Rows are recycled. A new row is inflated and its holder stored as the tag, while a
        // reused row gets its holder back from the tag, so the view lookups and the typeface run
        // once per row view.
        if (convertView == null) {
            LayoutInflater infalInflater = (LayoutInflater) activity.
                    getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = infalInflater.inflate(R.layout.nav_child_item, null);
            holderChild = new ViewHolderChild(convertView);
            convertView.setTag(holderChild);
        } else
            holderChild = (ViewHolderChild) convertView.getTag();

        holderChild.childText.setText(childText);


        return convertView;
    }

    private class ViewHolderChild {
        TextView childText;

        ViewHolderChild(View view) {
            childText = (TextView) view.findViewById(R.id.lblListItem);
            childText.setTypeface(TypefaceUtils.getRobotoLight(activity));
        }
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Both groups map to the same empty list, so this returns 0 for each of them.
        return this._listDataChild.get(this._listDataHeader.get(groupPosition)).size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return this._listDataHeader.get(groupPosition);
    }

    @Override
    public int getGroupCount() {
        return this._listDataHeader.size();
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        String headerTitle = (String) getGroup(groupPosition);
        ViewHolderGroup holderGroup;
        if (convertView == null) {
            LayoutInflater infalInflater = (LayoutInflater) activity.
                    getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // The row is inflated against parent without attaching, so it gets the parent's layout
            // params while the list attaches it itself.
            convertView = infalInflater.inflate(R.layout.nav_group_item, parent, false);
            holderGroup = new ViewHolderGroup(convertView);
            convertView.setTag(holderGroup);
        } else
            holderGroup = (ViewHolderGroup) convertView.getTag();


        holderGroup.rowTitle.setText(StringUtils.toTitleCase(headerTitle));

        // make expand and collapse visible or invisible as per the children count
        if (getChildrenCount(groupPosition) > 0) {
            holderGroup.parentLayout_expand.setVisibility(View.VISIBLE);
            holderGroup.icon_expand.setVisibility(View.VISIBLE);
            // Recycled rows may carry either icon, so both branches set it: icon_min for an
            // expanded group and icon_max for a collapsed one.
            if (isExpanded)
                holderGroup.icon_expand.setImageDrawable(
                        activity.getResources().getDrawable(R.drawable.icon_min));
            else
                holderGroup.icon_expand.setImageDrawable(
                        activity.getResources().getDrawable(R.drawable.icon_max));
        }
        else {
            // Groups with no children hide the expand area and icon entirely, and GONE frees their
            // space. With the current data this branch runs for both groups.
            holderGroup.parentLayout_expand.setVisibility(View.GONE);
            holderGroup.icon_expand.setVisibility(View.GONE);
        }
        return convertView;
    }
    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }


    private class ViewHolderGroup {
        ImageView icon_expand;
        TextView textView_buy_now;
        TextView rowTitle;
        LinearLayout parentLayout_expand;
        LinearLayout groupLayout;
        ViewHolderGroup(View view) {
            groupLayout = (LinearLayout) view.findViewById(R.id.nav_grp_item_Container);
            rowTitle = (TextView) view.findViewById(R.id.row_title);
            icon_expand = (ImageView) view.findViewById(R.id.icon_expand);
            textView_buy_now = (TextView) view.findViewById(R.id.button_buy_now);
            parentLayout_expand = (LinearLayout) view.findViewById(R.id.parentLayout_expand);
            rowTitle.setTypeface(TypefaceUtils.getRobotoRegular(activity));

        }

    }
    /**
     * Sets the group headers and their child data
     */
    public void setChildGroupData() {
            // Clearing both structures first means a second call rebuilds the menu instead of
            // adding duplicates. Insertion order sets group order: Webinar Listing is position 0
            // and Article Listing is position 1. Both titles share one list instance, so a child
            // added to it would appear under both groups.
            ArrayList<String> mWebinarListingChildDataList = new ArrayList<>();
            _listDataChild.clear();
            _listDataHeader.clear();
            _listDataChild.put("Webinar Listing", mWebinarListingChildDataList);
            _listDataHeader.add("Webinar Listing");
            _listDataChild.put("Article Listing", mWebinarListingChildDataList);
            _listDataHeader.add("Article Listing");

        }

    @Override
    public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
        final String childText = (String) getChild(groupPosition, childPosition);
        // Returning false leaves child clicks to the list's default handling.
        return false;

    }

    @Override
    public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
        clickedItem = _listDataHeader.get(groupPosition);
        // Titles are matched ignoring case, so these strings must match those in setChildGroupData
        // apart from case.
        if (_listDataHeader.get(groupPosition).equalsIgnoreCase("Webinar Listing")) {
            activity.closeDrawer();
            Intent intent = new Intent(activity, PremiumWebinarListActivity.class);
            activity.startActivity(intent);
            // Returning true marks the click as handled, so the list does not also try to expand
            // the group.
            return true;
        } else if (_listDataHeader.get(groupPosition).equalsIgnoreCase("Article Listing")) {
            activity.closeDrawer();
            Intent intent=new Intent(activity, ArticleListActivity.class);
            activity.startActivity(intent);
            return true;
        }
        // Any other title returns false, and the list applies its default expand or collapse.
        return false;
    }
}
