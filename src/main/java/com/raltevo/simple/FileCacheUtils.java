package com.raltevo.simple;

import android.database.Cursor;
import android.database.sqlite.SQLiteClosable;

import java.io.File;

/**
 * A collection of useful methods for accessing File objects for cache.
 */
public class FileCacheUtils {
    public static boolean initialized = false;
    /**
     * These must be set before getCacheFile. A null parent makes the path relative to the working
     * directory.
     */
    public static File internalCacheDir, externalCacheDir;

    /**
     * Returns the ".cachedfiles" directory (or a sub path of it) for the given package,
     * optionally creating it.
     */
    public static File getCacheFile(String packageName, String subPath, boolean ignoreStorage, boolean ensureDirExist) {
        // ignoreStorage true selects the external dir. Example: ("com.x", " img ", false, true)
        // gives internalCacheDir/com.x/.cachedfiles/img.
        File file = new File(
                ignoreStorage ? externalCacheDir : internalCacheDir,
                packageName);

        file = new File(file, ".cachedfiles");


        if (subPath != null)
        {
            // A null or blank subPath returns the .cachedfiles directory itself.
            subPath = subPath.trim();
            if (subPath.length() > 0)
                file = new File(file, subPath);
        }

        if (ensureDirExist)
        {
            File dirs = new File(file.getPath());
            // The result of ensureDirectory is ignored, so the returned File may not exist.
            ensureDirectory(dirs);
        }

        return file;
    }

    /**
     * Tries to close a cursor, and properly handles any databse-locked exceptions.
     *
     * @param cursor a possibly null cursor
     */
    public static void closeCursor(Cursor cursor) {
        if (cursor != null) {
            try {
                cursor.close();
            } catch (Throwable e) {
                // A failed close is swallowed. The stack trace is printed only when
                // LogConfig.debug is set.
                if (LogConfig.debug)
                    e.printStackTrace();
            }
        }
    }

    /**
     * Tries to close a SQLite thing, and properly handles any databse-locked exceptions.
     *
     * @param closable a possibly null closable object
     */
    public static void closeClosable(SQLiteClosable closable) {
        if (closable != null) {
            try {
                closable.close();
            } catch (Throwable e) {
                if (LogConfig.debug)
                    e.printStackTrace();
            }
        }
    }


    /**
     * Makes sure the given directory exists (including any necessary but nonexistent parent
     * directories).
     *
     * @param directory the directory to create
     *
     * @return true if the directory already exists or was successfully created
     */
    public static boolean ensureDirectory(File directory) {
        // A plain file at this path is deleted so a directory can take its place.
        if (directory.exists() && !directory.isDirectory())
            directory.delete();
        if (!directory.exists())
            return directory.mkdirs();
        else
            return true;
    }
}
