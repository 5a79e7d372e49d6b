/*
 * Retrofit service whose methods are Kotlin suspend functions (note the trailing Continuation): a
 * POST that sends a translation request body, and a GET of supported languages with a target query
 * parameter. Both return ApiResult-wrapped responses.
 */
package com.raltevo.simple;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;

import kotlin.coroutines.Continuation;

import com.raltevo.simple.bean.LanguagesBean;
import com.raltevo.simple.bean.TextTranslatorRequestBody;
import com.raltevo.simple.bean.TranslatorResultBean;
import com.raltevo.simple.bean.TranslatorWrapper;

public interface TranslatorApi2 {

    @POST("/google/translate/v2")
    Object translate(@Body TextTranslatorRequestBody bean, Continuation<? super ApiResult<TranslatorWrapper<TranslatorResultBean>>> continuation);

    @GET("/google/translate/languages")
    Object getLanguages(@Query("target") String text, Continuation<? super ApiResult<TranslatorWrapper<LanguagesBean>>> continuation);



}
