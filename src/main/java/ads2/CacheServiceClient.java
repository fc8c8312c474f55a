/*
 * Connects to the ad cache service over a binder. The constructor resolves the context and passes
 * the looper and callbacks to AbstractServiceClient. The overrides supply the service action,
 * interface descriptor and feature list, and createInterface turns a bound binder into an
 * interface. isAvailable combines a feature flag with the features reported by the current
 * connection.
 */
package ads2;

import android.content.Context;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

import app.signals.AbstractServiceClient;

public final class CacheServiceClient extends AbstractServiceClient {

    public CacheServiceClient(Context context, Looper looper, clientbase.ServiceClientBase.ConnectionCallbacks connectionCallbacks, clientbase.ServiceClientBase.ConnectionFailedListener connectionFailedListener) {
        super(ContextResolver.resolve(context), looper, 123, connectionCallbacks, connectionFailedListener);
    }

    /**
     * True only when the flag reads true and the connection's features contain the required ones.
     * With no connection info, null is passed as the feature array.
     */
    public final boolean isAvailable() {
        clientbase.ConnectionInfo connection = this.connectionInfo;
        apifeature.ApiFeature[] features;
        if (connection == null) {
            features = null;
        } else {
            features = connection.features;
        }
        AppUpdateBuilder config = AdFlags.cacheServiceFlag;
        if (FlagStore.instance.flags.read(config).booleanValue() && helpers.DriversRemoteFactory.contains(features, adsfeatures.AdsFeatures.requiredFeatures)) {
            return true;
        }
        return false;
    }

    /**
     * queryLocalInterface returns a local object only for a binder in the same process; that
     * object is used directly if it is an AdRequestService. Otherwise calls go through a
     * CacheServiceProxy.
     */
    @Override
    public final IInterface createInterface(IBinder binder) {
        if (binder == null) {
            return null;
        }
        IInterface iface = binder.queryLocalInterface("com.google.android.gms.ads.internal.cache.ICacheService");
        if (iface instanceof AdRequestService) {
            return (AdRequestService) iface;
        }
        return new CacheServiceProxy(binder);
    }

    /**
     * Must stay equal to the descriptor queried in createInterface.
     */
    @Override
    public final String getInterfaceDescriptor() {
        return "com.google.android.gms.ads.internal.cache.ICacheService";
    }

    @Override
    public final String getServiceAction() {
        return "com.google.android.gms.ads.service.CACHE";
    }

    @Override
    public final apifeature.ApiFeature[] getApiFeatures() {
        return adsfeatures.AdsFeatures.apiFeatures;
    }
}
