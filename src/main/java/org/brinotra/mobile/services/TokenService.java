/*
 * Declares the backend's HTTP endpoints as a Retrofit interface and builds one client for it, so
 * callers get each request as an RxJava Observable that emits a Reader over the response. A
 * TokenService is built with optional extra headers. createRetrofit combines the base host, the
 * RxJava call adapter, ToReaderConverterFactory and the OkHttp client from OkHttpClientBuilder
 * into a TokenApi proxy, and getApi hands that proxy out. Calling a TokenApi method sends nothing;
 * the request goes out when the returned Observable is subscribed, and each subscription issues a
 * fresh call. Most endpoints take a JSON string the caller has already serialized as the body; the
 * rest carry their data in query parameters, query maps or multipart parts.
 */
package org.brinotra.mobile.services;

import java.io.Reader;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.brinotra.mobile.OkHttpClientBuilder;
import org.brinotra.mobile.network.ProxyRetrofitQueryMap;
import org.brinotra.mobile.network.ToReaderConverterFactory;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.OPTIONS;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

import rx.Observable;

/**
 * Holds one TokenApi proxy per instance, so two TokenService objects built with different header
 * maps talk to the same host through separately built Retrofit instances.
 */
public class TokenService {
    /**
     * Assigned by createRetrofit from the constructors and never reassigned afterwards, so every
     * getApi call on one instance returns the same proxy object.
     */
    private TokenApi mServiceApi;

    /**
     * Passes null as the header map, which leaves it to OkHttpClientBuilder.getInstance(null) to
     * decide which headers, if any, the client adds.
     */
    public TokenService() {
        createRetrofit(null);
    }

    /**
     * The map is handed on to OkHttpClientBuilder.getInstance unchanged; TokenService itself
     * neither reads nor keeps it.
     */
    public TokenService(HashMap<String, String> headers) {
        createRetrofit(headers);
    }

    /**
     * The base host has no trailing slash, but its path is the root, which Retrofit accepts. For
     * that reason, paths written with a leading slash and paths written without one resolve to the
     * same URL. For example, "dj-api/v1/update-user" and "/dj-api/v1/update-user" both end up at
     * /dj-api/v1/update-user on this host. Only the two methods that give a full https URL leave
     * this host.
     */
    private void createRetrofit(HashMap<String, String> headers) {
        // The RxJava adapter is what makes the Observable return types legal; without it Retrofit
        // rejects each method when it is first invoked. RxJavaCallAdapterFactory.create() runs the
        // call synchronously on whichever thread subscribes, so callers must pick their own
        // schedulers. ToReaderConverterFactory is the only converter added, so it has to turn
        // String bodies into request bodies and responses into Reader.
        mServiceApi = new Retrofit.Builder().baseUrl("https://app.studyportal.example")
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .addConverterFactory(new ToReaderConverterFactory())
                .client(OkHttpClientBuilder.getInstance(headers).getOkHttpClient())
                .build().create(TokenApi.class);
    }

    /**
     * Returns the proxy built in the constructor and never builds a new one; each method call on
     * it yields a new, unsent request.
     */
    public TokenApi getApi() {
        return mServiceApi;
    }

    public interface TokenApi {

        /**
         * Shares its path with getRequestees further down: this POST carries a JSON body, while
         * that GET carries a query map. The two differ only by verb and by where the data travels.
         */
        @POST("/dj-api/v1/qna/answer-requestee")
        @Headers("Content-type: application/json")
        Observable<Reader> addRequestees(@Body String param);

        @POST("/dj-api/v1/qna/answer-later")
        @Headers("Content-type: application/json")
        Observable<Reader> answerLater(@Body String param);

        /**
         * Overloads the two-argument applyCoupon that follows; Retrofit binds each overload by its
         * own annotations. This form posts a JSON body to a path outside dj-api, while the other
         * issues a GET under dj-api.
         */
        @POST("/api/v1/v2_careers360_companion/coupon_check")
        @Headers("Content-type: application/json")
        Observable<Reader> applyCoupon(@Body String couponJson);

        /**
         * Both values go in the query string; a null couponCode drops the coupon parameter
         * entirely rather than sending an empty one.
         */
        @GET("/dj-api/v1/apply-coupon")
        Observable<Reader> applyCoupon(@Query("pid") String pid,
                                       @Query("coupon") String couponCode);

        /**
         * Posts the caller's JSON verbatim; the interface does not check its shape, so any field
         * names the server expects are the caller's responsibility.
         */
        @POST("/dj-api/v1/change-mobile")
        @Headers("Content-type: application/json")
        Observable<Reader> changeMobileNumber(@Body String userJson);

        /**
         * A GET with a Content-type header but no body: Retrofit has no body to attach it to, so
         * it goes out as a plain request header. If _id is null, only room_id appears in the URL.
         */
        @GET("/dj-api/v1/conversation/history")
        @Headers("Content-type: application/json")
        Observable<Reader> chatHistory(
                @Query("room_id") String room_id_string,
                @Query("_id") String _id);

        /**
         * entity_id is a primitive int, so it is always present; passing 0 sends entity_id=0
         * rather than omitting it.
         */
        @GET("/dj-api/v1/check-rating-prompt-status")
        Observable<Reader> checkRatingPromptStatus(
                @Query("entity_name") String entity_name,
                @Query("entity_id") int entity_id);

        /**
         * The only v2 path in the interface; every other dj-api path here is under v1.
         */
        @POST("/dj-api/v2/check-user")
        @Headers("Content-type: application/json")
        Observable<Reader> checkUser(@Body String userJson);

        @POST("/dj-api/v1/companion-dashboard")
        @Headers("Content-type: application/json")
        Observable<Reader> companionDashboard(@Body String userJson);

