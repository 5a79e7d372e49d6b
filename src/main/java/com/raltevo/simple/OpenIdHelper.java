/*
 * Fetches an identifier string from a remote Binder service. The connection callback stores the
 * service interface when it connects, notifies lock, and clears the interface on disconnect.
 * getOaid caches the package name and a SHA1 hex of the first signing certificate, then sends both
 * with the caller's string in one transaction and returns the reply or an empty string. The
 * service must be connected before getOaid is called, and a shared instance lives in
 * InstanceHolder.
 */
package com.raltevo.simple;

import android.content.ComponentName;
import android.content.Context;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;
import android.text.TextUtils;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Objects;

public class OpenIdHelper {
    public ServiceConnection connection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
            IRemoteIdentifier remoteIdentifier;
            if (iBinder == null) {
                remoteIdentifier = null;
            } else {
                // A binder from the same process returns its local interface directly; any other
                // binder is wrapped in a proxy that sends calls across processes.
                IInterface localInterface = iBinder.queryLocalInterface("com.heytap.openid.IOpenID");
                remoteIdentifier = localInterface instanceof IRemoteIdentifier
                        ? (IRemoteIdentifier) localInterface
                        : new IRemoteIdentifier.Stub.Proxy2(iBinder);
            }
            // The service is stored before notify, so a thread waiting on lock finds it set when
            // woken.
            OpenIdHelper.this.service = remoteIdentifier;
            synchronized (OpenIdHelper.this.lock) {
                OpenIdHelper.this.lock.notify();
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName componentName) {
            // After a disconnect, getOaid fails at its null check until the service connects
            // again.
            OpenIdHelper.this.service = null;
        }
    };
    public final Object lock = new Object();
    public String packageName = null;
    public IRemoteIdentifier service = null;
    public String signatureHash = null;

    /**
     * Holder idiom: INSTANCE is created on first access to this class, and the JVM runs that
     * initialization once across threads.
     */
    public static class InstanceHolder {
        public static final OpenIdHelper INSTANCE = new OpenIdHelper();
    }

    public final String getOaid(Context context, String str) throws RemoteException {
        // The package name is looked up once and reused while it is non-empty.
        if (TextUtils.isEmpty(this.packageName)) {
            this.packageName = context.getPackageName();
        }
        // The hash stays null when the package or signature lookup fails, so the lookup is tried
        // again on the next call.
        if (TextUtils.isEmpty(this.signatureHash)) {
            String str3 = this.packageName;
            String str2 = null;
            Signature[] signatureArr;
            try {
                signatureArr = context.getPackageManager().getPackageInfo(str3, 64).signatures;
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
                signatureArr = null;
            }
            if (signatureArr != null && signatureArr.length > 0) {
                byte[] byteArray = signatureArr[0].toByteArray();
                try {
                    MessageDigest messageDigest = MessageDigest.getInstance("SHA1");
                    if (messageDigest != null) {
                        // Lowercase hex SHA1 of the first signing certificate
                        byte[] digest = messageDigest.digest(byteArray);
                        StringBuilder sb2 = new StringBuilder();
                        for (byte b : digest) {
                            // OR with 256 forces a three-digit hex string, and keeping its last
                            // two digits zero-pads each byte: 0x0A gives 266, then "10a", then
                            // "0a".
                            sb2.append(Integer.toHexString((b & 255) | 256).substring(1, 3));
                        }
                        str2 = sb2.toString();
                    }
                } catch (NoSuchAlgorithmException e2) {
                    e2.printStackTrace();
                }
            }
            this.signatureHash = str2;
        }
        IRemoteIdentifier iRemoteIdentifier = this.service;
        String str4 = this.packageName;
        String str5 = this.signatureHash;
        // The stored service must be a non-null Proxy2; a null service throws NullPointerException
        // here.
        IRemoteIdentifier.Stub.Proxy2 proxy2 = (IRemoteIdentifier.Stub.Proxy2) iRemoteIdentifier;
        Objects.requireNonNull(proxy2);
        // Both parcels come from the shared pool and are recycled in finally, even if the
        // transaction throws.
        Parcel parcel = Parcel.obtain();
        Parcel parcel2 = Parcel.obtain();
        String str6;
        try {
            // The remote side reads these fields in this order, under transaction code 1:
            // interface token, package name, signature hash, then the caller's string.
            parcel.writeInterfaceToken("com.heytap.openid.IOpenID");
            parcel.writeString(str4);
            parcel.writeString(str5);
            parcel.writeString(str);
            proxy2.iBinder.transact(1, parcel, parcel2, 0);
            // A failure reported by the remote side is rethrown here, before the reply string is
            // read.
            parcel2.readException();
            str6 = parcel2.readString();
        } finally {
            parcel2.recycle();
            parcel.recycle();
        }
        // A null or empty reply is returned as an empty string, so callers never get null.
        return TextUtils.isEmpty(str6) ? "" : str6;
    }
}
