/*
 * Declares the content, feed, feedback and webinar endpoints of one REST host and builds a
 * Retrofit proxy for them. Each constructor calls createRetrofit once with an optional header map,
 * which picks the app's OkHttp client for those headers, then stores the proxy that getApi
 * returns. Every endpoint returns an Observable of a Reader, so callers subscribe to send the
 * request and parse the body themselves.
 */
package org.brinotra.mobile.services;

import java.io.Reader;
import java.util.HashMap;

import org.brinotra.mobile.OkHttpClientBuilder;
import org.brinotra.mobile.network.ToReaderConverterFactory;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

import rx.Observable;

public class PremiumTokenService {

    private PremiumTokenApi mServiceApi;

    public PremiumTokenService() {

        createRetrofit(null);
    }

    public PremiumTokenService(HashMap<String, String> header) {

        createRetrofit(header);
    }


    private void createRetrofit(HashMap<String, String> header) {
        // The base URL has no path, so endpoints with or without a leading slash resolve from the
        // host root.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("https://api.careerportal.example")
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .addConverterFactory(new ToReaderConverterFactory())
                .client(OkHttpClientBuilder.getInstance(header).getOkHttpClient())
                .build();

        mServiceApi = retrofit.create(PremiumTokenApi.class);

    }

    private void createRetrofitForPremium(HashMap<String, String> header) {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("https://api.careerportal.example")
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .addConverterFactory(new ToReaderConverterFactory())
                .client(OkHttpClientBuilder.getInstance(header).getOkHttpClient())
                .build();

        mServiceApi = retrofit.create(PremiumTokenApi.class);

    }

    public interface PremiumTokenApi {

        @GET("/api/1/token-extraction")
        Observable<Reader> getPremiumToken();

        @GET("/api/1/user/feed/")
        Observable<Reader> getDashboardFeed(@Query("object_type") String objects);

        /**
         * This uses the same path as getDashboardFeed plus a page parameter; for example, ("news",
         * 2) requests /api/1/user/feed/?object_type=news&page=2.
         */
        @GET("/api/1/user/feed/")
        Observable<Reader> getDashboardFeedByPage(@Query("object_type") String objects, @Query("page") int pageNo);

        /**
         * POST and GET share /api/1/user/feedback/: the POST sends the given JSON string as the
         * body, and the GET overloads read feedback back, by type alone or narrowed by object_id.
         */
        @Headers("Content-type: application/json")
        @POST("/api/1/user/feedback/")
        Observable<Reader> rateContentFeedBack(@Body String feedback);

        @GET("/api/1/user/feedback/")
        Observable<Reader> getContentFeedBack(@Query("object_type") String objectType);

        @GET("/api/1/user/feedback/")
        Observable<Reader> getContentFeedBack(@Query("object_type") String objectType, @Query("object_id") int objectId);

        @GET("/api/1/articles/latest")
        Observable<Reader> getArticleList();

        @GET("api for voice data")
        Observable<Reader> getArticleVoice();

        @GET("/api/1/articles/latest")
        Observable<Reader> getArticlesByPage(@Query("page") int pageNo);

        @GET("/api/1/submenu")
        Observable<Reader> getArticleSubMenu();

        @GET("/api/1/article-audio")
        Observable<Reader> getArticleVoiceData(@Query("article_id") String articleId);


        @GET("/api/1/article/keywords")
        Observable<Reader> getArticleKeywords(@Query("article_id") int articleId);

        /**
         * Both slug and id are sent as query parameters on the same request.
         */
        @GET("/api/1/article")
        Observable<Reader> getArticleData(@Query("slug") String slug, @Query("id") int id);

        /**
         * Paging is by page number and itemsOnPage, and the status overload adds a status filter
         * on the same path.
         */
        @GET("/api/1/webinars/")
        Observable<Reader> getWebinarList(@Query("page") int page, @Query("itemsOnPage") int itemsOnPage);

        @GET("/api/1/webinars/")
        Observable<Reader> getWebinarListByStatus(@Query("status") int status, @Query("page") int page, @Query("itemsOnPage") int itemsOnPage);

        /**
         * The slug fills the path segment and id goes in the query, so ("intro", 5) gives
         * /api/1/webinars/intro?id=5.
         */
        @GET("/api/1/webinars/{slug}")
        Observable<Reader> getWebinarData(@Path("slug") String slug, @Query("id") int id);

        @Headers("Content-type: application/json")
        @POST("/api/1/article/download-pdf/")
        Observable<Reader> downloadArticlePdf(@Body String feedback);

        @GET("/api/1/faqs/")
        Observable<Reader> getFaqs(@Query("landing_page_slug") String landingPageSlug);

        @GET("/api/1/homepage-plans/")
        Observable<Reader> getHomePageData();

        @GET("/api/1/top-categories/")
        Observable<Reader> getTopCategories();

        @GET("api/1/premium-category")
        Observable<Reader> getArticlePremiumCategory(@Query("slug") String sectionName);

        /**
         * Java names differ from wire names: objectTypeId is sent as content_object_id,
         * contentSubType as content_subscription_type and objectType as content_object_type.
         */
        @GET("/api/1/keyword-service/content-recommendation/")
        Observable<Reader> getPremiumRecommendedContent(@Query("content_object_id") int objectTypeId, @Query("content_subscription_type") String contentSubType, @Query("content_object_type") String objectType);
    }

    public PremiumTokenApi getApi() {

        return mServiceApi;
    }
}
