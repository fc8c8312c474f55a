/*
 * Groups AppInfo as library and DeviceInfo as os, forming the context object of IdentifyRequest,
 * ScreenRequest and TrackRequest. The no-argument constructor leaves both fields null.
 */
package requests;

import com.google.gson.annotations.SerializedName;

public final class SdkInfo {
    @SerializedName("library")
    private AppInfo library;
    @SerializedName("os")
    private DeviceInfo os;

    public SdkInfo() {
        library = null;
        os = null;
    }

    public SdkInfo(AppInfo library, DeviceInfo os) {
        this.library = library;
        this.os = os;
    }


}
