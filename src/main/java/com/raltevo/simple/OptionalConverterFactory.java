/*
 * Lets a response type be declared as Optional<T>. The factory asks the client for the converter
 * of T and wraps it, and that converter's result goes through Optional.ofNullable, so a null
 * conversion becomes Optional.empty(). Any type whose raw class is not Optional gets null.
 */
package com.raltevo.simple;

import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Optional;

import javax.annotation.Nullable;

import org.codehaus.mojo.animal_sniffer.IgnoreJRERequirement;

@IgnoreJRERequirement
public final class OptionalConverterFactory extends ResponseConverter.Factory {

    public static final ResponseConverter.Factory INSTANCE = new OptionalConverterFactory();

    @IgnoreJRERequirement
    public static final class OptionalBodyConverter<T> implements ResponseConverter {
        public final ResponseConverter<HttpResponseBody, T> delegate;

        public OptionalBodyConverter(ResponseConverter<HttpResponseBody, T> response) {
            delegate = response;
        }

        @Override public Object convert(Object value) {
            HttpResponseBody body = (HttpResponseBody) value;
            return Optional.ofNullable(delegate.convert(body));
        }
    }

    @Override
    @Nullable
    public ResponseConverter<HttpResponseBody, ?> optionalResponseConverter(
            Type type, Annotation[] annotations, RetrofitClient retrofit) {

        // For example, Optional<User> passes this check, while List<User> or a plain User returns
        // null.
        if (TypeUtils.getRawType(type) != Optional.class) {
            return null;
        }
        // Takes the upper bound of the first type argument, so Optional<? extends User> resolves
        // to User; the cast needs a parameterized type.
        Type innerType = TypeUtils.getParameterUpperBound(0, (ParameterizedType) type);
        // The same annotations are passed on, so the converter for the inner type sees what the
        // declaration carried.
        ResponseConverter<HttpResponseBody, Object> delegate =
                retrofit.responseBodyConverter(innerType, annotations);
        return new OptionalBodyConverter<Object>(delegate);
    }

}
