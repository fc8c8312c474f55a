package app.signin;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import java.util.ArrayList;

/**
 * Rebuilds a GoogleSignInAccount from a Parcel in the SafeParcel format. createFromParcel reads
 * the object header to learn where the object ends. It then reads field records until that
 * position, storing each one by its numeric field id. Finally it passes all twelve values to the
 * GoogleSignInAccount constructor in field-id order. newArray lets the Parcelable machinery
 * allocate typed arrays.
 */
public final class GoogleSignInAccountCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        String stringField2 = null;
        // end is the parcel position just past this object's data, taken from its header; the loop
        // below must stop there.
        int end = SafeParcelReader.validateObjectHeader(parcel);
        // A field id that never appears keeps its default here: 0 for the numbers and null for the
        // objects.
        int intField1 = 0;
        String stringField3 = null;
        String stringField4 = null;
        String stringField5 = null;
        String stringField7 = null;
        Uri uriField6 = null;
        String stringField9 = null;
        long longField8 = 0;
        String stringField11 = null;
        ArrayList scopesField10 = null;
        String stringField12 = null;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // The low 16 bits of each header give the field id. The whole header is passed on so
            // that each reader can find the field's size.
            switch (65535 & header) {
                case 1:
                    intField1 = SafeParcelReader.readInt(parcel, header);
                    continue;
                case 2:
                    stringField2 = SafeParcelReader.createString(parcel, header);
                    continue;
                case 3:
                    stringField3 = SafeParcelReader.createString(parcel, header);
                    continue;
                case 4:
                    stringField4 = SafeParcelReader.createString(parcel, header);
                    continue;
                case 5:
                    stringField5 = SafeParcelReader.createString(parcel, header);
                    continue;
                case 6:
                    uriField6 = SafeParcelReader.createParcelable(parcel, header, Uri.CREATOR);
                    continue;
                case 7:
                    stringField7 = SafeParcelReader.createString(parcel, header);
                    continue;
                case 8:
                    longField8 = SafeParcelReader.readLong(parcel, header);
                    continue;
                case 9:
                    stringField9 = SafeParcelReader.createString(parcel, header);
                    continue;
                case 10:
                    scopesField10 = SafeParcelReader.createTypedList(parcel, header, Scope.CREATOR);
                    continue;
                case 11:
                    stringField11 = SafeParcelReader.createString(parcel, header);
                    continue;
                case 12:
                    stringField12 = SafeParcelReader.createString(parcel, header);
                    continue;
                default:
                    // Unknown ids are skipped by their recorded size, so a parcel that carries
                    // extra fields is still read.
                    SafeParcelReader.skipUnknownField(parcel, header);
                    continue;
            }
        }
        // Throws if reading did not finish exactly at end.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new GoogleSignInAccount(intField1, stringField2, stringField3, stringField4, stringField5, uriField6, stringField7, longField8, stringField9, scopesField10, stringField11, stringField12);
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int i) {
        return new GoogleSignInAccount[i];
    }
}
