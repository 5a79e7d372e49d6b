/*
 * Declares a Binder interface for a remote identifier service, with a Stub base class and a Proxy2
 * that simply holds the remote IBinder and returns it from asBinder.
 */
package com.raltevo.simple;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

public interface IRemoteIdentifier extends IInterface {

    abstract class Stub extends Binder implements IRemoteIdentifier {

        public static final int transactionCode = 0;

        public static class Proxy2 implements IRemoteIdentifier {

            public IBinder iBinder;

            public Proxy2(IBinder iBinder) {
                this.iBinder = iBinder;
            }

            @Override
            public IBinder asBinder() {
                return iBinder;
            }
        }
    }
}
