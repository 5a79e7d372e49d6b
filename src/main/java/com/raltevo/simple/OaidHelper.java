/*
 * Holds reflective handles to a platform identifier provider: its class, one instance of it and
 * its getOAID method, which takes a Context. They are resolved once, when the class initializes.
 */
package com.raltevo.simple;

import android.content.Context;

import java.lang.reflect.Method;

public class OaidHelper {

    public static Class<?> oaidProviderClass;

    public static Object oaidProvider;

    public static Method oaidMethod;

    // Resolves the system ID provider by reflection; failures leave the fields unset.
    static {
        try {
            oaidProviderClass = Class.forName("com.android.id.impl.IdProviderImpl");
            oaidProvider = oaidProviderClass.newInstance();
            // getUDID, getVAID and getAAID are looked up without being stored. If one is missing,
            // NoSuchMethodException ends the block and leaves only the fields set before that
            // point.
            oaidProviderClass.getMethod("getUDID", Context.class);
            oaidMethod = oaidProviderClass.getMethod("getOAID", Context.class);
            oaidProviderClass.getMethod("getVAID", Context.class);
            oaidProviderClass.getMethod("getAAID", Context.class);
        } catch (Exception ignored) {
        }
    }
}
