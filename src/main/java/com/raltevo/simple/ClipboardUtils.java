/*
 * Fetches the system clipboard service and sets a plain-text clip labelled "text" holding the
 * given string.
 */
package com.raltevo.simple;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

/**
 * Puts text on the clipboard.
 */
public final class ClipboardUtils {
    public static void copyText(Context context, String text) {
        ClipboardManager manager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // When the service is not available, the call does nothing and the text is not copied.
        if (manager != null) {
            manager.setPrimaryClip(ClipData.newPlainText("text", text));
        }
    }
}
