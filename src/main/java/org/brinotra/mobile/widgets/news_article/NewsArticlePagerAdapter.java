/*
 * Shows a horizontal pager of article cards built from a list of feed items, each entry cast to
 * FeedBean. Each page is inflated on demand, filled with a square rounded thumbnail, the title and
 * a date formatted from Unix seconds, then measured. The tallest measured height so far is kept in
 * a shared field, and the container is resized to it once the last position is created. Tapping a
 * card whose view id is parentView wraps its data in an ArticleBean and opens ArticleViewActivity
 * with the domain and education level given to the constructor. setData must supply the list
 * before any page is built; a null list means zero pages.
 */
package org.brinotra.mobile.widgets.news_article;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.PagerAdapter;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.brinotra.mobile.R;
import org.brinotra.mobile.database.AppDBAdapter;
import org.brinotra.mobile.models.ArticleBean;
import org.brinotra.mobile.models.FeedBean;
import org.brinotra.mobile.models.HomeFeedBean;
import org.brinotra.mobile.util.GTMUtils;
import org.brinotra.mobile.util.UIHelper;
import org.brinotra.mobile.util.Utils;
import org.brinotra.mobile.views.ArticleViewActivity;
import org.brinotra.mobile.views.BaseActivity;
import org.brinotra.mobile.views.NewsArticleActivity;
import org.brinotra.mobile.views.adapter.HomeListAdapter;
import org.brinotra.mobile.views.fragments.AppShareDialog;

public class NewsArticlePagerAdapter extends PagerAdapter implements View.OnClickListener {


    /**
     * Card types compared case-insensitively against FeedBean.getCardType() in
     * clickActionOnNewsTitle to choose how the bundle is filled.
     */
    private final String CARD_EXAM = "exam";
    private final String CARD_COLLEGE = "college";
    private final String CARD_GENERAL = "General";
    public static final int ADAPTER_TYPE_NEWSARTICLE_CARD = 5;
    /**
     * A category equal to this, ignoring case, makes exam and college cards use the fixed card
     * title "News/Article" instead of the category.
     */
    public static final String CATEGORY_TYPE_RESOURCE_TYPE = "Resource Library";
    private String screen_id = "";
    private int domain;
    /**
     * Held by reference as passed to setData; instantiateItem and the converters cast every entry
     * to FeedBean, so any other HomeFeedBean subtype here throws ClassCastException.
     */
    public List<HomeFeedBean> homeFeedBeen;
    private int mAdapterType, levelValue, launchTitleType;
    /**
     * Items whose getType() equals this are ignored by the position-based click handlers.
     */
    public static final int VIEW_TYPE_TOOL = 1;
    private DisplayImageOptions displayImageOptions;
    private AppDBAdapter mDbAdapter;
    private BaseActivity activity;
    private LayoutInflater inflater;
    private HomeListAdapter.onBookmarkUpdatedListener bookmarkListener;
    private ImageLoader imageLoader;
    private AppShareDialog shareDialog;

    /**
     * The database and image loader are process-wide singletons fetched here, so creating many
     * adapters does not create many loaders.
     */
    public NewsArticlePagerAdapter(BaseActivity baseActivity, String screenId, int educationLevel, int studentDomain, int mScreenType) {
        this.screen_id = screenId;
        this.domain = studentDomain;
        this.levelValue = educationLevel;
        this.activity = baseActivity;
        this.mDbAdapter = AppDBAdapter.getInstance(baseActivity);
        imageLoader = ImageLoader.getInstance();
        // Must run after activity is assigned, because the placeholder drawable and its colour are
        // read through it.
        initializeImageLoaderConfig();
        inflater = LayoutInflater.from(baseActivity);
    }


    /**
     * Replaces the list and asks the pager to rebuild its pages; passing null leaves the pager
     * with no pages.
     */
    public void setData(List<HomeFeedBean> list) {
        this.homeFeedBeen = list;
        notifyDataSetChanged();
    }

    public void setBookmarkListener(HomeListAdapter.onBookmarkUpdatedListener listener) {
        this.bookmarkListener = listener;
    }

    public void setLaunchTitleType(int launch_type) {
        this.launchTitleType = launch_type;
    }

