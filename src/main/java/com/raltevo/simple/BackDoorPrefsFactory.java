/*
 * Zero-argument Kotlin function object that the lazy delegate in BackDoorPrefs invokes to
 * construct its instance.
 */
package com.raltevo.simple;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class BackDoorPrefsFactory extends Lambda implements Function0 {
    public static final BackDoorPrefsFactory INSTANCE = new BackDoorPrefsFactory();

    public BackDoorPrefsFactory() {
        super(0);
    }

    @Override
    public Object invoke() {
        return new BackDoorPrefs();
    }
}
