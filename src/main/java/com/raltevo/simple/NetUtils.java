/*
 * Network helpers: building request URLs for four named endpoints with token query parameters,
 * checking connectivity through ConnectivityManager, MD5-plus-Base64 hashing, and storing
 * timestamps in the rt preferences. urlMap must hold the base URLs before buildUrl runs, since
 * buildUrl only looks them up.
 */
package com.raltevo.simple;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.TextUtils;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.Map;

public class NetUtils {

    /**
     * Base URL for each endpoint name that buildUrl accepts: feedback, appInfo, data and token.
     */
    public static final HashMap<String, String> urlMap = new HashMap<>();
    public static boolean networkReady, tokenValid, urlReady;

    /**
     * Returns the time saveTimestamp stored under key, or 0 when none has been saved; both use the
     * rt file.
     */
    public static long getTimestamp(Context context, String key) {
        return context.getSharedPreferences("rt", Context.MODE_PRIVATE)
                .getLong(key, 0);
    }

    /**
     * Adds the raw token as tk on every URL and its encrypted form as token only for the data
     * endpoint, plus a fixed sv tag, then encodes them as the query. An unknown endpoint name
     * returns the empty string, although the query is still built first. Example: data with token
     * t gives the data base URL followed by a query holding token, tk=t and sv.
     */
    public static String buildUrl(final String url, Context context) {
        Map<String, String> params = new HashMap<>();

        String tk = IdentifierHelper.getToken(context);
        String token = CryptoUtils.encrypt(tk, CryptoKeys.KEY);
        if ("data".equals(url)) {
            putIfNotEmpty("token", token, params);
        }

        putIfNotEmpty("tk", tk, params);
        putIfNotEmpty("sv", "hw-2.4.0", params);

        String query = "?" + UrlEncoder.encodeParams(params, "UTF-8");
        if ("feedback".equals(url)) {
            return urlMap.get("feedback") + query;
        } else if ("appInfo".equals(url)) {
            return urlMap.get("appInfo") + query;
        } else if ("data".equals(url)) {
            return urlMap.get("data") + query;
        } else if ("token".equals(url)) {
            return urlMap.get("token") + query;
        }

        return "";
    }

    /**
     * Same rule as DeviceUtils.putIfNotEmpty, but with the key first: null or empty values are
     * skipped.
     */
    public static void putIfNotEmpty(String key, String value, Map<String, String> map) {
        if (!TextUtils.isEmpty(value)) {
            map.put(key, value);
        }
    }

    /**
     * Returns false when the service is missing, when getActiveNetworkInfo throws, or when there
     * is no active network. Only a fully connected network counts, not one that is still
     * connecting.
     */
    public static boolean isNetworkConnected(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivityManager == null) {
            return false;
        }
        NetworkInfo networkInfo;
        try {
            networkInfo = connectivityManager.getActiveNetworkInfo();
        } catch (Exception e) {
            return false;
        }
        return networkInfo != null && networkInfo.isConnected();
    }

    /**
     * @param networkType 需要判断的网络类型
     * @return 传进来的网络类型，是不是当前的网络类型
     */
    public static boolean isNetworkType(Context context, int networkType) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager == null) return false;
        NetworkInfo networkInfo = manager.getActiveNetworkInfo();
        // Unlike isNetworkConnected, a network that is still connecting also matches here.
        // networkType is compared with NetworkInfo.getType, for example
        // ConnectivityManager.TYPE_WIFI.
        return networkInfo != null && networkInfo.getType() == networkType && networkInfo.isConnectedOrConnecting();
    }

    /**
     * Returns the Base64 text of the MD5 digest of origin's UTF-8 bytes. If MD5 or UTF-8 is
     * unavailable, the input comes back unchanged; a null origin throws NullPointerException.
     */
    public static String md5(String origin) {
        byte[] d;
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            md.update(origin.getBytes("UTF-8"));
            d = md.digest();
            return new String(Base64Utils.encode(d), "UTF-8");
        } catch (NoSuchAlgorithmException | UnsupportedEncodingException e) {
        }
        return origin;
    }

    /**
     * Stores the current wall-clock time under key using commit, which writes synchronously on the
     * calling thread, so a following getTimestamp sees it.
     */
    public static void saveTimestamp(Context context, String key) {
        SharedPreferences.Editor editor = context.getSharedPreferences("rt", Context.MODE_PRIVATE).edit();
        editor.putLong(key, System.currentTimeMillis());
        editor.commit();
    }

}
