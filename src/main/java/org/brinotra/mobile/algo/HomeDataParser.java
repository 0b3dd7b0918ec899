/*
 * Turns the app's home-screen JSON and several related responses into widget beans with Gson's
 * streaming JsonReader, writing most of what it reads to AppDBAdapter tables and PreferenceUtils
 * as it goes. getHomeResponse walks the top-level object, and its "home" member hands the widget
 * array to parseWidgets. parseWidgets reads each widget's widget_type first, then sends the data
 * member to a per-type parser chosen by that string. Displayable widgets are appended to the
 * shared feedsList, which getFeedsList sorts in place. Several per-type parsers read the
 * mDBAdapter field rather than a parameter, so getHomeResponse or the Reader-based
 * parseArticleAdmissionBuddyFeed must have set it first.
 */
package org.brinotra.mobile.algo;

import android.text.TextUtils;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;

import java.io.IOException;
import java.io.Reader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Set;

import org.brinotra.mobile.R;
import org.brinotra.mobile.database.AppDBAdapter;
import org.brinotra.mobile.models.AdmissionBuddyListBean;
import org.brinotra.mobile.models.BannerBean;
import org.brinotra.mobile.models.BottomNavigationControlBean;
import org.brinotra.mobile.models.ExamCalendar;
import org.brinotra.mobile.models.Explore;
import org.brinotra.mobile.models.FeedBean;
import org.brinotra.mobile.models.HomeFeedBean;
import org.brinotra.mobile.util.CompanionUtils;
import org.brinotra.mobile.util.PreferenceUtils;
import org.brinotra.mobile.util.Utils;
import org.brinotra.mobile.views.BaseActivity;
import org.brinotra.mobile.widgets.ExamNews.UGExamBean;
import org.brinotra.mobile.widgets.WidgetBean;
import org.brinotra.mobile.widgets.engUgCollegeWidget.UGCollegeBean;
import org.brinotra.mobile.widgets.latestNewsFeed.UGNewsBean;
import org.brinotra.mobile.widgets.qna.QnAWidgetBean;
import org.brinotra.mobile.widgets.tag.TagBean;
import org.brinotra.mobile.widgets.tools.HomeTool;
import org.brinotra.mobile.widgets.youtubeVideo.VideosBean;
import org.brinotra.mobile.widgets.youtubeVideo.YoutubeBannerBean;

/**
 * Builds on Parser, whose parseStatus, closeJsonReader, getKeyValueMap and the totalRecord and
 * totalPages counters are used here. The lists this class fills are instance fields, so their
 * contents carry over between calls on the same instance.
 */
public class HomeDataParser extends Parser {
    public static final String LOG_TAG = "HomeResponse";
    /**
     * JSON member names. DATA is the per-widget payload key that parseWidgets switches on, and
     * KEY_CITY_LIST names the object read by getPopularCities. The remaining names here are
     * matched only inside parseCollege.
     */
    private static final String KEY_WIDGET_ARRAY = "widgets", IMG = "img", CAPTION = "caption", DESCRIPTION = "description",
            TITLE = "title", IS_APPLIED = "is_applied", APPLIED_ON = "applied_on", MICRO_LINK = "micro_link", LINK_TYPE = "link_type", APPLIED_ID = "applied_id", FIELD_ID = "field_id",
            KEY_CARD_LIST = "card_list", KEY_CITY_LIST = "city_list", KEY_CARD_DETAILS = "card_details", DATA = "data", VIDEOS = "videos", VIDEO_TITLE = "title", VIDEO_THUMBNAIL = "thumbnail",VIDEO_DURATION = "duration",VIDEO_DESCRIPTION = "description", VIDEO_ID = "video_id",
            NID = "nid";
    /**
     * Tags arrive under this key as a sibling of the data member in a widget object, not inside
     * it, so parseWidgets handles them in the outer switch.
     */
    public static final String KEY_TAGS = "tags";
    /**
     * Keys of each widget object in the widgets array. The widget_type value must be read before
     * data, because the data branch picks its parser from the type already stored on the bean.
     */
    final private String WIDGET_TYPE = "widget_type", POSITION = "position", PAGE_NO = "page_no", TIME_STAMP = "timestamp";
    final public String EXAM = "exam";
    /**
     * Keys of one tag object, compared in parseTags with contentEquals rather than through a
     * switch.
     */
    final private String TAG_ID = "tag_tid", TAG_NAME = "tag_name", COUNTS = "counts";
    final private String APPLICATION = "application", ADMIT_CARD = "admit_card", RESULT = "result";
    /**
     * Set by getHomeResponse and the Reader-based parseArticleAdmissionBuddyFeed. It is read
     * directly by insertFeedDbData, by the UG news, exam and college parsers, by the YouTube
     * banner and video parsers, and by the JsonReader-based parseArticleAdmissionBuddyFeed.
     * insertFeedDbData returns without writing while it is null.
     */
    private AppDBAdapter mDBAdapter;
    /**
     * Kept from the constructor so that parseBannerDetails can read the banner_keys string-array
     * resource.
     */
    private BaseActivity activity;
    /**
     * The home feed. getHomeResponse inserts the banner at index 0, parseWidgets appends or
     * inserts widgets, and the JsonReader-based parseArticleAdmissionBuddyFeed appends the
     * admission buddy widget. No method here clears it, and it is sorted in place whenever
     * getFeedsList is called.
     */
    private ArrayList<HomeFeedBean> feedsList = new ArrayList<HomeFeedBean>();
    private BannerBean bannerBean;
    /**
     * Holds the list from the most recent parseUpdateWidget call. It stays null until that method
     * reads a non-null widgets array.
     */
    private List<WidgetBean> widgetBean;
    /**
     * Starts as an empty list. It is replaced wholesale when the top-level
     * bottom_navigation_controls member is parsed.
     */
    private List<BottomNavigationControlBean> bottomNavigationControlList = new ArrayList<>();
    /**
     * Replaced only after getPopularCities has read a city_list object. Until then it is the empty
     * map created here.
     */
    LinkedHashMap<String, String> cityListMap = new LinkedHashMap<>();
    private String updateMessage;
    /**
     * Filled by the Reader-based parseArticleAdmissionBuddyFeed, which swaps in a fresh list on
     * every call, so only the latest response is kept.
     */
    private List<HomeFeedBean> newsArticleAdmissionBuddy = new ArrayList<>();
    /**
     * admission_Buddy stays -1 until home.admission_buddy is read as an int. careersUserId stays 0
     * until parseLearnResposne reads careers_user_id.
     */
    private int admission_Buddy = -1, careersUserId;

    /**
     * The activity is stored for the resource lookup in parseBannerDetails. The Context passed to
     * PreferenceUtils comes from each method's own baseActivity argument instead.
     */
    public HomeDataParser(BaseActivity baseActivity) {
        this.activity = baseActivity;
    }

    /**
     * Sorts the stored list in place by HomeFeedBean's natural ordering and returns that same
     * list, not a copy, so callers see later changes to it.
     */
    public List<HomeFeedBean> getNewsArticleAdmissionBuddy() {
        Collections.sort(newsArticleAdmissionBuddy);
        return newsArticleAdmissionBuddy;
    }

    /**
     * Returns the totalRecord counter inherited from Parser. Nothing in this class assigns it.
     */
    public int getTotalRecords() {
        return totalRecord;
    }

