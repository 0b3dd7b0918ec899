/*
 * Plugs into Retrofit as a converter factory. For responses it ignores the requested type and
 * wraps the whole body text in a StringReader; for request bodies it takes only String parameters
 * and sends them as JSON, leaving other types to other factories.
 */
package org.brinotra.mobile.network;

import java.io.IOException;
import java.io.Reader;
import java.io.StringReader;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * Hands every response body to the caller as a Reader and sends a String body as JSON. A
 * Content-type named in the method's @Headers is put over it by Retrofit.
 */
public class ToReaderConverterFactory extends Converter.Factory {
    private static final MediaType JSON = MediaType.parse("application/json");

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations,
                                                            Retrofit retrofit) {
        return new Converter<ResponseBody, Reader>() {
            @Override
            public Reader convert(ResponseBody value) throws IOException {
                // string() reads the entire body into memory and closes it, so the returned Reader
                // still works after the connection is released.
                return new StringReader(value.string());
            }
        };
    }

    @Override
    public Converter<?, RequestBody> requestBodyConverter(Type type,
                                                          Annotation[] parameterAnnotations,
                                                          Annotation[] methodAnnotations,
                                                          Retrofit retrofit) {
        if (type != String.class) {
            // Returning null tells Retrofit this factory cannot convert the type, so it asks the
            // next registered factory.
            return null;
        }
        return new Converter<String, RequestBody>() {
            @Override
            public RequestBody convert(String value) {
                // For example, the string {"id":3} becomes a body holding that text with media
                // type application/json.
                return RequestBody.create(JSON, value);
            }
        };
    }
}
