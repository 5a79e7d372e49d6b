/*
 * Declares a Binder interface whose abstract Stub carries a transactionId of 0 and a nested Proxy2
 * that only stores a remote IBinder and returns it from asBinder.
 */
package com.raltevo.simple;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

public interface OpenIdService extends IInterface {

    public static abstract class Stub extends Binder implements OpenIdService {
        public static final int transactionId;

        static {
            transactionId = 0;
        }

        public static class Proxy2 implements OpenIdService {
            public IBinder remote;

            public Proxy2(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return this.remote;
            }
        }
    }
}