    @Override
    public int getTotalPages() {
        return totalPages;
    }

    /**
     * Stays null unless home.banner produced at least one banner that passed the filter in
     * parseBannerDetails.
     */
    public BannerBean getBannerBean() {
        return bannerBean;
    }

    @Override
    public String getUpdateMessage() {
        return updateMessage;
    }

    public void setUpdateMessage(String updateMessage) {
        this.updateMessage = updateMessage;
    }

    /**
     * Each call re-sorts the shared feed in place. Widgets that parseWidgets inserted at computed
     * indexes are therefore reordered by HomeFeedBean's ordering before the caller sees them.
     */
    public ArrayList<HomeFeedBean> getFeedsList() {
        Collections.sort(feedsList);
        return feedsList;
    }

    /**
     * Returns the first parseStatus result that is not 2, returns 2 once the whole object has been
     * read, and returns 3 after an IOException. The finally block closes the reader on every path.
     * showCache affects only whether the banner enters the feed; widgets are always parsed with
     * widget screen 2.
     */
    public int getHomeResponse(BaseActivity baseActivity, Reader reader, AppDBAdapter mDBAdapter, final int showCache) {
        // This assignment must happen before any parsing, because the card, news, exam, college,
        // banner and video helpers read this field instead of the argument.
        this.mDBAdapter = mDBAdapter;
        JsonReader jsonReader = new JsonReader(reader);
        String name;
        try {
            jsonReader.beginObject();
            while (jsonReader.hasNext()) {
                name = jsonReader.nextName();
                // Every top-level name goes through the parent's parseStatus before this method
                // handles it. Any result other than 2 ends parsing with that code, and the finally
                // block still closes the reader.
                int status = super.parseStatus(baseActivity, name, jsonReader);
                if (status != 2)
                    return status;
                if (jsonReader.peek() == JsonToken.NULL)
                    continue;
                // Top-level names are compared ignoring case, but members inside home go through a
                // case-sensitive switch, so for example "Banner" inside home falls to the default
                // branch and is skipped.
                if (name.equalsIgnoreCase("home")) {
                    jsonReader.beginObject();
                    while (jsonReader.hasNext()) {
                        name = jsonReader.nextName();
                        // Null members inside home are consumed and skipped, so that nextBoolean,
                        // nextInt and the array parsers below never meet a JSON null.
                        if (jsonReader.peek() == JsonToken.NULL) {
                            jsonReader.skipValue();
                            continue;
                        }
                        switch (name) {
                            case "is_announcement":
                                // The is_announcement flag is stored under the preference key
                                // "announcement", not under its JSON name.
                                PreferenceUtils.getInstance(baseActivity).saveBoolean("announcement", jsonReader.nextBoolean());
                                break;
                            case "banner":
                                ArrayList<BannerBean.Banner> bannerDataList = parseBannerDetails(jsonReader);
                                // A banner bean is created only for a non-empty list. Its position
                                // is fixed at 0, so with showCache 1 or 2 it is inserted at the
                                // head of the feed. Example: if the widgets member came first and
                                // left 3 entries in the feed, the banner becomes index 0 and those
                                // entries shift to indexes 1 to 3.
                                if (bannerDataList != null && bannerDataList.size() > 0) {
                                    bannerBean = new BannerBean();
                                    bannerBean.setBannerList(bannerDataList);
                                    bannerBean.setPosition(0);
                                    if(showCache == 1 || showCache == 2)
                                        feedsList.add(bannerBean.getPosition(), bannerBean);
                                }
                                break;
                            case "widgets":
                                // parseWidgets both appends displayable widgets to feedsList and
                                // returns every widget it read. Every widget except
                                // admission_buddy is then written with insertOrReplaceWidget. The
                                // admission buddy widget is stored by
                                // parseArticleAdmissionBuddyFeed under its own bean, which has
                                // position 4.
                                List<WidgetBean> widgetBeans = parseWidgets(jsonReader, mDBAdapter, 2);
                                for (WidgetBean widget : widgetBeans) {
                                    if (!widget.getWidgetType().equalsIgnoreCase("admission_buddy"))
                                        mDBAdapter.insertOrReplaceWidget(widget);
                                }
                                break;
                            case "admission_buddy":
                                // Read as an int. Any value from the server replaces the -1
                                // default.
                                admission_Buddy = jsonReader.nextInt();
                                break;
                            case "is_expert":
                                PreferenceUtils.getInstance(baseActivity).saveBoolean("is_expert", jsonReader.nextBoolean());
                                break;
                            default:
                                jsonReader.skipValue();
                                break;
                        }
                    }
                    jsonReader.endObject();
                } else if (name.equalsIgnoreCase("companion")) {
                    // Companion products are parsed by a new LoginParser and stored through the
                    // AppDBAdapter singleton for baseActivity, not through the adapter passed in.
                    LoginParser loginParser = new LoginParser();
                    AppDBAdapter.getInstance(baseActivity).insertCompanionProducts(loginParser.parseCompanions(jsonReader));
                } else if (name.equalsIgnoreCase("companion_status"))
                    CompanionUtils.saveCompanionStatus(baseActivity, jsonReader.nextBoolean());
                else if (name.equalsIgnoreCase("is_show_learn_in_navigation"))
                    PreferenceUtils.getInstance(baseActivity).saveBoolean("is_show_learn", jsonReader.nextBoolean());
                else if (name.equalsIgnoreCase("encrypted_uid"))
                    PreferenceUtils.getInstance(baseActivity).saveString("encrypted_uid", jsonReader.nextString());
                else if (name.equalsIgnoreCase("current_education_passing_year"))
                    PreferenceUtils.getInstance(baseActivity).saveInt("current_education_passing_year", jsonReader.nextInt());
                else if (name.equalsIgnoreCase("learn_app_package_name"))
                    PreferenceUtils.getInstance(baseActivity).saveString("learn_app_package_name", jsonReader.nextString());
                else if (name.equalsIgnoreCase("bottom_navigation_controls"))
                    bottomNavigationControlList = parseBottomNavigationControl(jsonReader);
                else if (name.equalsIgnoreCase("is_premium_purchased"))
                    PreferenceUtils.getInstance(baseActivity).saveBoolean("is_premium_purchased", jsonReader.nextBoolean());
            }
            // Closes the outer object. Success is reported as 2, the same code parseStatus uses to
            // mean the parse should continue.
            jsonReader.endObject();
            return 2;
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            super.closeJsonReader(jsonReader);
        }
        // Reached only when an IOException was caught above. Every other path has already
        // returned.
        return 3;
    }

    /**
     * Returns null when parseUpdateWidget has not run, or when it read an empty widgets array.
     */
    public WidgetBean getWidgetBean() {
        if (widgetBean != null && widgetBean.size() > 0)
            return widgetBean.get(0);
        return null;
    }

