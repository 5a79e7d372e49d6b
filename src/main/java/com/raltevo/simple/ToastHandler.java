package com.raltevo.simple;

/**
 * Shows the toasts that Toaster queues; DefaultToastHandler is the one in use.
 */
public interface ToastHandler {
}
