/*
 * Keeps the app's local state in one SQLite database. Each public method turns one need of a
 * screen (the user, follow and shortlist flags, home widgets, QnA items, downloads, cached forms)
 * into calls to a few private helpers. Those helpers build WHERE clauses from alternating
 * column/value pairs, store beans as gson text in the data column, and parse them back. Writes
 * mostly go through put, which rewrites the oldest row matching the keys or inserts a new one, so
 * a key acts as an id without any UNIQUE constraint. Reads order by _id, so lists come back in the
 * order rows were first stored.
 */
package org.brinotra.mobile.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.text.SpannableString;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.brinotra.mobile.models.AdmissionBuddyListBean;
import org.brinotra.mobile.models.ArticleBean;
import org.brinotra.mobile.models.Companion;
import org.brinotra.mobile.models.CollegeListBean;
import org.brinotra.mobile.models.EBookDownload;
import org.brinotra.mobile.models.ExamCalendar;
import org.brinotra.mobile.models.ExamInterestedBean;
import org.brinotra.mobile.models.Explore;
import org.brinotra.mobile.models.FeedBean;
import org.brinotra.mobile.models.FilterBean;
import org.brinotra.mobile.models.HomeFeedBean;
import org.brinotra.mobile.models.NotificationBean;
import org.brinotra.mobile.models.PathFinderFormBean;
import org.brinotra.mobile.models.ProductBean;
import org.brinotra.mobile.models.QnAFeedBean;
import org.brinotra.mobile.models.QuestionBean;
import org.brinotra.mobile.models.RecommendedTopicBean;
import org.brinotra.mobile.models.ResultPredictorFormBean;
import org.brinotra.mobile.models.ToolExamDataBean;
import org.brinotra.mobile.models.TopicFollow;
import org.brinotra.mobile.models.User;
import org.brinotra.mobile.util.Utils;
import org.brinotra.mobile.widgets.ExamNews.UGExamBean;
import org.brinotra.mobile.widgets.WidgetBean;
import org.brinotra.mobile.widgets.engUgCollegeWidget.UGCollegeBean;
import org.brinotra.mobile.widgets.latestNewsFeed.UGNewsBean;
import org.brinotra.mobile.widgets.qna.QnAWidgetBean;
import org.brinotra.mobile.widgets.tag.TagBean;
import org.brinotra.mobile.widgets.tools.HomeTool;
import org.brinotra.mobile.widgets.youtubeVideo.VideosBean;
import org.brinotra.mobile.widgets.youtubeVideo.YoutubeBannerBean;

import rx.Observable;

import static org.brinotra.mobile.database.DbUtils.*;

/**
 * The app's SQLite store, one instance for the whole app. Every table has an `_id` key, the key
 * columns its queries need (all TEXT) and a `data` column holding the bean as gson text.
 */
public class AppDBAdapter {

    /**
     * Column name shared by every table; it holds the whole bean as gson text, while the other
     * columns only carry copies of the fields that queries filter on.
     */
    private static final String DATA = "data";

    /**
     * Tables that neither TRANSIENT nor PERSISTENT lists, so deleteAll never touches them.
     */
    private static final String T_USER = "user", T_BOOKMARK = "article_bookmark", T_DOWNLOAD = "download";
    private static final String T_FOLLOW = "follow", T_SHORTLIST = "shortlist", T_FILTER = "filter_form",
            T_TOOL_EXAM = "tool_exam", T_RP_FORM = "result_predictor_form", T_PF_FORM = "path_finder_form",
            T_INTEREST = "interested_exam", T_CP_PRODUCT = "cp_product", T_COLLEGE = "college_list",
            T_NEWS = "news_article";
    /**
     * Table names listed in PERSISTENT.
     */
    private static final String T_WIDGET = "widget", T_CARD = "home_card", T_TAG = "tag", T_TOOL = "home_tool",
            T_QNA_WIDGET = "qna_widget", T_UG_NEWS = "ug_news", T_UG_EXAM = "ug_exam", T_UG_COLLEGE = "ug_college",
            T_YT_BANNER = "youtube_banner", T_YT_VIDEO = "youtube_video", T_CALENDAR = "exam_calendar",
            T_EXPLORE = "explore", T_ADM_BUDDY = "admission_buddy", T_QNA_FEED = "qna_feed",
            T_REC_TOPIC = "recommended_topic", T_TOPIC = "topic_follow", T_NOTIFICATION = "qna_notification",
            T_COMPANION = "companion", T_DRAFT = "answer_draft";

    /** Caches a screen fetches again on its next visit: cleared by every deleteAll. */
    private static final String[] TRANSIENT = {T_FOLLOW, T_SHORTLIST, T_FILTER, T_TOOL_EXAM, T_RP_FORM,
            T_PF_FORM, T_INTEREST, T_CP_PRODUCT, T_COLLEGE, T_NEWS};
    /** Home and QnA caches, notifications, companion packs and drafts: kept on exit, cleared by deleteAll(true). */
    private static final String[] PERSISTENT = {T_WIDGET, T_CARD, T_TAG, T_TOOL, T_QNA_WIDGET, T_UG_NEWS,
            T_UG_EXAM, T_UG_COLLEGE, T_YT_BANNER, T_YT_VIDEO, T_CALENDAR, T_EXPLORE, T_ADM_BUDDY, T_QNA_FEED,
            T_REC_TOPIC, T_TOPIC, T_NOTIFICATION, T_COMPANION, T_DRAFT};
    // The user, article bookmarks and downloads only go through their own delete methods.

