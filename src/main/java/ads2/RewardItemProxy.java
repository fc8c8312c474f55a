/*
 * Binder proxy for the IRewardItem interface. getType sends transaction code 1 and reads back a
 * string, and getAmount sends code 2 and reads back an int; each empty request comes from
 * obtainData, and each recycles its reply parcel after reading.
 */
package ads2;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class RewardItemProxy extends RemoteProxy implements RewardItem {
    public RewardItemProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.ads.internal.rewarded.client.IRewardItem");
    }

    @Override
    public final String getType() throws RemoteException {
        Parcel reply = transact(1, obtainData());
        // The value is read before recycle, because a recycled parcel can no longer be read.
        String readString = reply.readString();
        reply.recycle();
        return readString;
    }

    @Override
    public final int getAmount() throws RemoteException {
        Parcel reply = transact(2, obtainData());
        int readInt = reply.readInt();
        reply.recycle();
        return readInt;
    }
}
