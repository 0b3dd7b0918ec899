/*
 * Backs an ExpandableListView with a list of feature groups. Each group row shows the group name,
 * an optional remote icon and an up or down arrow. Each child row shows one feature's name and
 * renders its HTML description in a WebView. The group list given to the constructor is held by
 * reference and read on every call, so counts and rows follow its current contents. Child rows
 * fetch the group's whole feature list through getChild, index it by child position, and reapply
 * the WebView settings before loading the HTML.
 */
package org.brinotra.mobile.premium.home.adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;

import java.util.List;

import org.brinotra.mobile.R;
import org.brinotra.mobile.premium.home.homepage.models.FeaturePlans;
import org.brinotra.mobile.premium.home.homepage.models.FeaturedGroups;
import org.brinotra.mobile.premium.home.homepage.models.Features;
import org.brinotra.mobile.util.Utils;

public class SubscriptionPlanExpAdapter extends BaseExpandableListAdapter {
    private Context context;
    private static String FIREBASE_SCREEN_NAME = "learn_syllabus_screen";
    private final ImageLoader imageLoader;
    private final DisplayImageOptions options;
    private String selectedPlanSlug = "";
    private List<FeaturedGroups> featuredGroupsList;

    public SubscriptionPlanExpAdapter(Context context, List<FeaturedGroups> groups,
                                      String planSlug) {
        this.context = context;
        this.featuredGroupsList = groups;
        this.selectedPlanSlug = planSlug;
        imageLoader = ImageLoader.getInstance();
        // The app icon stands in while an image loads, for an empty URL and on failure. Images are
        // cached in memory and on disk and decoded as RGB_565, which uses two bytes per pixel
        // instead of four for ARGB_8888. They are also downsampled by an integer factor to fit the
        // target view.
        options = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.drawable.appicon).showImageForEmptyUri(R.drawable.appicon)
                .showImageOnFail(R.drawable.appicon).cacheInMemory(true).cacheOnDisk(true)
                .bitmapConfig(Bitmap.Config.RGB_565).imageScaleType(ImageScaleType.IN_SAMPLE_INT)
                .build();
    }

    /**
     * Returns the group's entire feature list rather than a single Features item; getChildView
     * casts it back to List<Features> and picks the entry itself.
     */
    @Override
    public Object getChild(int groupPosition, int childPosititon) {
        return featuredGroupsList.get(groupPosition).getFeatureList();
    }

    /**
     * Every child in a group gets the group's position as its id, so ids are distinct only between
     * groups; hasStableIds reports false, so the list does not rely on them.
     */
    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return groupPosition;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild,
                             View convertView, ViewGroup parent) {
        // Any exception while filling the row is logged and swallowed, and whatever convertView
        // holds at that point is returned.
        try {
            List<Features> childFeaturedList = (List<Features>) getChild(groupPosition,
                    childPosition);
            if (convertView == null) {
                final LayoutInflater inflater = (LayoutInflater) this.context
                        .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                if (inflater != null) {
                    // Inflating with a null root drops the layout's root layout params, so the
                    // list supplies its own.
                    convertView = inflater.inflate(R.layout.item_subs_plan_child, null);
                }
            }
            // childPosition runs from 0 to getChildrenCount minus 1, which is the size of this
            // same list, so the index stays in bounds while the list is unchanged.
            Features features = childFeaturedList.get(childPosition);
            TextView tv_child =  convertView.findViewById(R.id.tv_child_chapter);
            WebView wv_child =  convertView.findViewById(R.id.wv_child);
            tv_child.setText(features.getFeatureName());
            // Runs on every bind, for new and recycled rows alike, before the description HTML is
            // loaded with a null base URL and a null history URL.
            webviewSettings(wv_child);
            wv_child.loadDataWithBaseURL(null, features.getDescription(),
                    "text/html", "UTF-8", null);
            Utils.printLog("getDescription", "->"+features.getDescription());
            wv_child.setBackgroundColor(ContextCompat
                    .getColor(context, R.color.premium_light_primary));

        } catch (Exception e) {
            Utils.printLog("SyllabusAdapter", "->", e);
        }
        return convertView;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return featuredGroupsList.get(groupPosition).getFeatureList().size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return featuredGroupsList.get(groupPosition);
    }

    @Override
    public int getGroupCount() {
        return featuredGroupsList.size();
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @SuppressLint("InflateParams")
    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView,
                             ViewGroup parent) {
        FeaturedGroups featuredGroups = (FeaturedGroups) getGroup(groupPosition);

        // A row is inflated only when the list offers no recycled view; the lookups and setters
        // below then overwrite its contents on every bind.
        if (convertView == null) {
            final LayoutInflater inflater = (LayoutInflater) this.context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.item_subs_plan_parent, null);
        }
        TextView tv_parent =  convertView.findViewById(R.id.tv_parent_chapter);
        ImageView ivGroupIcon =  convertView.findViewById(R.id.iv_sub_icon);
        ImageView ivGroupArrow =  convertView.findViewById(R.id.iv_arrow);

        tv_parent.setText(featuredGroups.getGroupName());
        // The remote icon is fetched only when the URL is non-null and non-empty; otherwise the
        // icon view is left as it is.
        if (featuredGroups.getGroup_icon_mobile() != null && !featuredGroups.getGroup_icon_mobile().equals("")) {
            imageLoader.displayImage(featuredGroups.getGroup_icon_mobile(), ivGroupIcon,
                        options);
            }

        // The arrow mirrors the expanded state passed in by the list, pointing up while the
        // group's children are shown.
        if (isExpanded) {
            ivGroupArrow.setImageResource(R.drawable.ic_up_1);
        } else {
            ivGroupArrow.setImageResource(R.drawable.ic_down_1);
        }

        return convertView;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    /*
     Returns true when the first plan of the feature matches the given plan slug
     */
    private boolean checkForFeaturePlanAvailable(Features features, String slug) {
        if (slug != null && features != null && features.getFeaturePlansList() != null) {
            List<FeaturePlans> plansList = features.getFeaturePlansList();
            boolean flagMatch = false;
            if (plansList.size() > 0 && slug.equalsIgnoreCase(plansList.get(0).getSlug())) {
                flagMatch = true;
            }
            return flagMatch;
        } return false;
    }

    /**
     * Applied to each child WebView before its HTML loads. LOAD_NO_CACHE makes every load skip the
     * cache. The CookieManager is process-wide, but the third-party cookie setting applies to this
     * WebView only.
     */
    private void webviewSettings(WebView wv_child) {
        wv_child.getSettings().setDomStorageEnabled(true);
        wv_child.getSettings().setJavaScriptEnabled(true);
        wv_child.getSettings().setAllowFileAccess(true);
        wv_child.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        wv_child.getSettings().setLoadWithOverviewMode(true);
        wv_child.setWebChromeClient(new WebChromeClient());
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptThirdPartyCookies(wv_child, true);
    }
}
