/*
 * Builds one Retrofit proxy for the LearnApi interface in the constructor and hands it out through
 * getApi, so every call made through this object shares it. With the RxJava call adapter, each
 * method returns an Observable that sends its request when subscribed. Authorization and Api-Key
 * are header parameters on each method rather than fixed headers, so the caller passes them every
 * time.
 */
package org.brinotra.mobile.prepare.services;

import java.io.Reader;

import org.brinotra.mobile.OkHttpClientBuilder;
import org.brinotra.mobile.network.ToReaderConverterFactory;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.Url;

import rx.Observable;

/**
 * Retrofit client for the Learn API, on the same host as TokenService's Learn URLs. Each call
 * takes the Learn user token ("Token ...", none for the login) and the caller's API key as
 * headers and returns the raw body as a Reader.
 */
public class LearnApiTokenService {
    /**
     * Created once in the constructor and never replaced.
     */
    private LearnApi mServiceApi;

    public LearnApiTokenService() {
        // The base URL ends in a slash, so relative paths such as feed/ resolve under its
        // versioned path instead of replacing the last segment.
        mServiceApi = new Retrofit.Builder().baseUrl("https://learn.studyportal.example/api/1/")
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .addConverterFactory(new ToReaderConverterFactory())
                .client(OkHttpClientBuilder.getInstance(null).getOkHttpClient())
                .build().create(LearnApi.class);
    }

    public LearnApi getApi() {
        return mServiceApi;
    }

    /**
     * Retrofit implements this interface at runtime. Each method's annotations fix its HTTP verb,
     * relative path, headers and query names.
     */
    public interface LearnApi {

        /**
         * The login is the only call without an Authorization parameter. Its JSON is sent as a
         * plain String under the declared content type.
         */
        @POST("user-login/")
        @Headers("Content-type: application/json")
        Observable<Reader> loginOnLearn(@Header("Api-Key") String apiKey, @Body String userJson);

        @POST("user-spg-list/")
        @Headers("Content-type: application/json")
        Observable<Reader> userSPGList(@Header("Authorization") String token,
                                       @Header("Api-Key") String apiKey, @Body String userJson);

        @GET("dashboard/")
        Observable<Reader> getDashboard(@Header("Authorization") String token,
                                        @Header("Api-Key") String apiKey,
                                        @Query("user_sellable_product_group_id") int userSellableProductGroupId,
                                        @Query("entity_id") int entityId);

        @GET("notifications/")
        Observable<Reader> getNotificationData(@Header("Authorization") String token,
                                               @Header("Api-Key") String apiKey);

        /**
         * Every query here is an int except concept_id, which is a long. All of them are always
         * sent, since primitive parameters cannot be null.
         */
        @GET("feed/")
        Observable<Reader> getFeedData(@Header("Authorization") String token,
                                       @Header("Api-Key") String apiKey,
                                       @Query("chapter_exam_id") int chapterExamId,
                                       @Query("exam_parent_id") int examParentId,
                                       @Query("sellable_product_group_id") int productGroupId,
                                       @Query("page") int page,
                                       @Query("concept_id") long conceptId);

        /**
         * Follows a next_link or previous_link of an earlier feed page.
         */
        @GET
        Observable<Reader> getFeedData(@Header("Authorization") String token,
                                       @Header("Api-Key") String apiKey, @Url String url);

        /**
         * Sends the feed GET's paging queries, without concept_id, together with a JSON body.
         */
        @POST("feed/")
        @Headers("Content-type: application/json")
        Observable<Reader> postFeed(@Header("Authorization") String token,
                                    @Header("Api-Key") String apiKey,
                                    @Query("chapter_exam_id") int chapterExamId,
                                    @Query("exam_parent_id") int examParentId,
                                    @Query("sellable_product_group_id") int productGroupId,
                                    @Query("page") int page,
                                    @Body String feedJson);

        @POST("feed-time/")
        @Headers("Content-type: application/json")
        Observable<Reader> postFeedTime(@Header("Authorization") String token,
                                        @Header("Api-Key") String apiKey, @Body String timeJson);

        @POST("bookmark/")
        @Headers("Content-type: application/json")
        Observable<Reader> postBookmark(@Header("Authorization") String token,
                                        @Header("Api-Key") String apiKey, @Body String bookmarkJson);

        /**
         * Bookmarks are requested per parent exam and product group, with no page query.
         */
        @GET("bookmarks/")
        Observable<Reader> getBookmarksData(@Header("Authorization") String token,
                                            @Header("Api-Key") String apiKey,
                                            @Query("exam_parent_id") int parentExamId,
                                            @Query("sellable_product_group_id") int productGroupId);

        @POST("chapter-done/")
        @Headers("Content-type: application/json")
        Observable<Reader> postChapterDoneOrRevise(@Header("Authorization") String token,
                                                   @Header("Api-Key") String apiKey,
                                                   @Body String chapterJson);

        @POST("feedback/")
        @Headers("Content-type: application/json")
        Observable<Reader> postSubmitFeedback(@Header("Authorization") String token,
                                              @Header("Api-Key") String apiKey,
                                              @Body String feedbackJson);

        @GET("syllabus/")
        Observable<Reader> getSyllabus(@Header("Authorization") String token,
                                       @Header("Api-Key") String apiKey,
                                       @Query("exam_id") int examId);
    }
}
