/*
 * Feeds a ViewPager with home-screen banner pages and sends a tap on any page to a screen chosen
 * by that banner's id. instantiateItem inflates a page and then picks its image source. If the
 * companion for the current domain has a purchased pack, it shows a bundled drawable; otherwise it
 * loads the remote banner image. When that remote load fails or is cancelled, the page falls back
 * to a text banner built by setTextBannerData. Each page stores its position as a view tag, so the
 * image callbacks and the single shared onClick can find the banner again in bannersList. The
 * domain and level given at construction go into the launch bundle built by getBundle and into the
 * analytics labels.
 */
package org.brinotra.mobile.views.adapter;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.PagerAdapter;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

import java.util.ArrayList;

import org.brinotra.mobile.R;
import org.brinotra.mobile.college_compare.views.CollegeCompareActivity;
import org.brinotra.mobile.database.AppDBAdapter;
import org.brinotra.mobile.expertchat.activity.ExpertListActivity;
import org.brinotra.mobile.helper.CleverTapHelper;
import org.brinotra.mobile.models.BannerBean;
import org.brinotra.mobile.models.Companion;
import org.brinotra.mobile.models.User;
import org.brinotra.mobile.predictors.cp.activities.CollegePredictorActivity;
import org.brinotra.mobile.prepare.dashboard.view.LearnDashboardActivity;
import org.brinotra.mobile.ranking.activities.CRListActivity;
import org.brinotra.mobile.util.CompanionUtils;
import org.brinotra.mobile.util.GTMUtils;
import org.brinotra.mobile.util.MappingUtils;
import org.brinotra.mobile.util.StringUtils;
import org.brinotra.mobile.util.TypefaceUtils;
import org.brinotra.mobile.util.Utils;
import org.brinotra.mobile.views.AdmissionBuddyListActivity;
import org.brinotra.mobile.qna.views.AskQuestionActivity;
import org.brinotra.mobile.views.BaseActivity;
import org.brinotra.mobile.views.BestFitHomeActivity;
import org.brinotra.mobile.views.CareerAdviserActivity;
import org.brinotra.mobile.views.EbookDetailActivity;
import org.brinotra.mobile.views.PathFinderActivity;
import org.brinotra.mobile.qna.views.QnAListActivity;
import org.brinotra.mobile.views.ResultPredictorActivity;
import org.brinotra.mobile.views.ScholarshipHomeActivity;
import org.brinotra.mobile.views.UserDashboardActivity;
import org.brinotra.mobile.views.uicomponent.CompanionLandingActivity;

/**
 * The adapter is its own click listener for every page, so one onClick serves all pages and tells
 * them apart only by the position tag stored on each page's container.
 */
public class StickyBannerAdapter extends PagerAdapter implements  View.OnClickListener {
    /**
     * Serves as the context for inflating, image resources, fonts, analytics events and every
     * startActivity call.
     */
    private BaseActivity activity;

    /**
     * Passed to CompanionUtils.getCompanion to decide between local and remote images, and sent as
     * the "domain" extra by getBundle.
     */
    private int domain;
    /**
     * Sent as the "education_level" extra and turned into the level part of analytics labels.
     */
    private int levelValue;
    /**
     * Held by reference, so getCount and the click lookups always read the current list; the pager
     * only notices size changes after notifyDataSetChanged.
     */
    private ArrayList<BannerBean.Banner> bannersList;
    private ImageLoader imageLoader;
    private DisplayImageOptions displayImageOptions;
    private LayoutInflater inflater;
    /**
     * Used both as the screen name in GTM click events and as the bundle key under which the
     * banner name is passed to launched screens.
     */
    public static final String KEY_BANNER_SCREEN_ID = "Sticky Banner Home";

    /**
     * Builds the inflater and image options once so that every page instantiated later reuses
     * them.
     */
    StickyBannerAdapter(BaseActivity activity, int domain, int levelValue, ArrayList<BannerBean.Banner> bannersList){
        this.activity = activity;
        this.domain = domain;
        this.levelValue = levelValue;
        this.bannersList = bannersList;
        inflater = LayoutInflater.from(activity);
        initializeImageLoaderConfig();
    }

