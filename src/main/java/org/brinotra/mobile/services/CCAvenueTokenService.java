/*
 * Wraps a single JSON POST endpoint in a Retrofit proxy that getApi returns. Each constructor
 * calls createRetrofit once, which combines RxJava call adaptation, the Reader converter and the
 * app's OkHttp client for the optional header map. The default constructor passes null for that
 * map.
 */
package org.brinotra.mobile.services;

import java.io.Reader;
import java.util.HashMap;

import org.brinotra.mobile.OkHttpClientBuilder;
import org.brinotra.mobile.network.ToReaderConverterFactory;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;

import rx.Observable;

public class CCAvenueTokenService {

    private TokenApi mServiceApi;

    public CCAvenueTokenService() {
        createRetrofit(null);
    }

    public CCAvenueTokenService(HashMap<String, String> headers) {
        createRetrofit(headers);
    }

    private void createRetrofit(HashMap<String, String> header) {

        Retrofit retrofit = new Retrofit.Builder().baseUrl("https://www.careerportal.example")
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .addConverterFactory(new ToReaderConverterFactory())
                .client(OkHttpClientBuilder.getInstance(header).getOkHttpClient())
                .build();

        mServiceApi = retrofit.create(TokenApi.class);

    }

    public interface TokenApi {

        /**
         * The call returns a cold Observable, so nothing is sent until subscription; the payload
         * string then goes out as the body with a JSON content type.
         */
        @Headers("Content-type: application/json")
        @POST("/api/v1/v2_careers360_companion/ccavenaue_enc_request")
        Observable<Reader> getRsaKey(@Body String payload);

    }

    public TokenApi getApi() {

        return mServiceApi;
    }
}
