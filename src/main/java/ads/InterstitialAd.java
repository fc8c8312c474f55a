/*
 * Full-screen ad facade over an InterstitialAdManager. The manager holds settings and listeners
 * locally. The first loadAd builds a remote manager from them, pushes each listener and the
 * immersive flag to it, then sends the request, and later loads reuse it. setImmersiveMode and
 * show talk to that remote manager. Each method logs RemoteException as a warning instead of
 * throwing, while other exceptions propagate.
 */
package ads;

import android.content.Context;
import android.os.RemoteException;

import ads2.AdListenerWrapper;
import ads2.AdManagerInterface;
import ads2.AdSizeParcel;
import ads2.AdapterRegistry;
import ads2.AdsRegistry;
import ads2.AppEventListenerWrapper;
import ads2.ClickListenerWrapper;
import ads2.EventCallback;
import ads2.InterstitialAdManager;
import ads2.ManagerBuilder;
import ads2.RequestClient;
import ads2.RequestMapper;
import ads2.RewardListenerWrapper;

import util.AdLog;

public final class InterstitialAd {

    public final InterstitialAdManager adManager;

    public InterstitialAd(Context context) {
        adManager = new InterstitialAdManager(context);

        common.Checks.checkNotNull(context, "Context cannot be null");
    }

    /**
     * The flag is stored on the manager first, so a remote manager built by a later loadAd still
     * receives it; an existing one is updated at once.
     */
    public final void setImmersiveMode(boolean isImmersive) {
        InterstitialAdManager manager = adManager;

        try {
            manager.immersiveMode = isImmersive;
            AdManagerInterface remoteManager = manager.remoteManager;
            if (remoteManager != null) {
                remoteManager.setImmersive(isImmersive);
            }
        } catch (RemoteException e) {
            AdLog.warn("#007 Could not call remote method.", e);
        }
    }

    public final void show() {
        InterstitialAdManager manager = adManager;

        try {
            // The state check runs before the remote call, and the remote manager used here is the
            // one created by the first loadAd.
            manager.checkState("show");
            manager.remoteManager.showInterstitial();
        } catch (RemoteException e) {
            AdLog.warn("#007 Could not call remote method.", e);
        }
    }

    public final void loadAd(AdRequest adRequest) {
        InterstitialAdManager manager = adManager;
        RequestClient client = adRequest.client;

        try {
            // The remote manager is created and wired up on the first load only
            if (manager.remoteManager == null) {
                // The state check, tagged with the operation name, runs only when no ad unit id
                // has been set.
                if (manager.adUnitId == null) {
                    manager.checkState("loadAd");
                }
                // The alternateSize flag picks the alternate size parcel; otherwise a default one
                // is used.
                AdSizeParcel adSize = manager.alternateSize ? AdSizeParcel.alternate() : new AdSizeParcel();
                ads2.RemoteManagerFactory remoteFactory = AdsRegistry.instance.remoteFactory;
                Context context = manager.context;
                String adUnitId = manager.adUnitId;
                AdapterRegistry adapterRegistry = manager.adapterRegistry;
                AdManagerInterface remoteManager = manager.remoteManager = (AdManagerInterface) new ManagerBuilder(
                        remoteFactory, context, adSize, adUnitId, adapterRegistry).build(context, false);
                // A listener is forwarded only if it was set before this first load; null
                // listeners are skipped.
                if (manager.adListener != null) {
                    remoteManager.setAdListener(new AdListenerWrapper(manager.adListener));
                }
                if (manager.clickListener != null) {
                    manager.remoteManager.setOnCustomClickListener(new ClickListenerWrapper(manager.clickListener));
                }
                if (manager.appEventListener != null) {
                    manager.remoteManager.setAppEventListener(new AppEventListenerWrapper(manager.appEventListener));
                }
                if (manager.rewardListener != null) {
                    manager.remoteManager.setRewardListener(new RewardListenerWrapper(manager.rewardListener));
                }
                manager.remoteManager.setAdManagerCallback(new EventCallback(null));
                manager.remoteManager.setImmersive(manager.immersiveMode);
            }
            // Request data is kept in the adapter registry only when the remote load reports true.
            if (manager.remoteManager.loadAd(RequestMapper.toParcel(manager.context, client))) {
                manager.adapterRegistry.requestData = client.requestData;
            }
        } catch (RemoteException e) {
            AdLog.warn("#007 Could not call remote method.", e);
        }
    }
}