    /**
     * Refreshes widgets from a single-widget response. Returns the parseStatus code when that is
     * not 2. Returns 0 when widgets is null, absent or unreadable, and 5 once a widgets array was
     * read, even an empty one. It does not set the mDBAdapter field, which the per-type parsers
     * still rely on.
     */
    public int parseUpdateWidget(BaseActivity baseActivity, Reader reader, AppDBAdapter mDBAdapter, int pageNo, int widgetScreen) {
        JsonReader jsonReader = new JsonReader(reader);
        String name;
        try {
            jsonReader.beginObject();
            while (jsonReader.hasNext()) {
                name = jsonReader.nextName();
                int status = super.parseStatus(baseActivity, name, jsonReader);
                if (status != 2)
                    return status;
                if (name.equalsIgnoreCase("widgets")) {
                    // A null widgets value ends the call with 0 immediately. The finally block
                    // below still closes the reader.
                    if (jsonReader.peek() == JsonToken.NULL)
                        return 0;
                    widgetBean = parseWidgets(jsonReader, mDBAdapter, widgetScreen);
                    if (widgetBean.size() > 0) {
                        // Only the first widget is stamped, in seconds. Example: 1650000123456 ms
                        // divided by 1000L gives 1650000123.
                        widgetBean.get(0).setCurrentTimestamp(System.currentTimeMillis() / 1000L);
                    }
                } else {
                    jsonReader.skipValue();
                }
            }
            jsonReader.endObject();
            // The result is 5 whenever any widgets member was parsed, because parseWidgets always
            // returns a non-null list.
            return widgetBean != null ? 5 : 0;
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            super.closeJsonReader(jsonReader);
        }
        return 0;
    }

    /**
     * Reads an array of widget objects into one WidgetBean each, tagged with widgetScreen. Every
     * bean goes into the returned list, including those with unknown types or null payloads.
     * Separately, beans with usable payloads are added to feedsList, and most branches also write
     * their items to the database.
     */
    public List<WidgetBean> parseWidgets(JsonReader jsonReader, AppDBAdapter mDBAdapter, final int widgetScreen) throws IOException {
        List<WidgetBean> tempWidgetBeans = new ArrayList<>();
        jsonReader.beginArray();
        while (jsonReader.hasNext()) {
            WidgetBean widgetBean = new WidgetBean();
            widgetBean.setWidgetScreen(widgetScreen);
            jsonReader.beginObject();
            String name;
            while (jsonReader.hasNext()) {
                name = jsonReader.nextName();
                switch (name) {
                    case WIDGET_TYPE:
                        widgetBean.setWidgetType(jsonReader.nextString());
                        break;
                    case POSITION:
                        widgetBean.setPosition(jsonReader.nextInt());
                        break;
                    case PAGE_NO:
                        widgetBean.setPageNo(jsonReader.nextInt());
                        break;
                    case TIME_STAMP:
                        widgetBean.setTimeStamp(jsonReader.nextLong());
                        break;
                    case DATA:
                        // Chooses the parser and the type code from the widget_type string already
                        // stored on this bean. Example: "news_article" gives type 8 and "colleges"
                        // gives 12. Unknown types skip the payload. Every branch checks for null
                        // before reading, so a null payload is consumed and the bean stays out of
                        // the feed.
                        switch (widgetBean.getWidgetType()) {
                            case "news_article":
                                widgetBean.setType(8);
                                if (jsonReader.peek() != JsonToken.NULL) {
                                    // parseCardDetails also replaces the stored home cards through
                                    // insertFeedDbData. The bean joins the feed only when at least
                                    // one card was read.
                                    widgetBean.setNewsArticles(parseCardDetails(jsonReader, 0));
                                    if(widgetBean.getNewsArticles() != null && !widgetBean.getNewsArticles().isEmpty())
                                        feedsList.add(widgetBean);
                                } else
                                    jsonReader.skipValue();
                                break;
                            case "colleges":
                                widgetBean.setType(12);
                                if (jsonReader.peek() != JsonToken.NULL){
                                    // Colleges and exams are appended to the feed as soon as the
                                    // payload is non-null, even when the array is empty. The other
                                    // types require a non-empty list.
                                    widgetBean.setEngineeringUGCollege(parseUGLatestCollege(jsonReader, 12));
                                    feedsList.add(widgetBean);
                                }
                                else
                                    jsonReader.skipValue();
                                break;
                            case "latest_news":
                                widgetBean.setType(10);
                                if (jsonReader.peek() != JsonToken.NULL) {
                                    // parseUGLatestNews clears the latest-news table before
                                    // reading, so a non-null empty array leaves that table empty
                                    // and keeps the widget out of the feed.
                                    widgetBean.setEngineeringUGNews(parseUGLatestNews(jsonReader, 10));
                                    if(widgetBean.getEngineeringUGNews() != null && !widgetBean.getEngineeringUGNews().isEmpty())
                                        feedsList.add(widgetBean);
                                }else {
                                    jsonReader.skipValue();
                                }
                                break;
                            case "banner":
                                widgetBean.setType(13);
                                if (jsonReader.peek() != JsonToken.NULL) {
                                    // parseYoutubeBanner likewise clears its table before reading.
                                    // The bean enters the feed only when at least one banner was
                                    // parsed.
                                    widgetBean.setYoutubeBannerBeans(parseYoutubeBanner(jsonReader));
                                    if(widgetBean.getYoutubeBannerBeans() != null && !widgetBean.getYoutubeBannerBeans().isEmpty())
                                        feedsList.add(widgetBean);
                                }else {
                                    jsonReader.skipValue();
                                }
                                break;
                            case "videos":
                                widgetBean.setType(14);
                                if (jsonReader.peek() != JsonToken.NULL) {
                                    widgetBean.setYtbVideosBean(parseHomeYTV(jsonReader));
                                    if(widgetBean.getYtbVideosBean() != null && !widgetBean.getYtbVideosBean().isEmpty())
                                        feedsList.add(widgetBean);
                                }else {
                                    jsonReader.skipValue();
                                }
                                break;
                            case "exams":
                                widgetBean.setType(11);
                                if (jsonReader.peek() != JsonToken.NULL) {
                                    widgetBean.setEngineeringUGExams(parseUGLatestExams(jsonReader, 11));
                                    feedsList.add(widgetBean);
                                }
                                else
                                    jsonReader.skipValue();
                                break;
                            case "exam_calendar":
                                widgetBean.setType(6);
                                if (jsonReader.peek() != JsonToken.NULL) {
                                    widgetBean.setExamCalendar(parseExamCalendar(jsonReader));
                                    // The calendar is saved before the emptiness check, so an
                                    // empty array is still passed to saveExamCalendar, while the
                                    // widget stays out of the feed.
                                    mDBAdapter.saveExamCalendar(widgetBean.getExamCalendar());
                                    if(widgetBean.getExamCalendar() != null && !widgetBean.getExamCalendar().isEmpty())
                                    feedsList.add(widgetBean);
                                }
                                else {
                                    jsonReader.skipValue();
                                }
                                break;
                            case "admission_buddy":
                                widgetBean.setType(9);
                                // The payload is not attached to this bean.
                                // parseArticleAdmissionBuddyFeed builds and appends its own bean,
                                // so this one is only returned to the caller and never enters the
                                // feed.
                                if (jsonReader.peek() != JsonToken.NULL)
                                    parseArticleAdmissionBuddyFeed(jsonReader, widgetBean.getWidgetType());
                                else
                                    jsonReader.skipValue();
                                break;
                            case "navigator":
                                widgetBean.setType(7);
                                if (jsonReader.peek() != JsonToken.NULL) {
                                    widgetBean.setExplores(parseExplore(jsonReader));
                                    // The explore list is saved whether or not it is empty. Only a
                                    // non-empty list puts the widget in the feed.
                                    mDBAdapter.saveExplore(widgetBean.getExplores());
                                    if(widgetBean.getExplores() != null && !widgetBean.getExplores().isEmpty())
                                    feedsList.add(widgetBean);
                                }
                                else {
                                    jsonReader.skipValue();
                                }
                                break;
                            case "qna":
                                widgetBean.setType(5);
                                if (jsonReader.peek() != JsonToken.NULL) {
                                    widgetBean.setmQnABean(parseQnA(jsonReader));
                                    // updateQnAWidgetInDatabase clears the table and reinserts the
                                    // parsed questions. The null branch below clears it too, so
                                    // earlier questions do not outlive a null payload.
                                    updateQnAWidgetInDatabase(widgetBean.getmQnABean(), mDBAdapter);
                                    if(widgetBean.getmQnABean() != null && !widgetBean.getmQnABean().isEmpty())
                                    feedsList.add(widgetBean);
                                }
                                else {
                                    mDBAdapter.deleteQnAWidgetTable();
                                    jsonReader.skipValue();
                                }
                                break;
                            default:
                                jsonReader.skipValue();
                                break;
                        }
                        break;
                    case KEY_TAGS:
                        widgetBean.setType(3);
                        if (jsonReader.peek() != JsonToken.NULL) {
                            // parseTags writes the parsed tags and returns the tag table's full
                            // contents, so the widget shows what the database holds after the
                            // merge.
                            List<TagBean> tags = parseTags(jsonReader, mDBAdapter);
                            widgetBean.setmTags(tags);
                            if (feedsList == null ||  widgetBean.getmTags().isEmpty())
                                break;

                            // The target index is the widget's position plus its page number.
                            // Example: position 2, pageNo 1 and a type 2 item at the head give
                            // index 4. List.add at an index requires that index to be no larger
                            // than the current feed size, or it throws IndexOutOfBoundsException.
                            int tagPosition = widgetBean.getPosition() + widgetBean.getPageNo();
                            // a leading item of type 2 shifts the tag widget down by one
                            if (feedsList.size() > 0 && feedsList.get(0).getType() == 2)
                                tagPosition++;
                            feedsList.add(tagPosition, widgetBean);
                        }
                        else {
                            // A null tags value clears the tag table before the value is skipped.
                            mDBAdapter.deleteTagsInTable();
                            jsonReader.skipValue();
                        }
                        break;
                    default:
                        jsonReader.skipValue();
                        break;
                }
            }
            jsonReader.endObject();
            // Added after the whole object is read, whatever its type or payload. This is why
            // callers such as getHomeResponse see every widget in the returned list.
            tempWidgetBeans.add(widgetBean);
        }
        jsonReader.endArray();
        return tempWidgetBeans;
    }

