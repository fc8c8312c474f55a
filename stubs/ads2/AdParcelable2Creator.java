/* Stand-in for the mobile-ads SDK's creator of AdParcelable2: reads back the safe-parcel fields
 * 1 (key), 2 (timestamp), 3 (error), 4 (extras) that AdParcelable2.writeToParcel writes. */
package ads2;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public final class AdParcelable2Creator implements Parcelable.Creator<AdParcelable2> {
    @Override
    public AdParcelable2 createFromParcel(Parcel in) {
        // Unlike the SDK's safe-parcel reader, this stub does not check the outer header's object
        // id and does not check that the size stays within the parcel.
        int end = in.dataPosition() + fieldSize(in, in.readInt());
        String key = null;
        long timestamp = 0;
        Event error = null;
        Bundle extras = null;
        while (in.dataPosition() < end) {
            int header = in.readInt();
            int size = fieldSize(in, header);
            int next = in.dataPosition() + size;
            switch (header & 0xFFFF) {
                case 1: key = in.readString(); break;
                case 2: timestamp = in.readLong(); break;
                case 3: error = Event.CREATOR.createFromParcel(in); break;
                case 4: extras = in.readBundle(getClass().getClassLoader()); break;
                default: break;
            }
            in.setDataPosition(next);
        }
        in.setDataPosition(end);
        return new AdParcelable2(key, timestamp, error, extras);
    }

    private static int fieldSize(Parcel in, int header) {
        return (header & 0xFFFF0000) == 0xFFFF0000 ? in.readInt() : (header >>> 16);
    }

    @Override
    public AdParcelable2[] newArray(int size) {
        return new AdParcelable2[size];
    }
}
