/*
 * Binder stub for a native content ad. It routes incoming transaction codes 2 to 17 to the
 * NativeContentAdImpl it is cast to, reading text, images, extras and views from its adLoader or
 * acting on its mediaView, and returns false for any other code. Every case writes the
 * no-exception header into the reply before the payload, and codes 12 to 14 also read a Bundle
 * from the request parcel.
 */
package ads2;

import android.os.Bundle;
import android.os.Parcel;
import android.os.RemoteException;

import app.wrappers.ObjectWrapper;
import app.wrappers.ViewWrapper;

import java.util.List;

public abstract class NativeContentAdStub extends BinderBase implements CameraEntry {
    public NativeContentAdStub() {
        // The descriptor string passed here identifies the interface this stub answers for.
        super("com.google.android.gms.ads.internal.formats.client.INativeContentAd");
    }

    @Override
    public final boolean handleTransaction(int i, Parcel parcel, Parcel parcel2) throws RemoteException {
        switch (i) {
            case 2:
                ObjectWrapper objWrapper =
                        new ObjectWrapper(((NativeContentAdImpl) this).mediaView);
                // In each case the no-exception marker is written before the result, which follows
                // the usual Binder reply order of status first, then data.
                parcel2.writeNoException();
                ParcelUtils.writeInterface(parcel2, objWrapper);
                return true;
            case 3:
                String callToAction = ((NativeContentAdImpl) this).adLoader.getCallToAction();
                parcel2.writeNoException();
                parcel2.writeString(callToAction);
                return true;
            case 4:
                List images = ((NativeContentAdImpl) this).adLoader.getImages();
                parcel2.writeNoException();
                parcel2.writeList(images);
                return true;
            case 5:
                String headline = ((NativeContentAdImpl) this).adLoader.getHeadline();
                parcel2.writeNoException();
                parcel2.writeString(headline);
                return true;
            case 6:
                NativeContentAdImpl ad = (NativeContentAdImpl) this;
                AdLoader adLoader = ad.adLoader;
                AdImageSource image;
                // The image is read while holding the adLoader's lock, so it is not read while
                // another thread holding the same lock is changing it.
                synchronized (adLoader) {
                    image = adLoader.image;
                }
                parcel2.writeNoException();
                ParcelUtils.writeInterface(parcel2, image);
                return true;
            case 7:
                String body = ((NativeContentAdImpl) this).adLoader.getBody();
                parcel2.writeNoException();
                parcel2.writeString(body);
                return true;
            case 8:
                NativeContentAdImpl impl = (NativeContentAdImpl) this;
                AdLoader adLoader2 = impl.adLoader;
                String advertiser;
                // The advertiser asset is read under the same adLoader lock as case 6.
                synchronized (adLoader2) {
                    advertiser = adLoader2.getAssetString("advertiser");
                }
                parcel2.writeNoException();
                parcel2.writeString(advertiser);
                return true;
            case 9:
                Bundle extras = ((NativeContentAdImpl) this).adLoader.getExtras();
                parcel2.writeNoException();
                ParcelUtils.writeBundle(parcel2, extras);
                return true;
            case 10:
                NativeContentAdImpl contentAd = (NativeContentAdImpl) this;
                // The reply carries only the status; the media view is destroyed before the status
                // is written.
                contentAd.mediaView.destroy();
                parcel2.writeNoException();
                return true;
            case 11:
                VideoController videoController = ((NativeContentAdImpl) this).getVideoController();
                parcel2.writeNoException();
                ParcelUtils.writeInterface(parcel2, videoController);
                return true;
            case 12:
                // Codes 12 to 14 read a Bundle from the incoming parcel and pass it to the media
                // view.
                Bundle bundle = ParcelUtils.readParcelable(parcel, Bundle.CREATOR);
                ((NativeContentAdImpl) this).mediaView.recordImpression(bundle);
                parcel2.writeNoException();
                return true;
            case 13:
                boolean performClick = ((NativeContentAdImpl) this).mediaView.performClick(ParcelUtils.readParcelable(parcel, Bundle.CREATOR));
                parcel2.writeNoException();
                // The boolean result is sent as an int: 1 for true, 0 for false.
                parcel2.writeInt(performClick ? 1 : 0);
                return true;
            case 14:
                Bundle bundle2 = ParcelUtils.readParcelable(parcel, Bundle.CREATOR);
                ((NativeContentAdImpl) this).mediaView.reportTouchEvent(bundle2);
                parcel2.writeNoException();
                return true;
            case 15:
                ItemListService itemList = ((NativeContentAdImpl) this).getItemList();
                parcel2.writeNoException();
                ParcelUtils.writeInterface(parcel2, itemList);
                return true;
            case 16:
                NativeContentAdImpl nativeAd = (NativeContentAdImpl) this;
                ViewWrapper viewWrapper = nativeAd.adLoader.getViewWrapper();
                parcel2.writeNoException();
                ParcelUtils.writeInterface(parcel2, viewWrapper);
                return true;
            case 17:
                String adUnitId = ((NativeContentAdImpl) this).adUnitId;
                parcel2.writeNoException();
                parcel2.writeString(adUnitId);
                return true;
            // Returning false leaves unknown codes unhandled and writes nothing to the reply.
            default:
                return false;
        }
    }
}
