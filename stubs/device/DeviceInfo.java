// Stand-in (help-centre SDK, not served): the device and app versions an analytics session reports.
package device;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Build;

public final class DeviceInfo {
    public final String appVersion, osName, osVersion, deviceModel;

    DeviceInfo(String appVersion) {
        this.appVersion = appVersion;
        this.osName = "Android";
        this.osVersion = Build.VERSION.RELEASE;
        this.deviceModel = Build.MANUFACTURER + " " + Build.MODEL;
    }

    static String versionOf(Context context) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return info.versionName;
        } catch (Exception e) {
            return null;
        }
    }

    public static final class Builder {
        public Context context;

        public DeviceInfo build() {
            return new DeviceInfo(context == null ? null : versionOf(context));
        }
    }
}
