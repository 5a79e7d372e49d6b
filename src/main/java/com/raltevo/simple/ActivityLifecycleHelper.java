/*
 * Tracks one activity, or failing that an application, to hand out a WindowManager and to notify a
 * single listener when that activity pauses or is destroyed. The lifecycle callbacks can fire for
 * other activities too, so each handler compares the incoming activity with the stored reference
 * before acting. On destruction the listener is notified, then the helper unregisters itself and
 * drops the activity reference. unregister chooses the activity-level or the application-level
 * removal by SDK level.
 */
package com.raltevo.simple;

import android.app.Activity;
import android.app.Application;
import android.os.Build;
import android.os.Bundle;
import android.view.WindowManager;

public final class ActivityLifecycleHelper implements Application.ActivityLifecycleCallbacks {
    public Activity activity;
    public Application application;
    public ActivityListener listener;

    public ActivityLifecycleHelper(Activity activity) {
        this.activity = activity;
    }

    public ActivityLifecycleHelper(Application application) {
        this.application = application;
    }

    /**
     * Prefers the stored activity's window manager and returns null once that activity is
     * destroyed, with no fallback to the application. Only when no activity was given does it ask
     * the application for the "window" system service.
     */
    public WindowManager getWindowManager() {
        Activity activity = this.activity;
        if (activity != null) {
            if (activity.isDestroyed()) return null;
            return this.activity.getWindowManager();
        }
        Application application = this.application;
        if (application != null) {
            return (WindowManager) application.getSystemService("window");
        }
        return null;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // Reference comparison, so callbacks for any other activity are ignored.
        if (this.activity != activity) return;
        ActivityListener listener = this.listener;
        if (listener != null) {
            listener.onActivityEvent();
        }
        // unregister clears the listener, so the notification has to come first; the activity is
        // nulled only afterwards because unregister needs it to reach the registration API.
        unregister();
        this.activity = null;
    }

    @Override
    public void onActivityPaused(Activity activity) {
        if (this.activity != activity) return;
        ActivityListener listener = this.listener;
        if (listener == null) return;
        listener.onActivityEvent();
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    public void unregister() {
        this.listener = null;
        Activity activity = this.activity;
        if (activity == null) return;
        // From API 29 the callbacks are removed from the activity itself; below that they are
        // removed from the activity's application.
        if (Build.VERSION.SDK_INT >= 29) {
            activity.unregisterActivityLifecycleCallbacks(this);
        } else {
            activity.getApplication().unregisterActivityLifecycleCallbacks(this);
        }
    }
}
