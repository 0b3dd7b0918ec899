/*
 * Builds and handles the navigation drawer menu: an ExpandableListView adapter whose group rows
 * are menu titles and which also serves as the list's group and child click listener.
 * setChildGroupData fills an ordered header list and a title-to-children map from string
 * resources, preference flags and the domain and level ids, and the adapter methods read positions
 * back out of those two collections. A group click is dispatched by comparing the clicked title
 * against the same resource strings; most branches close the drawer and start another screen with
 * a bundle of the domain and level ids. Companion rows also get a colored badge chosen from the
 * pack named in the cached Companion.
 */
package org.brinotra.mobile.views.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.LinkedHashMap;

import org.brinotra.mobile.R;
import org.brinotra.mobile.helper.RatingPromptHelperNew;
import org.brinotra.mobile.models.Companion;
import org.brinotra.mobile.predictors.cp.activities.CollegePredictorActivity;
import org.brinotra.mobile.premium.home.dashboard.PremiumDashboardActivity;
import org.brinotra.mobile.prepare.dashboard.view.LearnDashboardActivity;
import org.brinotra.mobile.ranking.activities.CRListActivity;
import org.brinotra.mobile.util.CompanionUtils;
import org.brinotra.mobile.util.GTMUtils;
import org.brinotra.mobile.util.PreferenceUtils;
import org.brinotra.mobile.util.StringUtils;
import org.brinotra.mobile.util.TypefaceUtils;
import org.brinotra.mobile.util.Utils;
import org.brinotra.mobile.views.AdmissionBuddyListActivity;
import org.brinotra.mobile.views.ExamCountryInterestActivity;
import org.brinotra.mobile.views.HomeActivity;
import org.brinotra.mobile.views.LeftNavBaseActivity;
import org.brinotra.mobile.views.NewsArticleActivity;
import org.brinotra.mobile.views.ScholarshipListingActivity;
import org.brinotra.mobile.views.ShortlistCollegeListActivity;
import org.brinotra.mobile.views.UserDashboardActivity;
import org.brinotra.mobile.views.uicomponent.CompanionLandingActivity;

