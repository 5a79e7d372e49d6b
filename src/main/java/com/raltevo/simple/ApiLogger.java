/*
 * One shared logger for an OkHttp HttpLoggingInterceptor; each line the interceptor emits goes to
 * logcat at debug level under the tag "ApiClient".
 */
package com.raltevo.simple;

import android.util.Log;

import okhttp3.logging.HttpLoggingInterceptor;

/**
 * Writes the HTTP log of API calls to logcat.
 */
public final class ApiLogger implements HttpLoggingInterceptor.Logger {
    public static final ApiLogger INSTANCE = new ApiLogger();

    @Override
    public void log(String message) {
        Log.d("ApiClient", message);
    }
}
