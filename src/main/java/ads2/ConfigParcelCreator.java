/*
 * Rebuilds a ConfigParcel from a safe-parcel stream. It reads tagged fields until the end
 * position, keeps ids 1 to 7 and skips the rest, then builds the object from six ints and one
 * string.
 */
package ads2;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class ConfigParcelCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        String field5 = null;
        int end = SafeParcelReader.v(parcel);
        int field1 = 0;
        int field2 = 0;
        int field3 = 0;
        int field4 = 0;
        int field6 = 0;
        int field7 = 0;
        // Fields may arrive in any order or not at all; a missing int stays 0 and a missing string
        // stays null.
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // Only the low 16 bits of the header pick the field, so a header whose low half is 5
            // goes to the string slot whatever its upper half holds.
            switch (65535 & header) {
                case 1:
                    field1 = SafeParcelReader.r(parcel, header);
                    break;
                case 2:
                    field2 = SafeParcelReader.r(parcel, header);
                    break;
                case 3:
                    field3 = SafeParcelReader.r(parcel, header);
                    break;
                case 4:
                    field4 = SafeParcelReader.r(parcel, header);
                    break;
                case 5:
                    field5 = SafeParcelReader.f(parcel, header);
                    break;
                case 6:
                    field6 = SafeParcelReader.r(parcel, header);
                    break;
                case 7:
                    field7 = SafeParcelReader.r(parcel, header);
                    break;
                default:
                    SafeParcelReader.u(parcel, header);
                    break;
            }
        }
        SafeParcelReader.k(parcel, end);
        return new ConfigParcel(field1, field2, field3, field4, field5, field6, field7);
    }

    @Override
    public final Object[] newArray(int i) {
        return new ConfigParcel[i];
    }
}