    private static final TableInfo[] TABLES = {
            table(T_USER), table(T_BOOKMARK, COLUMN_ARTICLE_NID), table(T_DOWNLOAD, NID, DOWNLOAD_ID),
            table(T_FOLLOW, FOLLOW_KEY_ID, FOLLOW_KEY_COUNT, FOLLOW_KEY_IS_FOLLOWED, FOLLOW_KEY_IS_SELECTED),
            table(T_SHORTLIST, SHORTLIST_KEY_ID, SHORTLIST_KEY_EXAM_COLLEGE_ID, SHORTLIST_KEY_IS_SHORTLISTED),
            table(T_FILTER, FILTER_TYPE, FILTER_FORM_DATA, SORT_FORM_DATA),
            table(T_TOOL_EXAM, "domain", "level", TOOL_ID, EXAM_NID),
            table(T_RP_FORM, RESULT_PREDICTOR_FORM_TABLE_ID),
            table(T_PF_FORM, PATH_FINDER_FORM_TABLE_ID, PATH_FINDER_EXAM_STATUS),
            table(T_INTEREST, INTERESTED_EXAM_TABLE_ID), table(T_CP_PRODUCT, PRODUCT_NID), table(T_COLLEGE, NID),
            table(T_NEWS), table(T_WIDGET, WIDGET_TYPE, WIDGET_SCREEN), table(T_CARD, KEY_CARD_NID),
            table(T_TAG, TAG_TABLE_ID, WIDGET_TYPE), table(T_TOOL, TOOL_ID), table(T_QNA_WIDGET, NID),
            table(T_UG_NEWS), table(T_UG_EXAM, NID), table(T_UG_COLLEGE, NID), table(T_YT_BANNER),
            table(T_YT_VIDEO), table(T_CALENDAR), table(T_EXPLORE), table(T_ADM_BUDDY, NID),
            table(T_QNA_FEED, KEY_QUEST_NID), table(T_REC_TOPIC, RECOMMENDED_TOPIC_ID, CATEGORY_TYPE, TOPIC_STATUS),
            table(T_TOPIC, NID, PARENT_NID, STATUS),
            table(T_NOTIFICATION, KEY_ACTION_TYPE, KEY_QUEST_NID, KEY_QNA_FEED_ANS_ID, TITLE, STATUS),
            table(T_COMPANION, COMPANION_PRODUCT_ID),
            table(T_DRAFT, KEY_QUEST_NID, KEY_QUEST_TITLE, KEY_QUESTION_DESCRIPTION, KEY_ANSWER_DESCRIPTION)};

    /**
     * Created lazily by getInstance and then shared by every caller.
     */
    private static AppDBAdapter instance;
    /**
     * Opens app_data.db; every helper reaches the database through it via db().
     */
    private final SQLiteOpenHelper helper;

