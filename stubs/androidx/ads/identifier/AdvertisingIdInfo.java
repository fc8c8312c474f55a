// Stand-in (part P6): the AndroidX advertising-id result (androidx.ads:ads-identifier is not
// served): the id, the provider's package and the limit-tracking flag.
package androidx.ads.identifier;

public final class AdvertisingIdInfo {
    private final String id;
    private final String providerPackageName;
    private final boolean limitAdTrackingEnabled;

    public AdvertisingIdInfo(String id, String providerPackageName, boolean limitAdTrackingEnabled) {
        this.id = id;
        this.providerPackageName = providerPackageName;
        this.limitAdTrackingEnabled = limitAdTrackingEnabled;
    }

    public String getId() {
        return id;
    }

    public String getProviderPackageName() {
        return providerPackageName;
    }

    public boolean isLimitAdTrackingEnabled() {
        return limitAdTrackingEnabled;
    }
}
