/*
 * Holds the fixed string values for recording counselling and bot interactions: action names, two
 * section categories, readable screen names, snake_case labels, and keys for label and action
 * slots. Nothing here runs. Every member is a String field of an interface, so each is implicitly
 * public, static and final and set from a literal, which makes it a compile-time constant. Callers
 * compiled against these fields get the literal copied into their own class files, so a changed
 * value only takes effect in code that is recompiled. Classes that implement the interface can use
 * the names unqualified.
 */
package org.brinotra.mobile.counselling;

/**
 * The interface has no methods, so implementing it adds no obligations beyond access to the names.
 * A new member has to be a String literal or another constant expression to be inlined like the
 * rest.
 */
public interface CounsellingConstants {

    /**
     * The first five actions name playback states in lowercase. Renaming a constant changes
     * nothing that is recorded, but editing its literal changes the stored value and stops it
     * matching earlier data.
     */
    String ACTION_IDLE = "idle";
    String ACTION_PAUSE = "pause";
    String ACTION_BUFFERING = "buffering";
    String ACTION_PLAY = "play";
    String ACTION_FINISHED = "finished";
    String ACTION_EXPERT_CLICK = "expert_click";
    String ACTION_EXPERT_CHAT = "expert_chat";
    String ACTION_BOT_CLICK = "bot_click";
    /**
     * The value is payment_initiated, not a form of the constant's name, so anything matching on
     * the string must use the value. Likewise the paid variant holds chat_initiated and
     * ACTION_SEND_MESSAGE holds user_first_message.
     */
    String ACTION_START_COUNSELLING = "payment_initiated";
    String ACTION_START_COUNSELLING_PAID = "chat_initiated";
    String ACTION_SEND_MESSAGE = "user_first_message";

    /**
     * These four actions use the same lowercase snake_case form as the ones above, and none of
     * them shares a value with another action.
     */
    String ACTION_FEEDBACK_CLICK = "feedback_click";
    String ACTION_EXPERT_CHAT_SCREEN_CLICKS = "expert_chat_screen_clicks";
    String ACTION_EXPERT_PROFILE_VIEW_PROGRESS = "expert_profile_view_progress";
    String ACTION_VIEW_PROFILE = "view_profile";


    /**
     * Six keys cover three roles, expert, back and header, each with one label key and one action
     * key. The strings differ only in their prefix, so a pair stored under one role has to be read
     * back with that same role's two keys.
     */
    String KEY_EXPERT_LABEL = "expert_label";
    String KEY_BACK_LABEL = "back_label";
    String KEY_HEADER_LABEL = "header_label";
    String KEY_EXPERT_ACTION = "expert_action";
    String KEY_BACK_ACTION = "back_action";
    String KEY_HEADER_ACTION = "header_action";

    /**
     * Like the start actions, these values name payment outcomes rather than echoing their
     * constant names, so ACTION_PROCEED_TO_CHAT is matched by the string payment_success and
     * ACTION_RETRY by payment_retry.
     */
    String ACTION_PROCEED_TO_CHAT = "payment_success";
    String ACTION_RETRY = "payment_retry";

