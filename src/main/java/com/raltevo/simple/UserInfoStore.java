/*
 * Keeps the device open id, the JSON form of the logged-in user and the VIP flag in the
 * "user_info" preferences. getInstance gives the one store, which the Kotlin Lazy builds through
 * UserInfoStoreFactory on first access. VIP status can also come from a recent back-door timestamp
 * in BackDoorPrefs.
 */
package com.raltevo.simple;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;

import com.raltevo.simple.bean.UserInfo;

/**
 * 存储用户登录状态以及授权
 */
public final class UserInfoStore extends UserPreferences {

  public static final UserInfoStore Companion = null;
  public static final Lazy<UserInfoStore> instance = LazyKt.lazy(
          UserInfoStoreFactory.instance);

  public static UserInfoStore getInstance() {
    return instance.getValue();
  }

  @Override public String getPreferencesName() {
    return "user_info";
  }

  public final String getDeviceOpenId() {
    // Returns "" when no device open id was saved, never null.
    String string = getPreferences().getString("key_device_open_id", "");
    Intrinsics.checkNotNullExpressionValue(string, "getString(KEY_DEVICE_OPEN_ID, \"\")");
    return string;
  }

  public final UserInfo getUserInfo() {
    String string = getPreferences().getString("key_user_info", "");
    Intrinsics.checkNotNullExpressionValue(string, "value");
    // An empty string means no user is stored, so this returns null. setUserInfo(null) writes ""
    // for the same reason, and the two calls round-trip.
    boolean isBlank = string.length() == 0;
    if (isBlank) {
      return null;
    }
    return GsonToastUtils.fromJson2(string, UserInfo.class);
  }

  public final void setUserInfo(UserInfo value) {
    String json = value == null ? "" : GsonToastUtils.toJson2(value);
    putString("key_user_info", json);
  }

  /**
   * A back-door timestamp within 15 minutes of now also counts as VIP.
   */
  public final boolean isVip() {
    // A value of -1 means no back-door time is set. Otherwise the time counts only within 15
    // minutes either way of now. For example, 10 minutes ago gives true and 20 minutes ago falls
    // through to the stored flag.
    if (BackDoorPrefs.getInstance().getBackDoorValue() != -1
            && Math.abs(BackDoorPrefs.getInstance().getBackDoorValue() - System.currentTimeMillis()) < 1000 * 60 * 15
    ) {
      return true;
    }
    return getPreferences().getBoolean("key_vip_state", false);
  }
}
