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
        // The API proxy is created on the first call and reused on later calls.
        if (api == null) api = ApiClient.getInstance().retrofit.create(TranslatorApi::class.java)

        val result: NetResult<TranslatorVipWrapper>? = api?.getPreferentialItems()
        // A null result invokes neither callback, so the caller gets no response at all.
        if (result != null) {
            if (result is NetResult.Success) {
                val value: TranslatorVipWrapper = result.data
                if (value.isSuccessful()) {
                    // A successful envelope with no result still counts as failure.
                    val data = value.getResult<ProductItemBean>()
                    if (data != null) {
                        onSuccess(data)
                    } else {
                        onFailure()
                    }
                } else {
                    value.getRet()
                    onFailure()
                }
            } else {
                // Every non-Success result reaches onFailure.
                onFailure()
                if (result is NetResult.Failure.Error) {
                    result.message
                }
                if (result is NetResult.Failure.Exception) {
                    result.message
                }
            }
        }
    }

}
