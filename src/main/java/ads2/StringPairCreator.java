/*
 * Parcel creator that reads a StringPair field by field, keeping field ids 1 and 2 as the two
 * strings.
 */
package ads2;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class StringPairCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int v = SafeParcelReader.v(parcel);
        String str = null;
        String str2 = null;
        // The loop runs while the read position is below the value from SafeParcelReader.v, and
        // the low 16 bits of each header int give the field id; ids other than 1 and 2 go to
        // SafeParcelReader.u, and a field that is absent leaves its string null.
        while (parcel.dataPosition() < v) {
            int readInt = parcel.readInt();
            int i = readInt & 0xffff;
            if (i == 1) {
                str = SafeParcelReader.f(parcel, readInt);
            } else if (i != 2) {
                SafeParcelReader.u(parcel, readInt);
            } else {
                str2 = SafeParcelReader.f(parcel, readInt);
            }
        }
        SafeParcelReader.k(parcel, v);
        return new StringPair(str, str2);
    }

    @Override
    public final Object[] newArray(int i) {
        // The returned array has the given length, and every slot is null.
        return new StringPair[i];
    }
}
