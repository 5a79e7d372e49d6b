/*
 * Sends one text translation request and passes the first returned translation to the success
 * callback; in every other case it calls the failure callback. The service is created on first use
 * and kept in the instance. The request parameters are copied into a request body, and the reply
 * must pass three checks in order: a non-null call result, a Success result with a non-null result
 * bean, and a non-empty translations list.
 */
package com.raltevo.simple

import com.raltevo.simple.bean.TextTranslatorBean
import com.raltevo.simple.bean.TextTranslatorRequestBody
import com.raltevo.simple.bean.TextTranslatorRequestParams
import com.raltevo.simple.bean.TranslatorResultBean
import com.raltevo.simple.bean.TranslatorWrapper

class TranslatorNetAdapter {

    private var service: TranslatorApi2? = null
    suspend fun translate(
        paramsBean: TextTranslatorRequestParams,
        success: (TextTranslatorBean) -> Unit,
        failure: () -> Unit
    ) {

        if (service == null) {
            service = ApiClient.getInstance().getRetrofit().create(TranslatorApi2::class.java)
        }

        val body = TextTranslatorRequestBody(
            paramsBean.sourceCode,
            paramsBean.targetCode,
            paramsBean.content
        )
        val dr = service?.translate(body)
        if (dr != null) {
            when (dr) {
                is ApiResult.Success -> {
                    // The cast is to a nullable type, so a wrapper with a null result reaches the
                    // failure branch instead of throwing.
                    val resultBean =
                        (dr.response as TranslatorWrapper<*>).result as TranslatorResultBean?
                    if (resultBean == null) {
                        failure.invoke()
                        return
                    }
                    val translations = resultBean.translations
                    if (translations.isNotEmpty()) {
                        // Only the first translation is used, and any others are ignored. The bean
                        // pairs it with the original content from the request.
                        val first = translations.first()
                        val translatedText = first.translatedText
                        val bean = TextTranslatorBean(translatedText, paramsBean.content)
                        success.invoke(bean)
                    } else {
                        failure.invoke()
                    }
                }

                else -> {
                    failure.invoke()
                }
            }
        } else {
            // No call result is treated the same as a failed call.
            failure.invoke()
        }
    }
}
