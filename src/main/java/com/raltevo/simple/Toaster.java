/*
 * Static entry point for showing and cancelling toasts; it keeps its context, logger, handler,
 * view factory and debug flag in shared static fields. show fills an ImageLoadParams from those
 * defaults, scans the call stack for the caller in debuggable apps and picks a duration. It then
 * posts a ShowRunnable to DefaultToastHandler.HANDLER, 200 ms later, under the handler's token.
 * cancel removes anything posted under that token and hides the current toast. context must be set
 * before either is called.
 */
package com.raltevo.simple;

import android.app.Application;
import android.content.pm.ApplicationInfo;
import android.os.Handler;
import android.os.SystemClock;

import java.lang.reflect.Modifier;
import java.util.Objects;

public final class Toaster {

    public static Application context;
    public static ToastLogger logger;
    public static ToastHandler defaultHandler;
    public static ViewFactory<?> currentToast;
    public static Boolean debugMode;

    public static void checkInit() {
        if (context == null)
            throw new IllegalStateException("Toaster has not been initialized");
    }

    /**
     * Each call wraps the current view factory, so repeated calls nest one DelegatingViewFactory
     * inside another.
     */
    public static void setOffset(int xOffset, int yOffset, int duration) {
        currentToast = new DelegatingViewFactory(currentToast, xOffset, yOffset, duration, 0f,
                0f);
    }

    public static void show(CharSequence text) {
        ImageLoadParams params = new ImageLoadParams();
        params.text = text;
        checkInit();
        CharSequence content = params.text;
        // Null or empty text returns without posting anything.
        if (content != null && content.length() != 0) {
            if (params.handler == null) {
                params.handler = defaultHandler;
            }
            if (params.logger == null) {
                if (logger == null) {
                    logger = new ToastLogger();
                }
                params.logger = logger;
            }
            if (params.viewFactory == null) {
                params.viewFactory = currentToast;
            }
            Objects.requireNonNull(params.logger);
            CharSequence logText = params.text;
            // Computed once from FLAG_DEBUGGABLE and cached for later calls.
            if (debugMode == null) {
                checkInit();
                debugMode = (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
            }
            if (debugMode) {
                // Find the first stack frame that belongs to a concrete caller class
                for (StackTraceElement element : new Throwable().getStackTrace()) {
                    // Negative line numbers mark frames with no source position, such as native
                    // methods; class lookup failures are printed and the scan moves on.
                    if (element.getLineNumber() > 0) {
                        String className = element.getClassName();
                        try {
                            Class<?> callerClass = Class.forName(className);
                            if (!ToastLogger.class.equals(callerClass) && !Toaster.class.equals(callerClass)
                                    && !callerClass.isInterface()
                                    && !Modifier.isAbstract(callerClass.getModifiers())) {
                                element.getFileName();
                                logText.toString();
                                break;
                            }
                        } catch (ClassNotFoundException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
            // -1 means no duration was chosen: 25 characters gives 1, while 20 or fewer give 0.
            if (params.duration == -1) {
                params.duration = params.text.length() > 20 ? 1 : 0;
            }
            // The handler must be a DefaultToastHandler; any other type throws ClassCastException
            // here.
            DefaultToastHandler handler = (DefaultToastHandler) params.handler;
            Handler mainHandler = DefaultToastHandler.HANDLER;
            // Dropping earlier posts under the same token means rapid calls show only the latest
            // text.
            mainHandler.removeCallbacksAndMessages(handler.token);
            // Show after a 200 ms delay
            long uptime = SystemClock.uptimeMillis() + 0L + 200L;
            mainHandler.postAtTime(handler.new ShowRunnable(params, null), handler.token, uptime);
        }
    }

    /** Takes down the toast on screen and drops any still waiting. */
    public static void cancel() {
        checkInit();
        if (defaultHandler instanceof DefaultToastHandler) {
            DefaultToastHandler handler = (DefaultToastHandler) defaultHandler;
            DefaultToastHandler.HANDLER.removeCallbacksAndMessages(handler.token);
            handler.cancel();
        }
    }
}
