/*
 * Shows toasts through Toaster in two positions: short ones are centred, and long ones sit near
 * the bottom, raised by the ts_dp_80 dimension. The class also writes and parses JSON with a new
 * Gson instance on each call.
 */
package com.raltevo.simple;

import android.content.res.Resources;
import android.view.Gravity;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.phototranslate.photo.R;

import java.lang.reflect.Type;

public class GsonToastUtils {
  public static void showToastRes(@StringRes int message) {
    showToast(AppContext.getString(message));
  }

  public static void showToast(@NonNull String message) {
    Toaster.setOffset(Gravity.CENTER, 0, 0);
    Toaster.show(message);
  }

  public static void showLongToastRes(@StringRes int message) {
    Toaster.setOffset(Gravity.BOTTOM, 0, AppContext.instance.getResources().getDimensionPixelSize(R.dimen.ts_dp_80));
    // Cancels any toast still showing, so the long message replaces it rather than waiting behind
    // it.
    Toaster.cancel();
    CharSequence text;
    try {
      text = Toaster.context.getResources().getText(message);
    } catch (Resources.NotFoundException e) {
      // An ID that is not found is shown as its decimal number rather than failing.
      text = String.valueOf(message);
    }
    Toaster.show(text);
  }

  public static void showLongToast(@NonNull String message) {
    Toaster.setOffset(Gravity.BOTTOM, 0, AppContext.instance.getResources().getDimensionPixelSize(R.dimen.ts_dp_80));
    Toaster.show(message);
  }

  public static String toJson2(Object object) {
    return new Gson().toJson(object);
  }

  public static <T> T fromJson2(String json, Class<T> clz) {
    // Converting the class into a Type and passing that to Gson yields a T built from the JSON;
    // the class must have no type parameters of its own.
    Type type = TypeToken.get(clz).getType();
    return new Gson().fromJson(json, type);
  }
}
