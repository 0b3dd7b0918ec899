/*
 * Defines only named string constants, grouped under comments, with no methods and no state. Every
 * member is a public static final String set from a literal, so the Java compiler copies each
 * value into the code that uses it. A changed value therefore takes effect there only after that
 * code is recompiled. Several names share one value, so at run time those names cannot be told
 * apart in comparisons or map lookups.
 */
package org.brinotra.mobile.database;

public class DbUtils {

    /**
     * Strings are matched exactly and with case, so editing a value renames the key for every user
     * of the constant, and strings built elsewhere with the old text no longer match.
     */
    public static final String TOPIC_NAME="topic_name";
    public static final String TOPIC_PARENT_GROUP = "topic_parent_group";
    public static final String TOPIC_STATUS = "topic_status";
    public static final String RECOMMENDED_TOPIC_ID = "recommended_topic_id";
    /**
     * "title" is also the value of COLUMN_ARTICLE_TITLE, KEY_QNA_WIDGET_QUEST_TITLE,
     * KEY_ADMISSION_BUDDY_WIDGET_TITLE, KEY_HOME_YTV_ID_TITLE, KEY_UG_EXAM_WIDGET_QUES_TITLE,
     * KEY_UG_NEWS_WIDGET_TITLE, KEY_EXPLORE_WIDGET_TITLE and KEY_BOTTOM_NAV_TITLE, and Java
     * rejects any two of them as case labels in one string switch.
     */
    public static final String TITLE="title";
    /**
     * "description" is shared with KEY_ADMISSION_BUDDY_WIDGET_DESCRIPTION and KEY_HOME_YTV_ID_DES.
     */
    public static final String DESCRIPTION="description";
    public static final String AUTHOR = "author";
    /**
     * "nid" is also the value of COLUMN_ARTICLE_NID, KEY_QNA_WIDGET_QUEST_NID,
     * KEY_ADMISSION_BUDDY_WIDGET_NID, KEY_UG_NEWS_WIDGET_NID and
     * KEY_EXAM_CALENDAR_WIDGET_EXAM_NID, so a map keyed by these strings keeps one entry for all
     * of them.
     */
    public static final String NID = "nid";
    public static final String CATEGORY_TYPE = "category_type";
    public static final String SIZE = "size";
    public static final String STATE_RANK = "state_rank";
    /**
     * "user_review_detail" differs from REVIEW_DETAIL ("review_detail") and USER_REVIEWS
     * ("users_review"), so each is a separate key.
     */
    public static final String USER_REVIEW_DETAIL = "user_review_detail";
    public static final String COURSE = "course";
    public static final String ACTION = "action";
    public static final String EXAM_LISTING = "exam_listing";
    /**
     * FILTER_FORM_DATA and SORT_FORM_DATA are separate keys from COLLEGE_FILTER_FORM_DATA and
     * COLLEGE_SORT_FORM_DATA, whose values carry a "college_" prefix.
     */
    public static final String FILTER_FORM_DATA = "filter_form_data";
    public static final String SORT_FORM_DATA = "sort_form_data";
    public static final String EBOOK_DETAIL = "ebook_detail";
    public static final String EBOOK_CATEGORY = "ebook_category";
    public static final String RELATE_EBOOK = "relate_ebook";
    public static final String RELATE_CONTENT = "relate_content";
    /*COLUMNS FOR DATABASE*/

    public static final String COLUMN_DB_CREATION_TIME="db_creation_time";
    /**
     * COLUMN_NID holds "column_id", not "nid"; COLUMN_ARTICLE_NID is the one whose value equals
     * NID.
     */
    public static final String COLUMN_NID = "column_id";
    public static final String COLUMN_ARTICLE_TITLE = "title";
    public static final String COLUMN_ARTICLE_NID = "nid";
    /**
     * "img_url" differs from IMAGE_URL ("image_url") and IMG_URL ("college_img").
     */
    public static final String COLUMN_ARTICLE_IMG_URL = "img_url";
    /**
     * "article_url" is also the value of KEY_UG_NEWS_WIDGET_ARTICLE_URL.
     */
    public static final String COLUMN_ARTICLE_URL= "article_url";
    public static final String COLUMN_ARTICLE_UPDATED_DATE= "article_updated_date";
    public static final String RATING_COUNT = "rating_count";
    public static final String RATING = "rating";

