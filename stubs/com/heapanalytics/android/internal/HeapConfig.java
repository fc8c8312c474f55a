/*
 * Stand-in for the product-analytics SDK's configuration that its metadata maps read
 * (analytics.heap.AppMetadata, DeviceMetadata, SdkMetadata). That class belongs to a later Heap
 * release than the served heap-android-client 1.1.1, which has none. It holds the device info, the
 * app info and the SDK version, with only the members those three read.
 */
package com.heapanalytics.android.internal;

public final class HeapConfig {
    public final DeviceInfo deviceInfo;
    public final AppInfo appInfo;
    public final String sdkVersion;

    public HeapConfig(DeviceInfo deviceInfo, AppInfo appInfo, String sdkVersion) {
        this.deviceInfo = deviceInfo;
        this.appInfo = appInfo;
        this.sdkVersion = sdkVersion;
    }

    /** The device's OS version and model. */
    public static final class DeviceInfo {
        private final String osVersion;
        private final String model;

        public DeviceInfo(String osVersion, String model) {
            this.osVersion = osVersion;
            this.model = model;
        }

        public String getOsVersion() {
            return osVersion;
        }

        public String getModel() {
            return model;
        }
    }

    /**
     * The app's identifier, version code and version string, its build type by name and as a
     * numbered value.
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

        public String getIdentifier() {
            return identifier;
        }

        public int getVersionCode() {
            return versionCode;
        }

        public String getVersionString() {
            return versionString;
        }

        public String getBuildTypeName() {
            return buildTypeName;
        }

        public BuildType getBuildType() {
            return buildType;
        }
    }

    /** A build type's number. */
    public static final class BuildType {
        private final int number;

        public BuildType(int number) {
            this.number = number;
        }

        public int getNumber() {
            return number;
        }
    }
}
