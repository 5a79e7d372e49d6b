/*
 * A single PreferenceHolder whose storage name is sp_cache; callers reach it through getInstance
 * and write flags with put.
 */
package com.raltevo.simple;

/**
 * App-wide flags such as the privacy consent ("k_uapy") and the permission to start the SDKs
 * ("k_iail").
 */
public final class SpCacheStore extends PreferenceHolder {
    public static final SpCacheStore Companion = null;
    /**
     * Created eagerly when the class loads, so getInstance always returns the same instance.
     */
    private static final SpCacheStore INSTANCE = new SpCacheStore();

    public static SpCacheStore getInstance() {
        return INSTANCE;
    }

    @Override
    public String getSpName() {
        return "sp_cache";
    }

    public void put(String key, boolean value) {
        putBoolean(key, value);
    }
}
