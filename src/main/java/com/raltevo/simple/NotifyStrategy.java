/*
 * Holds notification periods in milliseconds and builds them from JSON. load prefers the cached
 * string in the shared config and falls back to the notify.cfg asset, read by readStream. It
 * returns null when neither source yields text or when the text is not valid JSON. Positive values
 * in the JSON replace the defaults; load does not store its result, which is published separately
 * through setInstance.
 */
package com.raltevo.simple;

import android.content.Context;
import android.text.TextUtils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 通知策略
 */
public class NotifyStrategy implements Serializable {
    /**
     * Eight hours: 8 × 60 × 60 × 1000 = 28,800,000 ms, the same default as peroidTwo and
     * peroidDef.
     */
    public long peroidOne = 8 * 60 * 60 * 1000;

    public long peroidTwo = 8 * 60 * 60 * 1000;
    /**
     * wifi
     */
    public long peroidWifi = 1 * 60 * 60 * 1000;

    public long peroidDef = 8 * 60 * 60 * 1000;

    /**
     * One minute (60,000 ms) in debug builds, otherwise 12 hours (43,200,000 ms); load changes
     * neither this field nor peroidShort, which is 30 minutes.
     */
    public long peroidRetry =  BuildConfig.debug ? 1 * 60 * 1000 : 12 * 60 * 60 * 1000;

    public long peroidShort = 30 * 60 * 1000;

    public static NotifyStrategy instance;

    /**
     * 加载配置
     */
    public static NotifyStrategy load() {
        final ApiConstants config = (ApiConstants) ConfigHolder.config;
        //读取缓存
        String fromCache = config.getString("key_notify_strategy", null, ApiConstants.defaultMode);
        if (TextUtils.isEmpty(fromCache)) {
            Context context = AnalyticsConfig.context;
            InputStream stream = null;
            try {
                stream = context.getAssets().open("notify.cfg");
                fromCache = readStream(stream);
            } catch (IOException e) {
                fromCache = null;
            } finally {
                Context ioContext = IoHelper.context;
                if (stream != null) {
                    try {
                        stream.close();
                    } catch (IOException e) {
                    }
                }
            }
            // With nothing from either the cache or the asset, no strategy is built.
            if (TextUtils.isEmpty(fromCache)) {
                return null;
            }
        }

        if (!TextUtils.isEmpty(fromCache)) {
            JSONObject obj;
            try {
                obj = new JSONObject(fromCache);
            } catch (JSONException e) {
                return null;
            }
            final NotifyStrategy strategy = new NotifyStrategy();
            long period = obj.optLong("");
            if (period > 0) {
                strategy.peroidOne = period;
            }
            period = obj.optLong("");
            if (period > 0) {
                strategy.peroidTwo = period;
            }
            // optLong gives 0 for a missing key, so only positive values override; e.g.
            // {"peroidWifi":600000} sets 10 minutes while peroidDef stays 28,800,000.
            period = obj.optLong("peroidWifi");
            if (period > 0) {
                strategy.peroidWifi = period;
            }
            period = obj.optLong("peroidDef");
            if (period > 0) {
                strategy.peroidDef = period;
            }
            return strategy;
        }
        return null;
    }

    public static String readStream(InputStream is) {
        String result = null;
        ByteArrayOutputStream baos = null;
        try {
            baos = new ByteArrayOutputStream();
            int j;
            byte[] b = new byte[8192];
            // Reads in 8 KiB chunks until read returns -1; the caller's stream is left open, and
            // any exception leaves the result null.
            while ((j = is.read(b)) != -1) {
                baos.write(b, 0, j);
            }
            // Bytes are decoded with the platform default charset.
            result = baos.toString();
        } catch (Exception e) {
        } finally {
            Context context = IoHelper.context;
            if (baos != null) {
                try {
                    baos.close();
                } catch (IOException e) {
                }
            }
        }
        return result;
    }

    public synchronized static void setInstance(final NotifyStrategy instance) {
        NotifyStrategy.instance = instance;
    }
}
