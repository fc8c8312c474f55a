/*
 * Offers three ways to obtain a banner ad manager from the stored context, request, ad unit id and
 * listener: a NoOpAdManager after a call on the held helper type, a remote creator call, or a
 * local factory.
 */
package ads2;

import android.content.Context;
import android.os.RemoteException;

import wrapper.ObjectWrapper;

public final class BannerRemoteCreator extends RemoteCreatorCall {
    public final AdRequestParcel adRequest;
    public final String adUnitId;
    public final Context context;
    public final MediationListener listener;
    public final com.auth0.android.jwt.a_2 jwtAuth;

    public BannerRemoteCreator(com.auth0.android.jwt.a_2 jwtAuth, Context context, AdRequestParcel adRequest, String adUnitId, MediationListener listener) {
        this.jwtAuth = jwtAuth;
        this.context = context;
        this.adRequest = adRequest;
        this.adUnitId = adUnitId;
        this.listener = listener;
    }

    @Override
    public final Object createBanner() {
        com.auth0.android.jwt.a_2.b(this.context, "banner");
        return new NoOpAdManager();
    }

    @Override
    public final Object loadAd(AdManagerCreator creator) throws RemoteException {
        Context context = this.context;
        // The context is wrapped in an ObjectWrapper for the remote creator, while createFallback
        // passes it to the local factory unwrapped.
        ObjectWrapper wrappedContext = new ObjectWrapper(context);
        AdRequestParcel adRequest = this.adRequest;
        String adUnitId = this.adUnitId;
        MediationListener listener = this.listener;
        return creator.newBannerAdManager(wrappedContext, adRequest, adUnitId, listener);
    }

    @Override
    public final Object createFallback() throws RemoteException {
        // Field a of the held helper is cast to LocalAdManagerFactory; a value of another type
        // there throws ClassCastException.
        LocalAdManagerFactory factory = (LocalAdManagerFactory)this.jwtAuth.a;
        Context context = this.context;
        AdRequestParcel adRequest = this.adRequest;
        String adUnitId = this.adUnitId;
        MediationListener listener = this.listener;
        Object manager = factory.createAdManager(context, adRequest, adUnitId, listener, 1);
        return manager;
    }
}
