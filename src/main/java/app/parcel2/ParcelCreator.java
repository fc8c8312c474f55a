package app.parcel2;

import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class ParcelCreator implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        // End offset of this object's data; the loop reads fields until reaching it.
        int end = SafeParcelReader.v(parcel);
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
            // The low 16 bits of each header are the field id; the rest carries length information
            // for the reader.
            switch (65535 & readInt) {
                case 2:
                    first = SafeParcelReader.f(parcel, readInt);
                    break;
                case 3:
                    second = SafeParcelReader.f(parcel, readInt);
                    break;
                case 4:
                    third = SafeParcelReader.f(parcel, readInt);
                    break;
                case 5:
                    fourth = SafeParcelReader.f(parcel, readInt);
                    break;
                case 6:
                    fifth = SafeParcelReader.f(parcel, readInt);
                    break;
                case 7:
                    sixth = SafeParcelReader.f(parcel, readInt);
                    break;
                case 8:
                    seventh = SafeParcelReader.f(parcel, readInt);
                    break;
                case 9:
                    intent = SafeParcelReader.e(parcel, readInt, Intent.CREATOR);
                    break;
                // Unknown field ids are skipped, so newer writers with extra fields still parse.
                default:
                    SafeParcelReader.u(parcel, readInt);
                    break;
            }
        }
        // Checks the read position ended exactly at end, rejecting a malformed parcel.
        SafeParcelReader.k(parcel, end);
        // Fields that were absent stay null.
        return new ConnectionParcel(first, second, third, fourth, fifth, sixth, seventh, intent);
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int size) {
        return new ConnectionParcel[size];
    }
}
