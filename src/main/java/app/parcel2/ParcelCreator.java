/*
 * Rebuilds a ConnectionParcel from a Parcel in the SafeParcel format of Google Play services.
 * Fields are read by id until the object's end position; any absent field stays null, and values
 * reach the constructor in field-id order.
 */
package app.parcel2;

import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class ParcelCreator implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        // Reads the object header and returns where this object's data ends.
        int end = SafeParcelReader.validateObjectHeader(parcel);
        String first = null;
        String second = null;
        String third = null;
        String fourth = null;
        String fifth = null;
        String sixth = null;
        String seventh = null;
        Intent intent = null;
        while (parcel.dataPosition() < end) {
            int readInt = parcel.readInt();
            // The low 16 bits of each header are the field id; the whole header goes to the reader
            // so it can find the field's length. A header whose low bits are 4 fills the third
            // string.
            switch (65535 & readInt) {
                case 2:
                    first = SafeParcelReader.createString(parcel, readInt);
                    break;
                case 3:
                    second = SafeParcelReader.createString(parcel, readInt);
                    break;
                case 4:
                    third = SafeParcelReader.createString(parcel, readInt);
                    break;
                case 5:
                    fourth = SafeParcelReader.createString(parcel, readInt);
                    break;
                case 6:
                    fifth = SafeParcelReader.createString(parcel, readInt);
                    break;
                case 7:
                    sixth = SafeParcelReader.createString(parcel, readInt);
                    break;
                case 8:
                    seventh = SafeParcelReader.createString(parcel, readInt);
                    break;
                case 9:
                    intent = SafeParcelReader.createParcelable(parcel, readInt, Intent.CREATOR);
                    break;
                default:
                    // Unknown ids, 1 included, are skipped by length so extra fields do not break
                    // reading.
                    SafeParcelReader.skipUnknownField(parcel, readInt);
                    break;
            }
        }
        // Throws if reading stopped anywhere but the recorded end.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new ConnectionParcel(first, second, third, fourth, fifth, sixth, seventh, intent);
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int size) {
        // Returns an array of the given size with every slot null.
        return new ConnectionParcel[size];
    }
}