    /**
     * TOTAL_RECORD ("total_record") and TOTAL_RECORDS ("total_records") differ by one letter and
     * do not stand in for each other.
     */
    public static final String TOTAL_RECORD = "total_record";
    public static final String OVERALL_RANK = "overall_rank";
    public static final String PARENT_NID = "parent_nid";
    public static final String EBOOK_LISTING = "ebook_listing";
    public static final String PER_PAGE_RECORD = "per_page_record";
    public static final String DOWNLOAD_LINK="download_link";

    /*Brochure related data*/
    public static final String BROCHURE_TYPE = "brochure_type";
    /**
     * In this group names and values do not always match, for example AUDI holds "auditorium" and
     * ESTABLISHMENT holds "establishment_year", so check the value rather than the name.
     */
    public static final String AUDI="auditorium";
    public static final String CAFETERIA="cafeteria";
    public static final String GYM="gym";
    public static final String BATCH="batch";
    public static final String ESTABLISHMENT="establishment_year";
    public static final String OWNERSHIP="ownership";
    public static final String CO_ED="co_ed_staus";
    public static final String BOYS_HOSTEL="boys_hostel";
    public static final String CONTACT="contact";
    public static final String GIRLS_HOSTEL="girls_hostel";
    public static final String DEGREES="degrees";
    public static final String LIBRARY="library";
    public static final String I_T_INFRA="i_t_infrastructure";
    public static final String SPORTS="sports";
    /**
     * "dates" is the same literal that ExamFlowParser.parseDates matches in its switch, although
     * that parser writes the literal directly instead of using this constant.
     */
    public static final String DATES = "dates";
    public static final String TOTAL_COURSES = "total_courses";

    public static final String LOCATION = "location";
    public static final String WEBSITE = "website";

    public static final String IS_FEATURED = "is_featured";
    /**
     * "status" is shared with KEY_QNA_WIDGET_QUEST_STATUS, EXAM_STATUS and
     * KEY_UG_COLLEGE_WIDGET_SHORTLISTED_STATUS.
     */
    public static final String STATUS = "status";
    public static final String IMAGE = "image";
    public static final String NEWS_ID = "news_id";
    /**
     * "is_followed" equals EXAM_FOLLOW's value but not KEY_QNA_FEED_IS_FOLLOWED ("isfollowed") or
     * KEY_CARD_IS_FOLLOWED ("card_is_followed").
     */
    public static final String IS_FOLLOWED = "is_followed";

    public static final String KEY_NEWS_ARTICLE_TYPE = "news_article_type";

    public static final String COLLEGE_LIST_DATA = "college_list_data";
    /**
     * COLLEGE_RANK_TABLE_ID further down holds the same "college_list_table_id", so both names
     * address one key.
     */
    public static final String COLLEGE_LIST_TABLE_ID = "college_list_table_id";

    // <-- CP RESULT FILTER -->
    public static final String CP_RESULT_FILTER_TYPE = "type.cp_RESULT_FILTER";
    /**
     * Both values in this group are matched as written, character for character, including
     * capitals, dots and doubled underscores.
     */
    public static final String CP_RESULT_FILTER_TYPE_CP = "cp__result_data";

    //Review
    public static final String USER_REVIEWS = "users_review";
    public static final String REVIEW_DETAIL = "review_detail";
    public static final String VERDICT = "verdict";
    public static final String KEY_ACTION_TYPE = "action_type";
    public static final String SCREEN_NAME = "screen_name";

    /**
     * The filter-type constants here and at COLLEGE_FILTER_TYPE, RANK_FILTER_TYPE and those after
     * it each carry a different value, so each names its own key.
     */
    public static final String EXAM_FILTER_TYPE = "exam_filter_type";
    public static final String FILTER_TYPE = "filter_type";
    public static final String FILTER_TABLE_ID = "filter_table_id";
    public static final String FILTER_ID = "filter_id";
    public static final String FID = "fid";
    public static final String PATH_FINDER_FORM = "path_finder_form";
    public static final String PATH_FINDER_FORM_TABLE_ID = "path_finder_form_table_id";

    /**
     * This value is upper case, and since matching is case-sensitive, "TAG_TABLE_ID" and
     * "tag_table_id" would be two different keys.
     */
    public static final String TAG_TABLE_ID = "TAG_TABLE_ID";