        @POST("/dj-api/v1/get-product-detail")
        @Headers("Content-type: application/json")
        Observable<Reader> companionProducts(@Body String productsJson);

        /**
         * The trailing slash is part of the path and is sent as written; Retrofit does not
         * normalize it away.
         */
        @POST("/dj-api/v1/create-or-get-chat-room/")
        @Headers("Content-type: application/json")
        Observable<Reader> createChatRoom(@Body String chat_room_json);

        @POST("/dj-api/v1/checksum")
        @Headers("Content-type: application/json")
        Observable<Reader> createChecksum(@Body String checksumJson);

        /**
         * Shares /qna/update-answer with submitAnswerToServer. This DELETE has no body and carries
         * everything in the query string, so the answer id and version strings are all visible in
         * the URL.
         */
        @DELETE("/dj-api/v1/qna/update-answer")
        @Headers("Content-type: application/json")
        Observable<Reader> deleteAnswer(@Query("answer_id") int answerId,
                                        @Query("app_version") String app_version,
                                        @Query("os_version") String os_version);

        /**
         * /qna/comment is used by four methods that differ only by verb: GET in getQnaCommentList,
         * POST in postComment, this DELETE, and OPTIONS in editComment.
         */
        @DELETE("/dj-api/v1/qna/comment")
        @Headers("Content-type: application/json")
        Observable<Reader> deleteComment(@Query("comment_id") int commentId,
                                         @Query("app_version") String app_version,
                                         @Query("os_version") String os_version);

        /**
         * /qna/question is also read by getQuestDetail with GET and written by postUpdateQuestion
         * with POST. This DELETE takes the same domain, education_level and question_id query set
         * as the GET.
         */
        @DELETE("/dj-api/v1/qna/question")
        @Headers("Content-type: application/json")
        Observable<Reader> deleteQuestion(@Query("domain") int domain,
                                          @Query("education_level") int education_level,
                                          @Query("question_id") int questionId,
                                          @Query("app_version") String app_version,
                                          @Query("os_version") String os_version);

        /**
         * OPTIONS here carries no body, so the edited text travels in the query string and
         * Retrofit percent-encodes it. Long texts therefore lengthen the URL. The answerId
         * argument goes out under the query name id.
         */
        @OPTIONS("/dj-api/v1/qna/comment")
        @Headers({"Content-type: application/json"})
        Observable<Reader> editComment(@Query("id") int answerId,
                                       @Query("comment_text") String editedText,
                                       @Query("app_version") String app_version,
                                       @Query("os_version") String os_version);

        /**
         * The same path is read back by getFollowQnATopic with a parameterless GET.
         */
        @POST("/dj-api/v1/qna/topic-follow")
        @Headers("Content-type: application/json")
        Observable<Reader> followQnATopic(@Body String followJson);

        /**
         * Only the two version strings are sent; when both are null the request has no query
         * string at all.
         */
        @GET("/dj-api/v1/state-list")
        @Headers({"Content-type: application/json"})
        Observable<Reader> getAdmBuddyFilter(@Query("app_version") String app_version,
                                             @Query("os_version") String os_version);

        /**
         * states is a single String, so combining several states into one value is the caller's
         * job; null omits the parameter while page_number, domain and courselevel are always sent.
         */
        @GET("/dj-api/v1/adbuddy-list")
        @Headers({"Content-type: application/json"})
        Observable<Reader> getAdmBuddyList(@Query("page_number") int pageNo,
                                           @Query("domain") int domain,
                                           @Query("courselevel") int courseLevel,
                                           @Query("states") String states,
                                           @Query("app_version") String app_version,
                                           @Query("os_version") String os_version);

        @POST("/dj-api/v1/adbuddy-form")
        @Headers("Content-type: application/json")
        Observable<Reader> getAdmissionBuddyForm(@Body String filter_json);

        /**
         * form_id is always sent; independent_field and independent_value are Strings and each is
         * dropped independently when null.
         */
        @GET("/dj-api/v1/adbuddy-form/dependency-options")
        @Headers("Content-type: application/json")
        Observable<Reader> getAdmissionBuddyFormOptions(@Query("form_id") int formId,
                                                        @Query("independent_field") String independentField,
                                                        @Query("independent_value") String independentValue,
                                                        @Query("app_version") String app_version,
                                                        @Query("os_version") String os_version);

        @POST("/dj-api/v1/filters_list")
        @Headers("Content-type: application/json")
        Observable<Reader> getArticleFilters(@Body String filter_json);

        @POST("/dj-api/v1/article-feed")
        @Headers("Content-type: application/json")
        Observable<Reader> getArticlesList(@Body String articleListJson);

        /**
         * Uses the same query name, key, as searchLocation, but on a different path.
         */
        @GET("/dj-api/v1/location-autocomplete-profile-complete")
        @Headers("Content-type: application/json")
        Observable<Reader> getAutocompleteLocation(@Query("key") String location);

        /**
         * domain is always sent. search_type is dropped when null, which changes the query the
         * server receives rather than failing.
         */
        @GET("/dj-api/v1/app-content-search")
        @Headers("Content-type: application/json")
        Observable<Reader> getAutocompleteSearch(@Query("key") String key,
                                                 @Query("search_type") String search_type,
                                                 @Query("domain") int domain);

        @GET("/dj-api/v1/compare-get-autoselected-course")
        @Headers("Content-type: application/json")
        Observable<Reader> getAutoselectedCourses(@Query("college_id") int collegeId,
                                                  @Query("course_id") int courseId);

        @POST("/dj-api/v1/college-predictor/result")
        @Headers("Content-type: application/json")
        Observable<Reader> getCPResultData(@Body String filter_json);

