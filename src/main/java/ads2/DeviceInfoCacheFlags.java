package ads2;

public final class DeviceInfoCacheFlags {
    // how long cached device info stays valid, in milliseconds
    public static ImageCapture<Long> expiryMs =
            ImageCapture.define("gads:device_info_caching_expiry_ms:expiry", 300000L);
}
