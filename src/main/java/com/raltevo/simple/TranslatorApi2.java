package com.raltevo.simple;

import com.raltevo.simple.bean.LanguagesBean;
import com.raltevo.simple.bean.TextTranslatorRequestBody;
import com.raltevo.simple.bean.TranslatorResultBean;
import com.raltevo.simple.bean.TranslatorWrapper;

/**
 * Results come back as ApiResult, the shape ResultCallAdapterFactory adapts.
 */
public interface TranslatorApi2 {

    @POST("/google/translate/v2")
    Object translate(@Body TextTranslatorRequestBody bean, Continuation<? super ApiResult<TranslatorWrapper<TranslatorResultBean>>> continuation);

    @GET("/google/translate/languages")
    Object getLanguages(@Query("target") String text, Continuation<? super ApiResult<TranslatorWrapper<LanguagesBean>>> continuation);



}
