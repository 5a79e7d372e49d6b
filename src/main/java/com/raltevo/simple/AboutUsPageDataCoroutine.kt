/*
 * Shows the VIP label and container on the about-us screen when the user-info store holds a user,
 * and hides both when it is null. The class is itself a suspend block that takes a scope.
 */
package com.raltevo.simple

import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.CoroutineScope

import com.raltevo.simple.module.setting.AboutUsActivity

class AboutUsPageDataCoroutine(private val activity: AboutUsActivity) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // The check runs again on every resume, so a login made elsewhere shows up when the user
        // returns; the call suspends until the activity is destroyed.
        activity.repeatOnLifecycle(Lifecycle.State.RESUMED) {
            val userInfo = UserInfoStore.getInstance().userInfo
            (activity.binding as ActivityAboutUsBinding?)?.vipLabel?.visibility =
                if (userInfo == null) View.GONE else View.VISIBLE
            (activity.binding as ActivityAboutUsBinding?)?.vipContainer?.visibility =
                if (userInfo == null) View.GONE else View.VISIBLE
        }
    }
}
