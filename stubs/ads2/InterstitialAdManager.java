/* Stand-in for the mobile-ads SDK's client-side interstitial manager: keeps the ad unit id, the
 * listeners and the remote manager that the first load builds (ads.InterstitialAd drives it). */
package ads2;

import android.content.Context;
import android.os.RemoteException;

import ads.AdListener;
import util.AdLog;

public final class InterstitialAdManager {
    public final Context context;
    public final AdapterRegistry adapterRegistry = new AdapterRegistry();
    public String adUnitId;
    public boolean alternateSize;
    public boolean immersiveMode;
    public AdManagerInterface remoteManager;
    public AdListener adListener;
    public ClickListenerWrapper.Listener clickListener;
    public AppEventListenerWrapper.Listener appEventListener;
    public RewardListenerWrapper.Listener rewardListener;

    public InterstitialAdManager(Context context) {
        this.context = context;
    }

    public void setAdUnitId(String adUnitId) {
        if (this.adUnitId != null) {
            throw new IllegalStateException("The ad unit ID can only be set once on InterstitialAd.");
        }
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener listener) {
        this.adListener = listener;
        try {
            if (remoteManager != null) {
                remoteManager.setAdListener(listener != null ? new AdListenerWrapper(listener) : null);
            }
        } catch (RemoteException e) {
            AdLog.warn("#007 Could not call remote method.", e);
        }
    }

    /** Throws while no remote manager exists: no ad unit id was set, or no ad was loaded yet. */
    public void checkState(String method) {
        if (remoteManager == null) {
            throw new IllegalStateException(
                    "The ad unit ID must be set on InterstitialAd before " + method + " is called.");
        }
    }
}
