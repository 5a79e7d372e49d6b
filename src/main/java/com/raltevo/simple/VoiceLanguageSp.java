/*
 * Preference holder stored under the name "VoiceTranslatorLanguageSp", with one shared instance
 * created on the first getInstance call.
 */
package com.raltevo.simple;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

public final class VoiceLanguageSp extends PreferenceHolder {
    public static final VoiceLanguageSp DEFAULT = null;
    public static final Lazy<VoiceLanguageSp> instance;

    @Override
    public String getSpName() {
        return "VoiceTranslatorLanguageSp";
    }

    public static VoiceLanguageSp getInstance() {
        return instance.getValue();
    }

    static {
        // SYNCHRONIZED lets only one thread run InstanceFactory, so concurrent first calls get the
        // same object.
        instance = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, InstanceFactory.INSTANCE);
    }

}
