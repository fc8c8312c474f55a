/*
 * Parcelable holding a boolean and an int; the parcel constructor reads them in the order
 * writeToParcel writes them, a byte and then an int, and any change to one side must match the
 * other.
 */
package app.parcel3;

import android.os.Parcel;
import android.os.Parcelable;

public final class FlagsParcel
  implements Parcelable
{
  /**
   * Creator that Android uses to rebuild instances from a Parcel and to make typed arrays of them.
   */
  public static final Parcelable.Creator<FlagsParcel> CREATOR = new Parcelable.Creator()
  {
    @Override
    public final Object createFromParcel(Parcel paramAnonymousParcel)
    {
      return new FlagsParcel(paramAnonymousParcel);
    }
    
    @Override
    public final Object[] newArray(int paramAnonymousInt)
    {
      return new FlagsParcel[paramAnonymousInt];
    }
  };
  public final int count;
  public final boolean enabled;
  
  /**
   * Default instance: enabled is false and count is 0.
   */
  public FlagsParcel()
  {
    enabled = false;
    count = 0;
  }
  
  public FlagsParcel(Parcel paramParcel)
  {
    boolean bool;
    // Any nonzero byte reads back as true; writeToParcel writes only 0 or 1.
    if (paramParcel.readByte() != 0) {
      bool = true;
    } else {
      bool = false;
    }
    enabled = bool;
    count = paramParcel.readInt();
  }
  
  @Override
  public final int describeContents()
  {
    // 0 because nothing here writes file descriptors.
    return 0;
  }
  
  @Override
  public final void writeToParcel(Parcel paramParcel, int paramInt)
  {
    paramParcel.writeByte((byte)(enabled ? 1 : 0));
    paramParcel.writeInt(count);
  }
}