    @Override
    public int getCount() {
        return homeFeedBeen == null ? 0 : homeFeedBeen.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the page view itself as its key, so a plain identity check is
        // enough.
        return view == ((View) object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        FeedBean feedBean = (FeedBean) homeFeedBeen.get(position);

        // Inflated without a parent and added to the container by hand, since a PagerAdapter must
        // attach its own page views.
        View convertView = inflater.inflate(R.layout.adapter_layout_home_article, null);

        TextView txtTitle = (TextView) convertView.findViewById(R.id.txtTitle);
        TextView txtUpdatedTime = (TextView) convertView.findViewById(R.id.txtUpdatedTime);
        ImageView bookmark_icon = (ImageView) convertView.findViewById(R.id.bookmark_icon);
        ImageView layoutImage = (ImageView) convertView.findViewById(R.id.imgArticle);
        setPicture(position, feedBean, layoutImage);
        txtTitle.setText(feedBean.getArticleTitle());
        txtUpdatedTime.setText(getFormatedDate(feedBean.getArticleDate()));
        container.addView(convertView);
        // Width is capped (AT_MOST) at screen width minus 32dp and height is unbounded, so the
        // measured height is the card's natural content height; e.g. 1080px wide at density 3
        // gives a cap of 1080 - 96 = 984px.
        convertView.measure(View.MeasureSpec.makeMeasureSpec(container.getContext().getResources().getDisplayMetrics().widthPixels - Utils.dpToPx(32), View.MeasureSpec.AT_MOST), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        int measuredHeight = convertView.getMeasuredHeight();
        // The FeedBean stored as the tag is what onClick reads back to build the article.
        convertView.setTag(feedBean);
        convertView.setOnClickListener(this);
        // keep the tallest page height so the pager fits every page
        if (height < measuredHeight) {
            height = measuredHeight;
        }
        // The container is resized only when the last position is created, adding an extra
        // dimension to the tallest page; e.g. pages of 300, 420 and 360px with a 48px dimension
        // give a 468px container.
        if (position == getCount() - 1) {
            setHeight(container, height + activity.getResources().getDimensionPixelSize(R.dimen.widget_admission_buddy_icon_width));
        }
        return convertView;
    }

    /**
     * Writing the height through setLayoutParams asks for a new layout pass, so the pager takes
     * the new height.
     */
    private void setHeight(ViewGroup container, int height) {
        ViewGroup.LayoutParams layoutParams = container.getLayoutParams();
        layoutParams.height = height;
        container.setLayoutParams(layoutParams);
        container.invalidate();
    }

    /**
     * Returns the same sum used when resizing; before any page is measured the result is just the
     * extra dimension.
     */
    public int getHeight() {
        return height + activity.getResources().getDimensionPixelSize(R.dimen.widget_admission_buddy_icon_width);
    }

    /**
     * Largest page height in pixels seen by instantiateItem; it only grows, so a later setData
     * with shorter cards keeps the old maximum.
     */
    private int height;

    /**
     * Treats the input as Unix seconds and multiplies by 1000L as a long to get milliseconds
     * without int overflow; a null or non-numeric string throws NumberFormatException, which
     * propagates out of instantiateItem.
     */
    private String getFormatedDate(String createdDate) {
        Date dateTime = new Date(Long.parseLong(createdDate) * 1000L);
        Calendar cal = Calendar.getInstance(Locale.ENGLISH);
        // English month abbreviations keep the output the same whatever the device language; the
        // time zone is the device default.
        SimpleDateFormat dateFormat = new SimpleDateFormat("dd MMM, yyyy", Locale.ENGLISH);
        dateFormat.setCalendar(cal);
        cal.setTime(dateTime);
        return dateFormat.format(dateTime);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Removes the view that instantiateItem returned as the key for this position.
        container.removeView((View) object);
    }

    private HomeFeedBean getItem(int position) {
        return this.homeFeedBeen.get(position);
    }

    /**
     * Acts only on a view with id parentView that carries a FeedBean tag; any exception while
     * building or launching, such as a NumberFormatException from a non-numeric nid, is caught and
     * the tap does nothing.
     */
    @Override
    public void onClick(View view) {
        int viewID = view.getId();
        if (viewID == R.id.parentView)
            try {
                if (view.getTag() != null) {
                    if (view.getTag() != null && view.getTag() instanceof FeedBean) {
                        FeedBean feedBean = (FeedBean) view.getTag();
                        ArticleBean bean = new ArticleBean();
                        bean.setArticleUrl(feedBean.getArticleUrl());
                        bean.setTitle(feedBean.getArticleTitle());
                        bean.setNid(Integer.parseInt(feedBean.getNid()));
                        bean.setImgUrl(feedBean.getPictureUrl());
                        Intent intent = new Intent(activity, ArticleViewActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putInt("domain", domain);
                        bundle.putInt("education_level", levelValue);
                        // The article is passed both on its own under "data" and as a one-element
                        // list under "articles_page".
                        bundle.putString("launch_from", "New Home");
                        bundle.putParcelable("data", bean);
                        ArrayList<ArticleBean> list = new ArrayList<>();
                        list.add(bean);
                        bundle.putParcelableArrayList("articles_page", list);
                        intent.putExtras(bundle);
                        activity.startActivity(intent);
                    }
                }
            } catch (Exception e) {
            }
    }

    /**
     * Reads an int position from the view tag, skips tool-type items, sends an analytics event
     * when both the title and screen id are non-null, and opens NewsArticleActivity with the
     * tapped position.
     */
    private void clickActionIfNewsCard(View v) {

        String title;

        if (v.getTag() != null) {

            int position = (int) v.getTag();

            HomeFeedBean homeFeed = getItem(position);

            if (getItem(position).getType() != VIEW_TYPE_TOOL) {

                FeedBean feedBean = (FeedBean) getItem(position);

                if (feedBean.getArticleTitle() != null && screen_id != null) {
                    title = feedBean.getArticleTitle();
                    GTMUtils.gtmButtonClickEvent(activity, screen_id, "url_click", title);
                }

                Intent intent = new Intent(activity, NewsArticleActivity.class);

                Bundle bundle = new Bundle();
                bundle.putInt("position", position);
                Utils.printLog("HomeListAdapter", "homeFeed.getCardTitle() = " + feedBean.getCardTitle()
                        + " getType() " + feedBean.getType() + " launch type : " + launchTitleType);

                // Every item in the pager is converted, not only the tapped one, so the opened
                // screen gets the whole list and "position" marks the tapped entry.
                ArrayList<ArticleBean> articleBeans = getNewsNArticlesBeanArrayList((ArrayList<HomeFeedBean>) homeFeedBeen);
                bundle.putString("url_type", "url_news");
                bundle.putSerializable("news_data", articleBeans);

                bundle.putString("url_type", "url_articles");
                bundle.putInt("url_subtype", 0);    //0 for Article
                bundle.putSerializable("news_data", articleBeans);

                bundle.putString("url_type", "url_articles");
                bundle.putInt("url_subtype", 2);    //2 for Toppers
                bundle.putSerializable("news_data", articleBeans);

                bundle.putString("url_type", "url_articles");
                bundle.putInt("url_subtype", 1);    //1 for CampusLife
                bundle.putSerializable("news_data", articleBeans);

                intent.putExtras(bundle);
                activity.startActivity(intent);
            }
        }
    }

    /**
     * Picks the target bundle by card type first and then, for General cards, by comparing the
     * card title case-insensitively with localized strings, so the result depends on the device
     * language.
     */
    private void clickActionOnNewsTitle(View v) {
        String title;

        if (v.getTag() != null) {

            int position = (int) v.getTag();

            HomeFeedBean homeFeed = getItem(position);

            if (getItem(position).getType() != VIEW_TYPE_TOOL) {

                FeedBean feedBean = (FeedBean) getItem(position);

                if (feedBean.getArticleTitle() != null && screen_id != null) {
                    title = feedBean.getArticleTitle();
                    GTMUtils.gtmButtonClickEvent(activity, screen_id, "url_click", title);
                }

                Intent intent = new Intent(activity, ArticleViewActivity.class);

                Bundle bundle = new Bundle();

                // General cards: the news title sends a one-item "url_news" list; articles, topper
                // interviews and campus life send "url_articles" with subtypes 0, 2 and 1; any
                // other title is sent as "exam_college_Card" carrying its card title.
                if (feedBean.getCardType().equalsIgnoreCase(CARD_GENERAL)) {
                    if (feedBean.getCardTitle().equalsIgnoreCase(activity.getString(R.string.nav_news))) {
                        bundle.putString("url_type", "url_news");
                        ArrayList<ArticleBean> list = new ArrayList<>();
                        ArticleBean bean = new ArticleBean();
                        bean.setArticleUrl(feedBean.getArticleUrl());
                        bean.setTitle(feedBean.getArticleTitle());
                        list.add(bean);
                        bundle.putSerializable("news_data", list);
                    } else if (feedBean.getCardTitle().equalsIgnoreCase(activity.getString(R.string.nav_articles)) || feedBean.getCardTitle().equalsIgnoreCase(activity.getString(R.string.text_article))) {
                        Utils.printLog("HomeListAdapter ", " Open Article Web View ");
                        bundle.putString("url_type", "url_articles");
                        bundle.putInt("url_subtype", 0);
                        bundle.putSerializable("news_data", getGeneralArticlesList(feedBean));
                    } else if (feedBean.getCardTitle().equalsIgnoreCase(activity.getString(R.string.nav_topper_interviews)) || feedBean.getCardTitle().equalsIgnoreCase(activity.getString(R.string.text_topper_interview))) {
                        Utils.printLog("HomeListAdapter ", " Open Toppers Web View ");
                        bundle.putString("url_type", "url_articles");
                        bundle.putInt("url_subtype", 2);
                        bundle.putSerializable("news_data", getGeneralArticlesList(feedBean));
                    } else if (feedBean.getCardTitle().equalsIgnoreCase(activity.getString(R.string.nav_campus_life))) {
                        Utils.printLog("HomeListAdapter ", " Open campus Web View ");
                        bundle.putString("url_type", "url_articles");
                        bundle.putInt("url_subtype", 1);
                        bundle.putSerializable("news_data", getGeneralArticlesList(feedBean));
                    } else {
                        bundle.putString("url_type", "exam_college_Card");
                        bundle.putString("card_title", feedBean.getCardTitle());
                        bundle.putInt("url_subtype", 0);
                        bundle.putSerializable("news_data", getGeneralArticlesList(feedBean));
                    }

                } else if (feedBean.getCardType().equalsIgnoreCase(CARD_EXAM)) {
                    bundle.putString("url_type", "exam_college_Card");
                    // Example: category "Admission" gives card_title "Admission", while null or
                    // "resource library" gives "News/Article".
                    if (feedBean.getCategoryType() != null && !feedBean.getCategoryType().equalsIgnoreCase(CATEGORY_TYPE_RESOURCE_TYPE)) {
                        bundle.putString("card_title", feedBean.getCategoryType());
                    } else {
                        bundle.putString("card_title", "News/Article");
                    }

                    ArrayList<ArticleBean> list = new ArrayList<>();
                    ArticleBean bean = new ArticleBean();
                    bean.setArticleUrl(feedBean.getArticleUrl());
                    bean.setTitle(feedBean.getArticleTitle());
                    list.add(bean);
                    bundle.putSerializable("news_data", list);
                } else if (feedBean.getCardType().equalsIgnoreCase(CARD_COLLEGE)) {
                    bundle.putString("url_type", "exam_college_Card");
                    if (feedBean.getCategoryType() != null && !feedBean.getCategoryType().equalsIgnoreCase(CATEGORY_TYPE_RESOURCE_TYPE)) {
                        bundle.putString("card_title", feedBean.getCategoryType());
                    } else {
                        bundle.putString("card_title", "News/Article");
                    }

                    ArrayList<ArticleBean> list = new ArrayList<>();
                    ArticleBean bean = new ArticleBean();
                    bean.setArticleUrl(feedBean.getArticleUrl());
                    bean.setTitle(feedBean.getArticleTitle());
                    list.add(bean);
                    bundle.putSerializable("news_data", list);
                }
                // A card type matching none of the three branches still starts
                // ArticleViewActivity, with an empty bundle.
                intent.putExtras(bundle);
                activity.startActivity(intent);
            }
        }
    }

    /**
     * Builds one ArticleBean per feed item, in order, with URL, title, nid and image;
     * Integer.parseInt throws on a non-numeric or null nid.
     */
    private ArrayList<ArticleBean> getNewsNArticlesBeanArrayList(ArrayList<HomeFeedBean> alHomeFeedBeans) {
        Utils.printLog("HomeListAdapter", "getNewsNArticlesBeanArrayList() is called");
        ArrayList<ArticleBean> alArticleBeans = new ArrayList<>();
        for (HomeFeedBean articleBean : alHomeFeedBeans) {
            FeedBean feedBean = (FeedBean) articleBean;
            ArticleBean bean = new ArticleBean();
            bean.setArticleUrl(feedBean.getArticleUrl());
            bean.setTitle(feedBean.getArticleTitle());
            bean.setNid(Integer.parseInt(feedBean.getNid()));
            bean.setImgUrl(feedBean.getPictureUrl());
            alArticleBeans.add(bean);
        }
        return alArticleBeans;
    }

    /**
     * Wraps one card as a single-element list carrying only its URL and title, with no nid or
     * image.
     */
    private ArrayList<ArticleBean> getGeneralArticlesList(FeedBean homeFeed) {
        ArrayList<ArticleBean> alArticleBeans = new ArrayList<>();
        ArticleBean bean = new ArticleBean();
        bean.setArticleUrl(homeFeed.getArticleUrl());
        bean.setTitle(homeFeed.getArticleTitle());
        alArticleBeans.add(bean);
        return alArticleBeans;
    }

    private void setPicture(int position, FeedBean homeFeed, ImageView imageView) {
        String pictureUrl = homeFeed.getPictureUrl();

        // The feed's picture size only controls the log line below; it does not affect how the
        // view is sized.
        int maxWidth = homeFeed.getPictureWidth();
        int maxHeight = homeFeed.getPictureHeight();

        if (pictureUrl != null && maxWidth > 0 && maxHeight > 0) {
            Utils.printLog(HomeListAdapter.class.getSimpleName(), " pictureUrl : " + pictureUrl + " picWidth : " + maxWidth + " picHeight : " + maxHeight);
        }

        int imageWidth;
        int imageHeight;

        // Every thumbnail is a square 27% of UIHelper.SCREEN_SIZE, multiplied before dividing so
        // integer division loses little; e.g. 1080 * 27 / 100 = 291px.
        imageWidth = UIHelper.SCREEN_SIZE * 27 / 100;
        imageHeight = imageWidth;

        // Assumes the image's parent in the layout is a LinearLayout; any other parent makes this
        // cast throw.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) imageView.getLayoutParams();
        layoutParams.height = imageHeight;
        layoutParams.width = imageWidth;
        imageView.setLayoutParams(layoutParams);

        // A null URL shows the placeholder through showImageForEmptyUri instead of failing.
        imageLoader.displayImage(pictureUrl, imageView, displayImageOptions);
    }

    /**
     * The placeholder is mutated before recolouring so the tint and 4dp corners do not change
     * other users of shape_rectangle. The same drawable covers the loading, empty and failed
     * states. Bitmaps decode as RGB_565 with integer subsampling to save memory and are drawn with
     * 4dp rounded corners to match the placeholder.
     */
    private void initializeImageLoaderConfig() {
        imageLoader = ImageLoader.getInstance();
        GradientDrawable loaderImage = (GradientDrawable) ContextCompat.getDrawable(activity, R.drawable.shape_rectangle);
        loaderImage.mutate();
        loaderImage.setColor(ContextCompat.getColor(activity, R.color.black_color15));
        loaderImage.setCornerRadius(Utils.dpToPx(4));
        loaderImage.setUseLevel(false);
        displayImageOptions = new DisplayImageOptions.Builder()
                .showImageOnLoading(loaderImage)
                .showImageForEmptyUri(loaderImage)
                .showImageOnFail(loaderImage)
                .displayer(new RoundedBitmapDisplayer(Utils.dpToPx(4)))
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .bitmapConfig(Bitmap.Config.RGB_565).imageScaleType(ImageScaleType.IN_SAMPLE_INT)
                .build();
    }

    public void dismissShareDialog() {
        // Does nothing when there is no dialog or it is not on screen.
        if (shareDialog != null && shareDialog.isShowing()) {
            shareDialog.dismiss();
        }
    }

}
