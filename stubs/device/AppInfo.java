// Stand-in (help-centre SDK, not served): the app an analytics session runs in (package and version).
package device;

import android.content.Context;

public final class AppInfo {
    public final String packageName, version;

    AppInfo(String packageName, String version) {
        this.packageName = packageName;
        this.version = version;
    }

    public String describe() {
        return packageName + " " + version;
    }

    public static final class Builder {
        public Context context;

        public AppInfo build() {
            return new AppInfo(context.getPackageName(), DeviceInfo.versionOf(context));
        }
    }
}
