/*
 * Binder proxy for a remote rewarded-ad callback. Each method fills a Parcel from obtainData and
 * sends it under a fixed transaction code: 1 loaded, 2 opened, 3 failed to load, 4 failed to show,
 * 5 reward earned.
 */
package ads2;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class RewardedAdCallbackProxy extends RemoteProxy implements RewardedAdCallback {

    public RewardedAdCallbackProxy(IBinder impl) {
        super(impl, "com.google.android.gms.ads.internal.rewarded.client.IRewardedAdCallback");
    }

    @Override
    public final void onAdOpened() throws RemoteException {
        // These codes must match the numbering on the receiving side, or calls reach the wrong
        // handler.
        this.send(2, this.obtainData());
    }

    @Override
    public final void onUserEarnedReward(RewardData reward) throws RemoteException {
        Parcel data = this.obtainData();
        ParcelUtils.writeParcelable(data, reward);
        this.send(5, data);
    }

    @Override
    public final void onAdFailedToLoad(ErrorInfo err) throws RemoteException {
        Parcel data = this.obtainData();
        // The error is written as a binder object, not as a parcelable.
        ParcelUtils.writeBinder(data, err);
        this.send(3, data);
    }

    @Override
    public final void onAdFailedToShow(int err) throws RemoteException {
        Parcel data = this.obtainData();
        data.writeInt(err);
        this.send(4, data);
    }

    @Override
    public final void onAdLoaded() throws RemoteException {
        this.send(1, this.obtainData());
    }
}
