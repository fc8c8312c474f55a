/*
 * Server-side binder stub that decodes incoming ad-request transactions by code and hands them to
 * the implementing object. Codes 1 and 2 consume their arguments and reply without serving them.
 * Codes 4 to 7 read a request or a path plus an optional streaming listener, then call
 * loadStreaming, requestAd, requestSignals or requestByPath on this object cast to ResultDao; the
 * last three pass their result to deliver. Code 3 and unknown codes return false to mark the
 * transaction unhandled, and every handled code writes no-exception into the reply.
 */
package ads2;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class AdRequestServiceStub extends BinderStub implements AdRequestService {

  public AdRequestServiceStub() {
    super("com.google.android.gms.ads.internal.request.IAdRequestService");
  }

  @Override
  public final boolean dispatchTransaction(int code, Parcel data, Parcel reply) throws RemoteException {
    switch (code) {
      case 1:
        // The request is read but not served; an empty result is written back.
        AdRequestParcel adRequest1 = ParcelUtils.readParcelable(data, AdRequestParcel.CREATOR);
        reply.writeNoException();
        ParcelUtils.writeNullable(reply, null);
        return true;

      case 2:
        // The request and listener are read but not served.
        AdRequestParcel adRequest2 = ParcelUtils.readParcelable(data, AdRequestParcel.CREATOR);
        IBinder listenerBinder = data.readStrongBinder();
        if (listenerBinder != null) {
          IInterface localInterface = listenerBinder.queryLocalInterface("com.google.android.gms.ads.internal.request.IAdResponseListener");
          if (localInterface instanceof AdResponseListener) {
            AdResponseListener responseListener = (AdResponseListener) localInterface;
          }
        }

        reply.writeNoException();
        return true;

      case 3:
      // Code 3 falls through to the default branch, so it is treated the same as an unknown code.
      default:
        return false;

      case 4:
        // The cast to ResultDao below requires the concrete subclass to implement ResultDao;
        // otherwise a ClassCastException is thrown before any reply is written.
        StatRequest statRequest1 = ParcelUtils.readParcelable(data, StatRequest.CREATOR);
        IBinder binder1 = data.readStrongBinder();
        StreamingListener statStoreClient1;
        // A null binder gives a null listener, a binder from this process is used directly through
        // queryLocalInterface, and any other binder is wrapped in a proxy that forwards calls
        // across processes.
        if (binder1 == null) {
          statStoreClient1 = null;
        } else {
          IInterface localInterface = binder1.queryLocalInterface("com.google.android.gms.ads.internal.request.INonagonStreamingResponseListener");
          if (localInterface instanceof StreamingListener) {
            statStoreClient1 = (StreamingListener) localInterface;
          } else {
            statStoreClient1 = new StreamingListenerProxy(binder1);
          }
        }
        ((ResultDao) this).loadStreaming(statRequest1, statStoreClient1);
        reply.writeNoException();
        return true;

      case 5:
        StatRequest statRequest2 = ParcelUtils.readParcelable(data, StatRequest.CREATOR);
        IBinder binder2 = data.readStrongBinder();
        StreamingListener statStoreClient2;
        if (binder2 == null) {
          statStoreClient2 = null;
        } else {
          IInterface localInterface = binder2.queryLocalInterface("com.google.android.gms.ads.internal.request.INonagonStreamingResponseListener");
          if (localInterface instanceof StreamingListener) {
            statStoreClient2 = (StreamingListener) localInterface;
          } else {
            statStoreClient2 = new StreamingListenerProxy(binder2);
          }
        }

        ResultDao adService = (ResultDao) this;
        // Binder.getCallingUid names the calling app only while this transaction is being handled,
        // so it is read here on the binder thread and passed along with the request.
        adService.deliver(adService.requestAd(statRequest2, Binder.getCallingUid()), statStoreClient2);
        reply.writeNoException();
        return true;

      case 6:
        StatRequest statRequest3 = ParcelUtils.readParcelable(data, StatRequest.CREATOR);
        IBinder binder3 = data.readStrongBinder();
        StreamingListener statStoreClient3;
        if (binder3 == null) {
          statStoreClient3 = null;
        } else {
          IInterface localInterface = binder3.queryLocalInterface("com.google.android.gms.ads.internal.request.INonagonStreamingResponseListener");
          if (localInterface instanceof StreamingListener) {
            statStoreClient3 = (StreamingListener) localInterface;
          } else {
            statStoreClient3 = new StreamingListenerProxy(binder3);
          }
        }

        ResultDao signalService = (ResultDao) this;
        // Same flow as code 5, but the request is served as signals instead of an ad.
        signalService.deliver(signalService.requestSignals(statRequest3, Binder.getCallingUid()), statStoreClient3);
        reply.writeNoException();
        return true;

      case 7:
        // Code 7 carries a path string instead of a parcelable request; the listener is decoded
        // the same way as in the other streaming codes.
        String path = data.readString();
        IBinder binder4 = data.readStrongBinder();
        StreamingListener streamingListener;
        if (binder4 == null) {
          streamingListener = null;
        } else {
          IInterface localInterface = binder4.queryLocalInterface("com.google.android.gms.ads.internal.request.INonagonStreamingResponseListener");
          if (localInterface instanceof StreamingListener) {
            streamingListener = (StreamingListener) localInterface;
          } else {
            streamingListener = new StreamingListenerProxy(binder4);
          }
        }

        ResultDao loader = (ResultDao) this;
        loader.deliver(loader.requestByPath(path), streamingListener);
        reply.writeNoException();
        return true;
    }
  }
}
