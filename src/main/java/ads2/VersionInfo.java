/*
 * Parcelable record holding two version numbers, a package name, an app id and an int flags value.
 * writeToParcel writes them as numbered fields 1 to 5 inside a section opened by beginObject, and
 * CREATOR rebuilds instances from parcels.
 */
package ads2;

import android.os.Parcel;
import android.os.Parcelable;

import com.welvolin.profile.ProofOfResidencyMapper;
import geometry.TextViewColors;
import parcel.AbstractParcelable;

public final class VersionInfo extends AbstractParcelable {
    public static final Parcelable.Creator<VersionInfo> CREATOR = new VersionInfoCreator();
    public final String appId;
    public final int flags;
    public final int majorVersion;
    public final int minorVersion;
    public final String packageName;

    /**
     * Sets both versions to 1 and takes flags from the architecture's number.
     */
    public VersionInfo(CpuArchitecture architecture, String str, String str2) {
        int creatorIndex = architecture.getNumber();
        this.majorVersion = 1;
        this.minorVersion = 1;
        this.packageName = str;
        this.appId = str2;
        this.flags = creatorIndex;
    }

    public VersionInfo(int majorVersion, int minorVersion, int flags, String str, String str2) {
        this.majorVersion = majorVersion;
        this.minorVersion = minorVersion;
        this.packageName = str;
        this.appId = str2;
        this.flags = flags;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        int I = TextViewColors.beginObject(parcel, 20293);
        int i2 = this.majorVersion;
        // Each int field is preceded by a header giving its field number and a size of 4.
        TextViewColors.writeFieldHeader(parcel, 1, 4);
        parcel.writeInt(i2);
        int i3 = this.minorVersion;
        TextViewColors.writeFieldHeader(parcel, 2, 4);
        parcel.writeInt(i3);
        TextViewColors.writeString(parcel, 3, this.packageName);
        TextViewColors.writeString(parcel, 4, this.appId);
        ProofOfResidencyMapper.writeParcelBlock(parcel, 5, 4, this.flags, parcel, I);
    }
}