    public static final String NATIONAL_RATING = "national_rating";
    /**
     * "overall_rating" is separate from RATING ("rating") and OVERALL_SCORE ("overall_score").
     */
    public static final String OVERALL_RATING = "overall_rating";
    public static final String RESULT_PREDICTOR_FORM = "result_predictor_form";
    public static final String RESULT_PREDICTOR_FORM_TABLE_ID = "result_predictor_form_table_id";

    // universal key used in db
    public static final String _ID = "_id";

    //keys used for parsing data in db
    public static final String PRODUCT_GROUP = "product_group";
    public static final String MEDICAL = "medical";

    public static final String TO_DATE = "to_date";
    public static final String FROM_DATE = "from_date";

    /*For Filter related data*/
    public static final String FIELD_NAME = "field_name";
    public static final String FIELD_MAP = "field_map";
    public static final String PREVIOUS_YEAR_RANK ="previous_year_rank";
    public static final String OVERALL_SCORE = "overall_score";

    public static final String COLLEGE_FILTER_TYPE = "college_filter_type";
    public static final String COLLEGE_FILTER_TABLE_ID = "college_filter_table_id";

    public static final String COLLEGE_FILTER_FORM_DATA = "college_filter_form_data";

    public static final String COLLEGE_SORT_FORM_DATA = "college_sort_form_data";

    /**
     * "exam_status" is also the value of RESULT_PREDICTOR_EXAM_STATUS, and it differs from
     * EXAM_STATUS, which is plain "status".
     */
    public static final String PATH_FINDER_EXAM_STATUS = "exam_status";

    public static final String RANK_FILTER_TYPE = "rank_filter_type";
    public static final String COLLEGE_COURSE_FILTER_TYPE = "college_course_filter_type";
    public static final String COURSE_FILTER_TYPE = "course_filter_type";
    /**
     * Same string as PATH_FINDER_EXAM_STATUS, so the two can be swapped wherever they are compared
     * or used as keys.
     */
    public static final String RESULT_PREDICTOR_EXAM_STATUS = "exam_status";
    public static final String SCHOLARSHIP_FILTER_TYPE = "scholarship_filter_type";
    public static final String NEET_PREDICTOR_FILTER_TYPE = "neet_predictor_filter_type";

    // Down code for COMPANION DATABASE

    public static final String COMPANION_ORDER_ID = "order_id";
    public static final String COMPANION_PACK_PURCHASED_ID = "companion_pack_purchased_id";
    public static final String COMPANION_PRODUCT_ID = "product_id";
    /**
     * "product_name" is also the value of PRODUCT_NAME further down.
     */
    public static final String COMPANION_PRODUCT_NAME = "product_name";
    public static final String COMPANION_PREPBUDDY_URL = "prepbuddy_url";
    public static final String COMPANION_PACK_PURCHASED = "pack_purchased";
    public static final String COMPANION_ADDRESS_POPUP = "address_popup";

    /**
     * "exam" is shared with KEY_UG_COLLEGE_WIDGET_EXAM and KEY_UG_NEWS_WIDGET_EXAM.
     */
    public static final String EXAM = "exam";

    /*COLLEGE LISTING COMMEN KEYS*/
    public static final String EXAM_RECORD = "exam_records";
    /**
     * PAGE_NUM ("page_num") and PAGE_NO ("page_no") are different keys, and one does not match the
     * other.
     */
    public static final String PAGE_NUM = "page_num";
    public static final String PAGE_NO = "page_no";
    public static final String TOTAL_RECORDS = "total_records";
    public static final String ARTICLE_ID = "article_id";

    public static final String TIMESTAMP = "timestamp";
    public static final String TOOL_ID = "tool_id";
    /**
     * The value is "current_day", so any code using this constant reads or writes "current_day",
     * whatever the name suggests.
     */
    public static final String CURRENT_TIMESTAMP = "current_day";

    //User follow exam

    public static final String FOLLOW_COUNT = "follow_count";
    /**
     * IS_APPLIED and APPLIED_ID have the same values as KEY_ADMISSION_BUDDY_WIDGET_ISAPPLIED and
     * KEY_ADMISSION_BUDDY_WIDGET_APPLIEDID.
     */
    public static final String IS_APPLIED = "is_applied";
    public static final String APPLIED_ID = "applied_id";

