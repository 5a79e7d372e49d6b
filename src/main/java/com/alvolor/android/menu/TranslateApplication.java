/*
 * Keeps a static handle to the application, set at the start of onCreate, and starts
 * PrivacyManager only when a stored consent flag is true.
 */
package com.alvolor.android.menu;

import android.annotation.SuppressLint;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import com.alvolor.android.menu.privacy.PrivacyManager;

public class TranslateApplication extends Application {

  @SuppressLint("StaticFieldLeak")
  private static TranslateApplication mInstance;

  public static Context getContext() {
    return mInstance;
  }

  public static TranslateApplication getInstance() {
    return mInstance;
  }

  @Override
  public void onCreate() {
    mInstance = this;
    super.onCreate();
    // The file name and the "flutter." key prefix match what the Flutter shared_preferences plugin
    // writes, so this reads the consent saved from Dart, and a missing flag counts as false.
    SharedPreferences sharedPreferences = getSharedPreferences("FlutterSharedPreferences", Context.MODE_PRIVATE);
    boolean isAgree = sharedPreferences.getBoolean("flutter.agree_cn_privacy", false);
    // Only initialize once the user has agreed to the privacy policy
    if (isAgree) {
      PrivacyManager.getInstance().init();
    }
  }
}