        /**
         * Each map value is turned into a string by Retrofit and then percent-encoded, because the
         * map is not marked encoded. A null key or value throws before the request is built.
         */
        @GET("/dj-api/v1/ranking/filter")
        @Headers("Content-type: application/json")
        Observable<Reader> getCRFilter(@QueryMap Map<String, Object> params);

        @GET("/dj-api/v1/classroom-coachings")
        Observable<Reader> getClassroomCoaching(@Query("exam_ids") String exam_ids,
                                                @Query("city_ids") String city_ids);

        @POST("/dj-api/v1/article-list")
        @Headers("Content-type: application/json")
        Observable<Reader> getCollegeArticles(@Body String param);

        @POST("/dj-api/v1/get-college-brochure")
        @Headers("Content-type: application/json")
        Observable<Reader> getCollegeBrochure(@Body String browchureJson);

        @POST("/dj-api/v1/get-course-filters")
        @Headers("Content-type: application/json")
        Observable<Reader> getCollegeCourseFilters(@Body String collegeIdJson);

        @POST("/dj-api/v1/get-college-courses")
        @Headers("Content-type: application/json")
        Observable<Reader> getCollegeCourseListing(@Body String course_listing_json);

        @POST("/dj-api/v1/get-college-department-filter")
        @Headers("Content-type: application/json")
        Observable<Reader> getCollegeDepartmentFilters(@Body String deptFilterJson);

        @POST("/dj-api/v1/get-college-department")
        @Headers("Content-type: application/json")
        Observable<Reader> getCollegeDepartmentList(@Body String departmentListJson);

        /**
         * With encoded set to true, Retrofit does not percent-encode the ProxyRetrofitQueryMap
         * entries a second time. An already escaped %20 stays %20 instead of becoming %2520, so
         * the entries must be escaped before they reach here. getColleges, getEngUGVisitedColleges
         * and getMBACPCollegeFilter follow the same rule.
         */
        @GET("/dj-api/v1/college/filter")
        Observable<Reader> getCollegeFilter(@QueryMap(
                encoded = true) ProxyRetrofitQueryMap params);

        /**
         * The path keeps its trailing slash, and college_predictor_id is an int, so it is always
         * present.
         */
        @GET("/dj-api/v1/premium-college-predictor/")
        Observable<Reader> getCollegePredictorData(@Query("college_predictor_id") int college_predictor_id);

        @POST("/dj-api/v1/college-predictor/create-form")
        @Headers("Content-type: application/json")
        Observable<Reader> getCollegePredictorForm(@Body String filter_json);

        @POST("/dj-api/v1/college-ranking/ranking_list")
        @Headers("Content-type: application/json")
        Observable<Reader> getCollegeRankList(@Body String params);

        @POST("/dj-api/v1/college-view")
        @Headers("Content-type: application/json")
        Observable<Reader> getCollegeViewData(@Body String filter_json);

        /**
         * Uses the same pre-encoded query map type as getCollegeFilter, so entries must already be
         * escaped.
         */
        @GET("/dj-api/v1/college-list")
        Observable<Reader> getColleges(@QueryMap(
                encoded = true) ProxyRetrofitQueryMap params);

        /**
         * Shares its path with postCollegesIdp: this GET passes location_ids as a query string,
         * while the POST sends a JSON body.
         */
        @GET("/dj-api/v1/idp-college-list")
        Observable<Reader> getCollegesIdp(@Query("location_ids") String location_ids);

        /**
         * Takes no parameters, so each call requests the same URL; any per-user difference must
         * come from headers the client adds.
         */
        @GET("/dj-api/v1/preferred-states")
        Observable<Reader> getCollegesIdpStates();

        @GET("/dj-api/v1/long-form-status")
        Observable<Reader> getCollegesLongFormStatus();

        /**
         * Written without a leading slash; it resolves to the same location under the base host as
         * the slash-prefixed paths.
         */
        @GET("dj-api/v1/college-predictor/integrated-product")
        Observable<Reader> getComboProduct(@QueryMap Map<String, Object> map);

        /**
         * cc_map is passed as one opaque string; domain and level are ints and always sent.
         */
        @GET("/dj-api/v1/compare-get-compare-data")
        @Headers("Content-type: application/json")
        Observable<Reader> getCompareResult(
                @Query("cc_map") String cc_map,
                @Query("domain") int domain,
                @Query("level") int level);

        /**
         * college_id is an int and always sent, even when only key and type matter to the caller.
         */
        @GET("/dj-api/v1/compare-search-colleges-courses")
        @Headers("Content-type: application/json")
        Observable<Reader> getCompareSearch(@Query("key") String search_key_string,
                                            @Query("type") String compare_search_type,
                                            @Query("college_id") int college_id);


        /**
         * The map is not marked encoded, so Retrofit escapes each entry; contrast with the
         * ProxyRetrofitQueryMap methods.
         */
        @GET("/dj-api/v1/college-predictor/counselling-list")
        @Headers("Content-type: application/json")
        Observable<Reader> getCounsellings(@QueryMap Map<String, Object> params);

        @POST("/dj-api/v1/get-course-view")
        @Headers("Content-type: application/json")
        Observable<Reader> getCourseView(@Body String param);

        @POST("/dj-api/v1/college-predictor/cut-off")
        @Headers("Content-type: application/json")
        Observable<Reader> getCutOffData(@Body String filter_json);

        /**
         * Has both no leading slash and a trailing slash. The first does not change resolution;
         * the second is sent as written.
         */
        @GET("dj-api/v1/mba_college_predictor/degree_list/")
        Observable<Reader> getDegrees(@QueryMap Map<String, Object> map);

        @POST("/dj-api/v1/careers360_ebook_sample_paper/ebook_sample_listing")
        @Headers("Content-type: application/json")
        Observable<Reader> getEBookList(@Body String param);

