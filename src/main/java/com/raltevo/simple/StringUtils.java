/*
 * Static helpers: a blank test, an MD5 hex digest and device identifiers, where the IMEI and MEID
 * getters always return null and the Android ID is never null.
 */
package com.raltevo.simple;

import android.annotation.SuppressLint;
import android.content.Context;
import android.provider.Settings;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * String and device-id helpers for the API parameters.
 */
public final class StringUtils {
    public static boolean isBlank(CharSequence text) {
        // Whitespace-only text counts as blank, so "  " gives true, as do null and empty text.
        return text == null || text.toString().trim().isEmpty();
    }

    /** Hex MD5 of the text. */
    public static String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                // Masking with 0xff makes each byte non-negative so %02x prints two hex digits;
                // byte -1 becomes 255 and prints ff, and the 16-byte digest yields 32 characters.
                hex.append(String.format("%02x", b & 0xff));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            // Returns an empty string instead of throwing if the platform has no MD5.
            return "";
        }
    }

    /** The IMEI is not readable by apps on current Android, so there is none. */
    public static String getImei(Context context) {
        return null;
    }

    /** The MEID is not readable by apps on current Android, so there is none. */
    public static String getMeid(Context context) {
        return null;
    }

    @SuppressLint("HardwareIds")
    public static String getAndroidId(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        // A null from the settings provider becomes an empty string.
        return id == null ? "" : id;
    }
}
