/*
 * Parcelable carrier for a key, a timestamp, an optional error event and an extras bundle. It is
 * written through the TextViewColors helpers as numbered fields inside one object header.
 */
package ads2;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import parcel.TextViewColors;
import parcelable.BaseParcelable;

public final class AdParcelable2 extends BaseParcelable {
    public static final Parcelable.Creator<AdParcelable2> CREATOR = new AdParcelable2Creator();
    public String key;
    public long timestamp;
    public Event adError;
    public Bundle extras;

    public AdParcelable2(String key, long timestamp, Event adError, Bundle extras) {
        this.key = key;
        this.timestamp = timestamp;
        this.adError = adError;
        this.extras = extras;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // The returned position goes to finishObject at the end, so the header can cover
        // everything written in between.
        int headerPosition = TextViewColors.beginObject(parcel, 20293);
        TextViewColors.writeString(parcel, 1, this.key);
        long timestamp = this.timestamp;
        // The long is written by hand: a header for field 2 declaring 8 bytes, then the raw value.
        TextViewColors.writeHeader(parcel, 2, 8);
        parcel.writeLong(timestamp);
        TextViewColors.writeParcelable(parcel, 3, this.adError, i);
        TextViewColors.writeBundle(parcel, 4, this.extras);
        TextViewColors.finishObject(parcel, headerPosition);
    }
}
