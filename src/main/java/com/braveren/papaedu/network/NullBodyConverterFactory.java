/*
 * Wraps whichever converter Retrofit would use next for the requested type, so this factory must
 * be registered ahead of the real converter, as RetrofitClient does ahead of Moshi.
 */
package com.braveren.papaedu.network;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;

public class NullBodyConverterFactory extends Converter.Factory {
    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        final Converter<ResponseBody, ?> delegate = retrofit.nextResponseBodyConverter(this, type, annotations);
        // Bodies shorter than 3 bytes are treated as empty and yield null
        return (Converter<ResponseBody, Object>) body -> {
            // A 2-byte body such as {} gives null. OkHttp reports an unknown length as -1, so
            // bodies without a known length also give null.
            if (body.contentLength() < 3) {
                body.close();
                return null;
            }
            return delegate.convert(body);
        };
    }
}
