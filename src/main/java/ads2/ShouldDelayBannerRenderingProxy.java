/*
 * Client-side Binder proxy that sends calls under the banner-rendering delay listener's interface
 * descriptor.
 */
package ads2;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class ShouldDelayBannerRenderingProxy extends BaseProxy implements ShouldDelayBannerRenderingListener {
    public ShouldDelayBannerRenderingProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.ads.internal.formats.client.IShouldDelayBannerRenderingListener");
    }

    @Override
    public final boolean shouldDelayBannerRendering(dynamic.WrappedObject wrapper) throws RemoteException {
        Parcel data = obtainData();
        ParcelUtils.writeInterface(data, wrapper);
        // Sends transaction code 2. The reply's first int is read as the result, where any nonzero
        // value means true, and the reply parcel is recycled before returning.
        Parcel reply = transact(2, data);
        boolean z = reply.readInt() != 0;
        reply.recycle();
        return z;
    }
}
