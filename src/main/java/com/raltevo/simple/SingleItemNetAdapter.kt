/*
 * Fetches the preferential product item, unwraps the API result and its wrapper, and passes the
 * outcome to one of two callbacks.
 */
package com.raltevo.simple

import com.raltevo.simple.bean.ProductItemBean
import com.raltevo.simple.bean.TranslatorVipWrapper

class SingleItemNetAdapter {

    @JvmField
    var api: TranslatorApi? = null

    suspend fun request(
        onSuccess: (data: ProductItemBean) -> Unit,
        onFailure: () -> Unit,
    ) {
        // Created on first call and reused afterwards; a value assigned to the public field
        // beforehand skips creation.
        if (api == null) api = ApiClient.getInstance().retrofit.create(TranslatorApi::class.java)

        val result: ApiResult<TranslatorVipWrapper<ProductItemBean>>? = api?.getPreferentialItems()
        // A null result calls neither callback, so a caller waiting on one gets no signal.
        if (result != null) {
            if (result is ApiResult.Success) {
                val value: TranslatorVipWrapper<ProductItemBean> = result.response
                if (value.isSuccessful) {
                    val data: ProductItemBean? = value.result
                    // onSuccess needs all three checks to pass: an ApiResult.Success, a wrapper
                    // whose isSuccessful is true, and a non-null result.
                    if (data != null) {
                        onSuccess(data)
                    } else {
                        onFailure()
                    }
                } else {
                    value.ret
                    onFailure()
                }
            } else {
                // Runs for every non-Success result, before the failure kind is examined.
                onFailure()
                if (result is ApiResult.Failure.ServerError) {
                    result.response.message()
                }
                if (result is ApiResult.Failure.ExceptionError) {
                    result.exception.message
                }
            }
        }
    }

}
