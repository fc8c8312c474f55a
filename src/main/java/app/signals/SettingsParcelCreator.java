/*
 * Rebuilds AppSettings from a Parcel written by its writeToParcel, reading fields by id rather
 * than by position.
 */
package app.signals;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class SettingsParcelCreator implements Parcelable.Creator {
  public SettingsParcelCreator() {}

  @Override
  public final Object createFromParcel(Parcel parcel) {
    // Returns the position where the object ends; the loop reads field headers until it reaches
    // that position.
    int v = SafeParcelReader.validateObjectHeader(parcel);
    String s = null;
    // Fields absent from the parcel keep these defaults, so a missing id 7 gives level 0.
    boolean a = false;
    boolean b = false;
    boolean c = false;
    int i = 0;
    float f = 0.0F;
    boolean e = false;
    boolean g = false;
    boolean h = false;
    while (parcel.dataPosition() < v) {
      int n = parcel.readInt();
      // The low 16 bits of each header are the field id. Unknown ids are skipped, so unrecognised
      // fields do not stop the read.
      switch (65535 & n) {
        default: SafeParcelReader.skipUnknownField(parcel, n); break;
        case 10: h = SafeParcelReader.readBoolean(parcel, n); break;
        case 9: g = SafeParcelReader.readBoolean(parcel, n); break;
        case 8: e = SafeParcelReader.readBoolean(parcel, n); break;
        case 7: i = SafeParcelReader.readInt(parcel, n); break;
        case 6: f = SafeParcelReader.readFloat(parcel, n); break;
        case 5: c = SafeParcelReader.readBoolean(parcel, n); break;
        case 4: s = SafeParcelReader.createString(parcel, n); break;
        case 3: b = SafeParcelReader.readBoolean(parcel, n); break;
        case 2: a = SafeParcelReader.readBoolean(parcel, n); break;
      }
    }
    // Fails if reading stopped anywhere other than the recorded end.
    SafeParcelReader.ensureAtEnd(parcel, v);
    return new AppSettings(a, b, s, c, f, i, e, g, h);
  }

  @Override
  public final Object[] newArray(int size) {
    return new AppSettings[size];
  }
}
