/*
 * Calls a remote native-ad image over Binder, using the interface name given to the base class.
 * Each getter sends a request from obtainParcel with a fixed transaction code (1 image, 2 URI, 3
 * scale, 4 width, 5 height) and reads one value from the reply; the codes must match the remote
 * side.
 */
package ads2;

import android.net.Uri;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class NativeAdImageProxy extends BinderProxyBase implements ImageInfoInterface {
    public NativeAdImageProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.ads.internal.formats.client.INativeAdImage");
    }

    @Override
    public final double getScale() throws RemoteException {
        Parcel request = obtainParcel();
        // The reply is recycled after its value is read, so it must not be used again.
        Parcel reply = transact(3, request);
        double readDouble = reply.readDouble();
        reply.recycle();
        return readDouble;
    }

    @Override
    public final Wrappers.Image getImage() throws RemoteException {
        return Formatters.AccidentTimeFormatter.readBinderInterface(transact(1, obtainParcel()));
    }

    @Override
    public final int getHeight() throws RemoteException {
        Parcel reply = transact(5, obtainParcel());
        int readInt = reply.readInt();
        reply.recycle();
        return readInt;
    }

    @Override
    public final int getWidth() throws RemoteException {
        Parcel reply = transact(4, obtainParcel());
        int readInt = reply.readInt();
        reply.recycle();
        return readInt;
    }

    @Override
    public final Uri getUri() throws RemoteException {
        Parcel reply = transact(2, obtainParcel());
        Uri uri = ParcelUtils.readTyped(reply, Uri.CREATOR);
        reply.recycle();
        return uri;
    }
}
