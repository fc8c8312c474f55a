/*
 * Base listener for ad lifecycle callbacks that subclasses override as needed; onAdLoaded,
 * onAdError and onAdImpression do nothing by default.
 */
package ads;

public class AdListener {

    public void onAdClosed() {throw null;}

    @Deprecated
    public void onAdErrorCode(int errorCode) {throw null;}

    public void onAdOpened() {throw null;}

    public void onAdLoaded() {}

    public void onAdError(ResponseAdError adError) {}

    public void onAdImpression() {}

    public void onAdClicked() {throw null;}

    public void onAdLeftApplication() {throw null;}

}
