/*
 * Each time the settings activity becomes resumed, reads the stored VIP flag and uses it to
 * refresh content visibility and user info, after an update call on the pay refresher; leaving
 * that state cancels the block.
 */
package com.raltevo.simple

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.raltevo.simple.module.setting.SettingActivity
import kotlinx.coroutines.CoroutineScope

internal class SettingInitViewCoroutine(val activity: SettingActivity) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        activity.repeatOnLifecycle(Lifecycle.State.RESUMED) {
            val isVip: Boolean = UserInfoStore.getInstance().isVip()
            PayManager.refresher.update(false)
            SettingActivity.updateContentVisibility(activity, isVip, false)
            SettingActivity.refreshUserInfo(activity, isVip)
        }
    }

}
