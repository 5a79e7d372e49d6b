/*
 * Records one throwable as suppressed by another. It uses Throwable.addSuppressed unless the
 * detected Android SDK level is below 19, where that method does not exist, and in that case falls
 * back to the base class.
 */
package com.raltevo.simple;

public class ThrowableSuppressionStrategy extends SuppressionStrategy {
    public static final class SdkVersion {

        public static final Integer sdkInt;

        static {
            Integer version = null;
            try {
                // Reflection keeps the class loadable off Android, where Build$VERSION does not
                // exist.
                Class<?> cls = Class.forName("android.os.Build$VERSION");
                Object value = cls.getField("SDK_INT").get(null);
                if (value instanceof Integer) {
                    version = (Integer) value;
                }
            } catch (Throwable ignored) {
                // Not running on Android or the field is unavailable: version stays unknown.
            }

            // A missing, zero or negative value becomes null, which recordSuppressed treats like a
            // current platform.
            sdkInt = (version != null && (version > 0)) ? version : null;
        }
    }

    @Override
    public void recordSuppressed(Throwable thisObj, Throwable suppressed) {
        Integer sdkVersion = SdkVersion.sdkInt;
        // SDK 18 takes the base-class path; SDK 19, any higher level or an unknown level calls
        // addSuppressed.
        if (sdkVersion != null && sdkVersion < 19) {
            super.recordSuppressed(thisObj, suppressed);
        } else {
            thisObj.addSuppressed(suppressed);
        }
    }
}
