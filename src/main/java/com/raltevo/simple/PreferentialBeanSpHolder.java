/*
 * Provides one shared PreferenceHolder whose storage name is fixed as PreferentialBeanSp.
 */
package com.raltevo.simple;

public final class PreferentialBeanSpHolder extends PreferenceHolder {

    public static final PreferentialBeanSpHolder INSTANCE = new PreferentialBeanSpHolder();

    @Override
    public String getSpName() {
        return "PreferentialBeanSp";
    }

}