        @POST("/dj-api/v1/ebook-detail")
        @Headers("Content-type: application/json")
        Observable<Reader> getEbookDetail(@Body String ebookDetailJson);

        @POST("/dj-api/v1/ebook-list")
        @Headers("Content-type: application/json")
        Observable<Reader> getEbookList(@Body String ebookListJson);

        @POST("/dj-api/v1/ebook-review-options")
        @Headers("Content-type: application/json")
        Observable<Reader> getEbookReviewOptions(@Body String param);

        /**
         * Another pre-encoded ProxyRetrofitQueryMap; Retrofit inserts its entries without
         * re-escaping them.
         */
        @GET("/dj-api/v1/visited-college")
        Observable<Reader> getEngUGVisitedColleges(@QueryMap(
                encoded = true) ProxyRetrofitQueryMap params);

        @POST("/dj-api/v1/exam-article-list")
        @Headers("Content-type: application/json")
        Observable<Reader> getExamArticles(@Body String exam_id_json_string);

        @GET("/dj-api/v1/exam-coachings")
        Observable<Reader> getExamCoaching(@Query("exam_ids") String exam_ids,
                                           @Query("coaching_mode") String coachingMode);

        @POST("/dj-api/v1/exam-cuoff-counselling")
        @Headers("Content-type: application/json")
        Observable<Reader> getExamCutoffCounselling(@Body String param);

        @POST("/dj-api/v1/exam-dates")
        @Headers("Content-type: application/json")
        Observable<Reader> getExamDates(@Body String param);

        @POST("/dj-api/v1/exam-how-to-apply")
        @Headers("Content-type: application/json")
        Observable<Reader> getExamHowToApply(@Body String exam_id_json_string);

        @POST("/dj-api/v1/exam-insight")
        @Headers("Content-type: application/json")
        Observable<Reader> getExamInsight(@Body String exam_id_json_string);

        @POST("/dj-api/v1/exams")
        @Headers("Content-type: application/json")
        Observable<Reader> getExamList(@Body String examListJson);

        @POST("/dj-api/v1/exam-preparation-tips")
        @Headers("Content-type: application/json")
        Observable<Reader> getExamPreparationTips(@Body String param);

        @POST("/dj-api/v1/exam-syllabus-pattern")
        @Headers("Content-type: application/json")
        Observable<Reader> getExamSyllabusPattern(@Body String param);

        @POST("/dj-api/v1/exam-view")
        @Headers("Content-type: application/json")
        Observable<Reader> getExamViewOverview(@Body String exam_id_json_string);

        /**
         * A parameterless GET with a Content-type header and no body.
         */
        @GET("/dj-api/v1/counselling/experts")
        @Headers("Content-type: application/json")
        Observable<Reader> getExperts();

        /**
         * Four int parameters are always sent. The display_model value comes from the model
         * argument, and each of the three Strings is dropped independently when null.
         */
        @GET("/dj-api/v1/college-predictor/option_desc")
        @Headers("Content-type: application/json")
        Observable<Reader> getFieldOptionDesc(@Query("domain") int domain,
                                              @Query("education_level") int education_level,
                                              @Query("exam_id") int exam_id,
                                              @Query("counselling_id") int counselling_id,
                                              @Query("display_model") String model,
                                              @Query("app_version") String app_version,
                                              @Query("os_version") String os_version);

        /**
         * Reads the path that followQnATopic writes to; it sends no parameters.
         */
        @GET("/dj-api/v1/qna/topic-follow")
        @Headers("Content-type: application/json")
        Observable<Reader> getFollowQnATopic();

        /**
         * entity_list is a single String, so packing several entities into it is left to the
         * caller.
         */
        @GET("/dj-api/v1/admission-buddy-status")
        @Headers({"Content-type: application/json"})
        Observable<Reader> getFormStatus(@Query("entity_type") String entity_type,
                                         @Query("entity_list") String entity_list,
                                         @Query("domain") int domain,
                                         @Query("education_level") int education_level,
                                         @Query("app_version") String app_version,
                                         @Query("os_version") String os_version);

        /**
         * Sends device_type where most QnA calls send os_version; getKeywords uses the same
         * parameter set.
         */
        @GET("/dj-api/v1/qna/question_hint_list")
        @Headers("Content-type: application/json")
        Observable<Reader> getHintQuestions(@Query("domain") int domain,
                                            @Query("education_level") int education_level,
                                            @Query("search_key") String search_key,
                                            @Query("app_version") String app_version,
                                            @Query("device_type") String device_type);

        @POST("/dj-api/v1/get-home-feed-articles")
        @Headers("Content-type: application/json")
        Observable<Reader> getHomeArticles(@Body String articleListJson);

        @GET("/dj-api/v1/qna/topic_search")
        @Headers("Content-type: application/json")
        Observable<Reader> getKeywords(@Query("domain") int domain,
                                       @Query("education_level") int education_level,
                                       @Query("search_key") String search_key,
                                       @Query("app_version") String app_version,
                                       @Query("device_type") String device_type);

        /**
         * A full URL overrides the base host for this method alone. The request still goes through
         * the same OkHttp client, so any headers that client adds reach this second host too.
         * submitLearnData works the same way.
         */
        @POST("https://learn.studyportal.example/api/1/lms-register-any/")
        @Headers("Content-type: application/json")
        Observable<Reader> getLearnData(@Body String learnDetailJson);

        /**
         * Pre-encoded query map, as with getCollegeFilter.
         */
        @GET("/dj-api/v1/mba_college_predictor/college-filter")
        Observable<Reader> getMBACPCollegeFilter(@QueryMap(
                encoded = true) ProxyRetrofitQueryMap params);

