/*
 * Describes the device OS for SdkInfo's os entry. The name is always Android, and only the
 * two-argument constructor sets version, taking it from Build.VERSION.RELEASE.
 */
package requests;

import android.os.Build;
import com.google.gson.annotations.SerializedName;

public final class DeviceInfo {
    @SerializedName("name")
    private String name;
    @SerializedName("version")
    private String version;

    public DeviceInfo() {
        this.name = "Android";
        this.version = null;
    }

    public DeviceInfo(String name , String version) {
        this.name = "Android";
        this.version = Build.VERSION.RELEASE;
    }


}
