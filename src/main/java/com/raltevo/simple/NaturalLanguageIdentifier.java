/*
 * Creates a language identifier once, from the context and a ModelOption named
 * "mlkit:natural_language", and keeps it alongside an access-time counter whose value starts at
 * -1.
 */
package com.raltevo.simple;

import android.content.Context;

import androidx.annotation.VisibleForTesting;

import java.util.concurrent.atomic.AtomicLong;

public final class NaturalLanguageIdentifier {
    public final LanguageIdentifier2 identifier;
    public final AtomicLong lastAccessTime;

    @VisibleForTesting
    public NaturalLanguageIdentifier(Context context, String str) {
        this.lastAccessTime = new AtomicLong(-1);
        ModelOption defaultOption = ModelOption.DEFAULT;
        identifier = new LanguageIdentifierImpl2(context, new ModelOption("mlkit:natural_language"));
    }
}
