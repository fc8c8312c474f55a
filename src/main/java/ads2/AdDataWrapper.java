/*
 * Exposes a native ad's assets and view-side actions through the remote native ad interface. Asset
 * reads come from the NativeAdData, and listener, callback, click and display calls go to the
 * VideoMediaView's controller or executor. Reads of price, rating, advertiser, store and main
 * image lock on the data object, while every view-side call locks on the view, so each side has
 * its own monitor. The text, choices, image list, video controller and data handle getters call
 * the data without locking.
 */
package ads2;

import android.os.RemoteException;

import java.util.Collections;
import java.util.List;

public final class AdDataWrapper extends RemoteNativeAdStub {

  public final String unitId;
  public final VideoMediaView view;
  public final NativeAdData data;

  public AdDataWrapper(final String unitId, final VideoMediaView view, final NativeAdData data) {
    this.unitId = unitId;
    this.view = view;
    this.data = data;
  }

  @Override
  public final List<?> getImages() throws RemoteException {
    // The option list is returned only when it is non-empty and has a handler. Otherwise an
    // immutable empty list is returned, never null.
    if (canGetImages()) {
      return data.getOptionList();
    }

    return Collections.emptyList();
  }

  @Override
  public final String getPrice() throws RemoteException {
    synchronized (data) {
      return data.getStringAsset("price");
    }
  }

  @Override
  public final double getRating() throws RemoteException {
    synchronized (data) {
      return data.rating;
    }
  }

  @Override
  public final String getAdvertiser() throws RemoteException {
    synchronized (data) {
      return data.getStringAsset("advertiser");
    }
  }

  @Override
  public final String getStore() throws RemoteException {
    synchronized (data) {
      return data.getStringAsset("store");
    }
  }

  @Override
  public final ImageInfoInterface getMainImage() throws RemoteException {
    synchronized (data) {
      return data.mainImage;
    }
  }

  @Override
  public final String getPrimaryText() throws RemoteException {
    return data.getPrimaryText();
  }

  @Override
  public final String getSecondaryText() throws RemoteException {
    return data.getSecondaryText();
  }

  @Override
  public final String getExtraText() throws RemoteException {
    return data.getExtraText();
  }

  @Override
  public final ItemListService getChoicesSource() throws RemoteException {
    return data.getChoicesSource();
  }

  @Override
  public final List<?> getImageList() throws RemoteException {
    return data.getImageList();
  }

  @Override
  public final Wrappers.Handle getDataWrapper() throws RemoteException {
    return data.getDataWrapper();
  }

  @Override
  public final Wrappers.Handle getAdWrapper() throws RemoteException {
    // Wraps the view, not the data, in a new handle on every call, so two calls give two distinct
    // handle objects.
    return new Wrappers.HandleImpl<>(view);
  }

  @Override
  public final VideoController getVideoController() throws RemoteException {
    return data.getVideoController();
  }

  public final void flushPendingEvents() throws RemoteException {
    synchronized (view) {
      view.controller.flushEvents();
    }
  }

  public final boolean hasPendingEvents() {
    synchronized (view) {
      return view.controller.hasEvents();
    }
  }

  /**
   * Both conditions must hold: an empty option list or a null handler gives false.
   */
  public final boolean canGetImages() throws RemoteException {
    return !data.getOptionList().isEmpty() && data.getOptionHandler() != null;
  }

  public final void recordClickGesture() {
    synchronized (view) {
      AdViewHolder attached = view.attachedView;
      // With no attached view holder the click is not recorded; only a warning is logged.
      if (attached == null) {
        Logging.AppUtils.logWarning("Ad should be associated with an ad view before calling recordCustomClickGesture()");
      } else {
        // Whether the holder is framed is read now, under the view lock, and passed to the task
        // that later runs on the view's executor.
        boolean framed = attached instanceof FramedViewHolder;
        view.executor.execute(new CustomClickTask(view, framed));
      }
    }
  }

  public final void setListener(final NativeListener listener) throws RemoteException {
    synchronized (view) {
      view.controller.setListener(listener);
    }
  }

  public final void setAdapterListener(final AdapterListener adapterListener) throws RemoteException {
    synchronized (view) {
      view.controller.setAdapterListener(adapterListener);
    }
  }

  public final void setCallback(final AdapterCallback adapterCallback) throws RemoteException {
    synchronized (view) {
      view.controller.setCallback(adapterCallback);
    }
  }

  public final void startDisplay() {
    synchronized (view) {
      view.controller.startDisplay();
    }
  }

  public final void setEventCallback(final CustomEventHandler customEventHandler) throws RemoteException {
    synchronized (view) {
      // The handler is set in the holder's shared reference rather than on the controller, under
      // the same view lock as the other setters.
      view.eventHandlerHolder.handler.set(customEventHandler);
    }
  }
}