    /**
     * These are click actions for the bot's topics. Most values end in _clicks, but
     * chances_of_admission, view_full_exam, imp_dates_exam, sample_papers_exam,
     * help_preparing_exam and clicks_on_bot_home do not, so filtering on that suffix would miss
     * them.
     */
    String ACTION_COLLEGE_INFO_CLICKS = "college_info_clicks";
    String ACTION_CHANCES_OF_ADMISSION = "chances_of_admission";
    String ACTION_COMPARE_COLLEGES_CLICKS = "compare_colleges_clicks";
    /**
     * The constant name ends in CLICK, but the value is best_colleges_clicks, plural like its
     * neighbours.
     */
    String ACTION_BEST_COLLEGES_CLICK = "best_colleges_clicks";
    String ACTION_STUDY_ABROAD_CLICKS = "study_abroad_clicks";
    String ACTION_QUALIFYING_EXAMS_CLICKS = "qualifying_exams_clicks";
    /**
     * The value has the plural students, while the constant name has STUDENT.
     */
    String ACTION_COLLEGE_ADMIT_STUDENT_CLICKS = "college_admit_students_clicks";
    String ACTION_ADMISSION_BUDDY_CLICKS = "admission_buddy_clicks";
    String ACTION_EXAM_INFO_QUE_SCREEN_CLICKS = "exam_info_que_screen_clicks";
    String ACTION_COURSE_OF_INTEREST_CLICKS = "course_of_interest_clicks";
    String ACTION_CAREER_CLICKS = "career_clicks";
    String ACTION_COLLEGE_CLICKS = "college_clicks";
    String ACTION_VIEW_FULL_EXAM = "view_full_exam";
    String ACTION_IMP_DATES_EXAM = "imp_dates_exam";
    String ACTION_SAMPLE_PAPERS_EXAM = "sample_papers_exam";
    String ACTION_HELP_PREPARING_EXAM = "help_preparing_exam";
    String ACTION_CLICKS_ON_BOT_HOME = "clicks_on_bot_home";


    //              Sections
    String CATEGORY_MONETIZED_COUNSELLING = "monetized_counselling";
    /**
     * The two category values use the same snake_case form as the actions: one for monetized
     * counselling and one for the counselling bot.
     */
    String CATEGORY_COUNSELLING_BOT = "counselling_bot";


    //          Collect data Labels -> Screen Names

    String SCREEN_EXPERT_CHAT_COUNSELLING_SCREEN = "Expert chat counselling screen";
    /**
     * Unlike every other group, screen names contain spaces and begin with a capital, as in
     * Counselling bot home. Comparing them with String.equals is case- and space-sensitive. Most
     * end in bot, but the expert chat, view full exam and search specific college screens do not.
     */
    String SCREEN_COUNSELLING_BOT_HOME = "Counselling bot home";
    String SCREEN_COURSE_OF_INTEREST_RESULT_SCREEN_BOT = "Course of interest result screen bot";
    String SCREEN_CAREER_CLICK_SCREEN_BOT = "Career click screen bot";
    String SCREEN_CHANCES_OF_ADMISSION_NO_EXAM_SCREEN_BOT = "Chances of admission NO exam screen bot";
    /**
     * CP is kept as written in both the constant name and the value.
     */
    String SCREEN_CHANCES_OF_ADMISSION_CP_USED_BOT = "Chances of admission CP used bot";
    String SCREEN_FROM_CAREER_CURRENT_EDUCATION_LEVEL_CLICK_SCREEN_BOT = "From career Current education level click screen bot";
    String SCREEN_FROM_CAREER_IN_GRADUATION_RESULT_SCREEN_BOT = "From career in graduation result screen bot";
    String SCREEN_FROM_CAREER_STUDY_PREFERENCES_RESULT_SCREEN_BOT = "From career Study preferences result screen bot";
    /**
     * This value contains an ampersand. Any consumer that builds URL query strings or file names
     * from screen names has to escape it.
     */
    String SCREEN_FROM_CAREER_GRADUATE_ABOVE_RESULT_SCREEN_BOT = "From career graduate & above result screen bot";
    String SCREEN_APPLY_TO_COLLEGES_CLICK_SCREEN_BOT = "Apply to colleges click screen bot";
    String SCREEN_BEST_COLLEGES_CLICK_SCREEN_BOT = "Best colleges click screen bot";
    String SCREEN_COLLEGE_CLICK_SCREEN_BOT = "College click screen bot";
    String SCREEN_COLLEGE_COMPARE_BTN_SCREEN_BOT = "College compare btn screen bot";
    String SCREEN_COMPARE_COLLEGES_BACK_SCREEN_BOT = "Compare colleges back screen bot";
    String SCREEN_SPECIFIC_COLLEGE_INFO_BACK_SCREEN_BOT = "Specific college info back screen bot";
    String SCREEN_STUDY_ABROAD_COUNTRIES_SCREEN_BOT = "Study abroad countries screen bot";
    String SCREEN_EXAM_INFO_QUE_SCREEN_BOT = "Exam info que screen bot";
    String SCREEN_QUALIFYING_EXAMS_RESULT_SCREEN_BOT = "Qualifying exams result screen bot";
    String SCREEN_FROM_EXAM_COLLEGE_ADMIT_CLICK_SCREEN_BOT = "From exam College admit click screen bot";
    String SCREEN_FROM_EXAM_COLLEGE_ADMIT_RESULT_SCREEN_BOT = "From exam College admit result screen bot";
    String SCREEN_APPLY_TO_COLLEGES_BACK_SCREEN_BOT = "Apply to colleges back screen bot";
    String SCREEN_FROM_EXAMS_SAMPLE_PAPERS_CLICK_SCREEN_BOT = "From exams Sample papers click screen bot";
    String SCREEN_FROM_EXAM_IMP_DATES_CLICK_SCREEN_BOT = "From exam Imp dates click screen bot";
    String SCREEN_FROM_EXAM_HELP_PREPARING_BACK_SCREEN_BOT = "From exam Help preparing back screen bot";
    /**
     * This value and the one that follows end in screen rather than bot, even though both sit
     * among the bot screens.
     */
    String SCREEN_VIEW_FULL_EXAM_BACK_SCREEN = "View full exam back screen";
    String SCREEN_SEARCH_SPECIFIC_COLLEGE_SCREEN = "Search specific college screen";
    String SCREEN_STUDY_ABROAD_STEP_GUIDE_SCREEN_BOT = "Study abroad step guide screen bot";




