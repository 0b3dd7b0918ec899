package org.brinotra.mobile;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Gives every Retrofit service its OkHttp client. All clients share one dispatcher, so
 * cancelRequest stops every call in flight. When the system property "backend.url" is set (for
 * example http://127.0.0.1:8089), every request goes to that scheme, host and port instead of the
 * service's host, keeping its path and query.
 */
public class OkHttpClientBuilder {
    public static final String BACKEND_URL = "backend.url";

    private static final OkHttpClient BASE_CLIENT = new OkHttpClient.Builder()
            .addInterceptor(new Interceptor() {
                @Override
                public Response intercept(Chain chain) throws IOException {
                    Request request = chain.request();
                    // The property is read on every request, so setting or clearing it takes
                    // effect on existing clients. An empty or unparsable value parses to null and
                    // leaves the URL as it was.
                    HttpUrl backend = HttpUrl.parse(System.getProperty(BACKEND_URL, ""));
                    if (backend != null) {
                        request = request.newBuilder().url(request.url().newBuilder()
                                .scheme(backend.scheme()).host(backend.host())
                                .port(backend.port()).build()).build();
                    }
                    return chain.proceed(request);
                }
            }).build();

    private OkHttpClient mClient;

    private OkHttpClientBuilder(final HashMap<String, String> headers) {
        // Clients built from BASE_CLIENT share its dispatcher and connection pool. Its redirect
        // interceptor runs before the header interceptor added here.
        OkHttpClient.Builder builder = BASE_CLIENT.newBuilder();
        if (headers != null) {
            // The caller's map is captured, not copied. Later changes to it show up on the next
            // request.
            builder.addInterceptor(new Interceptor() {
                @Override
                public Response intercept(Chain chain) throws IOException {
                    Request.Builder request = chain.request().newBuilder();
                    for (Map.Entry<String, String> header : headers.entrySet()) {
                        // header() replaces any header of the same name already on the request, so
                        // these values win over per-call ones.
                        request.header(header.getKey(), header.getValue());
                    }
                    return chain.proceed(request.build());
                }
            });
        }
        mClient = builder.build();
    }

    /**
     * The headers (null for none) are sent with every request of the returned client.
     */
    public static OkHttpClientBuilder getInstance(HashMap<String, String> headers) {
        return new OkHttpClientBuilder(headers);
    }

    public OkHttpClient getOkHttpClient() {
        return mClient;
    }

    public void cancelRequest() {
        BASE_CLIENT.dispatcher().cancelAll();
    }
}