    /**
     * The value is "topic_list" and shares nothing with TOPIC_NAME or TOPIC_PARENT_GROUP.
     */
    public static final String KEY_QNA_FEED_QUEST_TOPICS="topic_list";
    public static final String KEY_QNA_FEED_USER_NAME="user_name";
    public static final String KEY_QNA_FEED_USER_VOTE="vote";
    /**
     * "image_url" is also the value of IMAGE_URL.
     */
    public static final String KEY_QNA_FEED_USER_IMG_URL="image_url";
    public static final String KEY_QNA_FEED_USER_ROLE="role";
    /**
     * Follower counts use three different keys: "followers" here, "follower_count" in
     * KEY_QNA_WIDGET_QUEST_FOLLOWERS_COUNT and "followerCount" in EXAM_FOLLOWERCOUNT.
     */
    public static final String KEY_QNA_FEED_FOLLOWERS_COUNT="followers";
    public static final String KEY_QNA_FEED_QUEST_USER_NAME="quest_user_name";
    public static final String KEY_QNA_FEED_QUEST_USER_IMG_URL="quest_image_url";
    public static final String KEY_QNA_FEED_QUEST_USER_ROLE="quest_user_role";
    public static final String KEY_QNA_FEED_QUEST_USER_ID="quest_uid";
    /**
     * "isfollowed" has no underscore and so does not match IS_FOLLOWED.
     */
    public static final String KEY_QNA_FEED_IS_FOLLOWED="isfollowed";
    public static final String KEY_QNA_FEED_QUEST_DESC= "desc";
    /**
     * The feed's answer id, answer description and answer user id keys have the same values as
     * KEY_QNA_WIDGET_QUEST_ANSWER_ID, KEY_QNA_WIDGET_QUEST_ANSWERS_DESC and
     * KEY_QNA_WIDGET_QUEST_ANS_UID.
     */
    public static final String KEY_QNA_FEED_ANS_ID="answer_id";
    public static final String KEY_QNA_FEED_ANS_DESC="answer_desc";
    public static final String KEY_QNA_FEED_ANS_TIMESTAMP="answer_timestamp";
    public static final String KEY_QNA_FEED_ANS_DOWNVOTE="downvote";
    public static final String KEY_QNA_FEED_ANS_UPVOTE="upvote";
    public static final String KEY_QNA_FEED_ANS_STATUS="answer_status";
    public static final String KEY_QNA_FEED_ANS_COMMENTS_COUNT="comments";
    public static final String KEY_QNA_FEED_ANS_USER_ID="ans_uid";

    /**
     * The widget keys reuse general values, so "nid", "title", "status" and "answer_desc" here
     * match constants defined elsewhere in the class.
     */
    public static final String KEY_QNA_WIDGET_QUEST_NID ="nid";
    public static final String KEY_QNA_WIDGET_QUEST_TITLE ="title";
    public static final String KEY_QNA_WIDGET_QUEST_CHANGED_TIME="changed";
    public static final String KEY_QNA_WIDGET_QUEST_CREATED_TIME="created";
    public static final String KEY_QNA_WIDGET_QUEST_STATUS="status";
    public static final String KEY_QNA_WIDGET_QUEST_ANSWER_CREATED="answer_created";
    public static final String KEY_QNA_WIDGET_QUEST_ANSWERS_DESC="answer_desc";
    public static final String KEY_QNA_WIDGET_QUEST_ANSWER_ID="answer_id";
    public static final String KEY_QNA_WIDGET_QUEST_ANSWERS_COUNT="answers";
    public static final String KEY_QNA_WIDGET_QUEST_ANS_USER_ROLE="ans_user_role";
    public static final String KEY_QNA_WIDGET_QUEST_ANS_USER_IMAGE_URL="ans_user_image_url";
    public static final String KEY_QNA_WIDGET_QUEST_ANS_USER_NAME="ans_user_name";
    public static final String KEY_QNA_WIDGET_QUEST_ANS_UID="ans_uid";
    public static final String KEY_QNA_WIDGET_QUEST_VIEWS_COUNT ="views";
    public static final String KEY_QNA_WIDGET_QUEST_FOLLOWERS_COUNT ="follower_count";
    /**
     * "uid" differs from KEY_QNA_FEED_QUEST_USER_ID ("quest_uid") and from the "ans_uid" keys.
     */
    public static final String KEY_QNA_WIDGET_USER_ID ="uid";



    //bookmark info