    //          Collect data Labels -> Labels

    String LABEL_BACK_BTN_BOT_HOME = "back_btn_bot_home";
    /**
     * Labels are lowercase snake_case. Back-button labels begin with back_btn_ followed by the
     * screen they leave, so this constant gives back_btn_bot_home. Short labels such as career or
     * exam name a topic entry rather than a button.
     */
    String LABEL_BACK_BTN_EXPERT_CHAT_COUNSELLING = "back_btn_expert_chat_counselling";
    String LABEL_CAREER = "career";
    String LABEL_STUDY_ABROAD = "study_abroad";
    String LABEL_QUALIFYING_EXAMS = "qualifying_exams";
    String LABEL_COLLEGE = "college";
    String LABEL_BEST_COLLEGES = "best_colleges";
    String LABEL_APPLY_FOR_COLLEGES = "apply_for_colleges";
    String LABEL_EXAM = "exam";
    String LABEL_ENTRANCE_CORNER = "entrance_corner";
    /**
     * This label and the next name buttons rather than screens, so their values end in btn or now
     * instead of screen.
     */
    String LABEL_GO_TO_ENTRANCE_NOW_BTN = "go_to_entrance_now_btn";
    String LABEL_APPLY_FOR_COLLEGES_NOW = "apply_for_colleges_now";
    String LABEL_COLLEGE_PREDICTOR = "college_predictor";
    String LABEL_BACK_BTN_BEST_COLLEGES_CLICK_SCREEN = "back_btn_best_colleges_click_screen";
    String LABEL_BACK_BTN_CAREER_CLICK_SCREEN = "back_btn_career_click_screen";
    String LABEL_BACK_BTN_CHANCES_OF_ADMISSION_NO_EXAM_SCREEN = "back_btn_chances_of_admission_no_exam_screen";
    String LABEL_BACK_BTN_IN_GRADUATION_RESULT_SCREEN = "back_btn_in_graduation_result_screen";
    String LABEL_BACK_BTN_CURRENT_EDUCATION_LEVEL_CLICK_SCREEN = "back_btn_current_education_level_click_screen";
    String LABEL_BACK_BTN_STUDY_PREFERENCES_RESULT_SCREEN = "back_btn_study_preferences_result_screen";
    /**
     * The literal, including its ampersand and its spelling, is exactly what gets stored. The
     * expert chat header label for the same screen uses the same spelling, so changing one without
     * the other splits the pair.
     */
    String LABEL_BACK_BTN_GRADUATE_ABOVE_RESULT_SCREEN = "back_btn_gradaute_&_above_result_screen";
    String LABEL_BACK_BTN_COLLEGE_CLICK_SCREEN = "back_btn_college_click_screen";
    String LABEL_BACK_BTN_COMPARE_COLLEGES_CLICK_SCREEN = "back_btn_compare_colleges_click_screen";
    String LABEL_BACK_BTN_COMPARE_COLLEGES_BACK_SCREEN = "back_btn_compare_colleges_back_screen";
    String LABEL_BACK_BTN_COLLEGE_INFO_BACK_SCREEN = "back_btn_college_info_back_screen";
    String LABEL_BACK_BTN_QUALIFYING_EXAMS_RESULT_SCREEN = "back_btn_qualifying_exams_result_screen";
    String LABEL_BACK_BTN_STUDY_ABROAD_STEP_GUIDE_SCREEN = "back_btn_study_abroad_step_guide_screen";
    String LABEL_BACK_BTN_STUDY_ABROAD_COUNTRIES_SCREEN = "back_btn_study_abroad_countries_screen";
    String LABEL_BACK_BTN_EXAM_INFO_QUE_SCREEN = "back_btn_exam_info_que_screen";
    String LABEL_BACK_BTN_COLLEGE_ADMIT_CLICK_SCREEN = "back_btn_college_admit_click_screen";
    String LABEL_BACK_BTN_COLLEGE_ADMIT_RESULT_SCREEN = "back_btn_college_admit_result_screen";
    String LABEL_BACK_BTN_ADMISSION_BUDDY_CLICK_SCREEN = "back_btn_admission_buddy_click_screen";
    String LABEL_BACK_BTN_ADMISSION_BUDDY_BACK_SCREEN = "back_btn_admission_buddy_back_screen";
    String LABEL_BACK_BTN_IMP_DATES_CLICK_SCREEN = "back_btn_imp_dates_click_screen";
    String LABEL_BACK_BTN_SAMPLE_PAPERS_CLICK_SCREEN = "back_btn_sample_papers_click_screen";
    String LABEL_BACK_BTN_HELP_PREPARING_EXAM_BACK_SCREEN = "back_btn_help_preparing_exam_back_screen";
    String LABEL_BACK_BTN_FROM_VIEW_FULL_EXAM_BACK = "back_btn_from_view_full_exam_back";
    /**
     * These three exam labels name destinations reached from an exam screen. They carry no
     * back_btn_ prefix and no screen suffix.
     */
    String LABEL_VIEW_FULL_DETAILS_OF_EXAM = "view_full_details_of_exam";
    String LABEL_SAMPLE_PAPERS = "sample_papers";
    String LABEL_IMPORTANT_DATES = "important_dates";
    String LABEL_BOT_APP_HOME = "bot_app_home";
    /**
     * Both icon labels write homescreen as one word, even though the name
     * LABEL_BOT_ICON_APP_HOME_SCREEN splits it. LABEL_BOT_APP_HOME uses app_home instead.
     */
    String LABEL_EXPERT_ICON_APP_HOMESCREEN = "expert_icon_app_homescreen";
    String LABEL_BOT_ICON_APP_HOME_SCREEN = "bot_icon_app_homescreen";
    String LABEL_BOT_ICON_EXPERT_CHAT = "bot_icon_expert_chat";
    String LABEL_COURSE_OF_INTEREST = "course_of_interest";
    String LABEL_BACK_BTN_COURSE_OF_INTEREST_RESULT_SCREEN = "back_btn_course_of_interest_result_screen";
    String LABEL_BACK_BTN_SEARCH_SPECIFIC_COLLEGE_SCREEN = "back_btn_search_specific_college_screen";
    /**
     * These three topic labels end the general label group. Their values match the constant names
     * apart from case.
     */
    String LABEL_COMPARE_COLLEGES = "compare_colleges";
    String LABEL_COLLEGE_INFO = "college_info";
    String LABEL_COLLEGES_ADMIT_STUDENTS = "colleges_admit_students";

