/*
 * Rebuilds a SafeParcelResponse from a parcel by reading tagged fields until the object's end
 * offset. Field 1 is the version, 2 a nested Parcel of data and 3 the metadata object. Absent
 * fields leave the version at 0 and the others null, and unknown fields are skipped.
 */
package com.raltevo.simple;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.server.response.SafeParcelResponse;
import com.google.android.gms.common.server.response.zan;

public final class SafeParcelResponseCreator implements Parcelable.Creator<SafeParcelResponse> {
  @Override
  public final SafeParcelResponse createFromParcel(Parcel parcel) {
    int end = ParcelReader.validateObjectHeader(parcel);
    Parcel data = null;
    int version = 0;
    zan metadata = null;
    while (parcel.dataPosition() < end) {
      int header = parcel.readInt();
      // The char cast keeps the low 16 bits of the header as the field id used by the switch.
      switch ((char) header) {
        case 1:
          version = ParcelReader.readIntField(parcel, header);
          break;
        case 2:
          data = ParcelReader.readParcelField(parcel, header);
          break;
        case 3:
          metadata = (zan) ParcelReader.readParcelable(parcel, header, zan.CREATOR);
          break;
        default:
          ParcelReader.skipUnknownField(parcel, header);
          break;
      }
    }
    // Checks that reading ended exactly at the declared end before the response is built.
    ParcelReader.ensureAtEnd(parcel, end);
    return new SafeParcelResponse(version, data, metadata);
  }

  @Override
  public final SafeParcelResponse[] newArray(int size) {
    return new SafeParcelResponse[size];
  }
}
