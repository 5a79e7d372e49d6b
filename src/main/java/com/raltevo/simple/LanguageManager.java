/*
 * Keeps a list of languages behind one lazily created shared instance and answers lookups and
 * checks on language codes. The code "-1" marks a placeholder: findLanguage returns one when
 * nothing matches, createLanguage swaps in the check-language string as its name, and isValidCode
 * and isAutoDetect both test for it.
 */
package com.raltevo.simple;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.internal.DefaultConstructorMarker;

import android.text.TextUtils;

import com.phototranslate.photo.R;
import com.raltevo.simple.bean.Language;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public final class LanguageManager {
  public static final LanguageManager NONE = null;
  /**
   * Built by LanguageManagerFactory on the first getInstance call. Later calls return the same instance.
   */
  public static final Lazy<LanguageManager> lazyInstance =
      LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, LanguageManagerFactory.INSTANCE);
  /**
   * Starts empty; findLanguage matches only entries already in this list, by their language code.
   */
  public final List<Language> languages;

  public LanguageManager() {
    languages = new ArrayList<>();
  }

  public static final LanguageManager getInstance() {
    return lazyInstance.getValue();
  }

  /**
   * Returns the known language with the given code, or the "check language" placeholder.
   */
  public final Language findLanguage(String code) {
    if (!TextUtils.isEmpty(code)) {
      for (Language lan : languages) {
        if (TextUtils.equals(code, lan.getLanguage())) {
          return lan;
        }
      }
    }
    // Reached for a null or empty code or when no entry matches. The placeholder is built through
    // the shared instance, and since its code is "-1", the name passed in is replaced anyway.
    return getInstance().createLanguage("-1", AppContext.getString(R.string.ts_main_text_check_language));
  }

  /**
   * For "-1" the name argument is ignored. Every result gets 0 as its third constructor value.
   */
  public final Language createLanguage(String code, String name) {
    return TextUtils.equals(code, "-1") ? new Language("-1",
        AppContext.getString(R.string.ts_main_text_check_language), 0)
        : new Language(code, name, 0);
  }

  /**
   * Locale.ROOT keeps lowering independent of the device locale. It is an exact match, so "ZH"
   * gives true and "zh-CN" false, and a null code throws NullPointerException.
   */
  public final boolean isChinese(String code) {
    Locale locale = Locale.ROOT;
    String lowerCase = "zh".toLowerCase(locale);
    String lowerCase2 = code.toLowerCase(locale);
    return lowerCase.equals(lowerCase2);
  }

  /**
   * False for null, empty or "-1".
   */
  public final boolean isValidCode(String code) {
    return !TextUtils.isEmpty(code) && !TextUtils.equals(code, "-1");
  }

  public final boolean isEmpty() {
    return languages.isEmpty();
  }

  /**
   * TextUtils.equals accepts null, so a null code gives false.
   */
  public final boolean isAutoDetect(String code) {
    return TextUtils.equals(code, "-1");
  }

  /**
   * The marker is ignored. LanguageManagerFactory calls this with null.
   */
  public LanguageManager(DefaultConstructorMarker marker) {
    this();
  }
}