public class NavigationAdapter extends BaseExpandableListAdapter
        implements ExpandableListView.OnGroupClickListener, ExpandableListView.OnChildClickListener {

    /**
     * Screen name passed with every analytics event fired here and, as launch_from, to several of
     * the started screens.
     */
    private static String SCREEN_ID = "navigation_drawer";
    /**
     * Holds the title of the most recently clicked group.
     */
    private String clickedItem = "";
    private LeftNavBaseActivity activity;
    /**
     * Maps each menu title to its child labels, in the same insertion order as _listDataHeader;
     * every header needs a key here or getChild and getChildrenCount throw on the null lookup.
     */
    private LinkedHashMap<String, ArrayList<String>> _listDataChild;
    /**
     * Ordered menu titles; a group position is an index into this list, so rows appear in the
     * order setChildGroupData adds them.
     */
    private ArrayList<String> _listDataHeader = new ArrayList<>();
    private int domainId;
    private int levelId;
    /**
     * Cached at construction only when a companion is active for the domain and level, and null
     * otherwise; a null value sends companion rows to the landing screen instead of the dashboard
     * in onGroupClick.
     */
    private Companion mCompanion;

    /**
     * The menu is built before the listeners are set, so the list has data as soon as it is
     * attached. When the list view is null, only the data is prepared and no click listener is
     * registered here.
     */
    public NavigationAdapter(LeftNavBaseActivity activity, ExpandableListView expandableListView, int domain_id, int level_id) {
        this.activity = activity;
        domainId = domain_id;
        levelId = level_id;
        _listDataChild = new LinkedHashMap<>();
        setChildGroupData();
        if (expandableListView != null) {
            expandableListView.setOnGroupClickListener(this);
            expandableListView.setOnChildClickListener(this);
        }

        // setChildGroupData has already run at this point, so menu building does not read
        // mCompanion; only badge drawing and click handling use it.
        if (CompanionUtils.isCompanionActive(activity, domain_id, levelId)) {
            mCompanion = CompanionUtils.getCompanion(activity, domainId);
        }
    }

    @Override
    public Object getChild(int groupPosition, int childPosititon) {
        // Looks up the group's title, then indexes its child list. With the lists built by
        // setChildGroupData every group's child list is empty, so any child position is out of
        // range.
        return this._listDataChild.get(this._listDataHeader.get(groupPosition)).get(childPosititon);
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Ids are plain positions, which is why hasStableIds reports false.
        return childPosition;
    }

    @Override
    public View getChildView(int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        // A fresh row is inflated once and its holder is stored in the view tag, so a recycled
        // convertView skips the view lookups on later binds.
        final String childText = (String) getChild(groupPosition, childPosition);
        ViewHolderChild viewHolderChild;

        if (convertView == null) {
            LayoutInflater infalInflater = (LayoutInflater) activity.getSystemService(activity.LAYOUT_INFLATER_SERVICE);
            convertView = infalInflater.inflate(R.layout.nav_child_item, null);
            viewHolderChild = new ViewHolderChild(convertView);
            convertView.setTag(viewHolderChild);
        } else {
            viewHolderChild = (ViewHolderChild) convertView.getTag();
        }
        viewHolderChild.childText.setText(childText);

        return convertView;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Returns zero for every group in the menu as built, because all groups hold empty lists;
        // getGroupView uses this count to hide the expand arrow.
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
        ViewHolderGroup viewHolderGroup;
        // Holder reuse works as in getChildView: a recycled convertView already carries its
        // ViewHolderGroup in its tag.
        String headerTitle = (String) getGroup(groupPosition);
        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.nav_group_item, parent, false);
            viewHolderGroup = new ViewHolderGroup(convertView);
            convertView.setTag(viewHolderGroup);
        } else {
            viewHolderGroup = (ViewHolderGroup) convertView.getTag();
        }
        // Titles are shown title-cased, while onGroupClick compares the raw titles
        // case-insensitively, so display casing does not affect dispatch.
        viewHolderGroup.rowTitle.setText(StringUtils.toTitleCase(headerTitle));


        // The expand area and arrow show only for groups that have children, and the arrow
        // switches between the minus and plus drawables with isExpanded.
        if (getChildrenCount(groupPosition) > 0) {
            viewHolderGroup.parentLayout_expand.setVisibility(View.VISIBLE);
            viewHolderGroup.icon_expand.setVisibility(View.VISIBLE);
            if (isExpanded) {
                viewHolderGroup.icon_expand.setImageDrawable(activity.getResources().getDrawable(R.drawable.icon_min));
            } else
                viewHolderGroup.icon_expand.setImageDrawable(activity.getResources().getDrawable(R.drawable.icon_max));
        } else {
            viewHolderGroup.parentLayout_expand.setVisibility(View.GONE);
            viewHolderGroup.icon_expand.setVisibility(View.GONE);
        }

        // Runs on every bind because rows are recycled, so a row last used for a companion title
        // has its badge hidden again when it is reused for another title.
        drawCompanion(headerTitle, viewHolderGroup);
        return convertView;
    }

    /**
     * Styles the buy-now badge of a group row. The badge is hidden when the title is not a
     * companion header, and left as it is when no companion is active.
     */
    private void drawCompanion(String headerTitle, final ViewHolderGroup viewHolderGroup) {

        if (!CompanionUtils.isCompanionHeader(activity, headerTitle)) {
            viewHolderGroup.textView_buy_now.setVisibility(View.GONE);
            return;
        }

        if (!CompanionUtils.isCompanionActive(activity, domainId, levelId)) {
            return;
        }

        String packName = null;
        // The badge background is cast to GradientDrawable. mutate gives this view its own
        // drawable state, so recoloring one row does not recolor other views that share the same
        // background resource.
        GradientDrawable drawable = (GradientDrawable) viewHolderGroup.textView_buy_now.getBackground();
        drawable.mutate();
        if (mCompanion != null)
            packName = mCompanion.getPack_purchased();

        // Platinum color with black text is the default, and it stays for any pack name the switch
        // below does not list.
        drawable.setColor(ContextCompat.getColor(activity, R.color.btech_companion_platinum_color));
        viewHolderGroup.textView_buy_now.setTextColor(Color.BLACK);
        drawable.setCornerRadius(Utils.dpToPx(15));
        viewHolderGroup.textView_buy_now.setBackground(drawable);

        if (!TextUtils.isEmpty(packName))
            viewHolderGroup.textView_buy_now.setText(packName);

        // No companion, or no pack name, gives a red background with white text. The return also
        // skips the switch, since switching on a null String throws.
        if (packName == null) {
            drawable.setColor(ContextCompat.getColor(activity, R.color.color_red_3));
            viewHolderGroup.textView_buy_now.setTextColor(Color.WHITE);
            return;
        }

        // The match is case-sensitive: "Gold" gets the buy-button color while "gold" keeps the
        // platinum default. An empty string passes the null check, sets no text and also keeps the
        // platinum default.
        switch (packName) {
            case "Platinum":
                 drawable.setColor(ContextCompat.getColor(activity, R.color.btech_companion_platinum_color));
                viewHolderGroup.textView_buy_now.setTextColor(Color.BLACK);
                break;
            case "Gold":
                 drawable.setColor(ContextCompat.getColor(activity, R.color.buy_button_color));
                 viewHolderGroup.textView_buy_now.setTextColor(Color.WHITE);
                 break;
            case "Silver":
                drawable.setColor(ContextCompat.getColor(activity, R.color.silver_color));
                viewHolderGroup.textView_buy_now.setTextColor(Color.WHITE);
                break;
        }

        viewHolderGroup.textView_buy_now.setVisibility(View.GONE);
    }

    @Override
    public boolean hasStableIds() {
        // Ids are positions and setChildGroupData can rebuild the header list, so the same id can
        // name a different row after a rebuild.
        return false;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    /**
     * Rebuilds both collections from scratch. Clearing first means a second call replaces the menu
     * instead of appending duplicates; the adapter itself does not notify the list afterwards.
     * Each step pairs a map put with a header add under the same title, and Home is always first
     * and Feedback always last.
     */
    public void setChildGroupData() {
        // One empty list shared by most groups, so each of them reports zero children.
        ArrayList<String> list = new ArrayList<>();

        _listDataHeader.clear();
        _listDataChild.clear();

        _listDataChild.put(activity.getResources().getString(R.string.home), list);
        _listDataHeader.add(activity.getResources().getString(R.string.home));

        PreferenceUtils mSharedPreferences = PreferenceUtils.getInstance(activity);
        // The premium dashboard row appears only when the purchase flag in preferences is set; its
        // default of false hides the row.
        if (mSharedPreferences.getBoolean("is_premium_purchased", false)) {
            _listDataChild.put(activity.getResources().getString(R.string.premium_dashboard), list);
            _listDataHeader.add(activity.getResources().getString(R.string.premium_dashboard));
        }

        _listDataChild.put(activity.getResources().getString(R.string.nav_study_abroad_toggle_disable), list);
        _listDataHeader.add(activity.getResources().getString(R.string.nav_study_abroad_toggle_disable));

        // Companion rows need a college-level id and an active companion. The MBBS and BTech
        // checks then each add their own row, so zero, one or both rows can appear.
        if (Utils.isIdpSchoolOrCollege(levelId).equalsIgnoreCase("college") && CompanionUtils.isCompanionActive(activity, domainId, levelId)) {
            if (CompanionUtils.isMBBSCompanionActive(domainId, levelId)) {
                _listDataChild.put(activity.getResources().getString(R.string.nav_mbbs), list);
                _listDataHeader.add(activity.getResources().getString(R.string.nav_mbbs));
            }
            if (CompanionUtils.isBtechCompanionActive(domainId, levelId)) {
                _listDataChild.put(activity.getResources().getString(R.string.nav_btech_companion), list);
                _listDataHeader.add(activity.getResources().getString(R.string.nav_btech_companion));
            }
        }

        // The admission row appears for any college level, with no companion condition.
        if (Utils.isIdpSchoolOrCollege(levelId).equalsIgnoreCase("college")) {
            //Admission Buddy Listing
            _listDataChild.put(activity.getResources().getString(R.string.nav_admission_open), list);
            _listDataHeader.add(activity.getResources().getString(R.string.nav_admission_open));
        }

        _listDataChild.put(activity.getResources().getString(R.string.nav_news_articles), list);

        _listDataHeader.add(activity.getResources().getString(R.string.nav_news_articles));

        // Predictors use the same condition as the companion block, so they appear exactly when
        // that block is entered.
        if (Utils.isIdpSchoolOrCollege(levelId).equalsIgnoreCase("college") && CompanionUtils.isCompanionActive(activity, domainId, levelId)) {
            _listDataChild.put(activity.getResources().getString(R.string.nav_predictors), list);
            _listDataHeader.add(activity.getResources().getString(R.string.nav_predictors));
        }

        // A separate empty list, used only for the ranking row.
        ArrayList<String> list1 = new ArrayList<>();


        // The ranking row appears for college levels, except for domain ids 171, 14 and 8.
        if (Utils.isIdpSchoolOrCollege(levelId).equalsIgnoreCase("college") && domainId != 171 && domainId != 14 && domainId != 8) {
            _listDataChild.put(activity.getResources().getString(R.string.nav_college_ranking), list1);
            _listDataHeader.add(activity.getResources().getString(R.string.nav_college_ranking));
        }

        Utils.isDomainStudyAbroad(activity);

        //LEARN Study For JEE
        if (PreferenceUtils.getInstance(activity).getBoolean("is_show_learn", false)) {
            _listDataChild.put("Learn", list);
            _listDataHeader.add("Learn");

            // Shown only when the is_show_learn preference is set. The map key and the header are
            // computed separately but agree for every id: domain 3 gives "Study for JEE Main" for
            // both, and any other id gives "Study for NEET" for both, so the key and header
            // pairing holds.
            String mStudyJeeNeetClass = domainId == 3 ? "Study for JEE Main" : "Study for NEET";
            _listDataChild.put(mStudyJeeNeetClass, list);
            String mStudyJeeMainNeetName = domainId != 3 ? "Study for NEET" : "Study for JEE Main";
            _listDataHeader.add(mStudyJeeMainNeetName);
        }

        _listDataChild.put(activity.getResources().getString(R.string.feedback), list);
        _listDataHeader.add(activity.getResources().getString(R.string.feedback));
    }

    @Override
    public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
        final String childText = (String) getChild(groupPosition, childPosition);

        return false;
    }

    /**
     * Base extras for most started screens: the adapter's domain and level ids under "domain" and
     * "education_level".
     */
    private Bundle getBundle() {
        Bundle bundle = new Bundle();
        bundle.putInt("domain", domainId);
        bundle.putInt("education_level", levelId);
        return bundle;
    }

    /**
     * Compares the clicked title against each menu string in turn, case-insensitively. Returning
     * true consumes the click; branches that fall through to false leave the list's default group
     * handling in place, and no group here has children to expand.
     */
    @Override
    public boolean onGroupClick(ExpandableListView v, View parentView, int groupPosition, long id) {
        clickedItem = _listDataHeader.get(groupPosition);

        if (_listDataHeader.get(groupPosition).equalsIgnoreCase(activity.getResources().getString(R.string.nav_btech_companion)) || _listDataHeader.get(groupPosition).equalsIgnoreCase(activity.getResources().getString(R.string.nav_mbbs))) {
            activity.closeDrawer();

            // Without a cached companion either row opens the landing screen. Domain 17 logs the
            // buy-now label, and any other domain logs a label built from the BTech companion
            // title.
            if (mCompanion == null) {
                if (domainId == 17)
                    GTMUtils.gtmButtonClickEvent(activity, SCREEN_ID, "button_click", "navigation_buy_now");
                else
                    GTMUtils.gtmButtonClickEvent(activity, SCREEN_ID, "button_click", "navigation_" + activity.getResources().getString(R.string.nav_btech_companion));

                Intent intent = new Intent(activity, CompanionLandingActivity.class);
                // Copies the base bundle so launch_from can be added to the copy rather than to
                // the bundle getBundle returned.
                Bundle bundle = new Bundle(getBundle());
                bundle.putString("launch_from", SCREEN_ID);
                intent.putExtras(bundle);
                // CLEAR_TOP with SINGLE_TOP brings back an instance of the target already on the
                // back stack instead of stacking a new one.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                activity.startActivity(intent);
            } else {

                // The dashboard opens for any product id; only the analytics event is skipped when
                // the id is 1.
                if (mCompanion.getProduct_id() != 1) {
                    GTMUtils.gtmButtonClickEvent(activity, SCREEN_ID, "button_click", "navigation_go_dashboard");
                }

                Intent intent = new Intent(activity, UserDashboardActivity.class);
                Bundle bundle = new Bundle(getBundle());
                bundle.putString("launch_from", SCREEN_ID);
                intent.putExtras(bundle);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                activity.startActivity(intent);
            }

            return true;
        } else if (_listDataHeader.get(groupPosition).equalsIgnoreCase(activity.getResources().getString(R.string.nav_admission_open))) {
            activity.closeDrawer();
            GTMUtils.gtmButtonClickEvent(activity, SCREEN_ID, "button_click", "navigation_Admissions Open");
            Intent intent = new Intent(activity, AdmissionBuddyListActivity.class);
            intent.putExtras(getBundle());
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            activity.startActivity(intent);
            return true;
        } else if (_listDataHeader.get(groupPosition).equalsIgnoreCase(activity.getResources().getString(R.string.nav_news_articles))) {
            activity.closeDrawer();
            Intent intent = new Intent(activity, NewsArticleActivity.class);
            Bundle bundle = new Bundle(getBundle());
            bundle.putString("launch_from", SCREEN_ID);
            intent.putExtras(bundle);
            // News also receives the activity's country id alongside the base bundle.
            intent.putExtra("country_tid", activity.countryTid);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            activity.startActivity(intent);
            return true;
        } else if (_listDataHeader.get(groupPosition).equalsIgnoreCase(activity.getResources().getString(R.string.nav_college_ranking))) {
            activity.closeDrawer();
            GTMUtils.gtmButtonClickEvent(activity, SCREEN_ID, "button_click", "navigation_College Ranking");
            Intent intent = new Intent(activity, CRListActivity.class);
            intent.putExtras(getBundle());
            // This branch adds NEW_TASK as well, and it uses addFlags rather than setFlags.
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
            activity.startActivity(intent);
            return true;
        } else if (_listDataHeader.get(groupPosition).equalsIgnoreCase(activity.getResources().getString(R.string.nav_scholarship))) {
            activity.closeDrawer();
            GTMUtils.gtmButtonClickEvent(activity, SCREEN_ID, "button_click", "navigation_" + activity.getResources().getString(R.string.nav_scholarship));
            Intent intent = new Intent(activity, ScholarshipListingActivity.class);
            intent.putExtras(getBundle());
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            activity.startActivity(intent);
            return true;
        } else if (_listDataHeader.get(groupPosition).equalsIgnoreCase(activity.getResources().getString(R.string.nav_predictors))) {
            activity.closeDrawer();
            Intent intent = new Intent(activity, CollegePredictorActivity.class);
            Bundle bundle = new Bundle();
            PreferenceUtils mPreferenceUtils = PreferenceUtils.getInstance(activity);
            // Predictors take domain and level from preferences, -1 when unset, rather than from
            // this adapter's fields.
            bundle.putInt("domain", mPreferenceUtils.getInt("domain", -1));
            bundle.putInt("education_level", mPreferenceUtils.getInt("education_level", -1));
            intent.putExtras(bundle);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            activity.startActivity(intent);
            return true;
        } else if (_listDataHeader.get(groupPosition).equalsIgnoreCase(activity.getResources().getString(R.string.nav_my_shortlisted_colleges))) {
            activity.closeDrawer();
            Intent intent = new Intent(activity, ShortlistCollegeListActivity.class);
            intent.putExtras(getBundle());
            activity.startActivity(intent);
        } else if (_listDataHeader.get(groupPosition).equalsIgnoreCase("Learn")) {
            activity.closeDrawer();
            // When a package name is stored in preferences, the click goes to
            // Utils.launchPlayStoreForLearn and is consumed. An empty or missing name opens the
            // in-app learn dashboard instead and falls through to return false.
            if (!TextUtils.isEmpty(PreferenceUtils.getInstance(activity).getString("learn_app_package_name", ""))) {
                Utils.launchPlayStoreForLearn(activity, PreferenceUtils.getInstance(activity).getString("learn_app_package_name", ""));
                return true;
            }
            Intent intent = new Intent(activity, LearnDashboardActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            activity.startActivity(intent);
        } else if (_listDataHeader.get(groupPosition).equalsIgnoreCase("Study for JEE Main") || _listDataHeader.get(groupPosition).equalsIgnoreCase("Study for NEET")){
            activity.closeDrawer();
            if (!TextUtils.isEmpty(PreferenceUtils.getInstance(activity).getString("learn_app_package_name", ""))) {
                Utils.launchPlayStoreForLearn(activity, PreferenceUtils.getInstance(activity).getString("learn_app_package_name", ""));
                return true;
            }
            Intent intent = new Intent(activity, LearnDashboardActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            activity.startActivity(intent);
        } else if (_listDataHeader.get(groupPosition).equalsIgnoreCase(activity.getResources().getString(R.string.nav_study_abroad_toggle_disable))) {
            activity.closeDrawer();
            PreferenceUtils mSharedPreferences = PreferenceUtils.getInstance(activity);
            Intent intent = new Intent(activity, ExamCountryInterestActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("fragment_screen_name", "country_screen");
            bundle.putInt("screen_name", 0);
            bundle.putString("launch_from", "Navigation");
            // Domain id is fixed at 171 here whatever the adapter's domain is, while the level
            // comes from preferences with -1 as the default.
            bundle.putInt("domain", 171);
            bundle.putInt("education_level", mSharedPreferences.getInt("education_level", -1));
            intent.putExtras(bundle);
            activity.startActivity(intent);
        } else if (_listDataHeader.get(groupPosition).equalsIgnoreCase(activity.getResources().getString(R.string.str_mrl2))) {

        } else if (_listDataHeader.get(groupPosition).equalsIgnoreCase("Refer A Friend")) {
            Intent sendIntent = new Intent();
            sendIntent.setAction(Intent.ACTION_SEND);
            sendIntent.putExtra(Intent.EXTRA_SUBJECT, "Recommending you Unipath App");
            sendIntent.putExtra(Intent.EXTRA_TEXT, "Hey, I've been using this awesome app. Download Unipath app to get latest updates and information related to colleges and exams.\n\nhttp://share.example/app");
            sendIntent.setType("text/plain");
            activity.startActivity(sendIntent);
        } else if (_listDataHeader.get(groupPosition).equalsIgnoreCase(activity.getResources().getString(R.string.feedback))) {
            activity.closeDrawer();
            // The prompt helper is kept on the activity and created once. The analytics event
            // fires only on that first creation, and each later click just shows the existing
            // prompt again.
            if (activity.promptHelper == null) {
                GTMUtils.gtmButtonClickEvent(activity, SCREEN_ID, "button_click", "navigation_Feedback");
                activity.promptHelper = new RatingPromptHelperNew(activity, "navigation_prompt", 0/*REQUEST_CODE*/, domainId, levelId);
            }
            activity.promptHelper.showPrompt();
            return true;
        } else if (_listDataHeader.get(groupPosition).equalsIgnoreCase(activity.getResources().getString(R.string.home))) {
            activity.closeDrawer();
            // Home and premium dashboard start their screen and then fall through to return false.
            Intent intent = new Intent(activity, HomeActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            activity.startActivity(intent);
        }else if (_listDataHeader.get(groupPosition).equalsIgnoreCase(activity.getResources().getString(R.string.premium_dashboard))) {
            activity.closeDrawer();
            Intent intent = new Intent(activity, PremiumDashboardActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            activity.startActivity(intent);
        }

        return false;
    }

    /**
     * Returns true only for domain ids 3, 4, 10, 16 and 17. It reads its argument, not the field
     * of the same name.
     */
    public boolean isScholarshipsApplicable(int domainId) {

        return domainId == 3 ||
                domainId == 4 ||
                domainId == 10 ||
                domainId == 17 ||
                domainId == 16;
    }

    /**
     * Finds the group row's views once per inflated row and sets the title typeface at that time,
     * so binds only change text, images and visibility.
     */
    private class ViewHolderGroup {

        TextView rowTitle;
        ImageView icon_expand;
        TextView textView_buy_now;
        LinearLayout groupLayout, parentLayout_expand;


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
     * Child-row counterpart of ViewHolderGroup, holding the label with a light typeface.
     */
    private class ViewHolderChild {
        TextView childText;

        ViewHolderChild(View view) {
            childText = (TextView) view.findViewById(R.id.lblListItem);
            childText.setTypeface(TypefaceUtils.getRobotoLight(activity));
        }
    }
}
