/*
 * Rebuilds GoogleMapOptions from a parcel in the safe-parcel field format. The object header gives
 * the position where the object ends, and tagged fields are read until that position. Each value
 * goes into a local variable, and all of them are passed to the GoogleMapOptions constructor at
 * the end.
 */
package app.map;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.maps.GoogleMapOptions;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLngBounds;

/**
 * Implementation of {@link android.os.Parcelable.Creator} for
 * {@link GoogleMapOptions}.
 *
 */
public final class GoogleMapOptionsCreator implements Parcelable.Creator {
  @Override
  public final Object createFromParcel(Parcel parcel) {
    int end = SafeParcelReader.validateObjectHeader(parcel);
    CameraPosition cameraPosition = null;
    LatLngBounds latLngBounds = null;

    // The option flags are bytes that stay -1 when their field is absent, so a missing field can
    // be told apart from one that was written.
    byte liteMode = -1;
    byte useViewLifecycleInFragment = -1;
    byte uiCompass = -1;
    byte uiRotateGestures = -1;
    byte uiScrollGestures = -1;
    byte uiTiltGestures = -1;
    byte uiZoomGestures = -1;
    byte uiZoomControls = -1;
    byte mapToolbarEnabled = -1;
    byte ambientEnabled = -1;
    byte latLngBoundsForCameraTarget = -1;
    byte zOrderTop = -1;

    // mapType stays 0, and zoom, tilt and both parcelables stay null, when their fields are
    // absent.
    int mapType = 0;
    Float zoom = null;
    Float tilt = null;

    while (parcel.dataPosition() < end) {
      // Each field starts with an int header whose low 16 bits are the field id; the reader
      // helpers take the full header to find the field's size.
      int header = parcel.readInt();
      int getter = 0xffff & header;

      switch (getter) {
        case 2:
          liteMode = SafeParcelReader.readByte(parcel, header);
          break;
        case 3:
          useViewLifecycleInFragment = SafeParcelReader.readByte(parcel, header);
          break;
        case 4:
          mapType = SafeParcelReader.readInt(parcel, header);
          break;
        case 5:
          cameraPosition = SafeParcelReader.createParcelable(parcel, header, CameraPosition.CREATOR);
          break;
        case 6:
          uiCompass = SafeParcelReader.readByte(parcel, header);
          break;
        case 7:
          uiRotateGestures = SafeParcelReader.readByte(parcel, header);
          break;
        case 8:
          uiScrollGestures = SafeParcelReader.readByte(parcel, header);
          break;
        case 9:
          uiTiltGestures = SafeParcelReader.readByte(parcel, header);
          break;
        case 10:
          uiZoomGestures = SafeParcelReader.readByte(parcel, header);
          break;
        case 11:
          uiZoomControls = SafeParcelReader.readByte(parcel, header);
          break;
        case 12:
          mapToolbarEnabled = SafeParcelReader.readByte(parcel, header);
          break;
        case 14:
          ambientEnabled = SafeParcelReader.readByte(parcel, header);
          break;
        case 15:
          latLngBoundsForCameraTarget = SafeParcelReader.readByte(parcel, header);
          break;
        case 16:
          zoom = SafeParcelReader.readFloatObject(parcel, header);
          break;
        case 17:
          tilt = SafeParcelReader.readFloatObject(parcel, header);
          break;
        case 18:
          latLngBounds = SafeParcelReader.createParcelable(parcel, header, LatLngBounds.CREATOR);
          break;
        case 19:
          zOrderTop = SafeParcelReader.readByte(parcel, header);
          break;
        // Ids not listed here, 13 among them, are skipped by their size, so a parcel with extra
        // fields still reads.
        default:
          SafeParcelReader.skipUnknownField(parcel, header);
      }
    }
    // Throws if reading stopped anywhere but exactly at the object's end, which catches a field
    // that ran past it.
    SafeParcelReader.ensureAtEnd(parcel, end);
    return new GoogleMapOptions(liteMode, useViewLifecycleInFragment, mapType, cameraPosition, uiCompass, uiRotateGestures, uiScrollGestures, uiTiltGestures, uiZoomGestures, uiZoomControls, mapToolbarEnabled, ambientEnabled, latLngBoundsForCameraTarget, zoom, tilt, latLngBounds, zOrderTop);
  }

  @Override
  public final Object[] newArray(int size) {
    // Typed array for the Creator contract; its entries start out null.
    return new GoogleMapOptions[size];
  }
}
