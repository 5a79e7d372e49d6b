/*
 * Lazily created singleton preference holder named "back_door" that reads one stored long.
 */
package com.raltevo.simple;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class BackDoorPrefs extends PreferenceHolder {
    public static final BackDoorPrefs NONE = null;
    public static final Lazy<BackDoorPrefs> lazyInstance = LazyKt.lazy(BackDoorPrefsFactory.INSTANCE);

    public static final BackDoorPrefs getInstance() {
        return lazyInstance.getValue();
    }

    public final long getBackDoorValue() {
        // Returns -1 when KEY_BACK_DOOR has never been written.
        return this.getPreferences().getLong("KEY_BACK_DOOR", -1L);
    }

    @Override
    public String getSpName() {
        return "back_door";
    }
}
