/* Stand-in for the mobile-ads SDK's wrapper that hands the ad service's reports to the app's
 * AdListener (a failed load as a ResponseAdError). */
package ads2;

import ads.AdError;
import ads.AdListener;
import ads.ResponseAdError;

public final class AdListenerWrapper implements AdStateListener {
    private final AdListener listener;

    public AdListenerWrapper(AdListener listener) {
        this.listener = listener;
    }

    @Override
    public void onAdLoaded() {
        listener.onAdLoaded();
    }

    @Override
    public void onAdFailedToLoad(Event error) {
        Event c = error.cause;
        AdError cause = c == null ? null : new AdError(c.code, c.message, c.domain);
        listener.onAdError(new ResponseAdError(error.code, error.message, error.domain, cause, null));
    }

    @Override
    public void onAdOpened() {
        listener.onAdOpened();
    }

    @Override
    public void onAdImpression() {
        listener.onAdImpression();
    }

    @Override
    public void onAdClicked() {
        listener.onAdClicked();
    }

    @Override
    public void onAdClosed() {
        listener.onAdClosed();
    }
}