    private void saveFeedRecentTimeStamp(ArrayList<FeedBean> cardFeeds) {
        if(cardFeeds == null || cardFeeds.size() <= 0)
            return;
        for(FeedBean temp: cardFeeds) {
            if(!TextUtils.isEmpty(temp.getArticleDate())) {
                long time = Long.valueOf(temp.getArticleDate());
                long hTime = PreferenceUtils.getInstance(activity).getLong("home_time_stamp", 0L);
                Utils.printLog("HOME_REVAMP", "save time stamp asskdhkjadhlkjsd prev " + hTime);

                if(time > hTime) {
                    PreferenceUtils.getInstance(activity).saveLong("home_time_stamp", time);
                    Utils.printLog("HOME_REVAMP", "save time stamp " + time);
                }
                return;
            }

        }
    }

    /**
     * Deletes all home records before inserting, so after each call the table holds only this card
     * list. An empty list, or a null mDBAdapter, returns before the delete and leaves earlier rows
     * in place.
     */
    private void insertFeedDbData(ArrayList<FeedBean> cardFeeds) {
        if (cardFeeds == null || cardFeeds.size() <= 0 || mDBAdapter == null)
            return;
        mDBAdapter.deleteHomeRecord();
        for (FeedBean temp : cardFeeds) {
            // The existence check runs before this card's own insert, so a card whose nid is not
            // yet stored gets the follow button marked visible.
            if(temp.getNid() != null && !mDBAdapter.isCardNidExist(temp.getNid()))
                temp.setIsFollowVisible(true);
            long id = mDBAdapter.insertHomeCardData(temp);
            // The row id returned by the insert is copied back onto the bean, so callers hold
            // beans tied to their database rows.
            temp.setId(id);
            if(temp.getNid() != null)
                makeFollowEntryInDb(temp.getNid(), temp.getFollowCount(), temp.getIsFollowed());
        }
    }

    /**
     * Creates or updates the follow row for one nid, using the existence check to choose between
     * update and insert, so repeated calls for the same nid keep a single entry.
     */
    private void makeFollowEntryInDb(String nid, int count, int isFollow) {
        // check for null entry
        Utils.printLog(LOG_TAG, " nid : " + nid + " followNode count : " + count);
        if(nid == null)
            return;

        // checking entry exist or not
        if(mDBAdapter.isFollowEntryExist(nid))
            mDBAdapter.updateFollowEntry(nid, count, isFollow);
        else
            mDBAdapter.insertFollowEntry(nid, count, isFollow);
    }

