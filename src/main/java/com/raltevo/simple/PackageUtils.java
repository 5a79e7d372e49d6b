/*
 * Static helpers that read package details through PackageManager and reflection. Each swallows
 * its failures and returns a fallback instead: null or a file time for a long field, and an empty
 * string for the version name and the signature digest.
 */
package com.raltevo.simple;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;

import java.io.File;
import java.lang.reflect.Field;

public class PackageUtils {
    /**
     * Reads a long field of PackageInfo by reflection, falling back to the
     * last-modified time of the package file.
     */
    public static Long getPackageFieldLong(final PackageInfo packageInfo,final String name) {
        Long value = null;

        try {
            // getDeclaredField finds only fields declared on PackageInfo itself, such as
            // firstInstallTime; getLong fails on non-numeric fields, and any failure leaves value
            // null.
            final Field f = PackageInfo.class.getDeclaredField(name);
            value = f.getLong(packageInfo);
        } catch (final IllegalArgumentException e) {
            boolean enabled = LogConfig.enabled;
        } catch (final SecurityException e) {
            boolean enabled = LogConfig.enabled;
        } catch (final IllegalAccessException e) {
            boolean enabled = LogConfig.enabled;
        } catch (final NoSuchFieldException e) {
            boolean enabled = LogConfig.enabled;
        } catch (final Exception e) {
            boolean enabled = LogConfig.enabled;
        }

        if (value == null) {
            // If the field was not available, try to use the package file
            // for its modification time.
            try {
                // File.lastModified returns 0 when the file does not exist; a null applicationInfo
                // or path ends in the caught NullPointerException, and the result stays null.
                value = new File(packageInfo.applicationInfo.publicSourceDir).lastModified();
            } catch (final NullPointerException e) {
                boolean enabled = LogConfig.enabled;
            } catch (final SecurityException e) {
                boolean enabled = LogConfig.enabled;
            } catch (final Exception e) {
                boolean enabled = LogConfig.enabled;
            }
        }

        return value;
    }

    /**
     * Gets the version name of the given package.
     */
    public static String getVersionName(Context context, String pkg) {
        String versionName = "";
        try {
            PackageManager pm = context.getPackageManager();
            PackageInfo packageInfo = pm.getPackageInfo(pkg, 0);
            if (packageInfo != null) {
                // versionName itself can be null, so the result may be null even when the package
                // is found.
                versionName = packageInfo.versionName;
            }
        } catch (final PackageManager.NameNotFoundException e) {
            boolean enabled = LogConfig.enabled;
        } catch (final Exception ignored) {
            boolean enabled = LogConfig.enabled;
        }

        return versionName;
    }

    /**
     * Gets the digest of the first signature of the given package.
     */
    public static String getSignatureDigest(Context context, String pkg) {
        String digest = "";
        try {
            PackageManager pm = context.getPackageManager();
            // A null signatures array throws a NullPointerException that is caught below, leaving
            // the result empty; only the first signature is digested.
            PackageInfo packageInfo = pm.getPackageInfo(pkg, PackageManager.GET_SIGNATURES);
            Signature[] signatures = packageInfo.signatures;
            if (signatures.length > 0) {
                digest = CryptoUtils.digest(signatures[0].toByteArray());
            }
        } catch (final PackageManager.NameNotFoundException e) {
            boolean enabled = LogConfig.enabled;
        } catch (final Exception ignored) {
            boolean enabled = LogConfig.enabled;
        }

        return digest;
    }
}
