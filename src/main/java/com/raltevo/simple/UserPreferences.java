/*
 * A concrete subclass only has to supply getPreferencesName, and getSpName forwards to it.
 */
package com.raltevo.simple;

/**
 * Preference store of the signed-in user; the subclass names the file.
 */
public abstract class UserPreferences extends PreferenceHolder {
    public abstract String getPreferencesName();

    @Override
    public String getSpName() {
        return getPreferencesName();
    }
}
