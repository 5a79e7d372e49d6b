/*
 * Static keyboard helpers: one hides the keyboard through a view's window token, and the other
 * measures the window's visible frame, which KeyboardLayoutListener compares between layouts.
 */
package com.raltevo.simple;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;

/**
 * Soft keyboard helpers.
 */
public final class KeyboardUtils {
    /** Told when the keyboard opens or closes. */
    public interface Callback {
        /**
         * Empty default; visible is true when the visible height shrank, and height is the change
         * in pixels.
         */
        default void onKeyboardChanged(boolean visible, int height) {
        }
    }

    public static void hideKeyboard(View view) {
        if (view == null) {
            return;
        }
        InputMethodManager manager = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // With no input service, the call does nothing.
        if (manager != null) {
            manager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /** Height of the window's visible part, less what the keyboard covers. */
    public static int getVisibleHeight(Window window) {
        Rect rect = new Rect();
        window.getDecorView().getWindowVisibleDisplayFrame(rect);
        return rect.height();
    }
}