    public static final String KEY_BOOKMARK_LEVEL = "bookmark_level";
    public static final String KEY_BOOKMARK_DOMAIN = "bookmark_domain";
    public static final String BOOKMARK_ID = "bookmark_id";
    public static final String ENTITY_TYPE = "entity_type";



    public static final String DOWNLOAD_ID = "download_id";
    public static final String DOWNLOAD_COUNT = "download_count";
    public static final String USAGE_COUNT = "usage_count";

    public static final String PRODUCT_URL = "product_url";
    public static final String PRODUCT_NID = "product_nid";
    public static final String PRODUCT_IMAGE = "product_image";
    public static final String PRODUCT_PRICE = "product_price";
    public static final String PRODUCT_LEFT_CHANCES = "product_left_chances";
    /**
     * Equal to COMPANION_PRODUCT_NAME, so either name gives the same key.
     */
    public static final String PRODUCT_NAME = "product_name";
    public static final String PRODUCT_LIST = "product_list";

    /**
     * The interested-exam and best-fit-exam pairs each hold their own values and share none with
     * each other.
     */
    public static final String INTERESTED_EXAM_TABLE_ID = "interested_exam_table_id";
    public static final String INTERESTED_EXAM_LIST = "interested_exam_list";

    public static final String BEST_FIT_EXAM_TABLE_ID = "best_fit_exam_table_id";
    public static final String BEST_FIT_EXAMS_LIST = "best_fit_exam_list";

    /**
     * Same value as COLLEGE_LIST_TABLE_ID.
     */
    public static final String COLLEGE_RANK_TABLE_ID = "college_list_table_id";

    public static final String EXAM_CATEGORY = "exam_category_name";
    public static final String EXAM_FORMAT = "exam_format";
    public static final String EXAM_NAME = "exam_name";
    public static final String EXAM_NID = "exam_nid";
    /**
     * IMG_URL holds "college_img", not "img_url"; COLUMN_ARTICLE_IMG_URL holds "img_url".
     */
    public static final String IMG_URL = "college_img";
    public static final String COLLEGE_NAME = "college_name";
    public static final String SERVER_ORDER = "server_order";
    public static final String EXAM_DID = "exam_did";
    /**
     * The value is camelCase "followerCount", unlike the snake_case follower keys.
     */
    public static final String EXAM_FOLLOWERCOUNT ="followerCount";
    /**
     * Same value as IS_FOLLOWED.
     */
    public static final String EXAM_FOLLOW = "is_followed";
    public static final String EXAM_FULLNAME = "exam_fullname";
    public static final String EXAM_IMAGE_URL = "exam_img";
    public static final String EXAM_MODE = "exam_mode";
    /**
     * EXAM_STATUS is "status", the same as STATUS, not "exam_status".
     */
    public static final String EXAM_STATUS = "status";



    public static final String KEY_QUEST_TITLE = "question_title";
    public static final String KEY_QUESTION_DESCRIPTION = "question_description";
    public static final String KEY_ANSWER_DESCRIPTION = "answer_description";
    public static final String KEY_QUEST_NID = "quest_nid";

    //common for follow and shortlist
    public static final String FOLLOW_KEY_ID = "follow_id";



    /**
     * Each card key begins with "card_", and no other constant in the class uses that prefix, so
     * none of them collides.
     */
    public static final String KEY_CARD_TYPE = "card_type";
    public static final String KEY_CARD_TITLE = "card_title";
    public static final String KEY_CARD_NID = "card_nid";
    public static final String KEY_CARD_TAG = "card_tag";
    public static final String KEY_CARD_PICTURE_URL = "card_picture_url";
    public static final String KEY_CARD_PIC_HEIGHT = "card_picture_height";
    public static final String KEY_CARD_PIC_WIDTH = "card_picture_width";
    public static final String KEY_CARD_CATEGORY_TYPE="card_category_type";
    public static final String KEY_CARD_IS_FOLLOWED="card_is_followed";
    public static final String KEY_CARD_FOLLOW_COUNT="card_follow_count";
    public static final String KEY_CARD_ARTICLE_NID = "card_article_nid";
    public static final String KEY_CARD_ARTICLE_TITLE = "card_article_title";



    public static final String KEY_CARD_ARTICLE_URL="card_article_url";
    public static final String KEY_CARD_ARTICLE_DATE="card_article_date";
    public static final String KEY_CARD_IS_FOLLOW_VISIBLE="card_is_follow_visible";



