/*
 * Rebuilds a WakeLockEvent from a parcel in the safe-parcel layout: known field ids are read into
 * locals, unknown ones are skipped, and reading stops at the object's end offset from
 * validateObjectHeader. The constructor takes the values in its own order, not in field-id order.
 */
package com.raltevo.simple;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.stats.WakeLockEvent;

import java.util.ArrayList;

public final class WakeLockEventCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int validateObjectHeader = SafeParcelReader.validateObjectHeader(parcel);
        // Any field missing from the parcel keeps these defaults: zero, null, 0.0f or false.
        long j = 0;
        long j2 = 0;
        long j4 = 0;
        int i2 = 0;
        int i3 = 0;
        int i4 = 0;
        int i5 = 0;
        String str = null;
        String str2 = null;
        String str3 = null;
        String str5 = null;
        String str6 = null;
        ArrayList<String> arrayList3 = null;
        float f = 0.0f;
        boolean z = false;
        // Each pass reads one header and consumes exactly that field, so the position advances
        // until it reaches the end offset.
        while (parcel.dataPosition() < validateObjectHeader) {
            int readHeader = parcel.readInt();
            // the low 16 bits of the header hold the field id
            switch ((char) readHeader) {
                // Ids 3, 7 and 9 have no case and fall to the skip below, as does any id above 18.
                case 1:
                    i2 = SafeParcelReader.readInt(parcel, readHeader);
                    break;
                case 2:
                    j = SafeParcelReader.readLong(parcel, readHeader);
                    break;
                case 4:
                    str = SafeParcelReader.createString(parcel, readHeader);
                    break;
                case 5:
                    i3 = SafeParcelReader.readInt(parcel, readHeader);
                    break;
                case 6:
                    arrayList3 = SafeParcelReader.createStringList(parcel, readHeader);
                    break;
                case 8:
                    j4 = SafeParcelReader.readLong(parcel, readHeader);
                    break;
                case 10:
                    str5 = SafeParcelReader.createString(parcel, readHeader);
                    break;
                case 11:
                    i4 = SafeParcelReader.readInt(parcel, readHeader);
                    break;
                case 12:
                    str6 = SafeParcelReader.createString(parcel, readHeader);
                    break;
                case 13:
                    str2 = SafeParcelReader.createString(parcel, readHeader);
                    break;
                case 14:
                    i5 = SafeParcelReader.readInt(parcel, readHeader);
                    break;
                case 15:
                    f = SafeParcelReader.readFloat(parcel, readHeader);
                    break;
                case 16:
                    j2 = SafeParcelReader.readLong(parcel, readHeader);
                    break;
                case 17:
                    str3 = SafeParcelReader.createString(parcel, readHeader);
                    break;
                case 18:
                    z = SafeParcelReader.readBoolean(parcel, readHeader);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(parcel, readHeader);
                    break;
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, validateObjectHeader);
        // Argument order mapped to field ids: 1, 2, 11, 4, 5, 6, 12, 8, 14, 10, 13, 15, 16, 17,
        // 18; so field 11's int is the third argument, not the one from field 5.
        return new WakeLockEvent(i2, j, i4, str, i3, arrayList3, str6, j4, i5, str5, str2, f, j2, str3, z);
    }

    @Override
    public final Object[] newArray(int i) {
        // Sizes a typed array for Parcelable arrays; the slots start null.
        return new WakeLockEvent[i];
    }
}
