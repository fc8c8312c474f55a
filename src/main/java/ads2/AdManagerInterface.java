/*
 * Declares the operations of an ad manager as a Binder interface. Because it extends IInterface
 * and every method declares RemoteException, an implementation can be reached across processes,
 * and any call can fail when the remote side is gone. Callers attach listeners, a size, a
 * correlator and a delegate through the setters. They drive the ad through loading, showing,
 * pausing, resuming and destroying, and read back state such as readiness, the ad unit id,
 * metadata and the mediation adapter name.
 */
package ads2;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

/**
 * Every method here may be a remote call, so callers should be ready to catch RemoteException on
 * each one rather than assume a local object.
 */
public interface AdManagerInterface extends IInterface {
    void resume() throws RemoteException;

    boolean isReady() throws RemoteException;

    boolean loadAd(AdRequestData request) throws RemoteException;

    void setAppEventListener(AppEventListener listener) throws RemoteException;

    void setAdListener(AdStateListener listener) throws RemoteException;

    void setVideoListener(VideoListener listener) throws RemoteException;

    void setFullScreenListener(FullScreenListener listener) throws RemoteException;

    String getMediationAdapterClassName() throws RemoteException;

    void setAdSizeListener(AdSizeListener listener) throws RemoteException;

    wrapper.ObjectWrapper getWrappedObject() throws RemoteException;

    void setAdSize(AdSize adSize) throws RemoteException;

    AdManagerCallback getAdLoaderInfo() throws RemoteException;

    void setMuted(boolean z) throws RemoteException;

    void setNativeAdListener(NativeAdListener listener) throws RemoteException;

    VideoInfo getVideoInfo() throws RemoteException;

    void recordImpression() throws RemoteException;

    void setCorrelator(Correlator correlator) throws RemoteException;

    void showLoading() throws RemoteException;

    void setRewardListener(AdEventCallback acb) throws RemoteException;

    void destroy() throws RemoteException;

    void prepareAd() throws RemoteException;

    VideoController getVideoController() throws RemoteException;

    void pause() throws RemoteException;

    void onTaskComplete() throws RemoteException;

    void setImmersive(boolean z) throws RemoteException;

    void setUserId(String str) throws RemoteException;

    void showInterstitial() throws RemoteException;

    String getAdUnitId() throws RemoteException;

    Bundle getAdMetadata() throws RemoteException;

    void refresh() throws RemoteException;

    boolean isPlaying() throws RemoteException;

    FullScreenListener getInterstitialListener() throws RemoteException;

    NativeAdListener getNativeListener() throws RemoteException;

    void setDelegate(AdDelegate delegate) throws RemoteException;

    String getMediationAdapter() throws RemoteException;

    void clearCache() throws RemoteException;

    void setOnCustomClickListener(CustomClickListener listener) throws RemoteException;

    /**
     * Setting a callback here and reading one back through getAdLoaderInfo both use the same
     * AdManagerCallback type.
     */
    void setAdManagerCallback(AdManagerCallback callback) throws RemoteException;
}