    public static final String FOLLOW_KEY_EXAM_COLLEGE_ID = "follow_exam_clg_id";
    public static final String FOLLOW_KEY_IS_FOLLOWED="follow_is_followed";
    /**
     * "follow_count" is also the value of FOLLOW_COUNT.
     */
    public static final String FOLLOW_KEY_COUNT="follow_count";
    public static final String FOLLOW_KEY_IS_SELECTED = "follow_is_selected";
    public static final String FOLLOW_KEY_IS_BOOKMARKED = "follow_is_bookmarked";

    public static final String SHORTLIST_KEY_ID = "shortlist_id";
    public static final String SHORTLIST_KEY_IS_SHORTLISTED = "shortlist_is_shortlisted";
    public static final String SHORTLIST_KEY_EXAM_COLLEGE_ID = "shortlist_exam_clg_id";
    public static final String SHORTLIST_COUNT = "shortlist_count";

    /**
     * Same "follow_id" as FOLLOW_KEY_ID, so question follows and the follow/shortlist keys use one
     * string.
     */
    public static final String QUESTION_FOLLOW_KEY_ID = "follow_id";

    //for common variable of complete parsing wala
    public static final String IMAGE_URL = "image_url";
    public static final String PIC = "pic";
    public static final String POSITION = "position";
    /**
     * LINK_TYPE and MICRO_LINK equal KEY_ADMISSION_BUDDY_WIDGET_LINKTYPE and
     * KEY_ADMISSION_BUDDY_WIDGET_MICROLINK.
     */
    public static final String LINK_TYPE = "link_type";
    public static final String MICRO_LINK = "micro_link";
    /**
     * HOME_TABLE_ID holds "home_id".
     */
    public static final String HOME_TABLE_ID = "home_id";
    public static final String WIDGET_SCREEN = "widget_screen";
    public static final String WIDGET_TYPE = "widget_type";
    /**
     * Most admission-buddy keys reuse general values such as "title", "nid", "description",
     * "is_applied", "applied_id", "micro_link" and "link_type", while "img", "caption", "geoip"
     * and "highlights" appear only in this group.
     */
    public static final String KEY_ADMISSION_BUDDY_WIDGET_TITLE ="title";
    public static final String KEY_ADMISSION_BUDDY_WIDGET_APPLIEDID ="applied_id";
    public static final String KEY_ADMISSION_BUDDY_WIDGET_COLLEGELOGO ="img";
    public static final String KEY_ADMISSION_BUDDY_WIDGET_ISAPPLIED ="is_applied";
    public static final String KEY_ADMISSION_BUDDY_WIDGET_DESCRIPTION ="description";
    public static final String KEY_ADMISSION_BUDDY_WIDGET_CAPTION ="caption";
    public static final String KEY_ADMISSION_BUDDY_WIDGET_NID ="nid";
    public static final String KEY_ADMISSION_BUDDY_WIDGET_GEOIP ="geoip";
    public static final String KEY_ADMISSION_BUDDY_WIDGET_MICROLINK ="micro_link";
    public static final String KEY_ADMISSION_BUDDY_WIDGET_LINKTYPE ="link_type";
    public static final String KEY_ADMISSION_BUDDY_WIDGET_HIGHTLIGHT ="highlights";



    //keys for Home page banner widget
    public static final String KEY_HOME_YTV_ID="videoId";
    /**
     * The video id key above is camelCase "videoId", while its title and description keys reuse
     * the shared "title" and "description".
     */
    public static final String KEY_HOME_YTV_ID_TITLE="title";
    public static final String KEY_HOME_YTV_ID_DURATION="duration";
    public static final String KEY_HOME_YTV_ID_DES="description";
    public static final String KEY_HOME_YTV_ID_THUMBNAIL="thumbnail";


    /**
     * "id" is also the value of KEY_UG_EXAM_WIDGET_ID, KEY_BOTTOM_NAV_ID and
     * KEY_YOUTUBE_BANNER_ID, and "name" is shared with KEY_UG_EXAM_WIDGET_NAME.
     */
    public static final String KEY_UG_COLLEGE_WIDGET_ID ="id";
    /**
     * "status" is the same as STATUS.
     */
    public static final String KEY_UG_COLLEGE_WIDGET_SHORTLISTED_STATUS ="status";
    public static final String KEY_UG_COLLEGE_WIDGET_NAME ="name";
    public static final String KEY_UG_COLLEGE_WIDGET_EXAM ="exam";
    public static final String KEY_UG_COLLEGE_WIDGET_NIRF ="nirf_rank";


