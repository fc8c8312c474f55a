/*
 * Turns a binder transaction announcing a loaded custom-rendered ad into a call on the wrapped
 * callback. Only transaction code 1 is handled. It reads the ad's binder, resolves it, calls
 * onCustomAdLoaded and writes an empty success reply.
 */
package ads2;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

import app.callbacks.CustomRenderedAdCallback;

public final class CustomRenderedAdListenerStub
extends BinderStub
implements CustomRenderedAdLoadedListener {
    public final CustomRenderedAdCallback listener;

    public CustomRenderedAdListenerStub(final CustomRenderedAdCallback listener) {
        super("com.google.android.gms.ads.internal.customrenderedad.client.IOnCustomRenderedAdLoadedListener");
        this.listener = listener;
    }

    @Override
    public final boolean onTransact(final int n, final Parcel parcel, final Parcel parcel2) {
        // Any other code returns false and leaves the transaction unhandled.
        if (n != 1) {
            return false;
        }
        IBinder binder = parcel.readStrongBinder();
        CustomRenderedAd customRenderedAd;
        if (binder == null) {
            customRenderedAd = null;
        } else {
            IInterface localInterface = binder.queryLocalInterface("com.google.android.gms.ads.internal.customrenderedad.client.ICustomRenderedAd");
            // queryLocalInterface returns the object itself when the binder lives in this process;
            // otherwise a proxy wraps the binder so calls cross the process boundary.
            customRenderedAd = localInterface instanceof CustomRenderedAd ? (CustomRenderedAd) localInterface : new CustomRenderedAdProxy(binder);
        }
        this.onCustomAdLoaded(customRenderedAd);
        parcel2.writeNoException();
        return true;
    }

    @Override
    public final void onCustomAdLoaded(final CustomRenderedAd customRenderedAd) {
        this.listener.onAdLoaded();
    }
}
