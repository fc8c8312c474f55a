package app.map;

import mapinternal.MapReadyCallbackStub;

/**
 * Holds the map ready callback given at construction; never reassigned afterwards.
 */
public final class TileOverlayDelegate extends MapReadyCallbackStub {
    public final GoogleMap.OnMapReadyCallback delegate;

    public TileOverlayDelegate(GoogleMap.OnMapReadyCallback onMapReadyCallback) {
        this.delegate = onMapReadyCallback;
    }
}
