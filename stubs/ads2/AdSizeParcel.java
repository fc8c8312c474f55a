/* Stand-in for the mobile-ads SDK's ad size parcel of a full-screen ad. */
package ads2;

public final class AdSizeParcel {
    public final String format;

    public AdSizeParcel() {
        this("interstitial_mb");
    }

    private AdSizeParcel(String format) {
        this.format = format;
    }

    public static AdSizeParcel alternate() {
        return new AdSizeParcel("interstitial_alt");
    }
}