        /**
         * The int argument named domain is sent under the query name domain_id.
         */
        @GET("/dj-api/v1/compare-get-top-compared")
        @Headers("Content-type: application/json")
        Observable<Reader> getPopularCompare(@Query("domain_id") int domain);

        @POST("/dj-api/v1/get-product-feedback")
        @Headers("Content-type: application/json")
        Observable<Reader> getProductFeedback(@Body String param);

        @GET("/dj-api/v1/college-predictor/home")
        @Headers("Content-type: application/json")
        Observable<Reader> getProductList(@Query("domain") int domain,
                                          @Query("education_level") int education_level,
                                          @Query("exams") String exam_id_string,
                                          @Query("app_version") String app_version,
                                          @Query("os_version") String os_version);

        /**
         * No Content-type header is declared, so a GET here carries no such header from this
         * interface.
         */
        @GET("/dj-api/v1/qna/topic-detail")
        Observable<Reader> getQnAList(@QueryMap Map<String, Object> params);

        /**
         * page is an int and always sent; paging forward means calling again with a higher page,
         * which creates a new request.
         */
        @GET("/dj-api/v1/qna/answer")
        @Headers("Content-type: application/json")
        Observable<Reader> getQnaAnsList(@Query("question_id") int questionId,
                                         @Query("page") int pageNo,
                                         @Query("domain") int domain,
                                         @Query("education_level") int education_level,
                                         @Query("app_version") String app_version,
                                         @Query("os_version") String os_version);

        /**
         * Lists what postComment writes to the same path; it pages by answer_id and page.
         */
        @GET("/dj-api/v1/qna/comment")
        @Headers("Content-type: application/json")
        Observable<Reader> getQnaCommentList(@Query("answer_id") int answerId,
                                             @Query("page") int pageNo,
                                             @Query("domain") int domain,
                                             @Query("education_level") int education_level,
                                             @Query("app_version") String app_version,
                                             @Query("os_version") String os_version);

        @GET("/dj-api/v1/qna/question")
        @Headers("Content-type: application/json")
        Observable<Reader> getQuestDetail(@Query("domain") int domain,
                                          @Query("education_level") int education_level,
                                          @Query("question_id") int questionId,
                                          @Query("app_version") String app_version,
                                          @Query("os_version") String os_version);

        @GET("/dj-api/v1/compare-search-related-courses")
        @Headers("Content-type: application/json")
        Observable<Reader> getRelatedCourses(@Query("college_id") int college_id);

        /**
         * Reads the path that postReportReasons writes to; the map must hold no null keys or
         * values.
         */
        @GET("/dj-api/v1/qna/report-reason")
        @Headers("Content-type: application/json")
        Observable<Reader> getReportReasons(@QueryMap Map<String, Object> params);

        @GET("/dj-api/v1/qna/answer-requestee")
        @Headers("Content-type: application/json")
        Observable<Reader> getRequestees(@QueryMap Map<String, Object> params);

        /**
         * degree_ids is one String, so joining several ids into it is the caller's job.
         */
        @GET("/dj-api/v1/degree-branches")
        Observable<Reader> getSchoolBranches(@Query("degree_ids") String degreeIds);

        @GET("/dj-api/v1/degree-exams")
        Observable<Reader> getSchoolExams();

        @GET("/dj-api/v1/aspiring-stream-degrees")
        Observable<Reader> getSchoolIdpStreams(@Query("aspiring_stream") String streamId);

        /**
         * The JSON body is sent exactly as given; the Content-type header sets its media type to
         * application/json.
         */
        @POST("/dj-api/v1/get_shortlisted_college_course_list")
        @Headers("Content-type: application/json")
        Observable<Reader> getShortlistCollegeList(@Body String shortlistCollegeCourseRequestJson);

        @POST("/dj-api/v1/get-shortlist-data")
        @Headers("Content-type: application/json")
        Observable<Reader> getShortlistData(@Body String shortlistJson);

        /**
         * The url argument is percent-encoded by Retrofit, so characters such as & and = inside it
         * stay within the single url parameter.
         */
        @GET("/dj-api/v1/qna/get-url-info")
        Observable<Reader> getUrlInfo(@Query("url") String url,
                                      @Query("app_version") String app_version,
                                      @Query("os_version") String os_version);

        @POST("/dj-api/v1/get-exam_interested")
        @Headers("Content-type: application/json")
        Observable<Reader> getUserInterestedExamList(@Body String exam_id_json_string);

        /**
         * Pages through one answer's likers, using the same page, domain and education_level
         * parameters as getQnaAnsList.
         */
        @GET("/dj-api/v1/qna/likers-list")
        @Headers("Content-type: application/json")
        Observable<Reader> getUserList(@Query("answer_id") int answerId,
                                       @Query("page") int pageNo,
                                       @Query("domain") int domain,
                                       @Query("education_level") int education_level,
                                       @Query("app_version") String app_version,
                                       @Query("os_version") String os_version);

        /**
         * A POST with no parameters: Retrofit sends an empty body, and the declared Content-type
         * becomes that empty body's media type.
         */
        @POST("/dj-api/v1/user-location-from-ip")
        @Headers("Content-type: application/json")
        Observable<Reader> getUserLocation();

        /**
         * Declares no Content-type, so the body's media type is whatever ToReaderConverterFactory
         * sets for a String.
         */
        @POST("/dj-api/v1/app-version-update")
        Observable<Reader> getVersionUpdate(@Body String updateJson);

        /**
         * pid is a String and is dropped when null; page_no is an int and always sent.
         */
        @GET("/dj-api/v1/webinar-listing")
        Observable<Reader> getWebinarListing(@Query("pid") String pid,
                                             @Query("page_no") int page_no);