    //          Expert chat
    String LABEL_EXPERT_CHAT_BOT_HOME = "expert_chat_bot_home";
    String LABEL_EXPERT_CHAT_BOT_HOME_HEADER = "expert_chat_bot_home_header";
    String LABEL_EXPERT_CHAT_CAREER_CLICK_SCREENBTN_HEADER = "expert_chat_career_click_screenbtn_header";
    String LABEL_EXPERT_CHAT_CHANCES_OF_ADMISSION_NO_EXAM_SCREEN_HEADER = "expert_chat_chances_of_admission_no_exam_screen_header";
    /**
     * For the chances of admission screens, the no exam pair lists the header form first and the
     * cp used pair lists it second. Declaration order carries no meaning here.
     */
    String LABEL_EXPERT_CHAT_CHANCES_OF_ADMISSION_NO_EXAM_SCREENBTN = "expert_chat_chances_of_admission_no_exam_screenbtn";
    String LABEL_EXPERT_CHAT_CHANCES_OF_ADMISSION_CP_USED_SCREENBTN = "expert_chat_chances_of_admission_cp_used_screenbtn";
    String LABEL_EXPERT_CHAT_CHANCES_OF_ADMISSION_CP_USED_SCREENBTN_HEADER = "expert_chat_chances_of_admission_cp_used_screenbtn_header";
    String LABEL_EXPERT_CHAT_CAREER_CURRENT_EDUCATION_LEVEL_CLICK_SCREENBTN_HEADER = "expert_chat_career_current_education_level_click_screenbtn_header";
    String LABEL_EXPERT_CHAT_IN_GRADUATION_RESULT_SCREENBTN_HEADER = "expert_chat_in_graduation_result_screenbtn_header";
    String LABEL_EXPERT_CHAT_CAREER_STUDY_PREFERENCES_RESULT_SCREENBTN_HEADER = "expert_chat_career_study_preferences_result_screenbtn_header";
    String LABEL_EXPERT_CHAT_GRADUATE_ABOVE_RESULT_SCREENBTN_HEADER = "expert_chat_gradaute_&_above_result_screenbtn_header";
    String LABEL_EXPERT_CHAT_STUDY_ABROAD_STEP_GUIDE_SCREENBTN = "expert_chat_study_abroad_step_guide_screenbtn";
    String LABEL_EXPERT_CHAT_STUDY_ABROAD_STEP_GUIDE_SCREENBTN_HEADER = "expert_chat_study_abroad_step_guide_screenbtn_header";
    String LABEL_EXPERT_CHAT_HELP_PREPARING_EXAM_CLICK_SCREENBTN = "expert_chat_help_preparing_exam_click_screenbtn";
    String LABEL_EXPERT_CHAT_HELP_PREPARING_EXAM_CLICK_SCREENBTN_HEADER = "expert_chat_help_preparing_exam_click_screenbtn_header";
    String LABEL_EXPERT_CHAT_STUDY_ABROAD_COUNTRIES_SCREENBTN_HEADER = "expert_chat_study_abroad_countries_screenbtn_header";
    String LABEL_EXPERT_CHAT_BEST_COLLEGES_CLICK_SCREENBTN = "expert_chat_best_colleges_click_screenbtn";
    String LABEL_EXPERT_CHAT_BEST_COLLEGES_CLICK_SCREENBTN_HEADER = "expert_chat_best_colleges_click_screenbtn_header";
    String LABEL_EXPERT_CHAT_COLLEGE_CLICK_SCREENBTN_HEADER = "expert_chat_college_click_screenbtn_header";
    String LABEL_EXPERT_CHAT_COMPARE_COLLEGES_CLICK_SCREENBTN_HEADER = "expert_chat_compare_colleges_click_screenbtn_header";
    String LABEL_EXPERT_CHAT_COMPARE_COLLEGES_BACK_SCREENBTN = "expert_chat_compare_colleges_back_screenbtn";
    String LABEL_EXPERT_CHAT_COMPARE_COLLEGES_BACK_SCREENBTN_HEADER = "expert_chat_compare_colleges_back_screenbtn_header";
    String LABEL_EXPERT_CHAT_COLLEGE_INFO_BACK_SCREENBTN = "expert_chat_college_info_back_screenbtn";
    String LABEL_EXPERT_CHAT_COLLEGE_INFO_BACK_SCREENBTN_HEADER = "expert_chat_college_info_back_screenbtn_header";
    String LABEL_EXPERT_CHAT_QUALIFYING_EXAMS_RESULTS_SCREENBTN_HEADER = "expert_chat_qualifying_exams_results_screenbtn_header";
    String LABEL_EXPERT_CHAT_EXAM_INFO_QUE_SCREENBTN_HEADER = "expert_chat_exam_info_que_screenbtn_header";
    String LABEL_EXPERT_CHAT_EXAM_COLLEGE_ADMIT_CLICK_SCREENBTN_HEADER = "expert_chat_exam_college_admit_click_screenbtn_header";
    String LABEL_EXPERT_CHAT_ADMISSION_BUDDY_CLICK_SCREENBTN_HEADER = "expert_chat_admission_buddy_click_screenbtn_header";
    /**
     * This value ends in screen_bot_header rather than screenbtn_header like its neighbours, and
     * the label after it has no header twin and no screenbtn part.
     */
    String LABEL_EXPERT_CHAT_ADMISSION_BUDDY_BACK_SCREEN_BOT_HEADER = "expert_chat_admission_buddy_back_screen_bot_header";
    String LABEL_EXPERT_CHAT_FROM_ADMISSION_BUDDY = "expert_chat_from_admission_buddy";
    String LABEL_EXPERT_CHAT_EXAM_COLLEGE_ADMIT_RESULT_SCREENBTN_HEADER = "expert_chat_exam_college_admit_result_screenbtn_header";
    String LABEL_EXPERT_CHAT_EXAMS_SAMPLE_PAPERS_CLICK_SCREENBTN_HEADER = "expert_chat_exams_sample_papers_click_screenbtn_header";
    String LABEL_EXPERT_CHAT_EXAM_IMP_DATES_CLICK_SCREENBTN_HEADER = "expert_chat_exam_imp_dates_click_screenbtn_header";
    /**
     * In this pair the header form comes first, and neither value contains screenbtn.
     */
    String LABEL_EXPERT_CHAT_FROM_VIEW_FULL_EXAM_BACK_HEADER = "expert_chat_from_view_full_exam_back_header";
    String LABEL_EXPERT_CHAT_FROM_VIEW_FULL_EXAM_BACK = "expert_chat_from_view_full_exam_back";
    String LABEL_EXPERT_CHAT_COURSE_OF_INTEREST_RESULT_SCREENBTN_HEADER = "expert_chat_course_of_interest_result_screenbtn_header";
    /**
     * The final label pairs with SCREEN_SEARCH_SPECIFIC_COLLEGE_SCREEN and
     * LABEL_BACK_BTN_SEARCH_SPECIFIC_COLLEGE_SCREEN above, following the same header naming as the
     * other expert chat labels.
     */
    String LABEL_EXPERT_CHAT_SEARCH_SPECIFIC_COLLEGE_SCREENBTN_HEADER = "expert_chat_search_specific_college_screenbtn_header";

}
