/*
 * Helpers for WAV files in the app's audio directory. Both give up, returning false or null, when
 * the context is null or when AudioPathManager reports the directory path empty.
 */
package com.raltevo.simple;

import android.content.Context;

import java.io.File;

public class WavFileUtils {

    public static boolean deleteWavFile(Context context, File file) {
        if (context == null) return false;
        AudioPathManager manager = AudioPathManager.getInstance();
        String txtPath = manager.getAudioDir(context);
        if (manager.isEmpty(txtPath)) return false;
        if (file.exists()) {
            // Returns true whenever the file existed, whatever delete reports.
            file.delete();
            return true;
        }
        return false;
    }


    public static File getWavFile(Context context, String fileName) {
        if (context == null) return null;
        AudioPathManager manager = AudioPathManager.getInstance();
        String txtPath = manager.getAudioDir(context);
        if (manager.isEmpty(txtPath)) return null;
        File file = new File(txtPath);
        // Example: fileName "clip" gives <audioDir>/clip.wav.
        return new File(file, fileName + ".wav");
    }


}