    /**
     * Keeps only banners whose id appears in the banner_keys string-array resource, and drops any
     * banner the list already contains by Banner's equals, so the first copy wins. Null members
     * are skipped before the typed reads.
     */
    private ArrayList<BannerBean.Banner> parseBannerDetails(JsonReader reader) throws IOException {
        ArrayList<BannerBean.Banner> bannerList = new ArrayList<>();
        reader.beginArray();
        String name;
        while (reader.hasNext()) {
            BannerBean.Banner banner = new BannerBean.Banner();
            reader.beginObject();
            while (reader.hasNext()) {
                name = reader.nextName();
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    continue;
                }
                switch (name) {
                    case "banner_type":
                        banner.setBanner_type(reader.nextString());
                        break;
                    case "banner_nid":
                        banner.setBannerNid(reader.nextString());
                        break;
                    case "banner_imageurl":
                        banner.setBanner_img_url(reader.nextString());
                        break;
                    case "banner_name":
                        banner.setBannerName(reader.nextString());
                        break;
                    case "id":
                        banner.setId(reader.nextString());
                        break;
                    default:
                        reader.skipValue();
                        break;
                }
            }
            reader.endObject();
            Utils.printLog("BANNER", " isContains : " + bannerList.contains(banner));

            // The resource array is read again for every banner. A banner is dropped either when
            // its id is not listed in the resource or when it duplicates an earlier one.
            if (!Arrays.asList(activity.getResources().getStringArray(R.array.banner_keys)).contains(banner.getId()) || bannerList.contains(banner))
                continue;

            bannerList.add(banner);
        }
        reader.endArray();
        return bannerList;
    }

    /**
     * Used by parseWidgets for the news_article and admission_buddy types, appending the result to
     * feedsList. An IOException is printed and not passed on, so the caller carries on with the
     * reader's next token.
     */
    public void parseArticleAdmissionBuddyFeed(JsonReader jsonReader, String widget_type) {
        WidgetBean widgetBean;
        try {
            switch (widget_type) {
                case "news_article":
                    // parseNewsArticle has already stored the bean before its screen was set. This
                    // second insertOrReplaceWidget writes it again with widget screen 2.
                    widgetBean = parseNewsArticle(jsonReader, mDBAdapter);
                    if(widgetBean != null) {
                        widgetBean.setWidgetScreen(2);
                        feedsList.add(widgetBean);
                        mDBAdapter.insertOrReplaceWidget(widgetBean);
                    }
                    break;
                case "admission_buddy":
                    AdmissionBuddyDataParser admissionBuddyDataParser = new AdmissionBuddyDataParser();
                    List<AdmissionBuddyListBean> assignmentDataList = new ArrayList<>();
                    jsonReader.beginArray();
                    AdmissionBuddyListBean admissionBuddyListBean;
                    while (jsonReader.hasNext()) {
                        // Null elements in the admission buddy array are consumed and skipped.
                        // Elements for which parseBean returns null are dropped.
                        if (jsonReader.peek() != JsonToken.NULL) {
                            admissionBuddyListBean = admissionBuddyDataParser.parseBean(jsonReader);
                            if (admissionBuddyListBean != null)
                                assignmentDataList.add(admissionBuddyListBean);
                        } else
                            jsonReader.skipValue();
                    }
                    // The widget is built only after the whole array has been read, with fixed
                    // position 4 and type 9. It is inserted before the college list is attached,
                    // and the colleges are saved through their own call.
                    widgetBean = new WidgetBean();
                    widgetBean.setPosition(4);
                    widgetBean.setType(9);
                    widgetBean.setWidgetType("admission_buddy");
                    widgetBean.setWidgetScreen(2);
                    mDBAdapter.insertOrReplaceWidget(widgetBean);
                    widgetBean.setAdmissionBuddyCollegeBeans(assignmentDataList);
                    mDBAdapter.saveAdmissionBuddyColleges(assignmentDataList);
                    feedsList.add(widgetBean);
                    jsonReader.endArray();
                    break;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Parses a response holding news_article and admission_buddy members into
     * newsArticleAdmissionBuddy rather than the home feed. Returns the parseStatus code when that
     * is not 2, 2 on success and 3 after an IOException. The reader is closed in every case.
     */
    public int parseArticleAdmissionBuddyFeed(BaseActivity baseActivity, Reader reader, AppDBAdapter mDBAdapter) {
        this.mDBAdapter = mDBAdapter;
        JsonReader jsonReader = new JsonReader(reader);
        // A fresh list replaces the old one on every call, so getNewsArticleAdmissionBuddy
        // reflects only the latest response.
        newsArticleAdmissionBuddy = new ArrayList<>();
        WidgetBean widgetBean;
        try {
            jsonReader.beginObject();
            while (jsonReader.hasNext()) {
                String name = jsonReader.nextName();
                int status = super.parseStatus(baseActivity, name, jsonReader);
                if (status != 2)
                    return status;
                switch (name) {
                    case "news_article":
                        widgetBean = parseNewsArticle(jsonReader, mDBAdapter);
                        if(widgetBean != null) {
                            widgetBean.setWidgetScreen(2);
                            newsArticleAdmissionBuddy.add(widgetBean);
                            mDBAdapter.insertOrReplaceWidget(widgetBean);
                        }
                        break;
                    case "admission_buddy":
                        AdmissionBuddyDataParser admissionBuddyDataParser = new AdmissionBuddyDataParser();
                        List<AdmissionBuddyListBean> assignmentDataList = new ArrayList<>();
                        jsonReader.beginArray();
                        AdmissionBuddyListBean admissionBuddyListBean;
                        while (jsonReader.hasNext()) {
                            if (jsonReader.peek() != JsonToken.NULL) {
                                admissionBuddyListBean = admissionBuddyDataParser.parseBean(jsonReader);
                                if (admissionBuddyListBean != null)
                                    assignmentDataList.add(admissionBuddyListBean);
                            } else
                                jsonReader.skipValue();
                        }
                        widgetBean = new WidgetBean();
                        widgetBean.setPosition(4);
                        widgetBean.setType(9);
                        widgetBean.setWidgetType("admission_buddy");
                        widgetBean.setWidgetScreen(2);
                        mDBAdapter.insertOrReplaceWidget(widgetBean);
                        widgetBean.setAdmissionBuddyCollegeBeans(assignmentDataList);
                        mDBAdapter.saveAdmissionBuddyColleges(assignmentDataList);
                        newsArticleAdmissionBuddy.add(widgetBean);
                        jsonReader.endArray();
                        break;
                }
            }
            jsonReader.endObject();
            return 2;
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            super.closeJsonReader(jsonReader);
        }
        return 3;
    }

    /**
     * Wraps a card array in a news_article widget with fixed position 5 and type 8. Returns null
     * if reading fails. Reading the cards also replaces the home card rows through
     * parseCardDetails.
     */
    public WidgetBean parseNewsArticle(JsonReader jsonReader, AppDBAdapter mDBAdapter) {
        WidgetBean widgetBean = new WidgetBean();
        widgetBean.setPosition(5);
        widgetBean.setType(8);
        widgetBean.setWidgetType("news_article");
        ArrayList<FeedBean> cardList = null;
        try {
            cardList = parseCardDetails(jsonReader, 0);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
        widgetBean.setNewsArticles(cardList);
        // The bean is stored here before either caller sets its widget screen to 2, and each
        // caller then stores it again.
        mDBAdapter.insertOrReplaceWidget(widgetBean);
        return widgetBean;
    }


    /**
     * Turns an array of card objects into FeedBeans built with the given type. The JSON id becomes
     * the nid, and updated_timestamp is kept as a string. The local list shadows the feedsList
     * field, so cards never enter the home feed from here.
     */
    public ArrayList<FeedBean> parseCardDetails(JsonReader reader, int type) throws IOException {
        ArrayList<FeedBean> feedsList = new ArrayList<>();
        reader.beginArray();
        String name;
        while (reader.hasNext()) {
            FeedBean feedBean = new FeedBean(type);
            reader.beginObject();
            while (reader.hasNext()) {
                name = reader.nextName();
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    continue;
                }
                switch (name) {
                    case "id":
                        feedBean.setNid(reader.nextString());
                        break;
                    case "title":
                        feedBean.setArticleTitle(reader.nextString());
                        break;
                    case "article_image":
                        feedBean.setPictureUrl(reader.nextString());
                        break;
                    case "article_url":
                        feedBean.setArticleUrl(reader.nextString());
                        break;

                    case "updated_timestamp":
                        feedBean.setArticleDate(reader.nextString());
                        break;

                    default:
                        reader.skipValue();
                        break;
                }
            }
            reader.endObject();
            feedsList.add(feedBean);
        }
        reader.endArray();
        // The database write happens only after the whole array has been read. If reading throws,
        // the stored home cards stay as they were.
        insertFeedDbData(feedsList);

        return feedsList;
    }

    /**
     * Returns the parseStatus code when that is not 2. Returns 0 on a null top-level value, on an
     * empty or absent city list, or on an error, and 5 when at least one city was read. The field
     * is replaced only when city_list is read, even by an empty map.
     */
    public int getPopularCities(BaseActivity baseActivity, Reader reader) {
        JsonReader jsonReader = new JsonReader(reader);
        LinkedHashMap<String, String> cityListMap = new LinkedHashMap<>();
        try {
            jsonReader.beginObject();
            while (jsonReader.hasNext()) {
                String name = jsonReader.nextName();
                int status = super.parseStatus(baseActivity, name, jsonReader);
                if (status != 2)
                    return status;
                // A null value under any top-level name, not only city_list, ends the call with 0.
                if (jsonReader.peek() == JsonToken.NULL)
                    return 0;
                if (name.equalsIgnoreCase(KEY_CITY_LIST)) {
                    jsonReader.beginObject();
                    while (jsonReader.hasNext()) {
                        name = jsonReader.nextName();
                        if (jsonReader.peek() == JsonToken.NULL) {
                            jsonReader.skipValue();
                            continue;
                        }
                        // Each member name becomes a key and its string value the entry's value.
                        // LinkedHashMap keeps server order, and a repeated name keeps its first
                        // position but takes the later value.
                        cityListMap.put(name, jsonReader.nextString());
                    }
                    jsonReader.endObject();
                    this.cityListMap = cityListMap;
                }
            }
            jsonReader.endObject();
            return cityListMap.isEmpty() ? 0 : 5;
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            super.closeJsonReader(jsonReader);
        }
        return 0;
    }


    /**
     * Writes each tag as it is read and collects the row ids of successful inserts. It then
     * removes stored tags outside that set and returns whatever the tag table now holds.
     */
    private List<TagBean> parseTags(JsonReader reader,AppDBAdapter mDBAdapter) throws IOException {
        Set<Long> tags_id_list = new HashSet<>();
        reader.beginArray();
        while (reader.hasNext()) {
            TagBean mBean = new TagBean();
            reader.beginObject();
            String name;
            while (reader.hasNext()) {
                name = reader.nextName();
                if (name.contentEquals(TAG_ID))
                    mBean.tagId = reader.nextInt();
                else if (name.contentEquals(TAG_NAME))
                {
                    if(reader.peek() != JsonToken.NULL)
                        mBean.tagName = reader.nextString();
                }

                else if (name.contentEquals(COUNTS))
                    mBean.counts = reader.nextInt();
                else
                    reader.skipValue();
            }
            reader.endObject();
            // Each tag is inserted with 3 as the second argument, and only results above -1 are
            // kept. Example: results 12, -1 and 15 give the set {12, 15}.
            long status =  mDBAdapter.insertTagsInTable(mBean, 3);
            if (status > -1)
                tags_id_list.add(status);
        }
        reader.endArray();
        // When no insert succeeded, the set is empty and no stored tags are deleted.
        if(!tags_id_list.isEmpty())
        mDBAdapter.deleteUnMatchTags(tags_id_list);
        return mDBAdapter.getTags();
    }

    /**
     * Empties the QnA table and then inserts the given questions in list order, so an empty list
     * leaves the table empty. Only the returned row ids are logged.
     */
    private void updateQnAWidgetInDatabase(List<QnAWidgetBean> qnABeanList, AppDBAdapter mDBAdapter) {
        int size;
        size =  qnABeanList.size();
        mDBAdapter.deleteQnAWidgetTable();
        for (int index = 0; index < size; index++) {
            long qna_id = mDBAdapter.insertOrReplaceQnAWidget(qnABeanList.get(index));
            Utils.printLog(LOG_TAG, " Inserted row Id " + qna_id);
        }
    }

    private void updateToolsInDatabase(List<HomeTool> toolsBeanList, AppDBAdapter mDBAdapter) {
        if (toolsBeanList == null || toolsBeanList.isEmpty()) {
            mDBAdapter.deleteToolsTable();
            return;
        }
        long row_id;
        int size = toolsBeanList.size();
        Set<Long> tid_list = new HashSet<>();
        for (int index = 0; index < size; index++) {
            row_id = mDBAdapter.insertOrReplaceTools(toolsBeanList.get(index));
            if(row_id > -1)
                tid_list.add(row_id);
        }
        if(tid_list.size() > 0 )
            mDBAdapter.deleteUnMatchTools(tid_list);

    }

    private void setToolDateLogic(HomeTool mHomeTool) {
        LinkedHashMap<String, Long> dateListMap = mHomeTool.getDates();
        if (dateListMap == null)
            return;
        if (mHomeTool.getToolId() != 83500) {
            long applyOnTime = dateListMap.get(APPLICATION), fromDate;
            if (applyOnTime != 0)
            {
                fromDate = dateListMap.get(APPLICATION);
            }

            else
            {
                fromDate = dateListMap.get(ADMIT_CARD);
            }
            mHomeTool.setFromDate(fromDate);
            mHomeTool.setToDate(mHomeTool.getDates().get(EXAM));
        } else {
            mHomeTool.setFromDate(dateListMap.get(EXAM));
            mHomeTool.setToDate(dateListMap.get(RESULT));
        }
    }

    /**
     * Reads an array of question objects into QnAWidgetBeans, skipping null members. Ids, counts
     * and times use nextInt or nextLong as matched in the switch. The list is returned in server
     * order with no database writes here.
     */
    public List<QnAWidgetBean> parseQnA(JsonReader jsonReader) throws IOException {
        List<QnAWidgetBean> qnABeanList = new ArrayList<>();
        jsonReader.beginArray();
        String name;
        while (jsonReader.hasNext()) {
            QnAWidgetBean qnABean = new QnAWidgetBean();
            jsonReader.beginObject();
            while (jsonReader.hasNext()) {
                name = jsonReader.nextName();
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.skipValue();
                    continue;
                }
                switch (name) {
                    case "question_id":
                        qnABean.setqNid(jsonReader.nextInt());
                        break;
                    case "user_id":
                        qnABean.setQuest_UserId(jsonReader.nextInt());
                        break;
                    case "title":
                        qnABean.setQuestionTitle(jsonReader.nextString());
                        break;
                    case "created":
                        qnABean.setQuestCreatedTime(jsonReader.nextLong());
                        break;
                    case "changed":
                        qnABean.setQuestUpdatedTime(jsonReader.nextLong());
                        break;
                    case "status":
                        qnABean.setQuest_status(jsonReader.nextInt());
                        break;
                    case "views":
                        qnABean.setViewsCount(jsonReader.nextInt());
                        break;
                    case "ans_user_name":
                        qnABean.setAnsUserName(jsonReader.nextString());
                        break;
                    case "answers":
                        qnABean.setAnsCount(jsonReader.nextInt());
                        break;
                    case "answer_desc":
                        qnABean.setAnswerDes(jsonReader.nextString());
                        break;
                    case "ans_user_image_url":
                        qnABean.setAnsUserImageUrl(jsonReader.nextString());
                        break;

                    case "ans_uid":
                        qnABean.setAnsUid(jsonReader.nextLong());
                        break;
                    case "follower_count":
                        qnABean.setFollowersCount(jsonReader.nextInt());
                        break;
                    case "answer_created":
                        qnABean.setAnswerCreated(jsonReader.nextLong());
                        break;

                    case "answer_id":
                        qnABean.setAnswerId(jsonReader.nextLong());
                        break;
                    case "ans_user_role":
                        // The answerer's role object is read through the parent's getKeyValueMap
                        // rather than member by member.
                        qnABean.setAnsUserRole(super.getKeyValueMap(jsonReader));
                        break;
                    default:
                        jsonReader.skipValue();
                        break;
                }
            }
            jsonReader.endObject();
            qnABeanList.add(qnABean);
        }


        jsonReader.endArray();
        Utils.printLog(LOG_TAG, " qna list size : " + qnABeanList.size());
        return qnABeanList;
    }

    /**
     * Reads navigator entries into Explore beans, skipping null members. The order value is stored
     * on each bean, but the list keeps server order.
     */
    private List<Explore> parseExplore(JsonReader jsonReader) throws IOException {

        List<Explore> toolsList = new ArrayList<>();
        jsonReader.beginArray();
        String name;
        while (jsonReader.hasNext()) {
            Explore exploreBean = new Explore();
            jsonReader.beginObject();
            while (jsonReader.hasNext()) {
                name = jsonReader.nextName();
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.skipValue();
                    continue;
                }

                switch (name){
                    case "id":
                        exploreBean.setId(jsonReader.nextString());
                        break;
                    case "title":
                        exploreBean.setTitle(jsonReader.nextString());
                        break;
                    case "order":
                        exploreBean.setOrder(jsonReader.nextInt());
                        break;
                    case "is_locked":
                        exploreBean.setLocked(jsonReader.nextBoolean());
                        break;
                    default:
                        jsonReader.skipValue();
                        break;
                }
            }

            jsonReader.endObject();
            toolsList.add(exploreBean);
        }

        jsonReader.endArray();
        return toolsList;
    }

    /**
     * Reads exam calendar entries, keeping every field, including the start and end dates, as the
     * raw strings the server sent.
     */
    private List<ExamCalendar> parseExamCalendar(JsonReader jsonReader) throws IOException {

        List<ExamCalendar> examCalendarList = new ArrayList<>();
        jsonReader.beginArray();
        String name;
        while (jsonReader.hasNext()) {
            ExamCalendar examCalendarBean = new ExamCalendar();
            jsonReader.beginObject();
            while (jsonReader.hasNext()) {
                name = jsonReader.nextName();
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.skipValue();
                    continue;
                }

                switch (name){
                    case "exam_nid":
                        examCalendarBean.setExamNid(jsonReader.nextString());
                        break;
                    case "exam_name":
                        examCalendarBean.setExamName(jsonReader.nextString());
                        break;
                    case "counselling_level":
                        examCalendarBean.setCounsellingLevel(jsonReader.nextString());
                        break;
                    case "start_date":
                        examCalendarBean.setStartDate(jsonReader.nextString());
                        break;
                    case "end_date":
                        examCalendarBean.setEndDate(jsonReader.nextString());
                        break;
                    case "mode":
                        examCalendarBean.setMode(jsonReader.nextString());
                        break;
                    case "date_type":
                        examCalendarBean.setDateType(jsonReader.nextString());
                        break;
                    case "format":
                        examCalendarBean.setFormat(jsonReader.nextString());
                        break;

                    default:
                        jsonReader.skipValue();
                        break;
                }
            }

            jsonReader.endObject();
            examCalendarList.add(examCalendarBean);
        }

        jsonReader.endArray();
        return examCalendarList;
    }

    /**
     * Returns -1 until getHomeResponse has read home.admission_buddy.
     */
    public int getAdmission_Buddy() {
        return admission_Buddy;
    }

    public List parseCollege(JsonReader jsonReader) throws IOException {

        List collegeBeanList = null;
        jsonReader.beginArray();
        String name = null;
        while (jsonReader.hasNext()) {
            jsonReader.beginObject();
            while (jsonReader.hasNext()) {
                name = jsonReader.nextName();
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.skipValue();
                    continue;
                }
                switch (name) {
                    case NID:
                        jsonReader.nextString();
                        break;
                    case IMG:
                        jsonReader.nextString();
                        break;
                    case DESCRIPTION:
                        jsonReader.nextString();
                        break;
                    case LINK_TYPE:
                        jsonReader.nextString();
                        break;
                    case MICRO_LINK:
                        jsonReader.nextString();
                        break;
                    case IS_APPLIED:
                        jsonReader.nextString();
                        break;
                    case APPLIED_ON:
                        jsonReader.nextString();
                        break;
                    case APPLIED_ID:
                        jsonReader.nextString();
                        break;
                    case TITLE:
                        jsonReader.nextString();
                        break;
                    case CAPTION:
                        jsonReader.nextString();
                        break;
                    default:
                        jsonReader.skipValue();
                        break;
                }
            }
            jsonReader.endObject();
        }
        jsonReader.endArray();
        return collegeBeanList;
    }

    public int getCareersUserId() {
        return careersUserId;
    }

    /**
     * Reads only careers_user_id from the object. An IOException is printed and the previous value
     * is left in place.
     */
    public void parseLearnResposne(Reader reader) {
        JsonReader jsonReader = new JsonReader(reader);
        try {
            jsonReader.beginObject();
            while (jsonReader.hasNext()) {
                String name = jsonReader.nextName();
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.skipValue();
                    continue;
                }

                switch (name) {
                    case "careers_user_id":
                        careersUserId = jsonReader.nextInt();
                        break;
                    default:
                        jsonReader.skipValue();
                        break;

                }
            }
            jsonReader.endObject();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns the status string, or null when it is absent, is null, or reading fails. If status
     * appears more than once, the last value wins.
     */
    public String parseLearnSubmitResposne(Reader reader) {
        JsonReader jsonReader = new JsonReader(reader);
        String status = null;
        try {
            jsonReader.beginObject();
            while (jsonReader.hasNext()) {
                String name = jsonReader.nextName();
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.skipValue();
                    continue;
                }

                switch (name) {
                    case "status":
                        status = jsonReader.nextString();
                        break;
                    default:
                        jsonReader.skipValue();
                        break;

                }
            }
            jsonReader.endObject();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return status;
    }


    /**
     * Clears the latest-news table before reading and inserts each item as soon as its object
     * closes, using the mDBAdapter field. If reading fails partway, the table holds only the items
     * read so far. updated_timestamp is read as an int.
     */
    public ArrayList<UGNewsBean> parseUGLatestNews(final JsonReader reader, final int viewType) throws IOException {
        ArrayList<UGNewsBean> latestNewsList = new ArrayList<>();
        mDBAdapter.deleteLatestNewsTableData();
        reader.beginArray();
        while (reader.hasNext()) {
            UGNewsBean ugNewsBean = new UGNewsBean();
            reader.beginObject();
            while (reader.hasNext()) {
                String name = reader.nextName();
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    continue;
                }
                switch (name) {
                    case "id":
                        ugNewsBean.setId(reader.nextInt());
                        break;
                    case "exam":
                        ugNewsBean.setExam(reader.nextString());
                        break;
                    case "title":
                        ugNewsBean.setTitle(reader.nextString());
                        break;
                    case "article_url":
                        ugNewsBean.setArticle_url(reader.nextString());
                        break;
                    case "article_image":
                        ugNewsBean.setArticle_image(reader.nextString());
                        break;
                    case "updated_timestamp":
                        ugNewsBean.setUpdated_timestamp(reader.nextInt());
                        break;
                    default:
                        reader.skipValue();
                        break;
                }
            }
            reader.endObject();

            mDBAdapter.insertUGNewsData(ugNewsBean);
            latestNewsList.add(ugNewsBean);
        }
        reader.endArray();
        return latestNewsList;
    }

    /**
     * Clears the exam event table first, then inserts each exam as it is read. viewType is passed
     * into every UGExamBean constructor.
     */
    public ArrayList<UGExamBean> parseUGLatestExams(final JsonReader reader, final int viewType) throws IOException {
        ArrayList<UGExamBean> latestExamList = new ArrayList<>();
        mDBAdapter.deleteExamEventTableData();
        reader.beginArray();
        while (reader.hasNext()) {
            UGExamBean ugExamBean = new UGExamBean(viewType);
            reader.beginObject();
            while (reader.hasNext()) {
                String name = reader.nextName();
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    continue;
                }
                switch (name) {
                    case "id":
                        ugExamBean.setId(reader.nextLong());
                        break;
                    case "name":
                        ugExamBean.setName(reader.nextString());
                        break;
                    case "exam_image_url":
                        ugExamBean.setExam_image_url(reader.nextString());
                        break;
                    case "next_date":
                        ugExamBean.setNext_date(reader.nextString());
                        break;
                    case "news":
                        ugExamBean.setNews(reader.nextString());
                        break;
                    case "news_url":
                        ugExamBean.setNews_url(reader.nextString());
                        break;
                    case "past_event":
                        ugExamBean.setPast_event(reader.nextString());
                        break;
                    case "question":
                        // The question member is a nested object read by parseExamEventQuestion,
                        // which consumes it up to its closing brace.
                        ugExamBean.setQuestion(parseExamEventQuestion(reader));
                        break;
                    default:
                        reader.skipValue();
                        break;
                }
            }
            reader.endObject();
            mDBAdapter.insertUGExamData(ugExamBean);
            latestExamList.add(ugExamBean);
        }
        reader.endArray();
        return latestExamList;
    }

    /**
     * Reads one question object with title and a long id, skipping null and unknown members. The
     * caller must be positioned at its opening brace.
     */
    private UGExamBean.ExamQuestions parseExamEventQuestion(final JsonReader reader) throws IOException {
        reader.beginObject();
        UGExamBean.ExamQuestions examQuestions = new UGExamBean.ExamQuestions();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (reader.peek() == JsonToken.NULL) {
                reader.skipValue();
                continue;
            }
            switch (name) {
                case "title":
                    examQuestions.setTitle(reader.nextString());
                    break;
                case "id":
                    examQuestions.setId(reader.nextLong());
                    break;
                default:
                    reader.skipValue();
                    break;
            }
        }
        reader.endObject();
        return examQuestions;
    }

    /**
     * Inserts each college row as it is read. Unlike the news and exam parsers, this method does
     * not clear the table first.
     */
    public ArrayList<UGCollegeBean> parseUGLatestCollege(final JsonReader reader, final int viewType) throws IOException {
        ArrayList<UGCollegeBean> latestCollegeList = new ArrayList<>();
        reader.beginArray();
        while (reader.hasNext()) {
            UGCollegeBean ugCollegeBean = new UGCollegeBean(viewType);
            reader.beginObject();
            while (reader.hasNext()) {
                String name = reader.nextName();
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    continue;
                }
                switch (name) {
                    case "id":
                        ugCollegeBean.setId(reader.nextInt());
                        break;
                    case "name":
                        ugCollegeBean.setName(reader.nextString());
                        break;
                    case "exams":
                        ugCollegeBean.setExams(reader.nextString());
                        break;
                    case "nirf_rank":
                        ugCollegeBean.setNirf_rank(reader.nextString());
                        break;
                    case "status":
                        ugCollegeBean.setStatus(reader.nextInt());
                        break;
                    default:
                        reader.skipValue();
                        break;
                }
            }
            reader.endObject();
            mDBAdapter.insertUGCollegeData(ugCollegeBean);
            latestCollegeList.add(ugCollegeBean);
        }
        reader.endArray();
        return latestCollegeList;
    }

    /**
     * Reads the bottom navigation entries in server order. The lock flag is read from "isLocked",
     * unlike the "is_locked" key in parseExplore. The local variable is named ugCollegeBean but
     * holds a BottomNavigationControlBean.
     */
    public List<BottomNavigationControlBean> parseBottomNavigationControl(JsonReader reader) throws IOException {
        List<BottomNavigationControlBean> bottomNavigationControlList = new ArrayList<>();
        reader.beginArray();
        while (reader.hasNext()) {
            BottomNavigationControlBean ugCollegeBean = new BottomNavigationControlBean();
            reader.beginObject();
            while (reader.hasNext()) {
                String name = reader.nextName();
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    continue;
                }
                switch (name) {
                    case "id":
                        ugCollegeBean.setId(reader.nextString());
                        break;
                    case "order":
                        ugCollegeBean.setOrder(reader.nextInt());
                        break;
                    case "title":
                        ugCollegeBean.setTitle(reader.nextString());
                        break;
                    case "isLocked":
                        ugCollegeBean.setLocked(reader.nextBoolean());
                        break;
                    default:
                        reader.skipValue();
                        break;

                }
            }
            reader.endObject();
            bottomNavigationControlList.add(ugCollegeBean);
        }
        reader.endArray();
        return bottomNavigationControlList;
    }

    /**
     * Returns the empty list from field initialisation until bottom_navigation_controls has been
     * parsed.
     */
    public List<BottomNavigationControlBean> getBottomNavigationControlList() {
        return bottomNavigationControlList;
    }

    /**
     * Clears the YouTube banner table first and inserts each banner as it is read, so an empty
     * array leaves the table empty.
     */
    public List<YoutubeBannerBean> parseYoutubeBanner(JsonReader reader) throws IOException {
        List<YoutubeBannerBean> youtubeBanner = new ArrayList<>();
        mDBAdapter.deleteYoutubeBannerTableData();
        reader.beginArray();
        while (reader.hasNext()) {
            YoutubeBannerBean mYoutubeBannerBean = new YoutubeBannerBean();
            reader.beginObject();
            while (reader.hasNext()) {
                String name = reader.nextName();
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    continue;
                }
                switch (name) {
                    case "banner_image":
                        mYoutubeBannerBean.setBanner_image(reader.nextString());
                        break;
                    case "id":
                        mYoutubeBannerBean.setId(reader.nextInt());
                        break;
                    case "product_type":
                        mYoutubeBannerBean.setProduct_type(reader.nextString());
                        break;
                    default:
                        reader.skipValue();
                        break;
                }
            }
            reader.endObject();
            mDBAdapter.insertYoutubeBannerData(mYoutubeBannerBean);
            youtubeBanner.add(mYoutubeBannerBean);
        }
        reader.endArray();
        return youtubeBanner;
    }

    /**
     * Clears the YouTube video table first and inserts each video as it is read. All fields,
     * including duration, are stored as strings.
     */
    public List<VideosBean> parseHomeYTV(JsonReader reader) throws IOException {
        List<VideosBean> youtubeVideos = new ArrayList<>();
        mDBAdapter.deleteYoutubeVideosTableData();
        reader.beginArray();
        while (reader.hasNext()) {
            VideosBean mVideosBean = new VideosBean();
            reader.beginObject();
            while (reader.hasNext()) {
                String name = reader.nextName();
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    continue;
                }
                switch (name) {
                    case "title":
                        mVideosBean.setTitle(reader.nextString());
                        break;
                    case "thumbnail":
                        mVideosBean.setThumbnail(reader.nextString());
                        break;
                    case "duration":
                        mVideosBean.setDuration(reader.nextString());
                        break;
                    case "description":
                        mVideosBean.setDescription(reader.nextString());
                        break;
                    case "video_id":
                        mVideosBean.setVideoId(reader.nextString());
                        break;
                    default:
                        reader.skipValue();
                        break;
                }
            }
            reader.endObject();
            mDBAdapter.insertYoutubeVideoData(mVideosBean);
            youtubeVideos.add(mVideosBean);
        }
        reader.endArray();
        return youtubeVideos;
    }
}
