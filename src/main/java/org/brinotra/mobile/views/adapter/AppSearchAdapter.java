/*
 * Lists search suggestions (popular, recent or regular results) and turns a tap on one into
 * navigation. updateItems swaps in the rows, and setData renders each with an optional section
 * heading and an icon chosen from the entity type and the recent flag. When no search_screen was
 * given, a tap opens the matching screen through handleClick and, for typed non-popular entries,
 * moves the entry to the front of a five-item recent list saved as a serialized string in
 * preferences. Otherwise the tap is handed to the host activity's compare handler. The isClicked
 * flag drops further taps after one is handled until reset is called.
 */
package org.brinotra.mobile.views.adapter;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import org.brinotra.mobile.R;
import org.brinotra.mobile.models.AppSearchBean;
import org.brinotra.mobile.predictors.cp.activities.CollegePredictorActivity;
import org.brinotra.mobile.ranking.activities.CRListActivity;
import org.brinotra.mobile.util.PreferenceUtils;
import org.brinotra.mobile.util.StringUtils;
import org.brinotra.mobile.util.TypefaceUtils;
import org.brinotra.mobile.util.Utils;
import org.brinotra.mobile.views.AdmissionBuddyListActivity;
import org.brinotra.mobile.views.AppSearchActivity;
import org.brinotra.mobile.views.BaseActivity;
import org.brinotra.mobile.college.activities.CollegeListActivity;
import org.brinotra.mobile.views.CollegeViewActivity;
import org.brinotra.mobile.views.EbookDetailActivity;
import org.brinotra.mobile.views.ExamViewActivity;
import org.brinotra.mobile.views.PathFinderActivity;
import org.brinotra.mobile.views.ResultPredictorActivity;
import org.brinotra.mobile.views.uicomponent.CompanionLandingActivity;

public class AppSearchAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener {


    /**
     * Request code for screens started for result, so the host activity can recognise their
     * results.
     */
    public static final int REQ_CODE_SEARCH = 342;

    /**
     * Cast to AppSearchActivity in onClick and handleClick, so it must be one for those paths.
     */
    private BaseActivity activity;
    private List<AppSearchBean> list;
    private boolean isRecentItem;
    /**
     * Set by the first handled tap and cleared only by reset().
     */
    private boolean isClicked;
    /**
     * Domain and level values are passed on to every screen opened from a result.
     */
    private int domainValue;
    private int levelValue;
    /**
     * Null selects normal navigation in onClick; any other value selects compare mode.
     */
    private String search_screen;
    private String search_type;
    public static int CONTENT_TYPE_DEFAULT=1;
    public static int CONTENT_TYPE_POPULAR=2;
    public static int CONTENT_TYPE_RECENT=3;
    /**
     * Passed to the compare handler together with search_type.
     */
    private int college_id;


    public AppSearchAdapter(BaseActivity activity, int domainValue, int levelValue, String search_screen,String search_type,int id) {
        this.activity = activity;
        this.domainValue = domainValue;
        this.levelValue = levelValue;
        this.search_screen = search_screen;
        this.search_type = search_type;
        this.college_id=id;
    }

    /**
     * Affects only the icon of rows whose type is not "popularity".
     */
    public void setRecentItem(boolean recentItem) {
        this.isRecentItem = recentItem;
    }

    /**
     * Keeps the caller's list by reference and redraws every row.
     */
    public void updateItems(List<AppSearchBean> list){
        this.list = list;
        notifyDataSetChanged();
    }

    /**
     * Empties the caller's list in place, since it is held by reference. Does nothing when no list
     * was set.
     */
    public void clear() {
        if (list != null) {
            list.clear();
            notifyDataSetChanged();
        }
    }



    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // A single row layout serves every entry.
        View view = LayoutInflater.from(activity).inflate(R.layout.adapter_layout_app_search, parent, false);
        return new RecycleViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Reached only when list is non-null, because getItemCount reports 0 for a null list.
        AppSearchBean appSearchBean = list.get(position);
        setData((RecycleViewHolder) holder, appSearchBean, position);
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    private void setData(RecycleViewHolder holder, AppSearchBean appSearchBean, int position) {
        // The container's tag carries the position that onClick reads back.
        holder.ll_container_views.setTag(position);
        holder.textView_searchHeading.setVisibility(appSearchBean.isShouldHeaderVisible()?View.VISIBLE:View.GONE);

        if (appSearchBean.isShouldHeaderVisible() && appSearchBean.getEntity_type() != null){
            // "popularity" in any case gives the popular heading, and any other non-null type
            // gives the recent heading.
            holder.textView_searchHeading.setText(appSearchBean.getEntity_type().equalsIgnoreCase("popularity") ? "POPULAR SEARCHES" : "RECENT SEARCHES");
        }

        holder.textView_searchTitle.setText(appSearchBean.getEntity_title());
        // The type label is hidden for popular entries and entries without a type.
        if(appSearchBean.getEntity_type()!=null&&!appSearchBean.getEntity_type().equalsIgnoreCase("popularity")) {
            holder.textView_searchType.setVisibility(View.VISIBLE);
            holder.textView_searchType.setText(appSearchBean.getEntity_type());
        }else {
            holder.textView_searchType.setVisibility(View.GONE);
        }
        // Icon precedence: popular type first, then the recent flag, then the default, e.g. type
        // "Exam" with isRecentItem true gets the recent icon.
        if(appSearchBean.getEntity_type()!=null && appSearchBean.getEntity_type().equalsIgnoreCase("popularity")){
            holder.imageView_search.setImageResource(R.drawable.drawable_icon_college_search_popular);
        }else if(isRecentItem){
            holder.imageView_search.setImageResource(R.drawable.drawable_icon_college_search_recent);
        }else{
            holder.imageView_search.setImageResource(R.drawable.drawable_icon_college_search);
        }
    }

