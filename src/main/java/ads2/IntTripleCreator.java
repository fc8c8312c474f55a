/*
 * Rebuilds an IntTriple from a parcel by reading field headers until the position bound returned
 * by SafeParcelReader.v.
 */
package ads2;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class IntTripleCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int v = SafeParcelReader.v(parcel);
        int i = 0;
        int i2 = 0;
        int i3 = 0;
        while (parcel.dataPosition() < v) {
            int readInt = parcel.readInt();
            // The low 16 bits of each header pick the slot. Ids 1, 2 and 3 fill the three ints in
            // order, and other ids are passed to u. An absent id leaves its int at 0, and a
            // repeated id keeps the last value read.
            int i4 = 0xffff & readInt;
            if (i4 == 1) {
                i = SafeParcelReader.r(parcel, readInt);
            } else if (i4 == 2) {
                i2 = SafeParcelReader.r(parcel, readInt);
            } else if (i4 != 3) {
                SafeParcelReader.u(parcel, readInt);
            } else {
                i3 = SafeParcelReader.r(parcel, readInt);
            }
        }
        SafeParcelReader.k(parcel, v);
        return new IntTriple(i, i2, i3);
    }

    @Override
    public final Object[] newArray(int i) {
        return new IntTriple[i];
    }
}
