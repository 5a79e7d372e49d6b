package com.raltevo.simple;

/**
 * Debug logger of toast calls; Toaster only checks that one is present.
 */
public class ToastLogger {
}
