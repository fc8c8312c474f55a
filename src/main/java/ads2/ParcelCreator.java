/*
 * Recreates ParceledRecord objects from a Parcel and allocates ParceledRecord arrays of the
 * requested length.
 */
package ads2;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelCreator implements Parcelable.Creator {
    public ParcelCreator() {
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        return new ParceledRecord(parcel);
    }

    @Override
    public final Object[] newArray(int i) {
        return new ParceledRecord[i];
    }
}
