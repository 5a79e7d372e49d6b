package com.raltevo.simple;

/**
 * App settings kept in preferences: play speed ("key_play_speed"), auto-play
 * ("key_is_auto_play"), the experience plan ("key_experience_plan") and the device's oaid.
 */
public final class AppSettings extends PreferenceHolder {
    public static final AppSettings INSTANCE = new AppSettings();
    public static final AppSettings instance = INSTANCE;
    /**
     * Always null; INSTANCE, instance and getInstance all return the one object.
     */
    public static final AppSettings Companion = null;

    public static AppSettings getInstance() {
        return INSTANCE;
    }

    @Override
    public String getSpName() {
        return "app_settings";
    }

    /**
     * Exposes the base class's preferences so callers can read the settings keys directly.
     */
    public android.content.SharedPreferences getPrefs() {
        return getPreferences();
    }
}