        /**
         * Written without a leading slash; it resolves to the same location under the base host.
         */
        @GET("dj-api/v1/youtube-video")
        Observable<Reader> getYoutubeVideoList(@Query("domain") int domain,
                                               @Query("page") int page);

        @POST("/dj-api/v1/insert_search_report")
        @Headers("Content-type: application/json")
        Observable<Reader> insertSearchReportData(@Body String dataJson);

        /**
         * Sends no os_version, unlike most calls that carry app_version.
         */
        @GET("dj-api/v1/active_companion")
        @Headers("Content-type: application/json")
        Observable<Reader> isCompanionActivity(@Query("domain") int domain,
                                               @Query("education_level") int education_level,
                                               @Query("app_version") String app_version);

        /**
         * Posts to /qna/answer, the same path that getQnaAnsList reads with GET.
         */
        @POST("/dj-api/v1/qna/answer")
        @Headers("Content-type: application/json")
        Observable<Reader> likeAnswer(@Body String param);

        /**
         * The POST counterpart of getCollegesIdp: the same path, with the preference data as a
         * JSON body instead of a query string.
         */
        @POST("/dj-api/v1/idp-college-list")
        @Headers("Content-type: application/json")
        Observable<Reader> postCollegesIdp(@Body String loc_course_preferenceJson);

        @POST("/dj-api/v1/qna/comment")
        @Headers("Content-type: application/json")
        Observable<Reader> postComment(@Body String param);

        @POST("/dj-api/v1/save-degree-branch")
        @Headers("Content-type: application/json")
        Observable<Reader> postDegreeBranchIds(@Body String degree_branch_json);

        /**
         * Writes to the path that getReportReasons reads.
         */
        @POST("/dj-api/v1/qna/report-reason")
        @Headers("Content-type: application/json")
        Observable<Reader> postReportReasons(@Body String param);

        @POST("/dj-api/v1/save-user-coaching")
        @Headers("Content-type: application/json")
        Observable<Reader> postSaveUserCoaching(@Body String param);

        @POST("/dj-api/v1/qna/question")
        @Headers("Content-type: application/json")
        Observable<Reader> postUpdateQuestion(@Body String param);

        /**
         * The map is escaped by Retrofit and has no leading slash; a null map throws.
         */
        @GET("dj-api/v1/qna/dashboard")
        Observable<Reader> qnaDashboard(@QueryMap Map<String, Object> map);

        @GET("/dj-api/v1/get-location")
        Observable<Reader> searchLocation(@Query("key") String location);

        /**
         * Sends the user JSON as given; producing that JSON is the caller's job.
         */
        @POST("/dj-api/v1/send-otp")
        @Headers("Content-type: application/json")
        Observable<Reader> sendOtp(@Body String userJson);

        @POST("/dj-api/v1/shortlist-college_course")
        @Headers("Content-type: application/json")
        Observable<Reader> shortlistCollegeCourse(@Body String add_remove_coursejson);

        /**
         * A GET whose only data is uid in the query string; a null uid sends the request with no
         * parameters.
         */
        @GET("/dj-api/v1/sign-out")
        Observable<Reader> signOutUser(@Query("uid") String uid);

        @POST("/dj-api/v1/save-user")
        @Headers("Content-type: application/json")
        Observable<Reader> signUpUser(@Body String userJson);

        /**
         * The POST side of /qna/update-answer; deleteAnswer uses DELETE on the same path.
         */
        @POST("/dj-api/v1/qna/update-answer")
        @Headers("Content-type: application/json")
        Observable<Reader> submitAnswerToServer(@Body String param);

        @POST("/dj-api/v1/college-predictor/submit-form")
        @Headers("Content-type: application/json")
        Observable<Reader> submitCollegePredictorForm(@Body String filter_json);

        @POST("/dj-api/v1/submit-review")
        @Headers("Content-type: application/json")
        Observable<Reader> submitEbookReview(@Body String ebookReviewJson);

        /**
         * A full URL like getLearnData's: it goes to the second host through the same client and
         * headers.
         */
        @POST("https://learn.studyportal.example/api/1/lms-product-status-any/")
        @Headers("Content-type: application/json")
        Observable<Reader> submitLearnData(@Body String learnDetailJson);

        @POST("/dj-api/v1/submit-rating-prompt")
        @Headers("Content-type: application/json")
        Observable<Reader> submitRatingPrompt(@Body String value_json);

        @POST("/dj-api/v1/ebook-review-flags")
        @Headers("Content-type: application/json")
        Observable<Reader> submitReviewFlags(@Body String param);

        @POST("/dj-api/v1/update-shipping-address")
        @Headers("Content-type: application/json")
        Observable<Reader> updateAddress(@Body String userJson);

        /**
         * The only PUT in the interface; it is written without a leading slash and resolves under
         * the base host.
         */
        @PUT("dj-api/v1/v2_careers360_companion/update_counselling_location")
        @Headers("Content-type: application/json")
        Observable<Reader> updateCounsellingLocation(@Body String counsellingJson);

        @POST("/dj-api/v1/update-cta-exam-interested")
        @Headers("Content-type: application/json")
        Observable<Reader> updateCtaExamInterested(@Body String exam_id_json_string);

        /**
         * Despite the update-style name this is a GET, with all data carried in the escaped query
         * map and no body.
         */
        @GET("dj-api/v1/college-predictor/usage-limit")
        @Headers("Content-type: application/json")
        Observable<Reader> updateLimit(@QueryMap Map<String, Object> params);

        @POST("/dj-api/v1/update_payment_status")
        @Headers("Content-type: application/json")
        Observable<Reader> updatePaymentStatus(@Body String statusJson);

