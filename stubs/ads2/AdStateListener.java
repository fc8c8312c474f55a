/* Stand-in for the mobile-ads SDK's binder interface through which the ad service reports an ad's
 * life: loaded or not filled, opened, impression, clicked, closed. */
package ads2;

public interface AdStateListener {
    void onAdLoaded();

    void onAdFailedToLoad(Event error);

    void onAdOpened();

    void onAdImpression();

    void onAdClicked();

    void onAdClosed();
}
