/*
 * Stand-in for the product-analytics SDK's configuration under the R8 name its metadata maps read
 * (analytics.heap.AppMetadata, DeviceMetadata, SdkMetadata). That class belongs to a later Heap
 * release than the served heap-android-client 1.1.1, which has none. It holds the device info (a),
 * the app info (c) and the SDK version (e), with only the members those three read.
 */
package com.heapanalytics.android.internal;

public final class c_2 {
    public final DeviceInfo a;
    public final AppInfo c;
    public final String e;

    public c_2(DeviceInfo deviceInfo, AppInfo appInfo, String sdkVersion) {
        this.a = deviceInfo;
        this.c = appInfo;
        this.e = sdkVersion;
    }

    /** The device's OS version (S) and model (R). */
    public static final class DeviceInfo {
        private final String osVersion;
        private final String model;

        public DeviceInfo(String osVersion, String model) {
            this.osVersion = osVersion;
            this.model = model;
        }

        public String S() {
            return osVersion;
        }

        public String R() {
            return model;
        }
    }

    /**
     * The app's identifier (I), version code (M) and version string (N), its build type by name (J)
     * and as a numbered value (L).
     */
    public static final class AppInfo {
        private final String identifier;
        private final int versionCode;
        private final String versionString;
        private final String buildTypeName;
        private final BuildType buildType;

        public AppInfo(String identifier, int versionCode, String versionString, String buildTypeName, BuildType buildType) {
            this.identifier = identifier;
            this.versionCode = versionCode;
            this.versionString = versionString;
            this.buildTypeName = buildTypeName;
            this.buildType = buildType;
        }

        public String I() {
            return identifier;
        }

        public int M() {
            return versionCode;
        }

        public String N() {
            return versionString;
        }

        public String J() {
            return buildTypeName;
        }

        public BuildType L() {
            return buildType;
        }
    }

    /** A build type's number (D). */
    public static final class BuildType {
        private final int number;

        public BuildType(int number) {
            this.number = number;
        }

        public int D() {
            return number;
        }
    }
}
