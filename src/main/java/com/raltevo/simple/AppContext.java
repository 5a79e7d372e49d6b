/*
 * Holds the Application for code without a context of its own; the three static fields all point
 * to the same object once init runs. It also holds helpers that start a text share chooser, this
 * app's settings page, and a fresh launch of the app.
 */
package com.raltevo.simple;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

/**
 * The application context for code that has none at hand, set by MyApplication.onCreate, plus
 * the app-wide share and settings shortcuts.
 */
public final class AppContext {
    public static Application instance;
    public static Context context;
    public static Context appContext;

    /**
     * Must run before getContext or getString; until then context is null and getString throws a
     * NullPointerException.
     */
    public static void init(Application application) {
        instance = application;
        context = application;
        appContext = application;
    }

    public static Context getContext() {
        return context;
    }

    public static String getString(int resId) {
        return context.getString(resId);
    }

    public static void share(Activity activity, String text) {
        shareText(activity, text);
    }

    public static void shareText(Context context, String text) {
        Intent send = new Intent(Intent.ACTION_SEND);
        send.setType("text/plain");
        send.putExtra(Intent.EXTRA_TEXT, text);
        // A null title lets the system chooser use its default heading.
        Intent chooser = Intent.createChooser(send, null);
        // Starting an activity from a non-activity context needs FLAG_ACTIVITY_NEW_TASK, or
        // startActivity throws.
        if (!(context instanceof Activity)) {
            chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(chooser);
    }

    /** Opens this app's page in the system settings, where permissions can be granted. */
    public static void openAppSettings(Context context) {
        // The package name as the URI part selects this app's own details page.
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", context.getPackageName(), null));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /** Starts the launcher screen again in a fresh task. */
    public static void restartApp(Context context) {
        // Null when the app has no launcher activity, in which case nothing is started.
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        if (intent != null) {
            // NEW_TASK with CLEAR_TASK removes the app's existing task before the launcher screen
            // starts.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            context.startActivity(intent);
        }
    }
}
