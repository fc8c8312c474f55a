/*
 * Client-side Binder proxy: each method writes its arguments into a parcel from the base proxy and
 * sends it under a fixed transaction code. The write order must match what the remote side reads.
 */
package app.elnobex;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import ads.BaseProxy;
import ads2.ParcelUtils;
import com.google.android.gms.dynamic.IObjectWrapper;

public final class WorkManagerUtilProxy extends BaseProxy implements WorkManagerUtil
{
    public WorkManagerUtilProxy(IBinder binder)
    {
        // Interface descriptor naming the remote service. It must equal the descriptor the other
        // side expects.
        super(binder, "com.google.android.gms.ads.internal.util.IWorkManagerUtil");
    }

    // Transaction code 2, no reply expected.
    @Override
    public final void startWork(IObjectWrapper input) throws RemoteException
    {
        Parcel parcel = obtainParcel();
        ParcelUtils.writeInterface(parcel, input);
        sendTransaction(2, parcel);
    }

    // Transaction code 1; the reply carries the result as an int.
    @Override
    public final boolean isEnqueued(IObjectWrapper input, String s1, String s2) throws RemoteException
    {
        Parcel parcel = obtainParcel();
        ParcelUtils.writeInterface(parcel, input);
        // The strings follow the wrapper in this exact order, so swapping s1 and s2 changes what
        // the remote side receives.
        parcel.writeString(s1);
        parcel.writeString(s2);
        parcel = sendTransactionForReply(1, parcel);
        // The result is read before the reply is recycled. A nonzero int such as 1 means true, and
        // 0 means false.
        boolean flag = parcel.readInt() != 0;
        parcel.recycle();
        return flag;
    }
}
