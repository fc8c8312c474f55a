/*
 * Adapts a remote native ad to the local NativeAdMapper. The constructor copies the ad's image
 * list and main image into NativeImage objects, while the rating and ad handle getters call the
 * remote object on each request. Every remote call catches RemoteException, logs it and carries
 * on. A failed call therefore leaves images empty, leaves mainImage null, or makes a getter return
 * null rather than throw.
 */
package ads2;

import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

import java.util.ArrayList;
import java.util.List;

public final class NativeAdWrapper extends NativeFormats.NativeAdMapper {

  public final ArrayList<NativeImage> images = new ArrayList<>();
  public final AdMedia.VideoHandle callbacks = new AdMedia.VideoHandle();
  public final RemoteNativeAd source;
  public final NativeImage mainImage;

  public NativeAdWrapper(final RemoteNativeAd nativeAds) {
    this.source = nativeAds;
    NativeImage main = null;
    try {
      // A null list leaves images empty, and entries that are not binders are skipped.
      final List list = nativeAds.getImageList();
      if (list != null) {
        for (final Object img : list) {
          ImageInfoInterface images = null;
          if (img instanceof IBinder) {
            final IBinder iBinder = (IBinder) img;
            if (iBinder == null) {
              images = null;
            } else {
              // When the binder lives in this process, its local object is used directly.
              // Otherwise it is wrapped in a proxy that forwards calls over the binder.
              final IInterface queryLocalInterface = iBinder.queryLocalInterface("com.google.android.gms.ads.internal.formats.client.INativeAdImage");
              if (queryLocalInterface instanceof ImageInfoInterface) {
                images = (ImageInfoInterface)queryLocalInterface;
              }
              else {
                images = new NativeAdImageProxy(iBinder);
              }
            }
          }
          if (images != null) {
            this.images.add(new NativeImage(images));
          }
        }
      }
    }
    catch (RemoteException ex) {
      // A failure here ends the image loop but keeps any images already added.
      Logging.AppUtils.logError("", ex);
    }
    try {
      final ImageInfoInterface image = this.source.getMainImage();
      if (image != null) {
        main = new NativeImage(image);
      }
    }
    catch (RemoteException ex) {
      Logging.AppUtils.logError("", ex);
    }
    // Assigned once, after the try, so the final field is set even when the remote call fails.
    this.mainImage = main;
    try {
      if (this.source.getChoicesSource() != null) {
        new ChoicesInfo(this.source.getChoicesSource());
      }
    }
    catch (RemoteException ex) {
      Logging.AppUtils.logError("", ex);
    }
  }

  // A rating of -1 means that none is set.
  @Override
  public final Double getRating() {
    try {
      final double rating = source.getRating();
      // For example, a remote rating of 4.5 is returned as 4.5, while exactly -1.0 yields null.
      if (rating == -1.0) {
        return null;
      }

      return rating;
    }
    catch (RemoteException ex) {
      Logging.AppUtils.logError("", ex);
      return null;
    }
  }

  @Override
  public final Object getAdHandle() {
    Wrappers.Handle handle;
    try {
      handle = source.getAdWrapper();
    }
    catch (RemoteException ex) {
      Logging.AppUtils.logError("", ex);
      // A failed remote call yields a null handle instead of an exception.
      handle = null;
    }
    return handle;
  }
}
