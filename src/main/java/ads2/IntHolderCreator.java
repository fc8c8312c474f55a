/*
 * Rebuilds an AdSize from a safe-parcel stream, keeping only field id 2 as its int and passing
 * every other id to SafeParcelReader.u; with no id 2, the AdSize is built from 0.
 */
package ads2;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class IntHolderCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.v(parcel);
        int field2 = 0;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            if ((header & 65535) != 2) {
                SafeParcelReader.u(parcel, header);
            } else {
                field2 = SafeParcelReader.r(parcel, header);
            }
        }
        SafeParcelReader.k(parcel, end);
        return new AdSize(field2);
    }

    @Override
    public final Object[] newArray(int i) {
        return new AdSize[i];
    }
}
