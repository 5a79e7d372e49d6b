// Stand-in for ML Kit's LanguageIdentification entry point (not served): one client for the app.
package com.raltevo.simple;

import com.google.mlkit.nl.languageid.internal.LanguageIdentifierImpl;

public final class MlKitProvider {
    private static final LanguageIdentifierImpl IDENTIFIER = new LanguageIdentifierImpl();

    public static Object getLanguageIdentifier() {
        return IDENTIFIER;
    }
}
