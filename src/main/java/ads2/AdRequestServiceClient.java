/*
 * Binder client for the remote ad request service. The superclass connects with the given looper
 * and listeners. These overrides supply the start action, the interface descriptor and the
 * conversion of a bound IBinder into an AdRequestService.
 */
package ads2;

import android.content.Context;
import android.os.DeadObjectException;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

public final class AdRequestServiceClient extends ServiceClients.AbstractServiceClient {

    public AdRequestServiceClient(Context context, Looper looper, Connections.Client.ConnectedListener connectedListener, Connections.Client.FailedListener failedListener) {
        super(ContextHelper.resolve(context), looper, 8, connectedListener, failedListener);
    }

    @Override
    public final String getStartServiceAction() {
        return "com.google.android.gms.ads.service.START";
    }

    @Override
    public final String getServiceDescriptor() {
        return "com.google.android.gms.ads.internal.request.IAdRequestService";
    }

    @Override
    public final IInterface createServiceInterface(IBinder iBinder) {
        if (iBinder == null) {
            return null;
        } else {
            // When the service lives in the same process, queryLocalInterface returns the
            // implementation itself and no proxy is needed; otherwise calls go through a proxy
            // that wraps the binder.
            IInterface iInterface = iBinder.queryLocalInterface("com.google.android.gms.ads.internal.request.IAdRequestService");
            if (iInterface instanceof AdRequestService) {
                return (AdRequestService) iInterface;
            } else {
                return new AdRequestServiceProxy(iBinder);
            }
        }
    }

    /**
     * Throws DeadObjectException when the remote process has died; the result is cast to
     * AdRequestService.
     */
    public final AdRequestService getAdRequestService() throws DeadObjectException {
        return (AdRequestService) getService();
    }
}
