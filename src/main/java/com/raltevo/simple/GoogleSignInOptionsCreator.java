/*
 * Rebuilds a GoogleSignInOptions from a parcel by reading tagged fields until the object's end
 * offset. Each field header picks one of ten slots: the version, scope list, account, three flags,
 * three strings and an extension list. Unknown tags are skipped, so extra fields do not stop the
 * read. Slots that are absent keep their defaults: version 0, flags false, all others null. The
 * extension list is then turned into a map before the options object is built.
 */
package com.raltevo.simple;

import android.accounts.Account;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.internal.GoogleSignInOptionsExtensionParcelable;
import com.google.android.gms.common.api.Scope;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

public final class GoogleSignInOptionsCreator implements Parcelable.Creator<GoogleSignInOptions> {
    /**
     * {@inheritDoc}
     */
    @NonNull
    @Override
    public final GoogleSignInOptions createFromParcel(@NonNull Parcel parcel) {
        // Reads the object header and returns the absolute offset where this object's fields end;
        // the loop below stops there.
        int end = ParcelReader.validateObjectHeader(parcel);
        ArrayList extensions = null;
        String thirdString = null;
        String secondString = null;
        Account account = null;
        ArrayList scopes = null;
        String firstString = null;
        int version;
        boolean firstFlag = false;
        boolean secondFlag = false;
        boolean thirdFlag = false;
        version = 0;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // The char cast keeps only the low 16 bits as the field id, so for example a header of
            // 0x00080003 selects case 3.
            switch ((char) header) {
                case 1:
                    version = ParcelReader.readIntField(parcel, header);
                    break;
                case 2:
                    scopes = ParcelReader.readTypedList(parcel, header, Scope.CREATOR);
                    break;
                case 3:
                    account = (Account) ParcelReader.readParcelable(parcel, header, Account.CREATOR);
                    break;
                case 4:
                    firstFlag = ParcelReader.readBooleanField(parcel, header);
                    break;
                case 5:
                    secondFlag = ParcelReader.readBooleanField(parcel, header);
                    break;
                case 6:
                    thirdFlag = ParcelReader.readBooleanField(parcel, header);
                    break;
                case 7:
                    firstString = ParcelReader.readStringField(parcel, header);
                    break;
                case 8:
                    secondString = ParcelReader.readStringField(parcel, header);
                    break;
                case 9:
                    extensions = ParcelReader.readTypedList(parcel, header, GoogleSignInOptionsExtensionParcelable.CREATOR);
                    break;
                case 10:
                    thirdString = ParcelReader.readStringField(parcel, header);
                    break;
                // Unrecognised ids are skipped over instead of rejected, so a parcel carrying more
                // fields still parses.
                default:
                    ParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        // Checks that reading stopped exactly at the end offset, so a field that overran its
        // bounds is caught.
        ParcelReader.ensureAtEnd(parcel, end);
        Object signInDefaults = GoogleSignInOptions.a;
        // Built even when no extension field was present, so the constructor always gets a map,
        // possibly empty.
        HashMap extensionMap = new HashMap();
        if (extensions != null) {
            Iterator it = extensions.iterator();
            while (it.hasNext()) {
                GoogleSignInOptionsExtensionParcelable googleSignInOptionsExtensionParcelable =
                        (GoogleSignInOptionsExtensionParcelable) it.next();
                // Extensions are keyed by their c value; if two share a key, the later one in the
                // list replaces the earlier.
                extensionMap.put(Integer.valueOf(googleSignInOptionsExtensionParcelable.c), googleSignInOptionsExtensionParcelable);
            }
        }
        return new GoogleSignInOptions(version, scopes, account, firstFlag, secondFlag, thirdFlag, firstString, secondString, extensionMap, thirdString);
    }

    @Override
    public final GoogleSignInOptions[] newArray(int size) {
        return new GoogleSignInOptions[size];
    }
}
