/*
 * Immutable settings value written to a Parcel in the safe-parcel field format and read back by
 * SettingsParcelCreator. Each field has a fixed id from 2 to 10. The ids in writeToParcel must
 * match the creator's cases, or values land in the wrong field.
 */
package app.signals;

import android.os.Parcel;
import android.os.Parcelable;

import com.welvolin.profile.ProofOfResidencyMapper;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import parcel.TextViewColors;

public final class AppSettings extends AbstractSafeParcelable {
  public static final Parcelable.Creator<AppSettings> CREATOR = new SettingsParcelCreator();

  public final boolean enabledA;
  public final boolean enabledB;
  public final String label;
  public final boolean flagD;
  public final float ratio;
  public final int level;
  public final boolean flagG;
  public final boolean flagH;
  public final boolean flagI;

  /**
   * Short form that sets label to null, flagD to false, ratio to 0 and level to -1.
   */
  public AppSettings(
      final boolean enabledA,
      final boolean enabledB,
      final boolean flagG,
      final boolean flagH,
      final boolean flagI) {
    this(enabledA, enabledB, null, false, 0.0F, -1, flagG, flagH, flagI);
  }

  public AppSettings(
      final boolean enabledA,
      final boolean enabledB,
      final String label,
      final boolean flagD,
      final float ratio,
      final int level,
      final boolean flagG,
      final boolean flagH,
      final boolean flagI) {
    this.enabledA = enabledA;
    this.enabledB = enabledB;
    this.label = label;
    this.flagD = flagD;
    this.ratio = ratio;
    this.level = level;
    this.flagG = flagG;
    this.flagH = flagH;
    this.flagI = flagI;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    // Opens the object header. The returned position a is passed to the final write so that the
    // header can be closed with the object's length.
    int a = TextViewColors.beginObjectHeader(parcel, 20293);
    boolean enabledA = this.enabledA;
    // Each fixed-size field gets a header with its id and a size of 4 bytes before the value;
    // booleans are written as int 1 or 0.
    TextViewColors.writeHeader(parcel, 2, 4);
    parcel.writeInt(enabledA ? 1 : 0);

    boolean enabledB = this.enabledB;
    TextViewColors.writeHeader(parcel, 3, 4);
    parcel.writeInt(enabledB ? 1 : 0);

    String label = this.label;
    // No writeHeader call comes before the string write, unlike the fixed-size fields.
    TextViewColors.writeString(parcel, 4, label);

    boolean flagD = this.flagD;
    TextViewColors.writeHeader(parcel, 5, 4);
    parcel.writeInt(flagD ? 1 : 0);

    float ratio = this.ratio;
    TextViewColors.writeHeader(parcel, 6, 4);
    parcel.writeFloat(ratio);

    int level = this.level;
    TextViewColors.writeHeader(parcel, 7, 4);
    parcel.writeInt(level);

    boolean flagG = this.flagG;

    TextViewColors.writeHeader(parcel, 8, 4);
    parcel.writeInt(flagG ? 1 : 0);

    boolean flagH = this.flagH;

    TextViewColors.writeHeader(parcel, 9, 4);
    parcel.writeInt(flagH ? 1 : 0);

    // writes field 10 and closes the object header
    boolean isCarImg = this.flagI;

    // Must stay the last write, because it closes the header using a. For example, flagI true
    // writes 1 under id 10, which the creator reads back into flagI.
    ProofOfResidencyMapper.writeIntField(parcel, 10, 4, isCarImg ? 1 : 0, parcel, a);
  }
}
