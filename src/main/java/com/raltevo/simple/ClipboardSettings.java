/*
 * One shared instance whose only override gives the PreferenceHolder it extends the preferences
 * name "clipboard_settings".
 */
package com.raltevo.simple;

/**
 * Remembers the clipboard text last offered on the home screen ("lastClipboard").
 */
public final class ClipboardSettings extends PreferenceHolder {
    private static final ClipboardSettings INSTANCE = new ClipboardSettings();

    public static ClipboardSettings getInstance() {
        return INSTANCE;
    }

    @Override
    public String getSpName() {
        return "clipboard_settings";
    }
}
