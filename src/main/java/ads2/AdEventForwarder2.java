/*
 * Fans ad lifecycle callbacks out to up to four optional listeners held in public fields, and
 * calls each one only when it is non-null, so any of them may be left unset. Video and
 * reward-result callbacks go to the rewarded listener. Dismiss, swipe-click and finish go to both
 * the ad-view and rewarded listeners, and clicks go to the ad view and the interstitial.
 * Impression, leave-application, load and metadata callbacks go to the app event listener. Some
 * paths wrap the event in an action object and route it through notifyIfPresent, which applies the
 * action only to a non-null target.
 */
package ads2;

import app.base.AdForwarderBase;
import app.callbacks.AdEventCallback;
import app.challenge.LifecycleHelper;
import app.parcel2.AdCallbacks;
import app.parcel2.AdListener;

public final class AdEventForwarder2 extends AdForwarderBase
implements AdEventCallback,
AdCallbacks,
AdClickListener,
AdOverlayListener,
AdLoadListener,
AdImpressionListener,
AppEvents,
AdEventReceiver {
    /**
     * Built once in the constructor with this forwarder passed in, and final, so it stays bound to
     * this instance.
     */
    public final LifecycleHelper lifecycleHelper;
    public AdCallbackDispatcher appEventListener;
    public AdViewCallbacks adView;
    public InterstitialCallbacks interstitial;
    public AdCallbackForwarder rewardedListener;

    public AdEventForwarder2() {
        this.lifecycleHelper = new LifecycleHelper(this);
    }

    @Override
    public final void onVideoEnd() {
        if (this.rewardedListener != null) {
            this.rewardedListener.onVideoEnd();
        }
    }

    @Override
    public final void onVideoPlay() {
        AdViewCallbacks adView = this.adView;
        if (this.rewardedListener != null) {
            this.rewardedListener.onVideoPlay();
        }
    }

    @Override
    public final void onVideoStart() {
        AdViewCallbacks adView = this.adView;
        if (this.rewardedListener != null) {
            this.rewardedListener.onVideoStart();
        }
    }

    @Override
    public final void onAdDismissed() {
        if (this.adView != null) {
            this.adView.onAdDismissed();
        }
        if (this.rewardedListener != null) {
            this.rewardedListener.onAdDismissed();
        }
    }

    @Override
    public final void onAdSwipeGestureClicked() {
        if (this.adView != null) {
            this.adView.onAdSwipeGestureClicked();
        }
        if (this.rewardedListener != null) {
            this.rewardedListener.onAdSwipeGestureClicked();
        }
    }

    @Override
    public final void onAdClicked() {
        if (this.adView != null) {
            this.adView.onAdClicked();
        }
        if (this.interstitial != null) {
            this.interstitial.onAdClicked();
        }
    }

    @Override
    public final void onAdImpression() {
        if (this.appEventListener != null) {
            this.appEventListener.onAdImpression();
        }
    }

    @Override
    public final void onAdLeftApplication() {
        if (this.appEventListener != null) {
            this.appEventListener.onAdLeftApplication();
        }
    }

    @Override
    public final void onAdLoaded() {
        if (this.appEventListener != null) {
            this.appEventListener.onAdLoaded();
        }
    }

    /**
     * This two-argument form reaches only the ad view, while the three-argument overload below
     * also reaches the rewarded listener.
     */
    @Override
    public final void onAppEvent(String key, String value) {
        if (this.adView != null) {
            this.adView.onAppEvent(key, value);
        }
    }

    /**
     * Pause and resume are accepted but not passed on to any listener.
     */
    @Override
    public final void onPause() {
    }

    @Override
    public final void onResume() {
    }

    @Override
    public final void onActivityStopped() {
        if (adView != null) {
            adView.onActivityStopped();
        }
    }

    @Override
    public final void onAppEvent(AppEventPayload payload, String partner, String app) {
        // The ad view gets the event through an action object applied by notifyIfPresent, while
        // the rewarded listener is called directly; either one is skipped when null.
        notifyIfPresent(adView, new AppEventAction(payload,
                partner,
                app));
        if (rewardedListener != null) {
            rewardedListener.onAppEvent(payload, partner, app);
        }
    }

    @Override
    public final void onAdFinished() {
        if (this.adView != null) {
            this.adView.onAdFinished();
        }
        if (this.rewardedListener != null) {
            this.rewardedListener.onAdFinished();
        }
    }

    @Override
    public final void onEvent(AdEventInfo event) {
        notifyIfPresent(adView,
                new EventAction(event));
        if (rewardedListener != null) {
            rewardedListener.onEvent(event);
        }
    }

    @Override
    public final void onAdMetadataChanged(AdListener adListener) {
        if (appEventListener != null)
            appEventListener.onAdMetadataChanged(adListener);
    }

    /**
     * Applies action to target only when target is non-null, so a null target makes this a no-op
     * and callers need no null check of their own.
     */
    public static <T> void notifyIfPresent(T target, ListenerAction<T> action) {
        if (target != null) {
            action.apply(target);
        }
    }

    @Override
    public final void onResult(Event event) {
        notifyIfPresent(rewardedListener,
                new ResultAction(event));
    }
}