    @Override
    public void onClick(View v) {
        int resId = v.getId();
        switch (resId){
            case R.id.ll_container_views:
                Object tag = v.getTag();
                // The flag makes a rapid double tap open only one screen.
                if(tag != null && !isClicked){
                    isClicked = true;
                    // The tag is an Integer set in setData; the cast unboxes it.
                    int position = (int) tag;
                    AppSearchBean bean = list.get(position);
                    if(search_screen==null) {
                        handleClick(bean, position);
                        // Entries with no entity type are not stored. Popular searches
                        // are never stored as recent.
                        if (bean.getEntity_type() != null && !bean.getEntity_type().equalsIgnoreCase("popularity")) {
                            addToRecent(bean);
                        }
                    }else {
                        ((AppSearchActivity) activity).handleSearchClickForCompare(bean,search_type,college_id);
                    }

                }
                break;
        }

    }

    /**
     * Loads the stored list and clears the header flag on its old first entry, because the new
     * entry will lead. It removes any entry equal to the new one, by AppSearchBean equality,
     * inserts the new one at the front and trims to five, e.g. [A,B,C,D,E] plus F gives
     * [F,A,B,C,D], while adding C gives [C,A,B,D,E]. With nothing stored, the list starts with
     * just this entry.
     */
    public void addToRecent(AppSearchBean appSearchBean) {
        PreferenceUtils preferenceUtils = PreferenceUtils.getInstance(activity);
        List<AppSearchBean> recentSearches = getRecentSearchList();
        if (recentSearches != null) {
            if (!recentSearches.isEmpty()){
                recentSearches.get(0).setShouldHeaderVisible(false);
            }
            if (recentSearches.contains(appSearchBean)) {
                recentSearches.remove(appSearchBean);
            }
            recentSearches.add(0, appSearchBean);
            int size = 5;
            if (recentSearches.size() > size) {
                recentSearches.remove(recentSearches.size() - 1);
            }
        }else {
            recentSearches = new ArrayList<>();
            recentSearches.add(appSearchBean);
        }
        // Serialized as an ArrayList of AppSearchBean under the "app_recent_searches" key, which
        // getRecentSearchList reads back.
        String writeR = Utils.writeString(recentSearches, new TypeToken<ArrayList<AppSearchBean>>() {}.getType());
        preferenceUtils.saveString("app_recent_searches", writeR);
    }

    /**
     * Returns null when nothing is stored. Otherwise it flags the first entry so the heading shows
     * above it.
     */
    public List<AppSearchBean> getRecentSearchList() {
        List<AppSearchBean> response = null;
        PreferenceUtils preferenceUtils = PreferenceUtils.getInstance(activity);
        String save = preferenceUtils.getString("app_recent_searches", null);
        if (!TextUtils.isEmpty(save)) {
            response = (List<AppSearchBean>) Utils.read(save, new TypeToken<ArrayList<AppSearchBean>>() {}.getType());
        }
        if (response != null && !response.isEmpty()){
            response.get(0).setShouldHeaderVisible(true);
        }
        return response;
    }