    private AppDBAdapter(Context appContext) {
        // Version 1 with the default cursor factory; onUpgrade only runs once this number is
        // raised above the version stored on the device.
        helper = new SQLiteOpenHelper(appContext, "app_data.db", null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                // Runs the create statement of each TableInfo in TABLES order, so a table missing
                // from TABLES is never created.
                for (TableInfo table : TABLES)
                    db.execSQL(table.createQuery());
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
                // An upgrade runs every create statement again, then hands each table to its
                // TableInfo for validateMigration; no table is dropped here.
                onCreate(db);
                for (TableInfo table : TABLES)
                    table.validateMigration(db);
            }
        };
    }

    /**
     * synchronized so that two threads arriving together still build only one adapter; the
     * application context is stored so the adapter holds no activity.
     */
    public static synchronized AppDBAdapter getInstance(Context context) {
        if (instance == null)
            instance = new AppDBAdapter(context.getApplicationContext());
        return instance;
    }

    /**
     * Builds the column map in a fixed order: _id first (its last Column argument is 1, every
     * other column's is 0), then the key columns as TEXT, then data. For example,
     * table(T_DOWNLOAD, NID, DOWNLOAD_ID) yields _id, NID, DOWNLOAD_ID, data; LinkedHashMap keeps
     * that order.
     */
    private static TableInfo table(String name, String... columns) {
        Map<String, TableInfo.Column> map = new LinkedHashMap<>();
        map.put(_ID, new TableInfo.Column(_ID, "INTEGER", false, 1));
        for (String column : columns)
            map.put(column, new TableInfo.Column(column, "TEXT", false, 0));
        map.put(DATA, new TableInfo.Column(DATA, "TEXT", false, 0));
        return new TableInfo(name, map);
    }

    // region helpers: keys are column/value pairs, matched all together

    private SQLiteDatabase db() {
        // SQLiteOpenHelper opens the database on the first call and hands back the same open
        // instance afterwards, so calling this in every helper does not reopen the file.
        return helper.getWritableDatabase();
    }

    /** Column/value pairs; the value given for DATA is stored as gson text. */
    private static ContentValues cv(Object... pairs) {
        ContentValues values = new ContentValues();
        // Even indexes hold column names and odd indexes hold values; an odd number of arguments
        // throws at pairs[i + 1].
        for (int i = 0; i < pairs.length; i += 2) {
            Object value = pairs[i + 1];
            // Only the DATA value is serialized, using its runtime class; every other value is
            // stored as its toString text, so an int 1 becomes "1".
            if (DATA.equals(pairs[i]) && value != null)
                value = Utils.writeString(value, value.getClass());
            // A null value is stored as SQL NULL, and a column name that is not a String throws
            // ClassCastException.
            values.put((String) pairs[i], value == null ? null : value.toString());
        }
        return values;
    }

    private static String where(Object... keys) {
        // The clause starts with the always-true "1", so no keys means every row matches. Each
        // pair appends a backquoted `col`=? test; for example, (FOLLOW_KEY_ID, "42") gives 1 AND
        // `<that column>`=?.
        StringBuilder where = new StringBuilder("1");
        for (int i = 0; i < keys.length; i += 2)
            where.append(" AND `").append(keys[i]).append("`=?");
        return where.toString();
    }

    private static String[] args(Object... keys) {
        // One argument per pair, taken from the odd indexes. Numbers become text such as 5 → "5",
        // which matches the text cv stored. A null becomes the string "null", which cannot match a
        // NULL column.
        String[] args = new String[keys.length / 2];
        for (int i = 0; i < args.length; i++)
            args[i] = String.valueOf(keys[2 * i + 1]);
        return args;
    }

    private Cursor query(String table, String column, Object... keys) {
        // Returns a single column, ordered by _id, so the first row of the cursor is always the
        // oldest match.
        return db().query(table, new String[]{column}, where(keys), args(keys), null, null, _ID);
    }

    /**
     * Reads the chosen column of the oldest matching row as a long, or returns missing when no row
     * matches. The finally block closes the cursor even if getLong throws.
     */
    private long num(String table, String column, long missing, Object... keys) {
        Cursor cursor = query(table, column, keys);
        try {
            return cursor.moveToFirst() ? cursor.getLong(0) : missing;
        } finally {
            cursor.close();
        }
    }

    private boolean has(String table, Object... keys) {
        // Counts the matching rows instead of loading them.
        return DatabaseUtils.queryNumEntries(db(), table, where(keys), args(keys)) > 0;
    }

    /**
     * Parses the data column of each matching row in _id order. type is either a plain class or a
     * TypeToken type when the stored value is a generic list.
     */
    private <T> ArrayList<T> list(String table, Type type, Object... keys) {
        ArrayList<T> list = new ArrayList<>();
        Cursor cursor = query(table, DATA, keys);
        while (cursor.moveToNext())
            list.add(Utils.<T>read(cursor.getString(0), type));
        cursor.close();
        return list;
    }

    /**
     * Loads every matching row and keeps only the oldest; returns null when nothing matches.
     */
    private <T> T one(String table, Type type, Object... keys) {
        ArrayList<T> list = list(table, type, keys);
        return list.isEmpty() ? null : list.get(0);
    }

    /** Writes the values into the first row matching the keys, or inserts a row; returns its _id. */
    private long put(String table, ContentValues values, Object... keys) {
        // The key pairs are merged into the values, so a newly inserted row carries its keys and a
        // later put with the same keys finds it.
        values.putAll(cv(keys));
        // The _id of the oldest row with these keys, or -1 if there is none. For example,
        // put(T_FOLLOW, count 5, FOLLOW_KEY_ID, "42") inserts a row the first time; the next call
        // finds, say, _id 7 and rewrites that row.
        long id = num(table, _ID, -1, keys);
        if (id < 0)
            return db().insert(table, null, values);
        // The update targets the found _id rather than the keys, so only one row changes even when
        // several rows share the keys; columns missing from values keep their old contents.
        update(table, values, _ID, id);
        return id;
    }

    private int update(String table, ContentValues values, Object... keys) {
        return db().update(table, values, where(keys), args(keys));
    }

    /**
     * With no keys the clause is "1", so every row in the table is removed.
     */
    private int del(String table, Object... keys) {
        return db().delete(table, where(keys), args(keys));
    }

    /** Deletes the rows whose _id is not in ids. */
    private void delExcept(String table, Set<Long> ids) {
        // Builds `_id NOT IN (?,?,…)` with one placeholder per id. For example, ids {3, 9} keeps
        // rows 3 and 9 and removes the rest; SQLite accepts an empty list, so an empty set removes
        // every row.
        StringBuilder where = new StringBuilder(_ID + " NOT IN (");
        String[] args = new String[ids.size()];
        int i = 0;
        for (Long id : ids) {
            where.append(i == 0 ? "?" : ",?");
            args[i++] = String.valueOf(id);
        }
        db().delete(table, where.append(")").toString(), args);
    }

    // endregion

    public void deleteAll(boolean persistentToo) {
        // Transient caches are emptied on every call.
        for (String table : TRANSIENT)
            del(table);
        // Persistent caches are emptied only when asked.
        if (persistentToo)
            for (String table : PERSISTENT)
                del(table);
    }

    // region user

    public User getUser() {
        // The oldest user row, or null when no one is stored.
        return one(T_USER, User.class);
    }

    public long insertUserData(User user, Context context) {
        // With no keys, put matches any row, so it rewrites the oldest user row or inserts the
        // first one; the table therefore holds at most one user written this way. Returns that
        // row's _id.
        return put(T_USER, cv(DATA, user));
    }

    public void updateUserData(User user, Context context) {
        // Same upsert as insertUserData, so the call works whether or not a user is already
        // stored.
        put(T_USER, cv(DATA, user));
    }

    public void deleteUserTable() {
        del(T_USER);
    }

    // endregion

    // region follow and shortlist state

    public boolean isFollowEntryExist(String nid) {
        // True when the node has any follow row, including one created only by
        // updateFollowIsSelected.
        return has(T_FOLLOW, FOLLOW_KEY_ID, nid);
    }

    public void insertFollowEntry(String nid, int count, int isFollowed) {
        // Both insert methods just call updateFollowEntry, which upserts by nid, so calling either
        // one twice never duplicates the row.
        updateFollowEntry(nid, count, isFollowed);
    }

    public void makeFollowEntryInDb(String nid, int count, int isFollowed) {
        updateFollowEntry(nid, count, isFollowed);
    }

    public void updateFollowEntry(String nid, int count, int isFollowed) {
        // Writes the count and followed flag for the node; on an existing row the is-selected flag
        // is left as it was.
        put(T_FOLLOW, cv(FOLLOW_KEY_COUNT, count, FOLLOW_KEY_IS_FOLLOWED, isFollowed), FOLLOW_KEY_ID, nid);
    }

    public int getFollowStateForNid(String nid) {
        // 0 when the node has no row.
        return (int) num(T_FOLLOW, FOLLOW_KEY_IS_FOLLOWED, 0, FOLLOW_KEY_ID, nid);
    }

    public int getFollowCountForNid(String nid) {
        return (int) num(T_FOLLOW, FOLLOW_KEY_COUNT, 0, FOLLOW_KEY_ID, nid);
    }

    /** 1 while a follow request for the node is on its way. */
    public int getFollowIsSelected(String nid) {
        // 0 when the node has no row.
        return (int) num(T_FOLLOW, FOLLOW_KEY_IS_SELECTED, 0, FOLLOW_KEY_ID, nid);
    }

    public void updateFollowIsSelected(String nid, int isSelected) {
        // Upserts only the selected flag, so a row created here has no count or follow state
        // stored yet.
        put(T_FOLLOW, cv(FOLLOW_KEY_IS_SELECTED, isSelected), FOLLOW_KEY_ID, nid);
    }

    /** type: 0 for a scholarship; status: 1 shortlisted, 0 not. */
    public static void makeShortListEntryInDb(String nid, int type, int status, AppDBAdapter adapter) {
        // Static, and uses the given adapter; upserts one row per nid with the type stored in the
        // exam/college id column.
        adapter.put(T_SHORTLIST, cv(SHORTLIST_KEY_EXAM_COLLEGE_ID, type, SHORTLIST_KEY_IS_SHORTLISTED, status),
                SHORTLIST_KEY_ID, nid);
    }

    public int getShortlistStateForNid(String nid) {
        // 0 when the nid has no row.
        return (int) num(T_SHORTLIST, SHORTLIST_KEY_IS_SHORTLISTED, 0, SHORTLIST_KEY_ID, nid);
    }

    /** Topics are looked up by the node they map to (exam, college, course, ...). */
    public void insertTopicFollowed(TopicFollow topic) {
        // The row is keyed by the topic's own nid, while PARENT_NID and STATUS copy the mapped
        // node and status, so lookups by mapped node can filter without parsing data.
        put(T_TOPIC, cv(DATA, topic, PARENT_NID, topic.getMapNid(), STATUS, topic.getStatus()), NID, topic.getnId());
    }

    public boolean isTopicFollowed(int nid) {
        // Values are matched as text, so status 1 matches the stored "1"; true when any topic
        // mapped to the node has status 1.
        return has(T_TOPIC, PARENT_NID, nid, STATUS, 1);
    }

    public TopicFollow getFollowedTopicByMap(int nid, int status) {
        // The oldest topic matching both mapped node and status, or null.
        return one(T_TOPIC, TopicFollow.class, PARENT_NID, nid, STATUS, status);
    }

    public void updateCollegeByNid(String nid, boolean getContactActive, boolean contactShow) {
        // Loads every cached college with the nid, sets both flags and writes it back. Each update
        // hits every row with that nid, so when the nid appears twice all rows end up with the
        // last bean's data.
        for (CollegeListBean college : this.<CollegeListBean>list(T_COLLEGE, CollegeListBean.class, NID, nid)) {
            college.setGetContactActive(getContactActive);
            college.setContactShow(contactShow);
            update(T_COLLEGE, cv(DATA, college), NID, nid);
        }
    }

    // endregion

    // region home feed

    public void insertOrReplaceWidget(WidgetBean widget) {
        // One widget row per (type, screen) pair; a newer widget with the same pair replaces the
        // stored one.
        put(T_WIDGET, cv(DATA, widget), WIDGET_TYPE, widget.getWidgetType(), WIDGET_SCREEN, widget.getWidgetScreen());
    }

    /** The home screen's widgets, each filled from its own table; widgets with nothing stored are left out. */
    public Observable<ArrayList<HomeFeedBean>> getFeedsList() {
        // fromCallable runs the queries only when the Observable is subscribed, on whatever
        // scheduler the subscriber chooses.
        return Observable.fromCallable(() -> {
            ArrayList<HomeFeedBean> feeds = new ArrayList<>();
            // Only widgets stored with screen 2 are loaded.
            for (WidgetBean widget : this.<WidgetBean>list(T_WIDGET, WidgetBean.class, WIDGET_SCREEN, 2))
                if (fillWidget(widget))
                    feeds.add(widget);
            // Sorted by the natural order that HomeFeedBean defines, not by storage order.
            Collections.sort(feeds);
            return feeds;
        });
    }

    /**
     * Attaches the stored content for the widget's type and reports whether any exists. For
     * example, a type 8 widget receives every home card and is dropped when the card table is
     * empty; any unlisted type returns false and is always dropped.
     */
    private boolean fillWidget(WidgetBean w) {
        switch (w.getType()) {
            case 3:
                // Every stored tag is attached, whatever widget type it was saved under.
                w.setmTags(getTags());
                return !w.getmTags().isEmpty();
            case 5:
                w.setmQnABean(list(T_QNA_WIDGET, QnAWidgetBean.class));
                return !w.getmQnABean().isEmpty();
            case 6:
                w.setExamCalendar(list(T_CALENDAR, ExamCalendar.class));
                return !w.getExamCalendar().isEmpty();
            case 7:
                w.setExplores(list(T_EXPLORE, Explore.class));
                return !w.getExplores().isEmpty();
            case 8:
                w.setNewsArticles(list(T_CARD, FeedBean.class));
                return !w.getNewsArticles().isEmpty();
            case 9:
                w.setAdmissionBuddyCollegeBeans(getAdmissionBuddyColleges());
                return !w.getAdmissionBuddyCollegeBeans().isEmpty();
            case 10:
                w.setEngineeringUGNews(list(T_UG_NEWS, UGNewsBean.class));
                return !w.getEngineeringUGNews().isEmpty();
            case 11:
                w.setEngineeringUGExams(list(T_UG_EXAM, UGExamBean.class));
                return !w.getEngineeringUGExams().isEmpty();
            case 12:
                w.setEngineeringUGCollege(list(T_UG_COLLEGE, UGCollegeBean.class));
                return !w.getEngineeringUGCollege().isEmpty();
            case 13:
                w.setYoutubeBannerBeans(list(T_YT_BANNER, YoutubeBannerBean.class));
                return !w.getYoutubeBannerBeans().isEmpty();
            case 14:
                w.setYtbVideosBean(list(T_YT_VIDEO, VideosBean.class));
                return !w.getYtbVideosBean().isEmpty();
            default:
                return false;
        }
    }

    public void deleteHomeRecord() {
        // insertHomeCardData inserts without checking, so the same nid can be stored twice;
        // isCardNidExist lets a caller check first.
        del(T_CARD);
    }

    public boolean isCardNidExist(String nid) {
        return has(T_CARD, KEY_CARD_NID, nid);
    }

    public long insertHomeCardData(FeedBean card) {
        // A plain insert that returns the new _id, or -1 if the insert fails.
        return db().insert(T_CARD, null, cv(DATA, card, KEY_CARD_NID, card.getNid()));
    }

    public long insertTagsInTable(TagBean tag, int widgetType) {
        // Upserts by tag id and widget type, and returns the row _id: the kind of value
        // deleteUnMatchTags keeps.
        return put(T_TAG, cv(DATA, tag), TAG_TABLE_ID, tag.tagId, WIDGET_TYPE, widgetType);
    }

    public void deleteUnMatchTags(Set<Long> ids) {
        // Removes every tag whose _id is missing from ids; an empty set clears the table.
        delExcept(T_TAG, ids);
    }

    public List<TagBean> getTags() {
        return list(T_TAG, TagBean.class);
    }

    public void deleteTagsInTable() {
        del(T_TAG);
    }

    public long insertOrReplaceQnAWidget(QnAWidgetBean bean) {
        // Upserts by question nid.
        return put(T_QNA_WIDGET, cv(DATA, bean), NID, bean.getqNid());
    }

    public void deleteQnAWidgetTable() {
        del(T_QNA_WIDGET);
    }

    public long insertOrReplaceTools(HomeTool tool) {
        // Upserts by tool id and returns the row _id, the kind of value deleteUnMatchTools keeps.
        return put(T_TOOL, cv(DATA, tool), TOOL_ID, tool.getToolId());
    }

    public void deleteUnMatchTools(Set<Long> ids) {
        delExcept(T_TOOL, ids);
    }

    public void deleteToolsTable() {
        del(T_TOOL);
    }

    public void insertUGNewsData(UGNewsBean bean) {
        // A plain insert with no key column; deleteLatestNewsTableData is how the list is emptied
        // before a refill.
        db().insert(T_UG_NEWS, null, cv(DATA, bean));
    }

    public void deleteLatestNewsTableData() {
        del(T_UG_NEWS);
    }

    public void insertUGExamData(UGExamBean bean) {
        // A plain insert keyed by id. updateUGExamData later rewrites every row with that id and
        // never inserts one.
        db().insert(T_UG_EXAM, null, cv(DATA, bean, NID, bean.getId()));
    }

    public void updateUGExamData(UGExamBean bean) {
        // Changes nothing when the id is not stored.
        update(T_UG_EXAM, cv(DATA, bean), NID, bean.getId());
    }

    public void deleteExamEventTableData() {
        del(T_UG_EXAM);
    }

    public void insertUGCollegeData(UGCollegeBean bean) {
        // Unlike UG exams, colleges are upserted, so refreshing them never duplicates an id.
        put(T_UG_COLLEGE, cv(DATA, bean), NID, bean.getId());
    }

    public void insertYoutubeBannerData(YoutubeBannerBean bean) {
        // A plain insert, like the video list below it.
        db().insert(T_YT_BANNER, null, cv(DATA, bean));
    }

    public void deleteYoutubeBannerTableData() {
        del(T_YT_BANNER);
    }

    public void insertYoutubeVideoData(VideosBean bean) {
        db().insert(T_YT_VIDEO, null, cv(DATA, bean));
    }

    public void deleteYoutubeVideosTableData() {
        del(T_YT_VIDEO);
    }

    public void saveExamCalendar(List<ExamCalendar> calendar) {
        // Replaces the whole calendar: the old rows go first, so an empty list leaves the table
        // empty.
        del(T_CALENDAR);
        for (ExamCalendar bean : calendar)
            db().insert(T_CALENDAR, null, cv(DATA, bean));
    }

    public void saveExplore(List<Explore> explores) {
        // Same clear-then-insert replacement as the calendar.
        del(T_EXPLORE);
        for (Explore bean : explores)
            db().insert(T_EXPLORE, null, cv(DATA, bean));
    }

    public void saveAdmissionBuddyColleges(List<AdmissionBuddyListBean> colleges) {
        // Same replacement; the form id goes into NID, which updateAdmissionBuddyEntry matches on.
        del(T_ADM_BUDDY);
        for (AdmissionBuddyListBean bean : colleges)
            db().insert(T_ADM_BUDDY, null, cv(DATA, bean, NID, bean.getForm_id()));
    }

    public List<AdmissionBuddyListBean> getAdmissionBuddyColleges() {
        return list(T_ADM_BUDDY, AdmissionBuddyListBean.class);
    }

    public void updateAdmissionBuddyEntry(int formId, boolean applied) {
        // The int formId is matched as text, so 12 matches the stored "12"; each matching bean
        // gets the new apply status written back.
        for (AdmissionBuddyListBean bean : this.<AdmissionBuddyListBean>list(T_ADM_BUDDY, AdmissionBuddyListBean.class, NID, formId)) {
            bean.setApply_status(applied);
            update(T_ADM_BUDDY, cv(DATA, bean), NID, formId);
        }
    }

    // endregion

    // region QnA

    public long insertOrReplaceFeedDbData(QuestionBean question) {
        // Rewriting an existing question keeps its _id, so a refreshed question keeps its place in
        // getQnAFeedList.
        return put(T_QNA_FEED, cv(DATA, question), KEY_QUEST_NID, question.getqNid());
    }

    /** The stored questions as feed items of type 1, in the order they were first stored. */
    public Observable<ArrayList<QnAFeedBean>> getQnAFeedList(int profileType) {
        return Observable.fromCallable(() -> {
            ArrayList<QnAFeedBean> feeds = new ArrayList<>();
            for (QuestionBean question : this.<QuestionBean>list(T_QNA_FEED, QuestionBean.class)) {
                // Each stored question becomes a feed item of type 1.
                QnAFeedBean feed = new QnAFeedBean(1);
                feed.setQuestionFeedBean(question);
                feeds.add(feed);
            }
            return feeds;
        });
    }

    public void deleteQNATable() {
        del(T_QNA_FEED);
    }

    /** A stored topic has status 1 while it may be recommended, 0 while a follow for it is pending. */
    public void insertRecommendedTopics(String topicType, RecommendedTopicBean topic) {
        // Storing a topic again resets its status to 1 and its category to topicType.
        put(T_REC_TOPIC, cv(DATA, topic, CATEGORY_TYPE, topicType, TOPIC_STATUS, 1), RECOMMENDED_TOPIC_ID, topic.getTopicNid());
    }

    public List<RecommendedTopicBean> getRecommendedTopics(String topicType) {
        // Only topics of the type whose status is still 1.
        return list(T_REC_TOPIC, RecommendedTopicBean.class, CATEGORY_TYPE, topicType, TOPIC_STATUS, 1);
    }

    public void updateRecommendedTopicStatus(int nid, int status) {
        // Changes every row with the id; it creates nothing when the id is not stored.
        update(T_REC_TOPIC, cv(TOPIC_STATUS, status), RECOMMENDED_TOPIC_ID, nid);
    }

    public void removeTopicBean(String nid) {
        del(T_REC_TOPIC, RECOMMENDED_TOPIC_ID, nid);
    }

    /** New notifications are stored with status 0; the title is kept as plain text. */
    public void insertQnAPushNotification(NotificationBean bean) {
        // A plain insert, so repeated pushes give repeated rows. cv stores the title through
        // toString, and a null answer id becomes NULL.
        db().insert(T_NOTIFICATION, null, cv(KEY_ACTION_TYPE, bean.getActionType(), KEY_QUEST_NID, bean.getQuestionId(),
                KEY_QNA_FEED_ANS_ID, bean.getAnswerId(), TITLE, bean.getTitle(), STATUS, 0));
    }

    /** Newest first. */
    public ArrayList<NotificationBean> getQnAPushNotificationList() {
        ArrayList<NotificationBean> list = new ArrayList<>();
        // The column order here fixes the cursor indexes 0–4 read below.
        Cursor cursor = db().query(T_NOTIFICATION, new String[]{KEY_ACTION_TYPE, KEY_QUEST_NID, KEY_QNA_FEED_ANS_ID,
                TITLE, STATUS}, null, null, null, null, _ID + " DESC");
        while (cursor.moveToNext()) {
            NotificationBean bean = new NotificationBean();
            bean.setActionType(cursor.getString(0));
            bean.setQuestionId(cursor.getString(1));
            bean.setAnswerId(cursor.getString(2));
            bean.setTitle(new SpannableString(cursor.getString(3)));
            bean.setStatus(cursor.getInt(4));
            list.add(bean);
        }
        cursor.close();
        return list;
    }

    /** Writes the status into the notifications with the given question and answer ids, or into all of them. */
    public void updateQnAPushNotificationData(int id, String questionId, int status, String answerId, boolean all) {
        // With no keys, update hits every notification.
        if (all)
            update(T_NOTIFICATION, cv(STATUS, status));
        else if (answerId == null)
            db().update(T_NOTIFICATION, cv(STATUS, status), "`" + KEY_QUEST_NID + "`=? AND `"
                    + KEY_QNA_FEED_ANS_ID + "` IS NULL", new String[]{String.valueOf(questionId)});
        else
            update(T_NOTIFICATION, cv(STATUS, status), KEY_QUEST_NID, questionId, KEY_QNA_FEED_ANS_ID, answerId);
    }

    public String getAnswerDraft(int questionNid) {
        // The oldest draft's answer text for the question, or null when there is none.
        Cursor cursor = query(T_DRAFT, KEY_ANSWER_DESCRIPTION, KEY_QUEST_NID, questionNid);
        try {
            return cursor.moveToFirst() ? cursor.getString(0) : null;
        } finally {
            cursor.close();
        }
    }

    public void insertAnswerDraft(int questionNid, String questionTitle, String answer, String questionDescription) {
        // One draft per question nid; saving again overwrites the title, answer and description.
        put(T_DRAFT, cv(KEY_QUEST_TITLE, questionTitle, KEY_ANSWER_DESCRIPTION, answer,
                KEY_QUESTION_DESCRIPTION, questionDescription), KEY_QUEST_NID, questionNid);
    }

    public void deleteAnswerDraft(int questionNid) {
        del(T_DRAFT, KEY_QUEST_NID, questionNid);
    }

    // endregion

    // region downloads

    public void updateDownloadPreference(EBookDownload download) {
        // Keyed by nid, with the download id also stored as a column so the row can be found by
        // either.
        put(T_DOWNLOAD, cv(DATA, download, DOWNLOAD_ID, download.getDownloadId()), NID, download.getnId());
    }

    public boolean isMyDownload(long downloadId) {
        // The long id is matched as text, for example 1234 → "1234".
        return has(T_DOWNLOAD, DOWNLOAD_ID, downloadId);
    }

    public EBookDownload getEBookDownloadByDownloadId(long downloadId) {
        return one(T_DOWNLOAD, EBookDownload.class, DOWNLOAD_ID, downloadId);
    }

    /** -1 when nothing is being downloaded for the nid. */
    public int getDownloadId(String nid) {
        // The long stored id is narrowed to int on return.
        return (int) num(T_DOWNLOAD, DOWNLOAD_ID, -1, NID, nid);
    }

    public boolean isDownloadInProgress(String nid) {
        // True while any row exists for the nid; removeDownloadPreference deletes it by download
        // id.
        return has(T_DOWNLOAD, NID, nid);
    }

    public boolean isChatPdfDownloading(String key) {
        // The same row check as isDownloadInProgress, with the key used as the nid.
        return has(T_DOWNLOAD, NID, key);
    }

    public void removeDownloadPreference(long downloadId) {
        del(T_DOWNLOAD, DOWNLOAD_ID, downloadId);
    }

    /** null when there are none. */
    public long[] getAllDownloadIds() {
        // No keys, so this returns every download id in _id order; the array is sized from the row
        // count up front.
        Cursor cursor = query(T_DOWNLOAD, DOWNLOAD_ID);
        long[] ids = new long[cursor.getCount()];
        for (int i = 0; cursor.moveToNext(); i++)
            ids[i] = cursor.getLong(0);
        cursor.close();
        // Returns null instead of an empty array.
        return ids.length == 0 ? null : ids;
    }

    public void deleteDownloadTable() {
        del(T_DOWNLOAD);
    }

    // endregion

    // region screens' forms and lists

    private static final Type FILTER_LIST = new TypeToken<ArrayList<FilterBean>>() {
    }.getType();

    /** Read back by getFilterData as [sort list, filter list]. */
    public void insertFilterData(String filterType, ArrayList<FilterBean> filters, ArrayList<FilterBean> sorts) {
        // Both lists are written with the explicit list type so the generic element type survives;
        // a null list is stored as NULL.
        put(T_FILTER, cv(FILTER_FORM_DATA, Utils.writeString(filters, FILTER_LIST),
                SORT_FORM_DATA, Utils.writeString(sorts, FILTER_LIST)), FILTER_TYPE, filterType);
    }

    /** null when nothing is stored for the type. */
    public ArrayList<ArrayList<FilterBean>> getFilterData(String filterType) {
        // The sort column is requested first, so index 0 is the sort list and index 1 the filter
        // list.
        Cursor cursor = db().query(T_FILTER, new String[]{SORT_FORM_DATA, FILTER_FORM_DATA}, FILTER_TYPE + "=?",
                new String[]{filterType}, null, null, null);
        try {
            if (!cursor.moveToFirst())
                return null;
            ArrayList<ArrayList<FilterBean>> lists = new ArrayList<>();
            for (int i = 0; i < 2; i++) {
                // A column that parses to null is replaced by an empty list, so the result always
                // holds two non-null lists.
                ArrayList<FilterBean> list = Utils.read(cursor.getString(i), FILTER_LIST);
                lists.add(list != null ? list : new ArrayList<FilterBean>());
            }
            return lists;
        } finally {
            cursor.close();
        }
    }

    public void deleteCPResultFilter(String filterType) {
        del(T_FILTER, FILTER_TYPE, filterType);
    }

    public void insertToolsData(ToolExamDataBean bean) {
        // A four-part key: a bean replaces only the row with the same domain, level, tool and
        // exam.
        put(T_TOOL_EXAM, cv(DATA, bean), "domain", bean.getDomainId(), "level", bean.getLevelId(),
                TOOL_ID, bean.getToolId(), EXAM_NID, bean.getExamId());
    }

    public List<ToolExamDataBean> getToolExamList(int domain, int level, int toolId) {
        // The exam is not part of the lookup, so every exam stored for the domain, level and tool
        // comes back.
        return list(T_TOOL_EXAM, ToolExamDataBean.class, "domain", domain, "level", level, TOOL_ID, toolId);
    }

    public void insertResultPredictorFormData(int examNid, ArrayList<ResultPredictorFormBean> form) {
        // The whole form list is one data value, with one row per exam nid.
        put(T_RP_FORM, cv(DATA, form), RESULT_PREDICTOR_FORM_TABLE_ID, examNid);
    }

    public ArrayList<ResultPredictorFormBean> getResultPredictorForm(int examNid) {
        // A TypeToken keeps the list's element type for gson; a missing row becomes an empty list
        // below.
        ArrayList<ResultPredictorFormBean> form = one(T_RP_FORM, new TypeToken<ArrayList<ResultPredictorFormBean>>() {
        }.getType(), RESULT_PREDICTOR_FORM_TABLE_ID, examNid);
        return form != null ? form : new ArrayList<ResultPredictorFormBean>();
    }

    public boolean isResultPredictorFormExist(int examNid) {
        return has(T_RP_FORM, RESULT_PREDICTOR_FORM_TABLE_ID, examNid);
    }

    public void deleteResultPredictorForm() {
        del(T_RP_FORM);
    }

    public void insertPathFinderForm(int examNid, String examStatus, ArrayList<PathFinderFormBean> form) {
        // Keyed by exam nid and exam status together, so each status of an exam holds its own
        // form.
        put(T_PF_FORM, cv(DATA, form), PATH_FINDER_FORM_TABLE_ID, examNid, PATH_FINDER_EXAM_STATUS, examStatus);
    }

    public ArrayList<PathFinderFormBean> getPathFinderForm(int examNid, String examStatus) {
        ArrayList<PathFinderFormBean> form = one(T_PF_FORM, new TypeToken<ArrayList<PathFinderFormBean>>() {
        }.getType(), PATH_FINDER_FORM_TABLE_ID, examNid, PATH_FINDER_EXAM_STATUS, examStatus);
        return form != null ? form : new ArrayList<PathFinderFormBean>();
    }

    public void saveInterestedExam(ArrayList<ExamInterestedBean> exams, int listType) {
        // The whole list is stored as one row per list type.
        put(T_INTEREST, cv(DATA, exams), INTERESTED_EXAM_TABLE_ID, listType);
    }

    /** null when nothing is stored for the type. */
    public ArrayList<ExamInterestedBean> getInterestedExamsList(int listType) {
        return one(T_INTEREST, new TypeToken<ArrayList<ExamInterestedBean>>() {
        }.getType(), INTERESTED_EXAM_TABLE_ID, listType);
    }

    public void deleteExamInterestedTable() {
        del(T_INTEREST);
    }

    public void insertCompanionProducts(List<Companion> companions) {
        // Each product is upserted by product id; stored products absent from the list are kept.
        for (Companion companion : companions)
            put(T_COMPANION, cv(DATA, companion), COMPANION_PRODUCT_ID, companion.getProduct_id());
    }

    public ArrayList<Companion> getCompanionProducts() {
        return list(T_COMPANION, Companion.class);
    }

    public void updateCompanionProducts(Companion companion) {
        // Rewrites only an already stored product; an unknown product id changes nothing.
        update(T_COMPANION, cv(DATA, companion), COMPANION_PRODUCT_ID, companion.getProduct_id());
    }

    public void insertCollegePredictorProduct(ProductBean product) {
        // Upserts by product nid.
        put(T_CP_PRODUCT, cv(DATA, product), PRODUCT_NID, product.getProductNid());
    }

    public Observable<List<ArticleBean>> fetchNewsArticleList() {
        // Deferred until subscription, like the other Observables here; articles come back in _id
        // order.
        return Observable.fromCallable(() -> list(T_NEWS, ArticleBean.class));
    }

    public boolean isArticleBookmarked(int nid) {
        // True when any bookmark row has the nid, matched as text.
        return has(T_BOOKMARK, COLUMN_ARTICLE_NID, nid);
    }

    public List<ArticleBean> getArticleBookmarkList() {
        return list(T_BOOKMARK, ArticleBean.class);
    }

    public void removeArticleBookmarkOnExpire(int nid) {
        // Deletes every bookmark row with the nid.
        del(T_BOOKMARK, COLUMN_ARTICLE_NID, nid);
    }

    public void deleteAllArticleBookmark() {
        del(T_BOOKMARK);
    }

    // endregion
}
