/*
 * Client-side binder proxy for a remote reward item. getType sends transaction 1 and reads a
 * string, and getAmount sends transaction 2 and reads an int. Each call writes only the interface
 * token and recycles the reply once it is read, so the returned value is all that is kept.
 */
package ads2;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class RewardItemProxy2 extends BinderProxyBase implements RewardItem {
    public RewardItemProxy2(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.ads.internal.reward.client.IRewardItem");
    }

    @Override
    public final String getType() throws RemoteException {
        Parcel transactAndReadExceptionReturnData = this.transactAndReadExceptionReturnData(1, this.obtainAndWriteInterfaceToken());
        String string = transactAndReadExceptionReturnData.readString();
        transactAndReadExceptionReturnData.recycle();
        return string;
    }

    @Override
    public final int getAmount() throws RemoteException {
        Parcel transactAndReadExceptionReturnData = this.transactAndReadExceptionReturnData(2, this.obtainAndWriteInterfaceToken());
        int readInt = transactAndReadExceptionReturnData.readInt();
        transactAndReadExceptionReturnData.recycle();
        return readInt;
    }
}