    /**
     * Routes on the exact, case-sensitive type string. After any valid type, including ones no
     * case matches, the search is logged with a 1-based rank, e.g. position 0 is logged as 1.
     */
    public void handleClick(AppSearchBean bean, int position) {
        String type = bean.getEntity_type();
        String search_key = bean.getEntity_title();
        // Entries without a valid type cause neither navigation nor logging.
        if(StringUtils.isTextValid(bean.getEntity_type())){

            switch (bean.getEntity_type()) {

                case "College":
                    CollegeViewActivity.launchCollegeView(activity, -1, bean.getEntity_id(), domainValue, levelValue, REQ_CODE_SEARCH);
                    break;
                case "Exam":
                    Intent intent = new Intent(activity, ExamViewActivity.class);
                    intent.putExtra("exam_id", bean.getEntity_id());
                    Bundle b = new Bundle();
                    b.putInt("domain", domainValue);
                    b.putInt("education_level", levelValue);
                    intent.putExtras(b);
                    activity.startActivityForResult(intent, REQ_CODE_SEARCH);
                    break;
                case "E-book":
                    Intent intent1 = new Intent(activity, EbookDetailActivity.class);
                    Bundle b1 = new Bundle();
                    b1.putInt("ebook_id", bean.getEntity_id());
                    intent1.putExtras(b1);
                    activity.startActivityForResult(intent1, REQ_CODE_SEARCH);
                    break;
                case "School":
                    // No screen is opened; only the tap gate is cleared, so further taps work.
                    reset();
                    break;
                case "popularity":
                    // Popular entries choose their target from the separate getEntityType field,
                    // not from getEntity_type.
                    if(StringUtils.isTextValid(bean.getEntityType())) {
                        handlePopularClick(bean);
                    }

                    break;
                default:
                    break;
            }
            ((AppSearchActivity)activity).insertSearchData(search_key,type,position+1);
        }
    }

    /**
     * Builds on a copy of the domain and level bundle and matches getEntityType
     * case-insensitively. Only the exam target adds an id, parsed with Utils.getInt. An unmatched
     * type leaves intent null, so nothing starts. These screens use startActivity, not a request
     * code.
     */
    private void handlePopularClick(AppSearchBean bean) {
        Intent intent = null;
        Bundle bundle = new Bundle(getBundle());
        if (bean.getEntityType().equalsIgnoreCase("college_facet")) {
            intent = new Intent(activity, CollegeListActivity.class);
        } else if (bean.getEntityType().equalsIgnoreCase("admission_buddy")) {
            intent = new Intent(activity, AdmissionBuddyListActivity.class);
        } else if (bean.getEntityType().equalsIgnoreCase("college_ranking")) {
            intent = new Intent(activity, CRListActivity.class);
        } else if (bean.getEntityType().equalsIgnoreCase("cpproductcampaign")) {
            intent = new Intent(activity, CollegePredictorActivity.class);
        } else if (bean.getEntityType().equalsIgnoreCase("companion")) {
            intent = new Intent(activity, CompanionLandingActivity.class);
        } else if (bean.getEntityType().equalsIgnoreCase("percentile-predictor")) {
            intent = new Intent(activity, ResultPredictorActivity.class);
        } else if (bean.getEntityType().equalsIgnoreCase("pathfinder-college-predictor")) {
            intent = new Intent(activity, PathFinderActivity.class);
        } else if (bean.getEntityType().equalsIgnoreCase("exam")) {
            intent = new Intent(activity, ExamViewActivity.class);
            bundle.putInt("exam_id", Utils.getInt(bean.getIdEntity()));
        } else if (bean.getEntityType().equalsIgnoreCase("percentile-predictor")) {
            intent = new Intent(activity, ResultPredictorActivity.class);
        }

        if (intent != null) {
            intent.putExtras(bundle);
            activity.startActivity(intent);
        }
    }

    /**
     * Base extras shared by popular-entry targets: domain and education level.
     */
    private Bundle getBundle() {
        Bundle bundle = new Bundle();
        bundle.putInt("domain", domainValue);
        bundle.putInt("education_level", levelValue);
        return bundle;
    }

    /**
     * Clears the gate set in onClick so the next row tap is handled again.
     */
    public void reset() {
        isClicked = false;
    }


    /**
     * The row root must be a LinearLayout. The adapter is attached as the container's listener
     * once here, while its position tag is refreshed on each bind.
     */
    class RecycleViewHolder extends RecyclerView.ViewHolder{
        public ImageView imageView_search;
        public TextView textView_searchTitle;
        public TextView textView_searchType, textView_searchHeading;
        public LinearLayout linearLayout_parent, ll_container_views;

        public RecycleViewHolder(View itemView) {
            super(itemView);
            linearLayout_parent = (LinearLayout) itemView;
            imageView_search = (ImageView) itemView.findViewById(R.id.imageView_search);
            textView_searchTitle = (TextView) itemView.findViewById(R.id.textView_search);
            textView_searchType = (TextView) itemView.findViewById(R.id.textView_searchType);
            textView_searchHeading = itemView.findViewById(R.id.textView_searchheading);
            ll_container_views = itemView.findViewById(R.id.ll_container_views);
            textView_searchTitle.setTypeface(TypefaceUtils.getOpenSens(activity));
            textView_searchType.setTypeface(TypefaceUtils.getOpenSens(activity));
            textView_searchHeading.setTypeface(TypefaceUtils.getOpenSens(activity));
            // Every row shares this one listener, which tells rows apart by the tag set in
            // setData.
            ll_container_views.setOnClickListener(AppSearchAdapter.this);
        }
    }


}
