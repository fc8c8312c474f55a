/*
 * Client-side proxy for a cache service reached over a Binder: each call writes the CacheRequest
 * into a parcel from obtainParcel, sends it with a transaction code, reads the reply and recycles
 * the reply parcel. getAdState sends code 1, getAdInfo code 2 and getTimestamp code 3, so these
 * codes must line up with the remote side's numbering.
 */
package ads2;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class CacheServiceProxy extends BinderProxyBase implements AdRequestService {

	public CacheServiceProxy(IBinder binder) {
		super(binder, "com.google.android.gms.ads.internal.cache.ICacheService");
	}

	@Override
	public final CacheEntry getAdInfo(CacheRequest req) throws RemoteException {
		Parcel p = obtainParcel();
		ParcelUtils.writeParcelable(p, req);
		Parcel r = transactAndRead(2, p);
		CacheEntry res = ParcelUtils.readParcelable(r, CacheEntry.CREATOR);
		r.recycle();
		return res;
	}

	@Override
	public final CacheEntry getAdState(CacheRequest req) throws RemoteException {
		Parcel p = obtainParcel();
		ParcelUtils.writeParcelable(p, req);
		Parcel r = transactAndRead(1, p);
		CacheEntry res = ParcelUtils.readParcelable(r, CacheEntry.CREATOR);
		r.recycle();
		return res;
	}

	@Override
	public final long getTimestamp(CacheRequest req) throws RemoteException {
		Parcel p = obtainParcel();
		ParcelUtils.writeParcelable(p, req);
		Parcel r = transactAndRead(3, p);
		// The reply carries a bare long here rather than a parcelable CacheEntry.
		long res = r.readLong();
		r.recycle();
		return res;
	}
}
