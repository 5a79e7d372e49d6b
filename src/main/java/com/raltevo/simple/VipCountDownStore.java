/*
 * Singleton preference holder over the "VipCountDownTime" file; getEndTime reads "MyEndTime" and
 * returns -1 when nothing is stored.
 */
package com.raltevo.simple;

public final class VipCountDownStore extends PreferenceHolder {
    public static final VipCountDownStore INSTANCE = new VipCountDownStore();

    @Override // com.raltevo.simple.PreferenceHolder
    public String getSpName() {
        return "VipCountDownTime";
    }

    public final long getEndTime() {
        return getPreferences().getLong("MyEndTime", -1L);
    }
}
