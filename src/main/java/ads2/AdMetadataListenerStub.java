/*
 * Binder stub for the metadata listener interface named in its constructor. It forwards both
 * direct calls and binder transactions to an optional MetadataObserver.
 */
package ads2;

import android.os.Parcel;

public final class AdMetadataListenerStub extends BinderStub implements MetadataChangeListener {
    public final Metadata.MetadataObserver listener;

    public AdMetadataListenerStub(Metadata.MetadataObserver listener) {
        super("com.google.android.gms.ads.internal.client.IAdMetadataListener");
        this.listener = listener;
    }

    @Override
    public final void onMetadataChanged() {
        if (listener != null) {
            listener.notifyMetadataChanged();
        }
    }

    @Override
    public final boolean handleTransaction(int code, Parcel data, Parcel reply) {
        // Only transaction code 1 is handled and other codes return false. When the listener is
        // null, code 1 still writes a no-exception reply.
        if (code != 1) {
            return false;
        }
        if (listener != null) {
            listener.notifyMetadataChanged();
        }
        reply.writeNoException();
        return true;
    }

}
