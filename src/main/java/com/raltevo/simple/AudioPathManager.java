/*
 * Gives the cache folder for synthesized speech and checks for its empty result. Callers should
 * test getAudioDir's value with isEmpty before building file paths on it.
 */
package com.raltevo.simple;

import android.content.Context;
import android.text.TextUtils;

import java.io.File;

/**
 * Where synthesized speech is cached: the "audio" folder of the app's cache directory.
 */
public final class AudioPathManager {
    private static final AudioPathManager INSTANCE = new AudioPathManager();

    public static AudioPathManager getInstance() {
        return INSTANCE;
    }

    /** The audio folder, created when missing; empty when it can't be made. */
    public String getAudioDir(Context context) {
        File dir = new File(context.getCacheDir(), "audio");
        // isDirectory is checked first, so mkdirs runs only when the folder is missing. If a plain
        // file named "audio" already exists, both checks fail and the method returns "".
        return dir.isDirectory() || dir.mkdirs() ? dir.getAbsolutePath() : "";
    }

    public boolean isEmpty(String path) {
        // Null counts as empty, as TextUtils.isEmpty treats it.
        return TextUtils.isEmpty(path);
    }
}
