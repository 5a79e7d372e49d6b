package com.raltevo.simple;

import androidx.annotation.Nullable;

public abstract class PlatformInfo {

    /**
     * Returns the code for the given platform.
     */
    @Nullable
    public abstract Platform getPlatform();

    /**
     * Platform codes with their numeric values.
     */
    public enum Platform {
        UNKNOWN(0),

        ANDROID_FIREBASE(23);

        Platform(int i) {
        }
    }

    /**
     * Returns the SDK information.
     */
    @Nullable
    public abstract SdkInfo getSdkInfo();

}