        @POST("/dj-api/v1/update-ebook-download")
        @Headers("Content-type: application/json")
        Observable<Reader> updatePdfDownload(@Body String ebook_id_json);

        /**
         * Written without a leading slash; it resolves to the same location as a slash-prefixed
         * path would.
         */
        @POST("dj-api/v1/update-user")
        @Headers("Content-type: application/json")
        Observable<Reader> updateUser(@Body String userJson);

        /**
         * Each part goes in with its own headers and content. A null part is skipped, and a
         * request left with no parts makes OkHttp's multipart builder throw when the body is
         * built. uploadReviewImage instead takes an already assembled body.
         */
        @Multipart
        @POST("/dj-api/v1/qna/upload_image")
        Observable<Reader> uploadQnAImage(@Part MultipartBody.Part image);

        @POST("/dj-api/v1/get-shipping-address")
        @Headers("Content-type: application/json")
        Observable<Reader> getShippingAddress(@Body String orderJson);

        @POST("/dj-api/v1/question-topics")
        @Headers("Content-type: application/json")
        Observable<Reader> getQuestionTopics(@Body String questionJson);

        @POST("/dj-api/v1/post-qna-data")
        @Headers("Content-type: application/json")
        Observable<Reader> postQnAData(@Body String param);

        @POST("/dj-api/v1/qna-data-list")
        @Headers("Content-type: application/json")
        Observable<Reader> getQnADataList(@Body String param);

        @POST("/dj-api/v1/qna-data-update")
        @Headers("Content-type: application/json")
        Observable<Reader> getUpdatedQnAData(@Body String param);

        @POST("/dj-api/v1/qna-topic-update")
        @Headers("Content-type: application/json")
        Observable<Reader> getUpdatedQnATopics(@Body String param);

        @POST("/dj-api/v1/qna-followers")
        @Headers("Content-type: application/json")
        Observable<Reader> getQnAFollowers(@Body String param);

        @POST("/dj-api/v1/similar-questions")
        @Headers("Content-type: application/json")
        Observable<Reader> getSimilarQuestions(@Body String param);

        @POST("/dj-api/v1/vote-content")
        @Headers("Content-type: application/json")
        Observable<Reader> voteContent(@Body String param);

        /**
         * followNode, followTopic and followQnATopic each post a follow JSON, but to three
         * different paths.
         */
        @POST("/dj-api/v1/follow-node")
        @Headers("Content-type: application/json")
        Observable<Reader> followNode(@Body String followJson);

        @POST("/dj-api/v1/follow-topic")
        @Headers("Content-type: application/json")
        Observable<Reader> followTopic(@Body String followJson);

        /**
         * The three best-fit methods post the same kind of JSON to a base path and two sub-paths;
         * each call is independent.
         */
        @POST("/dj-api/v1/best-fit")
        @Headers("Content-type: application/json")
        Observable<Reader> getBestFitResponse(@Body String bestFitJson);

        @POST("/dj-api/v1/best-fit/college-list")
        @Headers("Content-type: application/json")
        Observable<Reader> getBestFitCollegeList(@Body String bestFitJson);

        @POST("/dj-api/v1/best-fit/college-insight")
        @Headers("Content-type: application/json")
        Observable<Reader> getBestFitCollegeInsight(@Body String bestFitJson);

        @POST("/dj-api/v1/career-advisor/skills")
        @Headers("Content-type: application/json")
        Observable<Reader> getCareerSkills(@Body String skillsJson);

        @POST("/dj-api/v1/career-advisor/degree-course")
        @Headers("Content-type: application/json")
        Observable<Reader> getDegreeCourse(@Body String degreeJson);

        @POST("/dj-api/v1/career-advisor/job-list")
        @Headers("Content-type: application/json")
        Observable<Reader> getCareerJobList(@Body String jobJson);

        @POST("/dj-api/v1/career-advisor/job-view")
        @Headers("Content-type: application/json")
        Observable<Reader> getCareerJobView(@Body String jobJson);

        @POST("/dj-api/v1/college-insight")
        @Headers("Content-type: application/json")
        Observable<Reader> getCollegeInsight(@Body String insightJson);

        @POST("/dj-api/v1/college-reviews")
        @Headers("Content-type: application/json")
        Observable<Reader> getCollegeReviews(@Body String reviewJson);

        @POST("/dj-api/v1/review-list")
        @Headers("Content-type: application/json")
        Observable<Reader> getReviewList(@Body String reviewJson);

        @POST("/dj-api/v1/college-review/courses")
        @Headers("Content-type: application/json")
        Observable<Reader> getReviewCourses(@Body String reviewJson);

        @POST("/dj-api/v1/college-review/submit")
        @Headers("Content-type: application/json")
        Observable<Reader> submitCollegeReview(@Body String reviewJson);

        @POST("/dj-api/v1/course-list")
        @Headers("Content-type: application/json")
        Observable<Reader> getCourseList(@Body String courseJson);

        @POST("/dj-api/v1/course-list/filters")
        @Headers("Content-type: application/json")
        Observable<Reader> getCourseListFilters(@Body String courseJson);

        @POST("/dj-api/v1/get-contact/courses")
        @Headers("Content-type: application/json")
        Observable<Reader> getContactCourses(@Body String contactJson);

        @POST("/dj-api/v1/get-contact")
        @Headers("Content-type: application/json")
        Observable<Reader> submitGetContact(@Body String contactJson);

        @POST("/dj-api/v1/exam-calendar")
        @Headers("Content-type: application/json")
        Observable<Reader> getExamCalendar(@Body String calendarJson);

        /**
         * The NEET predictor form, filters and result are three separate POSTs, so any data one
         * step returns must be put into the JSON for the next step by the caller.
         */
        @POST("/dj-api/v1/neet-predictor/form")
        @Headers("Content-type: application/json")
        Observable<Reader> getNeetPredictorForm(@Body String neetJson);

