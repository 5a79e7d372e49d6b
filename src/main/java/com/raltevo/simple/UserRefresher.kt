/*
 * Fetches the device open id in a new IO scope that no screen lifecycle cancels, and stores it
 * under key_device_open_id in UserInfoStore. An exception, an unsuccessful response, or a null or
 * empty result goes to onFailure instead. Both callbacks run on the IO thread, not the main
 * thread.
 */
package com.raltevo.simple

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Device sign-in: asks the server for this device's visitor open id and stores it, off the main
 * thread. The callbacks, when given, hear how it went.
 */
object UserRefresher {
    @JvmStatic
    fun refresh(refresher: UserRefresher, onSuccess: (() -> Unit)?, onFailure: (() -> Unit)?, mask: Int) {
        CoroutineScope(Dispatchers.IO).launch {
            val openId = try {
                val wrapper = ApiClient.getInstance().retrofit.create(TranslatorApi::class.java).getVisitorOpenId()
                if (wrapper.isSuccessful) wrapper.result else null
            } catch (e: Exception) {
                null
            }
            if (openId.isNullOrEmpty()) {
                onFailure?.invoke()
            } else {
                UserInfoStore.getInstance().putString("key_device_open_id", openId)
                onSuccess?.invoke()
            }
        }
    }
}