    public static final String KEY_UG_EXAM_WIDGET_ID ="id";
    public static final String KEY_UG_EXAM_WIDGET_NAME ="name";
    public static final String KEY_UG_EXAM_WIDGET_NEXT_DATE ="next_date";
    public static final String KEY_UG_EXAM_WIDGET_NEWS_URL ="news_url";
    public static final String KEY_UG_EXAM_WIDGET_NEWS ="news";
    public static final String KEY_UG_EXAM_WIDGET_EXAM_IMG_URL ="exam_image_url";
    public static final String KEY_UG_EXAM_WIDGET_QUES_TITLE ="title";
    public static final String KEY_UG_EXAM_WIDGET_QUES_ID ="qid";
    public static final String KEY_UG_EXAM_WIDGET_PAST_EVENT ="past_event";


    public static final String KEY_UG_NEWS_WIDGET_NID ="nid";
    public static final String KEY_UG_NEWS_WIDGET_TITLE ="title";
    public static final String KEY_UG_NEWS_WIDGET_ARTICLE_IMAGE ="article_image";
    public static final String KEY_UG_NEWS_WIDGET_ARTICLE_URL ="article_url";
    /**
     * "updated_timestamp" differs from TIMESTAMP ("timestamp") and COLUMN_ARTICLE_UPDATED_DATE
     * ("article_updated_date").
     */
    public static final String KEY_UG_NEWS_WIDGET_UPDATED_TIME ="updated_timestamp";
    public static final String KEY_UG_NEWS_WIDGET_EXAM ="exam";


    public static final String KEY_EXAM_CALENDAR_WIDGET_EXAM_NID = "nid";
    /**
     * "exam_name" is also the value of EXAM_NAME.
     */
    public static final String KEY_EXAM_CALENDAR_WIDGET_EXAM_NAME = "exam_name";
    public static final String KEY_EXAM_CALENDAR_WIDGET_COUNSELLING_LEVEL = "counselling_level";
    public static final String KEY_EXAM_CALENDAR_WIDGET_DATE_TYPE = "date_type";
    /**
     * "start_date" and "end_date" are separate from FROM_DATE and TO_DATE ("from_date",
     * "to_date").
     */
    public static final String KEY_EXAM_CALENDAR_WIDGET_START_DATE = "start_date";
    public static final String KEY_EXAM_CALENDAR_WIDGET_END_DATE = "end_date";
    /**
     * "mode" and "format" differ from EXAM_MODE ("exam_mode") and EXAM_FORMAT ("exam_format").
     */
    public static final String KEY_EXAM_CALENDAR_WIDGET_MODE = "mode";
    public static final String KEY_EXAM_CALENDAR_WIDGET_FORMAT = "format";


    public static final String KEY_EXPLORE_WIDGET_TITLE="title";
    /**
     * "orderId" differs from KEY_BOTTOM_NAV_ORDER ("order").
     */
    public static final String KEY_EXPLORE_WIDGET_ORDER="orderId";
    /**
     * "is_locked" here and "isLocked" in KEY_BOTTOM_NAV_IS_LOCKED are spelled differently, so they
     * are two keys.
     */
    public static final String KEY_EXPLORE_WIDGET_IS_LOCKED="is_locked";
    public static final String KEY_EXPLORE_WIDGET_ID="explore_id";

    public static final String KEY_BOTTOM_NAV_ID ="id";
    public static final String KEY_BOTTOM_NAV_TITLE="title";
    public static final String KEY_BOTTOM_NAV_ORDER="order";
    public static final String KEY_BOTTOM_NAV_IS_LOCKED="isLocked";
    /**
     * "n_id" has an underscore and does not match NID ("nid").
     */
    public static final String KEY_BOTTOM_NAV_N_ID="n_id";

    /**
     * "id" again, shared with the widget and bottom-navigation id keys above.
     */
    public static final String KEY_YOUTUBE_BANNER_ID="id";
    public static final String KEY_YOUTUBE_BANNER_IMAGE_URL="banner_image";
    public static final String KEY_YOUTUBE_BANNER_PRODUCT_TYPE="product_type";

}
