/*
 * Rebuilds a MethodInvocation from a parcel in the safe-parcel layout: it reads field headers up
 * to the object's end offset, stores each known field by id, skips unknown ones, then constructs
 * the object from the collected values.
 */
package com.raltevo.simple;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.MethodInvocation;

public final class MethodInvocationCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int validateObjectHeader = SafeParcelReader.validateObjectHeader(parcel);
        // Fields absent from the parcel keep these defaults: zero or null, except field 9, which
        // stays -1.
        int i = 0;
        int i2 = 0;
        int i3 = 0;
        long j = 0;
        long j2 = 0;
        String str = null;
        String str2 = null;
        int i5 = 0;
        int i6 = -1;
        // The bound is the end offset from validateObjectHeader, so reading stops at this object's
        // end even if the parcel holds more data.
        while (parcel.dataPosition() < validateObjectHeader) {
            int readHeader = parcel.readInt();
            // the low 16 bits of the header hold the field id
            switch ((char) readHeader) {
                case 1:
                    i = SafeParcelReader.readInt(parcel, readHeader);
                    continue;
                case 2:
                    i2 = SafeParcelReader.readInt(parcel, readHeader);
                    continue;
                case 3:
                    i3 = SafeParcelReader.readInt(parcel, readHeader);
                    continue;
                case 4:
                    j = SafeParcelReader.readLong(parcel, readHeader);
                    continue;
                case 5:
                    j2 = SafeParcelReader.readLong(parcel, readHeader);
                    continue;
                case 6:
                    str = SafeParcelReader.createString(parcel, readHeader);
                    continue;
                case 7:
                    str2 = SafeParcelReader.createString(parcel, readHeader);
                    continue;
                case 8:
                    i5 = SafeParcelReader.readInt(parcel, readHeader);
                    continue;
                case 9:
                    i6 = SafeParcelReader.readInt(parcel, readHeader);
                    continue;
                default:
                    // An id outside 1 to 9, say 10, is skipped by its header, so parcels that
                    // carry extra fields still decode.
                    SafeParcelReader.skipUnknownField(parcel, readHeader);
                    continue;
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, validateObjectHeader);
        // Arguments follow field ids 1 through 9 in order.
        return new MethodInvocation(i, i2, i3, j, j2, str, str2, i5, i6);
    }

    @Override
    public final Object[] newArray(int i) {
        return new MethodInvocation[i];
    }
}
