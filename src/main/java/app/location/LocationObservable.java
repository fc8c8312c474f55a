/*
 * Rx source of device locations built on AbstractObservable, with a stored LocationRequest.
 * Updates reach subscribers through WeakLocationListener, which holds its emitter only weakly and
 * forwards each location while that emitter is still live.
 */
package app.location;

import android.location.Location;

import com.google.android.gms.location.LocationListener;
import com.google.android.gms.location.LocationRequest;

import app.location.base.AbstractObservable;
import app.location.base.LocationProviderContext;
import io.reactivex.ObservableEmitter;

import java.lang.ref.WeakReference;

public final class LocationObservable extends AbstractObservable<Location> {
  public WeakLocationListener listener;
  public final LocationRequest request;

  public static final class WeakLocationListener implements LocationListener {
    /**
     * The weak reference lets the emitter be garbage-collected even while this listener is still
     * referenced elsewhere.
     */
    public final WeakReference<ObservableEmitter<? super Location>> observerRef;

    public WeakLocationListener(ObservableEmitter<? super Location> emitter) {
      this.observerRef = new WeakReference<>(emitter);
    }

    @Override
    public final void onLocationChanged(Location location) {
      ObservableEmitter<? super Location> emitter = this.observerRef.get();
      // Updates are dropped once the emitter is collected or disposed, so nothing is emitted after
      // unsubscription.
      if (emitter != null && !emitter.isDisposed()) {
        emitter.onNext(location);
      }
    }
  }

  public LocationObservable(LocationProviderContext providerContext, LocationRequest locationRequest) {
    super(providerContext);
    this.request = locationRequest;
  }
}
