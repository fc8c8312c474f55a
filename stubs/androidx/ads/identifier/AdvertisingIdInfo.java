// Stand-in (part P6): the AndroidX advertising-id result (androidx.ads:ads-identifier is not
// served): the id (made with the provider's package and the limit-tracking flag).
package androidx.ads.identifier;

public final class AdvertisingIdInfo {
    private final String id;

    public AdvertisingIdInfo(String id, String providerPackageName, boolean limitAdTrackingEnabled) {
        this.id = id;
    }

    public String getId() {
        return id;
    }
}
