/*
 * Plain holder of a service connection, binder, context and result callback; Callback delivers a
 * typed result with its connector.
 */
package com.raltevo.simple;

import android.content.Context;
import android.content.ServiceConnection;

public class ServiceConnector {
    public ServiceConnection serviceConnection;
    public ServiceBinder serviceBinder;
    public Context context = null;
    public Callback callback = null;

    public interface Callback<T> {
        void onResult(T t, ServiceConnector serviceConnector);
    }
}
