/*
 * Resolves only the host name "xdplt", to a fixed base URL; any other host, null included, gets an
 * empty string.
 */
package com.raltevo.simple;

import android.text.TextUtils;

public final class ApiHostProvider extends HostUrlResolver {

    public ApiHostProvider(OkHttpClient client) {
        super(client);
    }

    @Override
    public String resolveHost(String host, RequestInfo request) {
        if (TextUtils.equals("xdplt", host)) {
            return "http://api.example/";
        }
        return "";
    }
}
