/*
 * Builds a VersionInfo from a parcel by walking tagged fields until the object's end position.
 */
package ads2;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class VersionInfoCreator implements Parcelable.Creator {
  @Override
  public final Object[] newArray(int size) {
    return new VersionInfo[size];
  }

  @Override
  public final Object createFromParcel(Parcel parcel) {

    int end = SafeParcelReader.v(parcel);
    // Fields missing from the parcel keep these defaults, zero or null.
    int firstInt = 0;
    String secondString = null;
    String firstString = null;
    int secondInt = 0;
    int thirdInt = 0;
    // Each field starts with an int header whose low 16 bits give its id; ids 1, 2 and 5 are read
    // as ints, and ids 3 and 4 as strings.
    while (parcel.dataPosition() < end) {
      int header = parcel.readInt();
      switch (65535 & header) {
        case 1:
          firstInt = SafeParcelReader.r(parcel, header);
          continue;
        case 3:
          firstString = SafeParcelReader.f(parcel, header);
          continue;
        case 4:
          secondString = SafeParcelReader.f(parcel, header);
          continue;
        case 2:
          secondInt = SafeParcelReader.r(parcel, header);
          continue;
        case 5:
          thirdInt = SafeParcelReader.r(parcel, header);
          continue;
      }
      // Only unknown ids reach here, since the known cases continue the loop.
      SafeParcelReader.u(parcel, header);
    }
    SafeParcelReader.k(parcel, end);
    // Constructor order differs from id order: the arguments are ids 1, 2, 5, 3 and 4.
    return new VersionInfo(firstInt, secondInt, thirdInt, firstString, secondString);
  }
}
