/* Stand-in for the mobile-ads SDK's ad service (the remote side its client calls; no network).
 * It keeps an inventory of interstitials per ad unit id: a load takes one and reports it loaded,
 * a load for a unit with none left gets the SDK's no-fill error (code 3). Showing a loaded ad
 * opens it in a full-screen dialog over the activity and reports opened and an impression;
 * dismissing the dialog reports closed. Reports reach the listener on the main thread. */
package ads2;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.util.HashMap;
import java.util.Map;

import util.AdLog;
import wrapper.ObjectWrapper;

public final class StandInAdService {
    public static final int ERROR_CODE_NO_FILL = 3;
    public static final String ERROR_DOMAIN = "com.google.android.gms.ads";

    private final Map<String, Integer> inventory = new HashMap<>();
    private final Handler main = new Handler(Looper.getMainLooper());

    /** Adds count interstitials to the ad unit's inventory. */
    public synchronized void stock(String adUnitId, int count) {
        Integer left = inventory.get(adUnitId);
        inventory.put(adUnitId, (left != null ? left : 0) + count);
    }

    private synchronized boolean take(String adUnitId) {
        Integer left = inventory.get(adUnitId);
        if (left == null || left <= 0) {
            return false;
        }
        inventory.put(adUnitId, left - 1);
        return true;
    }

    public AdManagerInterface newManager(Context context, AdSizeParcel adSize, String adUnitId) {
        return new Manager(context, adUnitId);
    }

    final class Manager implements AdManagerInterface {
        private final Context context;
        private final String adUnitId;
        private AdStateListener listener;
        private boolean loaded;
        private boolean immersive;
        private Dialog showing;

        Manager(Context context, String adUnitId) {
            this.context = context;
            this.adUnitId = adUnitId;
        }

        private void report(Runnable call) {
            main.post(() -> {
                if (listener != null) {
                    call.run();
                }
            });
        }

        @Override
        public boolean loadAd(AdRequestData request) {
            if (take(adUnitId)) {
                loaded = true;
                report(() -> listener.onAdLoaded());
            } else {
                loaded = false;
                Event noFill = new Event(ERROR_CODE_NO_FILL, "No fill.", ERROR_DOMAIN, null, null);
                report(() -> listener.onAdFailedToLoad(noFill));
            }
            return true;
        }

        @Override
        public void showInterstitial() {
            if (!loaded || showing != null) {
                AdLog.warn("The interstitial has not loaded.", null);
                return;
            }
            // The SDK shows an interstitial in its own AdActivity, so any context will do there;
            // this stub shows a Dialog over the given activity instead, so it logs and gives up
            // for other contexts.
            if (!(context instanceof Activity)) {
                AdLog.warn("An interstitial is shown over an activity.", null);
                return;
            }
            loaded = false;
            Dialog dialog = new Dialog(context, immersive
                    ? android.R.style.Theme_Black_NoTitleBar_Fullscreen
                    : android.R.style.Theme_Black_NoTitleBar);
            FrameLayout frame = new FrameLayout(context);
            TextView label = new TextView(context);
            label.setText("Test Ad: " + adUnitId);
            label.setGravity(Gravity.CENTER);
            frame.addView(label);
            frame.setOnClickListener(v -> report(() -> listener.onAdClicked()));
            dialog.setContentView(frame);
            dialog.setOnDismissListener(d -> {
                showing = null;
                report(() -> listener.onAdClosed());
            });
            showing = dialog;
            dialog.show();
            report(() -> listener.onAdOpened());
            report(() -> listener.onAdImpression());
        }

        @Override public void setAdListener(AdStateListener listener) { this.listener = listener; }
        @Override public void setImmersive(boolean z) { this.immersive = z; }
        @Override public boolean isReady() { return loaded; }
        @Override public String getAdUnitId() { return adUnitId; }
        @Override public void destroy() { listener = null; loaded = false; }
        @Override public void resume() {}
        @Override public void pause() {}
        /**
         * This stub drops the listeners these setters get, so app events, video, full-screen and
         * reward callbacks never fire, while the SDK passes them on.
         */
        @Override public void setAppEventListener(AppEventListener listener) {}
        @Override public void setVideoListener(VideoListener listener) {}
        @Override public void setFullScreenListener(FullScreenListener listener) {}
        @Override public String getMediationAdapterClassName() { return null; }
        @Override public void setAdSizeListener(AdSizeListener listener) {}
        @Override public ObjectWrapper getWrappedObject() { return new ObjectWrapper(showing); }
        @Override public void setAdSize(AdSize adSize) {}
        @Override public AdManagerCallback getAdLoaderInfo() { return null; }
        @Override public void setMuted(boolean z) {}
        @Override public void setNativeAdListener(NativeAdListener listener) {}
        @Override public VideoInfo getVideoInfo() { return null; }
        @Override public void recordImpression() {}
        @Override public void setCorrelator(Correlator correlator) {}
        @Override public void showLoading() {}
        @Override public void setRewardListener(AdEventCallback acb) {}
        @Override public void prepareAd() {}
        @Override public VideoController getVideoController() { return null; }
        @Override public void onTaskComplete() {}
        @Override public void setUserId(String str) {}
        @Override public Bundle getAdMetadata() { return new Bundle(); }
        @Override public void refresh() {}
        @Override public boolean isPlaying() { return false; }
        @Override public FullScreenListener getInterstitialListener() { return null; }
        @Override public NativeAdListener getNativeListener() { return null; }
        @Override public void setDelegate(AdDelegate delegate) {}
        @Override public String getMediationAdapter() { return null; }
        @Override public void clearCache() {}
        @Override public void setOnCustomClickListener(CustomClickListener listener) {}
        @Override public void setAdManagerCallback(AdManagerCallback callback) {}
        @Override public android.os.IBinder asBinder() { return null; }
    }
}