    /**
     * Pages share a single options object; memory and disk caching avoid refetching an image when
     * a page is destroyed and created again while swiping, and EXACTLY scales the bitmap to the
     * target view size.
     */
    private void initializeImageLoaderConfig() {
        imageLoader = ImageLoader.getInstance();
        displayImageOptions = new DisplayImageOptions.Builder()
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .bitmapConfig(Bitmap.Config.ARGB_8888)
                .imageScaleType(ImageScaleType.EXACTLY)
                .build();
    }

    @Override
    public int getCount() {
        return bannersList.size();
    }

    /**
     * Returns null for any position outside 0..size-1; instantiateItem uses the result without a
     * check, so it relies on the pager asking only for positions below getCount.
     */
    private BannerBean.Banner getItemAtPosition(int position) {

        if(position >= 0 && position < bannersList.size())
            return bannersList.get(position);
        else
            return null;

    }

    /**
     * Each page object returned by instantiateItem is the page view itself, so identity comparison
     * is enough.
     */
    @Override
    public boolean isViewFromObject(View view, Object o) {
        return view == (View) o;
    }

    /**
     * Removes the page's view from the container when the pager no longer needs it.
     */
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {

        final BannerBean.Banner bannerItem = getItemAtPosition(position);

        // Inflated without a parent, so it gets no layout params from the container here; the
        // container attaches it at the end of this method.
        View bannerView = inflater.inflate(R.layout.adapter_layout_home_feed_text_banner, null);

        final RelativeLayout bannerParent = (RelativeLayout) bannerView.findViewById(R.id.text_banner_parent);
        final ProgressBar bannerLoader = (ProgressBar) bannerView.findViewById(R.id.banner_loader);
        final ImageView bannerImage = (ImageView) bannerView.findViewById(R.id.banner_img);
        // The text banner stays hidden unless an image load fails or is cancelled and
        // setTextBannerData makes it visible.
        bannerParent.setVisibility(View.GONE);
        // The image callbacks receive only the view, so the position travels in its tag and lets
        // them look the banner up again.
        bannerImage.setTag(position);

        // Tints the indeterminate spinner white; it stays visible until a load callback or the
        // local-image branch hides it.
        bannerLoader.getIndeterminateDrawable().setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_IN);

        Companion companion = CompanionUtils.getCompanion(activity, domain);

        // A purchased pack means a bundled drawable chosen by banner id, with no network load, so
        // the spinner is hidden at once.
        if(companion != null && StringUtils.isTextValid(companion.getPack_purchased())){
            bannerLoader.setVisibility(View.GONE);
            bannerImage.setImageResource(CompanionUtils.getBannerImage(bannerItem.getId()));
        }else{
            // The load is asynchronous, and the page is returned before any callback runs.
            imageLoader.displayImage(bannerItem.getBanner_img_url(),bannerImage,displayImageOptions,new ImageLoadingListener() {
                @Override
                public void onLoadingStarted(String s, View view) {

                }

                @Override
                public void onLoadingFailed(String s, View view, FailReason failReason) {
                    // On failure the spinner and image are hidden and the text banner is filled
                    // from the tagged position; for example, a failed load on page 2 shows
                    // bannersList.get(2)'s name.
                    Utils.printLog(StickyBannerAdapter.class.getSimpleName()," onLoadingFail ..........");
                    if (view.getTag() != null) {
                        int pos = (int) view.getTag();
                        bannerLoader.setVisibility(View.GONE);
                        view.setVisibility(View.GONE);
                        setTextBannerData(bannerParent, bannersList.get(pos));
                    }
                }

                @Override
                public void onLoadingComplete(String s, View view, Bitmap bitmap) {
                    // The loader has already set the bitmap on the view, so only the spinner needs
                    // hiding.
                    Utils.printLog(StickyBannerAdapter.class.getSimpleName()," onImageLoadCompleted ..........");
                    bannerLoader.setVisibility(View.GONE);
                }

                @Override
                public void onLoadingCancelled(String s, View view) {
                    // A cancelled load is handled exactly like a failure, so the page still ends
                    // up showing something.
                    Utils.printLog(StickyBannerAdapter.class.getSimpleName()," onLoadingCancelled ..........");
                    if (view.getTag() != null) {
                        int pos = (int) view.getTag();
                        bannerLoader.setVisibility(View.GONE);
                        view.setVisibility(View.GONE);
                        setTextBannerData(bannerParent, bannersList.get(pos));
                    }
                }
            });
        }

