package com.raltevo.simple

import androidx.appcompat.app.AppCompatActivity
import com.raltevo.simple.bean.TranslatorVipWrapper
import kotlinx.coroutines.withContext

/**
 * Fetches the VIP wrapper in the background, then authenticates with its result.
 */
internal class AliLoginCoroutine(
    private val onFinished: (() -> Unit)?,
    private val activity: AppCompatActivity
) {

    suspend operator fun invoke() {
        val wrapper: TranslatorVipWrapper? =
            withContext(DispatcherHolder.background) {
                try {
                    // Any exception from the fetch becomes null and is reported as status 2.
                    VipApiHolder.get().fetchVipWrapper()
                } catch (e: Exception) {
                    null
                }
            }
        // Runs before the result is checked, so the callback and the flag reset happen on every
        // path.
        onFinished?.invoke()
        AliLoginManager.loginInProgress = false
        if (wrapper == null) {
            AliLoginManager.loginListener?.onLoginStatus(2)
            return
        }
        if (!wrapper.isSuccessful) {
            AliLoginManager.loginListener?.onLoginStatus(2)
            return
        }
        // A non-String result throws ClassCastException here.
        val sign = wrapper.result as String?
        AliLoginManager.authenticate(AliLoginManager, activity, sign)
    }
}
