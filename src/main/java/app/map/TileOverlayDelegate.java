/*
 * Adapts a map-ready callback to the MapReadyCallbackStub base type, keeping it unchanged in
 * delegate.
 */
package app.map;

import com.google.android.gms.maps.OnMapReadyCallback;
import mapinternal.MapReadyCallbackStub;

public final class TileOverlayDelegate extends MapReadyCallbackStub {
    public final OnMapReadyCallback delegate;

    public TileOverlayDelegate(OnMapReadyCallback onMapReadyCallback) {
        this.delegate = onMapReadyCallback;
    }
}
