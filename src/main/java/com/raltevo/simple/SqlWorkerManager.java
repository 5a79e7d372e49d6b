/*
 * Runs requests on a dedicated HandlerThread and has the caller wait up to two seconds for their
 * outcome. getInstance creates the singleton, the worker thread, the WorkHandler and the DbHelper,
 * then probes a system property for identifier support. sendRequest posts a message with the
 * request type, plus an app id for some types, and blocks on lock; only a wake-up inside the
 * timeout lets it move pendingResult into lastResult or clear it, depending on the type.
 */
package com.raltevo.simple;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.os.SystemClock;

import java.lang.reflect.Method;

public class SqlWorkerManager {
    /**
     * The what code shared by every request message; the request type travels in the bundle
     * instead.
     */
    private static final int MSG_REQUEST = 11;

    public static final int REQ_GET_REPORT_URL = 0;
    public static final int REQ_NEED_ASK_PERMISSION = 1;
    public static final int REQ_AFTER_AGREE = 2;
    public static final int REQ_GET_LAST_RESULT = 3;
    public static final int REQ_DELETE_SP = 4;

    public static volatile SqlWorkerManager instance = null;
    /**
     * sendRequest holds this monitor while posting and while reading the results. wait releases it
     * during the pause, so whatever wakes the caller must synchronise on it too.
     */
    public static Object lock = new Object();
    public static volatile DbHelper dbHelper = null;
    public static Handler workHandler;
    public static Context appContext;
    public static HandlerThread workThread;
    public static boolean identifierSupported;
    /**
     * Raw result slot that sendRequest consumes after a timely wake-up.
     */
    public static String pendingResult;
    /**
     * Result of the last REQ_GET_REPORT_URL request answered within the timeout.
     */
    public static String lastResult;
    public static OaidObserver oaidObserver;

    /**
     * Stores the application context so it outlives the caller. The second block runs whenever
     * dbHelper is null and starts the worker before DbHelper is built and support is probed, so
     * sendRequest must not run before the first getInstance call.
     */
    public static SqlWorkerManager getInstance(Context context) {
        if (instance == null) {
            synchronized (SqlWorkerManager.class) {
                appContext = context.getApplicationContext();
                instance = new SqlWorkerManager();
            }
        }
        if (dbHelper == null) {
            synchronized (SqlWorkerManager.class) {
                appContext = context.getApplicationContext();
                workThread = new HandlerThread("SqlWorkThread");
                workThread.start();
                workHandler = new WorkHandler(workThread.getLooper());
                dbHelper = new DbHelper(appContext, 1);
                checkIdentifierSupport();
            }
        }
        return instance;
    }

    /**
     * Reads persist.sys.identifierid.supported through the hidden SystemProperties.get(key,
     * default) by reflection. Only the value 1 sets identifierSupported to true; any lookup
     * failure leaves it false.
     */
    public static void checkIdentifierSupport() {
        boolean result = false;
        try {
            try {
                Class systemProperties = Class.forName("android.os.SystemProperties");
                @SuppressWarnings("all")
                Method sysPropByModifier = systemProperties.getMethod("get", String.class, String.class);
                String strSupported = (String) sysPropByModifier.invoke(systemProperties, "persist.sys.identifierid.supported", "unknown");
                if ("1".equals(strSupported)) {
                    result = true;
                }
            } catch (Exception e) {
                e.printStackTrace();
                result = false;
            }
        } catch (Throwable throwable) {
            result = false;
        } finally {
            identifierSupported = result;
        }
    }

    public void sendRequest(int type, String appId) {
        synchronized (lock) {
            Message msg = workHandler.obtainMessage();
            msg.what = MSG_REQUEST;
            Bundle bundle = new Bundle();
            bundle.putInt("type", type);
            // Only REQ_NEED_ASK_PERMISSION and REQ_AFTER_AGREE carry an appid.
            if (type == REQ_NEED_ASK_PERMISSION || type == REQ_AFTER_AGREE) {
                bundle.putString("appid", appId);
            }
            msg.setData(bundle);
            workHandler.sendMessage(msg);
            // uptimeMillis is not affected by wall-clock changes. A wake-up under 2000 ms counts
            // as answered: a notify after 300 ms moves pendingResult into lastResult for
            // REQ_GET_REPORT_URL, while a full timeout leaves every field unchanged.
            long oldTime = SystemClock.uptimeMillis();
            try {
                lock.wait(2000);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            long nowTime = SystemClock.uptimeMillis();
            if (nowTime - oldTime < 2000) {
                switch (type) {
                    case REQ_NEED_ASK_PERMISSION:
                        if (pendingResult != null) {
                            pendingResult = null;
                        }
                        break;
                    case REQ_AFTER_AGREE:
                        if (pendingResult != null) {
                            pendingResult = null;
                        }
                        pendingResult = null;
                        break;
                    // Only this request type keeps its result. The other types discard
                    // pendingResult, except REQ_GET_LAST_RESULT, which leaves it in place.
                    case REQ_GET_REPORT_URL:
                        lastResult = pendingResult;
                        pendingResult = null;
                        break;
                    case REQ_GET_LAST_RESULT:
                        break;
                    case REQ_DELETE_SP:
                        pendingResult = null;
                        break;
                }
            }
        }
    }

}
