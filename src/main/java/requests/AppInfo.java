/*
 * Names the SDK library for SdkInfo's library entry. Both constructors set the same fixed name,
 * and only the two-argument one sets a version.
 */
package requests;

import com.google.gson.annotations.SerializedName;

public final class AppInfo {
    @SerializedName("name")
    private String name;
    @SerializedName("version")
    private String version;

    public AppInfo() {
        this.name = "ExampleConnectSdk";
        this.version = null;
    }

    public AppInfo(String name , String version) {
        this.name = "ExampleConnectSdk";
        this.version = "4.5.0";
    }


}
