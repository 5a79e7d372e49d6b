/*
 * Base Binder that registers itself as its own local interface under the given descriptor and
 * passes incoming transactions on to handleTransaction. That method returns false here, so
 * subclasses override it to handle calls.
 */
package com.raltevo.simple;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class BinderStub extends Binder implements IInterface {
    public BinderStub(String desc) {
        attachInterface(this, desc);
    }

    @Override // android.os.Binder
    public final boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        // Codes above 0x00FFFFFF, the last user transaction code, go to Binder's own handling
        // first; lower codes must carry this interface descriptor, which enforceInterface checks
        // before dispatch.
        if (code > 16777215) {
            if (super.onTransact(code, data, reply, flags)) {
                return true;
            }
        } else {
            data.enforceInterface(getInterfaceDescriptor());
        }
        return handleTransaction(code, data, reply, flags);
    }

    public boolean handleTransaction(int code, Parcel data, Parcel reply, int flags) {
        return false;
    }

    @Override // android.os.IInterface
    public final IBinder asBinder() {
        return this;
    }
}
