/*
 * A holder for the listener interface only, with no members of its own.
 */
package com.raltevo.simple;

/**
 * Back presses handled by a dialog before its screen.
 */
public final class BackPressService {
    public interface BackPressListener {
        /** @return true when the press was handled */
        boolean onBackPressed();
    }
}
