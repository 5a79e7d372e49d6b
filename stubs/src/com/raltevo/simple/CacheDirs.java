// Stand-in for the report/analytics SDK that the app bundles (not served): the cache directories it captures once.
package com.raltevo.simple;

import java.io.File;

public final class CacheDirs {
    public static boolean initialized;
    public static File externalCacheDir;
    public static File cacheDir;
}
