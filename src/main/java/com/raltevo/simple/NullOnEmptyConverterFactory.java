/*
 * Lets Retrofit give the caller null for an empty response body, and hands every other body to the
 * converter registered after this factory.
 */
package com.raltevo.simple;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;
import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * Gives a null body for an empty response instead of a JSON parse error.
 */
public final class NullOnEmptyConverterFactory extends Converter.Factory {
    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        Converter<ResponseBody, ?> next = retrofit.nextResponseBodyConverter(this, type, annotations);
        // Only a length of exactly zero gives null; an unknown length, which OkHttp reports as -1,
        // still goes to the next converter.
        return body -> body.contentLength() == 0 ? null : next.convert(body);
    }
}
