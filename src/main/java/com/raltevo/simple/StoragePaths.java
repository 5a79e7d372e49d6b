/*
 * Builds a relative path two folders deep under the standard pictures directory, ending in a
 * separator; DEFAULT_VALUE is 0.
 */
package com.raltevo.simple;

import android.os.Environment;

import java.io.File;

public class StoragePaths {
    public static String picturesDirectory() {
        final String base = Environment.DIRECTORY_PICTURES + File.separator + "PromptTranslator" + File.separator + "pictures";
        return base + File.separator;
    }

    public static final int DEFAULT_VALUE = 0;
}
