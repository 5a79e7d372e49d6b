/*
 * Fetches a countdown number from the translator API and passes it to the success callback when
 * the wrapper reports success, or calls the failure callback otherwise. The Retrofit service is
 * created on the first request and reused after that.
 */
package com.raltevo.simple

import com.raltevo.simple.bean.TranslatorVipWrapper

class CountDownNetAdapter {

    private var service: TranslatorApi? = null

    suspend fun request(success: (Int) -> Unit, failure: () -> Unit) {
        if (service == null) {
            service = ApiClient.getInstance().retrofit.create(TranslatorApi::class.java)
        }

        val result = service?.getCountdown()
        when (result) {
            is ApiResult.Success -> {
                val wrapper: TranslatorVipWrapper<Int> = result.response
                if (wrapper.isSuccessful) {
                    success.invoke(wrapper.result)
                } else {
                    failure.invoke()
                }
            }

            // A null result means no call result exists, and neither callback runs.
            null -> {
                // just ignore
            }

            else -> {
                failure.invoke()
            }
        }
    }
}