        @POST("/dj-api/v1/neet-predictor/filters")
        @Headers("Content-type: application/json")
        Observable<Reader> getNeetPredictorFilters(@Body String neetJson);

        @POST("/dj-api/v1/neet-predictor/result")
        @Headers("Content-type: application/json")
        Observable<Reader> getNeetPredictorResult(@Body String neetJson);

        @POST("/dj-api/v1/participating-colleges")
        @Headers("Content-type: application/json")
        Observable<Reader> getParticipatingColleges(@Body String collegeJson);

        @POST("/dj-api/v1/participating-colleges/filter")
        @Headers("Content-type: application/json")
        Observable<Reader> getParticipatingCollegeFilter(@Body String filterJson);

        @POST("/dj-api/v1/pathfinder/form")
        @Headers("Content-type: application/json")
        Observable<Reader> getPathFinderForm(@Body String pathJson);

        @POST("/dj-api/v1/pathfinder/colleges")
        @Headers("Content-type: application/json")
        Observable<Reader> getPathFinderColleges(@Body String pathJson);

        @POST("/dj-api/v1/pathfinder/analysis")
        @Headers("Content-type: application/json")
        Observable<Reader> getPathFinderAnalysis(@Body String pathJson);

        @POST("/dj-api/v1/prepmeter/form")
        @Headers("Content-type: application/json")
        Observable<Reader> getPrepMeterForm(@Body String prepJson);

        @POST("/dj-api/v1/prepmeter/result")
        @Headers("Content-type: application/json")
        Observable<Reader> getPrepMeterResult(@Body String prepJson);

        @POST("/dj-api/v1/rating-status")
        @Headers("Content-type: application/json")
        Observable<Reader> getRatingStatus(@Body String ratingJson);

        @POST("/dj-api/v1/rating-feedback")
        @Headers("Content-type: application/json")
        Observable<Reader> sendRatingFeedback(@Body String ratingJson);

        /**
         * The result predictor's form, result and status calls follow the same separate-POST
         * pattern as the NEET predictor.
         */
        @POST("/dj-api/v1/result-predictor/form")
        @Headers("Content-type: application/json")
        Observable<Reader> getResultPredictorForm(@Body String predictorJson);

        @POST("/dj-api/v1/result-predictor/result")
        @Headers("Content-type: application/json")
        Observable<Reader> getResultPredictorResult(@Body String predictorJson);

        @POST("/dj-api/v1/result-predictor/status")
        @Headers("Content-type: application/json")
        Observable<Reader> getResultPredictorStatus(@Body String predictorJson);

        @POST("/dj-api/v1/scholarship-filters")
        @Headers("Content-type: application/json")
        Observable<Reader> getScholarshipFilters(@Body String scholarshipJson);

        @POST("/dj-api/v1/scholarship-list")
        @Headers("Content-type: application/json")
        Observable<Reader> getScholarshipList(@Body String scholarshipJson);

        @POST("/dj-api/v1/scholarship-view")
        @Headers("Content-type: application/json")
        Observable<Reader> getScholarshipView(@Body String scholarshipJson);

        /**
         * Like the other scholarship calls, it posts a caller-built JSON body with an
         * application/json media type.
         */
        @POST("/dj-api/v1/shortlist-scholarship")
        @Headers("Content-type: application/json")
        Observable<Reader> shortlistScholarship(@Body String scholarshipJson);

        @POST("/dj-api/v1/companion-view")
        @Headers("Content-type: application/json")
        Observable<Reader> getCompanionView(@Body String companionJson);

        @POST("/dj-api/v1/career-xpress/question")
        @Headers("Content-type: application/json")
        Observable<Reader> postXpressQuestion(@Body String questionJson);

        @POST("/dj-api/v1/webinar-chat")
        @Headers("Content-type: application/json")
        Observable<Reader> postWebinarChat(@Body String chatJson);

        /**
         * Used for both the plain and the chat-bot college search.
         */
        @GET("/dj-api/v1/college-search")
        @Headers("Content-type: application/json")
        Observable<Reader> searchColleges(@Query("key") String key,
                                          @Query("domain") int domain);

        /**
         * collegeNid is a String, so a null value sends the request without college_nid.
         */
        @GET("/dj-api/v1/college-search/suggested")
        @Headers("Content-type: application/json")
        Observable<Reader> getSuggestedColleges(@Query("college_nid") String collegeNid);

        /**
         * type is an int and always sent; key is dropped when null.
         */
        @GET("/dj-api/v1/tag-search")
        @Headers("Content-type: application/json")
        Observable<Reader> getTags(@Query("key") String key, @Query("type") int type);

        /**
         * A parameterless GET, so the URL is the same on every call.
         */
        @GET("/dj-api/v1/qna-data-count")
        @Headers("Content-type: application/json")
        Observable<Reader> getQnADataCount();

        /**
         * The body is the whole multipart form, sent with its own boundary.
         */
        @POST("/dj-api/v1/college-review/upload-image")
        Observable<Reader> uploadReviewImage(@Body RequestBody image);

        /**
         * The body is passed through unchanged; Retrofit does not inspect the JSON inside params.
         */
        @POST("/dj-api/v1/tool-exam-list")
        @Headers("Content-type: application/json")
        Observable<Reader> getToolExamList(@Body String params);

        /**
         * Posts under the college-predictor path like getCollegePredictorForm and
         * submitCollegePredictorForm, each as its own request.
         */
        @POST("/dj-api/v1/college-predictor/products")
        @Headers("Content-type: application/json")
        Observable<Reader> getCollegePredictorProducts(@Body String params);
    }
}
