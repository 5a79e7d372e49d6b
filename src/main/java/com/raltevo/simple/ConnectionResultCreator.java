package com.raltevo.simple;

import android.app.PendingIntent;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.ConnectionResult;

public final class ConnectionResultCreator
implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int n = SafeParcelReader.validateObjectHeader(parcel);
        int n2 = 0;
        int n3 = 0;
        PendingIntent pendingIntent = null;
        String string = null;
        while (parcel.dataPosition() < n) {
            int n4 = parcel.readInt();
            switch ((char)n4) {
                case '\u0004': {
                    string = SafeParcelReader.createString(parcel, n4);
                    continue;
                }
                case '\u0003': {
                    pendingIntent = SafeParcelReader.createParcelable(parcel, n4, PendingIntent.CREATOR);
                    continue;
                }
                case '\u0002': {
                    n3 = SafeParcelReader.readInt(parcel, n4);
                    continue;
                }
                case '\u0001': {
                    n2 = SafeParcelReader.readInt(parcel, n4);
                    continue;
                }
                default: {
                    SafeParcelReader.skipUnknownField(parcel, n4);
                }
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, n);
        return new ConnectionResult(n2, n3, pendingIntent, string);
    }

    @Override
    public final Object[] newArray(int n) {
        return new ConnectionResult[n];
    }
}
