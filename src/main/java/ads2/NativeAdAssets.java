/*
 * Reads a native ad source's images, main image and attribution in the constructor and keeps the
 * wrapped image assets. Each read sits in its own try block, so a RemoteException in one is logged
 * and the others still run. As a result the images list may be partial and mainImage null.
 * getAdObject returns the source's wrapped object, or null if the remote call fails.
 */
package ads2;

import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

import java.util.ArrayList;
import java.util.List;

/**
 * Collects the images, main image and attribution of a native ad source.
 */
public final class NativeAdAssets extends nativead.AssetMapper {
    public final NativeImageAsset mainImage;
    public final ArrayList images;
    public final NativeAdSource source;
    public final media.VideoState observers;

    public NativeAdAssets(NativeAdSource source) {
        this.images = new ArrayList();
        this.observers = new media.VideoState();
        this.source = source;
        NativeImageAsset temp = null;
        try {
            List images = source.getImages();
            if (images != null) {
                // Entries that are not IBinders are skipped.
                for (Object imagesObj : images) {
                    NativeImageInterface image;
                    if (!(imagesObj instanceof IBinder)) {
                        image = null;
                    } else {
                        IBinder binder = (IBinder) imagesObj;
                        if (binder != null) {
                            // A binder from this process hands back its local interface object,
                            // which is used directly; a remote binder is wrapped in a proxy
                            // instead.
                            IInterface localInterface = binder.queryLocalInterface("com.google.android.gms.ads.internal.formats.client.INativeAdImage");
                            if (localInterface instanceof NativeImageInterface) {
                                image = (NativeImageInterface) localInterface;
                            } else {
                                image = new NativeImageProxy(binder);
                            }
                        } else {
                            image = null;
                        }
                    }
                    if (image != null) {
                        NativeImageAsset value = new NativeImageAsset(image);
                        // Only non-null images are added, so the list can be shorter than the
                        // source's list.
                        this.images.add(value);
                    }
                }
            }
        } catch (RemoteException e) {
            // A failure midway keeps the images already added.
            util.AdLog.logError("", e);
        }
        try {
            NativeImageInterface signals = this.source.getMainImage();
            if (signals != null) {
                NativeImageAsset value = new NativeImageAsset(signals);
                temp = value;
            }
        } catch (RemoteException e) {
            util.AdLog.logError("", e);
        }
        // Null when the source has no main image or the remote call failed.
        this.mainImage = temp;
        try {
            if (this.source.getAttributionData() != null) {
                new AttributionInfo(this.source.getAttributionData());
            }
        } catch (RemoteException e) {
            util.AdLog.logError("", e);
        }
    }

    @Override
    public final Object getAdObject() {
        try {
            return this.source.getWrapped();
        } catch (RemoteException e) {
            util.AdLog.logError("", e);
            // A null result means the remote call failed, and callers must handle it.
            return null;
        }
    }
}
