/*
 * Runs one login step as a suspending call: it fetches an auth wrapper on the IO dispatcher,
 * finishes the pending login, then either reports code 2 to the listener or hands the wrapper's
 * result to AliLoginManager.authenticate.
 */
package com.raltevo.simple

import androidx.appcompat.app.AppCompatActivity
import com.raltevo.simple.bean.TranslatorVipWrapper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Fetches the VIP wrapper in the background, then authenticates with its result.
 */
internal class AliLoginCoroutine(
    private val onFinished: (() -> Unit)?,
    private val activity: AppCompatActivity
) {

    suspend operator fun invoke() {
        val wrapper: TranslatorVipWrapper<String>? =
            withContext(Dispatchers.IO) {
                try {
                    ApiClient.getInstance().getRetrofit().create(TranslatorApi::class.java).getAliAuth()
                } catch (e: Exception) {
                    // Any exception from the request becomes null, so a network error takes the
                    // same failure path as a missing wrapper.
                    null
                }
            }
        // The callback and the flag reset run before any result check, so they happen on both
        // failure and success.
        onFinished?.invoke()
        AliLoginManager.loginInProgress = false
        if (wrapper == null) {
            AliLoginManager.loginListener?.onResult(2)
            return
        }
        if (!wrapper.isSuccessful) {
            AliLoginManager.loginListener?.onResult(2)
            return
        }
        // A null result is passed on as an empty string.
        val sign = wrapper.result as String?
        AliLoginManager.authenticate(activity, sign.orEmpty())
    }
}
