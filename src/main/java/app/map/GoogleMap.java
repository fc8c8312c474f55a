/*
 * Wraps a map delegate so callers get plain objects and unchecked errors: each call forwards to
 * the delegate and turns a RemoteException into a RuntimeRemoteException. Added markers come back
 * wrapped in Marker, camera updates are passed on as their ObjectWrapper value, and UI settings
 * are wrapped once and then reused.
 */
package app.map;

import android.os.RemoteException;

import app.elnobex.CallbackWrapper;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.RuntimeRemoteException;

import dynamic.ObjectWrapper;

import mapscamera.CameraUpdate;

import mapsinternal.MapDelegate;

import mapsmodel.Marker;
import mapsmodel.MarkerOptions;

import mapsmodelinternal.MarkerDelegate;

import java.util.Objects;

public final class GoogleMap {
    public final MapDelegate delegate;
    public CallbackWrapper uiSettings;

    public static interface OnCameraIdleListener {
        void onCameraIdle();
    }

    public interface OnInfoWindowClickListener {
        void onInfoWindowClick(Marker marker);
    }

    public interface OnMapClickListener {
    }

    public interface OnMapLoadedCallback {
    }

    public interface OnMapReadyCallback {
    }

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    public GoogleMap(MapDelegate delegate) {
        // Every method forwards to this delegate, so it is required here rather than checked on
        // each call.
        Objects.requireNonNull(delegate, "null reference");
        this.delegate = delegate;
    }

    public final Marker addMarker(MarkerOptions options) {
        try {
            MarkerDelegate markerDelegate = this.delegate.addMarker(options);
            // A null result from the delegate gives null, not a Marker without a delegate.
            return markerDelegate != null ? new Marker(markerDelegate) : null;
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    public final void moveCamera(CameraUpdate update) {
        try {
            // The update's value must be an ObjectWrapper; any other type throws
            // ClassCastException before the delegate is called.
            this.delegate.moveCamera((ObjectWrapper) update.value);
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    public final CameraPosition getCameraPosition() {
        try {
            return this.delegate.getCameraPosition();
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    public final CallbackWrapper getUiSettings() {
        try {
            // The wrapper is built on first use and reused after that. If the fetch fails, the
            // field stays null and a later call tries again.
            if (this.uiSettings == null) {
                this.uiSettings = new CallbackWrapper(this.delegate.getUiSettings());
            }
            return this.uiSettings;
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }
}
