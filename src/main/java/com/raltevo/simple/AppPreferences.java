/*
 * Singleton preference store named "app_preferences"; put writes through
 * PreferenceHolder.putString, so the file and its reads come from the base class.
 */
package com.raltevo.simple;

/**
 * App-wide cached data, such as the language list the server offers ("all_language_list").
 */
public final class AppPreferences extends PreferenceHolder {
    private static final AppPreferences INSTANCE = new AppPreferences();

    public static AppPreferences getInstance() {
        return INSTANCE;
    }

    @Override
    public String getSpName() {
        return "app_preferences";
    }

    public void put(String key, String value) {
        putString(key, value);
    }
}
