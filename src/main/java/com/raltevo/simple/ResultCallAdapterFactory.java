/*
 * Retrofit call-adapter factory that accepts only methods returning Call<ApiResult<T>>, building a
 * ResultCallAdapter from the inner type T and the shared handler.
 */
package com.raltevo.simple;

import kotlin.jvm.internal.Intrinsics;

import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import retrofit2.Call;
import retrofit2.CallAdapter;
import retrofit2.Retrofit;

public final class ResultCallAdapterFactory extends CallAdapter.Factory{
    public final ResultCallHandler handler;
    public ResultCallAdapterFactory(ResultCallHandler handler) {
        super();
        this.handler = handler;
    }
    @Override
    public CallAdapter get(Type returnType, Annotation[] annotations,
    Retrofit retrofit) {
        boolean isCall = Intrinsics.areEqual(getRawType(returnType), Call.class);
        ResultCallAdapter adapter = null;
        if (isCall) {
            // Example: for Call<ApiResult<User>>, responseType is ApiResult<User> and resultType
            // below is User.
            Type responseType = getParameterUpperBound(0, (ParameterizedType)returnType);
            // Only Call<ApiResult<T>> is adapted.
            if (Intrinsics.areEqual(getRawType(responseType), ApiResult.class)) {
                Type resultType = getParameterUpperBound(0, (ParameterizedType)responseType);
                ResultCallHandler callHandler = this.handler;
                adapter = new ResultCallAdapter(resultType, callHandler);
            }
        }
        // Returning null tells Retrofit that this factory cannot adapt the type, so Retrofit moves
        // on to the other registered factories.
        return adapter;
    }
}
