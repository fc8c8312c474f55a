/*
 * Holds two strings and writes them into a Parcel as fields 1 and 2 inside a header block.
 */
package ads2;

import android.os.Parcel;
import android.os.Parcelable;

import parcel.TextViewColors;

public final class AdParcelable extends parcelable.BaseParcelable {
    public static final Parcelable.Creator<AdParcelable> CREATOR = new AdParcelableCreator();
    public final String second;
    public final String first;

    public AdParcelable(String str, String str2) {
        first = str;
        second = str2;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // The start position returned here is what finishHeader needs to close the block once the
        // fields are written.
        int start = TextViewColors.beginHeader(parcel, 20293);
        TextViewColors.writeString(parcel, 1, first);
        TextViewColors.writeString(parcel, 2, second);
        TextViewColors.finishHeader(parcel, start);
    }
}
