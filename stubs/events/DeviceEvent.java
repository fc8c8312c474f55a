// Stand-in (help-centre SDK, not served): the device an analytics session runs on.
package events;

public final class DeviceEvent {
    public final String sdk, sessionId, sdkVersion, appVersion, osName, osVersion, deviceModel;

    public DeviceEvent(String sdk, String sessionId, String sdkVersion, String appVersion, String osName, String osVersion, String deviceModel) {
        this.sdk = sdk;
        this.sessionId = sessionId;
        this.sdkVersion = sdkVersion;
        this.appVersion = appVersion;
        this.osName = osName;
        this.osVersion = osVersion;
        this.deviceModel = deviceModel;
    }

    @Override
    public String toString() {
        return "DeviceEvent{" + sdk + " " + sdkVersion + ", app " + appVersion + ", " + osName + " " + osVersion + ", " + deviceModel + "}";
    }
}
