/*
 * Rebuilds a StringListOption from a parcel, reading a boolean and a string list from their
 * fields.
 */
package ads2;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import java.util.ArrayList;

public final class StringListOptionCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int v = SafeParcelReader.v(parcel);
        ArrayList<String> arrayList = null;
        boolean z = false;
        while (parcel.dataPosition() < v) {
            int readInt = parcel.readInt();
            // Field id 2 sets the flag through l, and id 3 sets the list through h. Other ids go
            // to u, so an absent list stays null and an absent flag stays false.
            int i = 0xffff & readInt;
            if (i == 2) {
                z = SafeParcelReader.l(parcel, readInt);
            } else if (i != 3) {
                SafeParcelReader.u(parcel, readInt);
            } else {
                arrayList = SafeParcelReader.h(parcel, readInt);
            }
        }
        SafeParcelReader.k(parcel, v);
        return new StringListOption(z, arrayList);
    }

    @Override
    public final Object[] newArray(int i) {
        return new StringListOption[i];
    }
}
