/*
 * Reads the id from the private "identifier" preferences and, when none is there yet, makes a
 * random UUID string and stores it. init only forces that first creation early, and getToken
 * returns the same value.
 */
package com.raltevo.simple;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import java.util.UUID;

/**
 * The device identifier sent with reports and API calls: a random id made on first use and kept
 * in preferences, so it stays the same across launches.
 */
public final class IdentifierHelper {
    private static final String PREFS = "identifier";
    private static final String KEY_ID = "key_identifier";

    public static void init(Context context) {
        getIdentifier(context);
    }

    public static String getIdentifier(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        String id = prefs.getString(KEY_ID, "");
        if (TextUtils.isEmpty(id)) {
            id = UUID.randomUUID().toString();
            // apply saves in the background, but the id is returned at once and later reads
            // through the same preferences see it.
            prefs.edit().putString(KEY_ID, id).apply();
        }
        return id;
    }

    /** A token is needed when the caller has none yet. */
    public static boolean needsToken(String current) {
        return TextUtils.isEmpty(current);
    }

    public static String getToken(Context context) {
        return getIdentifier(context);
    }
}
