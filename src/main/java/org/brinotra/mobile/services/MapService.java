/*
 * Builds its Retrofit proxy in the constructor, and getApi returns that same instance. Every call
 * yields an Observable of a Reader, so the request runs on subscribe and the caller parses the
 * JSON.
 */
package org.brinotra.mobile.services;

import java.io.Reader;

import org.brinotra.mobile.OkHttpClientBuilder;
import org.brinotra.mobile.network.ToReaderConverterFactory;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.http.GET;
import retrofit2.http.Query;

import rx.Observable;

/**
 * Retrofit client for the Google Places web service, on the app's OkHttp client without extra headers.
 */
public class MapService {

    private GoogleApi api;

    public MapService() {

        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("https://maps.googleapis.com")
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .addConverterFactory(new ToReaderConverterFactory())
                .client(OkHttpClientBuilder.getInstance(null).getOkHttpClient())
                .build();

        api = retrofit.create(GoogleApi.class);
    }


    public interface GoogleApi {

        @GET("/maps/api/place/autocomplete/json?language=en&components=country:in&sensor=false")
        Observable<Reader> searchLocation(@Query("input") String input, @Query("types") String type, @Query("key") String apiKey);

        @GET("/maps/api/place/details/json?")
        Observable<Reader> getMapDetails(@Query("placeid") String placeId, @Query("key") String apiKey);

        /**
         * Retrofit leaves out null query values, so a null radius is not sent at all.
         */
        @GET("/maps/api/place/nearbysearch/json?")
        Observable<Reader> getNearby(@Query("location") String latlng, @Query("radius") Integer radius, @Query("type") String type, @Query("key") String apiKey);

    }

    public GoogleApi getApi() {
        return api;
    }
}
