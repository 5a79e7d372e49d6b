/*
 * Shares one lazily started HandlerThread across all callers through a lock, and releases service
 * connections per config key. unbindService builds a ServiceConfigKey from its arguments and casts
 * itself to o. Holding the monitor of that object's a_7, it looks up the status for the key and
 * removes the given connection. Once none remain, it posts a delayed message carrying the key
 * through a_9 after the a_11 delay. bindService is left to subclasses.
 */
package com.raltevo.simple;

import android.content.ServiceConnection;
import android.os.HandlerThread;
import android.os.Message;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.common.internal.o;

import java.util.concurrent.Executor;

/**
 * Keeps track of bound service connections and unbinds them with a delay once no connection is left.
 */
public abstract class ConnectionManager {

    /**
     * Null until the first getHandlerThread call, which creates and starts the thread and then
     * reuses it while it is non-null.
     */
    @Nullable
    public static HandlerThread handlerThread;

    @Nullable
    public static o connectionClient;

    /**
     * Guards the lazy creation in getHandlerThread so that concurrent first calls start only one
     * thread.
     */
    public static final Object lock = new Object();


    @NonNull
    public static HandlerThread getHandlerThread() {
        synchronized (lock) {
            if (handlerThread != null) {
                return handlerThread;
            }
            handlerThread = new HandlerThread("GoogleApiHandler", 9);
            handlerThread.start();
            return handlerThread;
        }
    }


    public final void unbindService(@NonNull final String name, @NonNull final String str, final int i, @NonNull final ServiceConnection serviceConnection, @NonNull final String str2, final boolean z) {
        // Whether the lookup below matches depends on how ServiceConfigKey compares these four
        // values; str2 is not part of the key.
        final ServiceConfigKey key = new ServiceConfigKey(name, str, i, z);
        final o thisO = (o) this;

        // Lookup, removal and scheduling run in one block on a_7, so no other caller synchronizing
        // on a_7 can change the connections between the emptiness test and the posted message.
        synchronized (thisO.a_7) {
            final ConnectionStatus connectionStatus = thisO.a_7.get(key);
            // A missing status and an unknown connection both throw IllegalStateException instead
            // of being ignored; the builder capacity is only a presizing hint and does not limit
            // the text.
            if (connectionStatus == null) {
                final String valueOf = String.valueOf(key.toString());
                final StringBuilder sb = new StringBuilder(valueOf.length() + 50);
                sb.append("Nonexistent connection status for service config: ").append(valueOf);
                throw new IllegalStateException(sb.toString());
            } else if (!connectionStatus.connections.containsKey(serviceConnection)) {
                final String valueOf2 = String.valueOf(key.toString());
                final StringBuilder sb2 = new StringBuilder(valueOf2.length() + 76);
                sb2.append("Trying to unbind a GmsServiceConnection  that was not bound before.  config=").append(valueOf2);
                throw new IllegalStateException(sb2.toString());
            } else {
                connectionStatus.connections.remove(serviceConnection);

                // 最后一个连接移除后延迟发送解绑消息
                if (connectionStatus.connections.isEmpty()) {
                    // The message has what 0 and carries the key as obj, so whoever handles it can
                    // tell which config lost its last connection.
                    final Message obtainMessage = thisO.a_9.obtainMessage(0, key);
                    thisO.a_9.sendMessageDelayed(obtainMessage, thisO.a_11);
                }
            }
        }
    }

    public abstract boolean bindService(ServiceConfigKey key, ServiceConnection connection, String tag, @Nullable Executor executor);
}
