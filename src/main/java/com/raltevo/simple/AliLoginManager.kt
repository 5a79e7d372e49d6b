/*
 * Runs the Alipay OAuth flow and exchanges the resulting auth code for the app's user account.
 * authenticate runs AuthTask.authV2 on the IO dispatcher and maps its status to integer codes sent
 * to loginListener. On success it passes the auth code to getUserInfo, which calls the login
 * endpoint and stores the user and VIP state in UserInfoStore. Callbacks reach only the listener
 * that is set when they fire.
 */
package com.raltevo.simple

import androidx.appcompat.app.AppCompatActivity
import com.alipay.sdk.app.AuthTask
import com.raltevo.simple.login.bean.AuthResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.withContext

object AliLoginManager {
    private val scope: CoroutineScope
    var authHolder: Job? = null
    var loginListener: LoginCallback? = null
    var loginInProgress = false

    init {
        scope = MainScope()
    }

    suspend fun authenticate(activity: AppCompatActivity, authInfo: String) {
        val authTask = AuthTask(activity)
        val payV2Result =
            withContext(Dispatchers.IO) { authTask.authV2(authInfo, true) }
        val authResult = AuthResult(payV2Result, true)
        authResult.getResultStatus()
        authResult.getResultCode()
        // "6001" reports 0, "6002" reports 3, and any other status except "9000" reports 4. A
        // "9000" status whose result code is not "200" reports nothing.
        when (authResult.getResultStatus()) {
            "9000" -> {
                // Only result code "200" carries a usable auth code
                if (authResult.getResultCode() == "200") {
                    authResult.getAuthCode()
                    val authCode = authResult.getAuthCode()
                    getUserInfo(authCode)
                }
                return
            }
            "6001" -> {
                loginListener?.onResult(0)
                return
            }
            "6002" -> {
                loginListener?.onResult(3)
                return
            }
        }
        loginListener?.onResult(4)
    }

    suspend fun getUserInfo(authCode: String) {
        loginListener?.onStart()
        val data = withContext(Dispatchers.IO) {
            val deviceOpenId = UserInfoStore.getInstance().getDeviceOpenId()
            // Any exception from the request becomes null, which is reported as code 2.
            try {
                return@withContext ApiClient.getInstance().getRetrofit().create(TranslatorApi::class.java).login(
                    authCode,
                    deviceOpenId,
                    "ali"
                )
            } catch (e: Exception) {
                return@withContext null
            }
        }
        // A null result reports 2. A non-Success result, or a Success with no result body, reports
        // 3.
        if (data == null) {
            loginListener?.onResult(2)
        } else if (data !is ApiResult.Success) {
            loginListener?.onResult(3)
        } else {
            val wrapper = data.response
            val result = wrapper.result
            result.toString()
            if (result == null) {
                loginListener?.onResult(3)
            } else {
                UserInfoStore.getInstance().setUserInfo(result)
                UserInfoStore.getInstance().putBoolean("key_vip_state", result.isVip)
                val finishAt = result.vipFinishAt
                // A missing vipFinishAt is stored as 0L.
                val finishAtTime = if (finishAt != null) finishAt.toLong() else 0L
                UserInfoStore.getInstance().putLong("key_vip_finish_at", finishAtTime)
                loginListener?.onSuccess()
            }
        }
        // onFinish follows every outcome of the request, always after onStart.
        loginListener?.onFinish()
    }
}
