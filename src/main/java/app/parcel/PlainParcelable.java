/*
 * Marker type: a Parcelable that adds no members of its own.
 */
package app.parcel;

import android.os.Parcelable;

public interface PlainParcelable extends Parcelable {}