        // The whole container is the tap target, and its tag gives onClick the banner position.
        RelativeLayout bannerContainer = (RelativeLayout) bannerView.findViewById(R.id.containerLayout);
        bannerContainer.setOnClickListener(this);
        bannerContainer.setTag(position);

        // Inserting at index 0 places the new page beneath sibling views already in the container.
        container.addView(bannerView, 0);
        return bannerView;
    }

    /**
     * Shows the text fallback, with the banner name above a divider and an "Explore" label with an
     * outlined background.
     */
    private void setTextBannerData(View bannerParent, BannerBean.Banner bannerItem) {

        bannerParent.setVisibility(View.VISIBLE);
        TextView bannerName = (TextView) bannerParent.findViewById(R.id.banner_name);
        TextView bannerMsg = (TextView) bannerParent.findViewById(R.id.banner_msg);

        bannerName.setTypeface(TypefaceUtils.getRobotoRegular(activity));
        bannerMsg.setTypeface(TypefaceUtils.getRobotoLight(activity));
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) bannerName.getLayoutParams();
        // Horizontal margins are 20% of the screen width per side; on a 1080 px wide screen that
        // is 216 px each side, leaving 648 px for the name.
        params.leftMargin = (int) (activity.getResources().getDisplayMetrics().widthPixels * 0.2f);
        params.rightMargin = (int) (activity.getResources().getDisplayMetrics().widthPixels * 0.2f);
        bannerName.setLayoutParams(params);

        View divider = bannerParent.findViewById(R.id.dividerLine);
        RelativeLayout.LayoutParams dividerParams = (RelativeLayout.LayoutParams) divider.getLayoutParams();
        // The divider uses the same margins as the name so that both line up.
        dividerParams.leftMargin = (int) (activity.getResources().getDisplayMetrics().widthPixels * 0.2f);
        dividerParams.rightMargin = (int) (activity.getResources().getDisplayMetrics().widthPixels * 0.2f);
        divider.setLayoutParams(dividerParams);

        // If the banner has no name, the name view keeps whatever text the layout gives it.
        if (!TextUtils.isEmpty(bannerItem.getBannerName())) {
            bannerName.setText(bannerItem.getBannerName().toUpperCase());
        }

        bannerMsg.setText("Explore");

        setBackground(bannerMsg);
    }

    @Override
    public void onClick(View v) {

        // Only the container id is handled; clicks from any other view are ignored.
        switch (v.getId()) {

            case R.id.containerLayout:

                RelativeLayout bannerContainer = (RelativeLayout) v;
                if (bannerContainer.getTag() != null) {
                    int position = (int) bannerContainer.getTag();
                    BannerBean.Banner bannerItem = bannersList.get(position);
                    // A banner with an empty id does nothing when tapped.
                    if (!TextUtils.isEmpty(bannerItem.getId())) {

                        Utils.printLog("StickyBannerAdapter", "Banner id : " + bannerItem.getId());

                        // Ids are matched case-insensitively and the first match wins; an id that
                        // matches no branch opens nothing. The three numeric ids open a tool only
                        // when a banner nid is present, and that nid goes through
                        // Integer.parseInt, so a non-numeric nid throws NumberFormatException.
                        if (bannerItem.getId().equalsIgnoreCase("83500") &&
                                !TextUtils.isEmpty(bannerItem.getBannerNid())) {
                            launchTool(ResultPredictorActivity.class, Integer.parseInt(bannerItem.getBannerNid()),bannerItem.getBannerName());

                        } else if (bannerItem.getId().equalsIgnoreCase("48298") &&
                                !TextUtils.isEmpty(bannerItem.getBannerNid())) {
                            launchTool(PathFinderActivity.class, Integer.parseInt(bannerItem.getBannerNid()),bannerItem.getBannerName());

                        } else if (bannerItem.getId().equalsIgnoreCase("48301") &&
                                !TextUtils.isEmpty(bannerItem.getBannerNid())) {
                            launchTool(CollegePredictorActivity.class, Integer.parseInt(bannerItem.getBannerNid()),bannerItem.getBannerName());

                        } else if (bannerItem.getId().equalsIgnoreCase("college_compare")) {
                            // The event label joins the domain and level names with " - ", in the
                            // form "<domain> - <level>".
                            GTMUtils.gtmButtonClickEvent(activity, KEY_BANNER_SCREEN_ID, bannerItem.getBannerName(),
                                    MappingUtils.getDomainString(domain, activity) + " - " + MappingUtils.getLevelString(levelValue));
                            Intent intent = new Intent(activity, CollegeCompareActivity.class);
                            intent.putExtras(getBundle());
                            // Unlike the other launches, this one adds NEW_TASK to CLEAR_TOP and
                            // SINGLE_TOP.
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                            activity.startActivity(intent);

                        } else if (bannerItem.getId().equalsIgnoreCase("college_ranking")) {
                            GTMUtils.gtmButtonClickEvent(activity, KEY_BANNER_SCREEN_ID, bannerItem.getBannerName(),
                                    MappingUtils.getDomainString(domain, activity) + " - " + MappingUtils.getLevelString(levelValue));
                            Intent intent = new Intent(activity, CRListActivity.class);
                            intent.putExtras(getBundle());
                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            activity.startActivity(intent);

                        } else if (bannerItem.getId().equalsIgnoreCase("college_reviews")) {
                            GTMUtils.gtmButtonClickEvent(activity, KEY_BANNER_SCREEN_ID, bannerItem.getBannerName(),
                                    MappingUtils.getDomainString(domain, activity) + " - " + MappingUtils.getLevelString(levelValue));
                        } else if (bannerItem.getId().equalsIgnoreCase("career_advisor")) {
                            GTMUtils.gtmButtonClickEvent(activity, KEY_BANNER_SCREEN_ID, bannerItem.getBannerName(),
                                    MappingUtils.getDomainString(domain, activity) + " - " + MappingUtils.getLevelString(levelValue));
                            Intent intent = new Intent(activity, CareerAdviserActivity.class);
                            intent.putExtras(getBundle());
                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            activity.startActivity(intent);

                        } else if (bannerItem.getId().equalsIgnoreCase("best_fit_college")) {
                            GTMUtils.gtmButtonClickEvent(activity, KEY_BANNER_SCREEN_ID, bannerItem.getBannerName(),
                                    MappingUtils.getDomainString(domain, activity) + " - " + MappingUtils.getLevelString(levelValue));
                            // Puts domain and level straight on the intent under the same keys
                            // getBundle uses, with no launch flags.
                            Intent intent = new Intent(activity, BestFitHomeActivity.class);
                            intent.putExtra("domain", domain);
                            intent.putExtra("education_level", levelValue);
                            activity.startActivity(intent);

                        }else if (bannerItem.getId().equalsIgnoreCase("ebooks") && !TextUtils.isEmpty(bannerItem.getBannerNid())) {

                            Intent intent = new Intent(activity, EbookDetailActivity.class);
                            Bundle bundle = getBundle();
                            bundle.putString("nid", bannerItem.getBannerNid());
                            bundle.putString("launch_from", "Sticky Banner Home");
                            bundle.putString(KEY_BANNER_SCREEN_ID, bannerItem.getBannerName());
                            intent.putExtras(bundle);
                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                            activity.startActivity(intent);

                        } else if (bannerItem.getId().equalsIgnoreCase("scholarships")) {
                            GTMUtils.gtmButtonClickEvent(activity, KEY_BANNER_SCREEN_ID, bannerItem.getBannerName(),
                                    MappingUtils.getDomainString(domain, activity) + " - " + MappingUtils.getLevelString(levelValue));
                            Intent intent = new Intent(activity, ScholarshipHomeActivity.class);
                            intent.putExtras(getBundle());
                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                            activity.startActivity(intent);

                        }else if (bannerItem.getId().equalsIgnoreCase("qna_feed")) {
                            Intent intent = new Intent(activity, QnAListActivity.class);
                            intent.putExtras(getBundle());
                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                            activity.startActivity(intent);

                        } else if (bannerItem.getId().equalsIgnoreCase("ask_question")) {
                            // The CleverTap event is sent only when a user is stored in the local
                            // database, but the question screen opens either way.
                            User user = null;
                            final AppDBAdapter dbAdapter = AppDBAdapter.getInstance(activity);
                            if (dbAdapter != null) {
                                user = dbAdapter.getUser();
                            }
                            if (user != null) {
                                CleverTapHelper cleverTapHelper = new CleverTapHelper(activity);
                                cleverTapHelper.setAskQuestionEvent(user, domain, levelValue);
                            }
                            Intent intent = new Intent(activity, AskQuestionActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                            Bundle bundle = getBundle();
                            bundle.putString("launch_from", "Sticky Banner Home");
                            intent.putExtras(bundle);
                            activity.startActivity(intent);

                        } else if (bannerItem.getId().equalsIgnoreCase("admission_buddy")) {
                            Intent intent = new Intent(activity, AdmissionBuddyListActivity.class);
                            intent.putExtras(getBundle());
                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                            activity.startActivity(intent);

                        }
                        else if (bannerItem.getId().equalsIgnoreCase("btech_companion") || bannerItem.getId().equalsIgnoreCase("mbbs_companion")) {

                            // Purchase state is checked again at tap time rather than taken from
                            // how the page was drawn, so a pack bought after the page was built
                            // takes the dashboard path.
                            Companion companion = CompanionUtils.getCompanion(activity, domain);
                            if (companion == null || !StringUtils.isTextValid(companion.getPack_purchased())){
                                // Without a pack, the event is labelled "buy_now" and the landing
                                // screen gets only launch_from, with no domain or level.
                                GTMUtils.gtmButtonClickEvent(activity, KEY_BANNER_SCREEN_ID, bannerItem.getBannerName(), "buy_now");
                                Intent intent = new Intent(activity, CompanionLandingActivity.class);
                                Bundle bundle = new Bundle();
                                bundle.putString("launch_from", "Sticky Banner Home");
                                intent.putExtras(bundle);
                                activity.startActivity(intent);
                            }else {
                                GTMUtils.gtmButtonClickEvent(activity, KEY_BANNER_SCREEN_ID, bannerItem.getBannerName(), "go_dashboard");
                                Intent intent = new Intent(activity, UserDashboardActivity.class);
                                // With a pack, the event is labelled "go_dashboard" and the
                                // dashboard gets domain, level and launch_from.
                                Bundle bundle = new Bundle(getBundle());
                                bundle.putString("launch_from", "Sticky Banner Home");
                                intent.putExtras(bundle);
                                activity.startActivity(intent);
                            }

                        } else if (bannerItem.getId().equalsIgnoreCase("expert_chat")) {

                            // This launch carries no domain or level bundle; instead it sends an
                            // empty USER_INFO extra and a launch_from of "New Home".
                            Intent intent = new Intent(activity, ExpertListActivity.class);
                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            intent.putExtra("USER_INFO", "");
                            intent.putExtra("launch_from", "New Home");
                            activity.startActivity(intent);

                        } else if (bannerItem.getId().equalsIgnoreCase("learn_ai")) {

                            // Opens the learning dashboard with no extras at all.
                            Intent intent = new Intent(activity, LearnDashboardActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                            activity.startActivity(intent);
                        }
                    }
                }
                break;
        }
    }

    /**
     * Styles the "Explore" label as a rounded rectangle with a thin white border.
     */
    private void setBackground(TextView bannerMsg) {

        GradientDrawable drawable = (GradientDrawable) ContextCompat.getDrawable(activity, R.drawable.shape_rectangle);
        // mutate gives this drawable its own state, so the stroke and radius changes below do not
        // leak into other uses of the same resource.
        drawable.mutate();
        drawable.setUseLevel(false);
        drawable.setStroke(activity.getResources().getDimensionPixelSize(R.dimen.dimen_0_5), ContextCompat.getColor(activity, R.color.white_color));
        drawable.setCornerRadius(Utils.dpToPx(10));
        bannerMsg.setBackground(drawable);
    }

    /**
     * Used by the three nid-based banners; the target gets domain, level, the banner name under
     * KEY_BANNER_SCREEN_ID and the parsed nid as the int extra "exam_nid".
     */
    private void launchTool(Class<?> launchClass, int examNid, String bannerName) {

        Intent intent = new Intent(activity, launchClass);
        Bundle bundle = getBundle();
        bundle.putString(StickyBannerAdapter.KEY_BANNER_SCREEN_ID, bannerName);
        intent.putExtras(bundle);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("exam_nid", examNid);
        activity.startActivity(intent);
    }

    /**
     * Returns a new Bundle on each call, so callers can add their own keys without affecting other
     * launches.
     */
    private Bundle getBundle() {

        Bundle bundle = new Bundle();
        bundle.putInt("domain", domain);
        bundle.putInt("education_level", levelValue);
        return bundle;
    }
}
