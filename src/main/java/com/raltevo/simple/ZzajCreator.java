/*
 * Parcelable creator that rebuilds a zzaj from a parcel. It reads the header to find the end,
 * keeps the int from field 1 and skips every other field. It then checks that reading stopped at
 * the end.
 */
package com.raltevo.simple;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.zzaj;

public final class ZzajCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        int i = 0;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // The char cast keeps the header's low 16 bits for comparison with id 1; if no such
            // field appears, 0 is used.
            if (((char) header) != 1) {
                SafeParcelReader.skipUnknownField(parcel, header);
            } else {
                i = SafeParcelReader.readInt(parcel, header);
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new zzaj(i);
    }

    @Override
    public final Object[] newArray(int i) {
        return new zzaj[i];
    }
}
