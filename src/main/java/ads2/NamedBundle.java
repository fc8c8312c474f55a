/*
 * Parcelable pairing a name with a Bundle, written with a header-delimited field layout.
 */
package ads2;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.SafeParcelBase;

import geometry.TextViewColors;

/**
 * Parcelable holding a Bundle under a String name.
 */
public final class NamedBundle extends SafeParcelBase {

    public static final Parcelable.Creator<NamedBundle> CREATOR = new NamedBundleCreator();

    public final Bundle extras;
    public final String name;

    public NamedBundle(String name, Bundle extras) {
        this.name = name;
        this.extras = extras;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // The value returned by beginObjectHeader must be passed to finishObjectHeader after the
        // fields are written.
        int header = TextViewColors.beginObjectHeader(parcel, 20293);
        // Field ids 1 and 2 tag name and extras in the parcel; changing them changes the written
        // layout.
        TextViewColors.writeStringField(parcel, 1, this.name);
        TextViewColors.writeBundleField(parcel, 2, this.extras);
        TextViewColors.finishObjectHeader(parcel, header);
    }
}
