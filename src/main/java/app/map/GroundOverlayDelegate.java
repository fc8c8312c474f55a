/*
 * Adapts a map-loaded callback to the MapLoadedCallbackStub base type, keeping it unchanged in
 * delegate.
 */
package app.map;

import com.google.android.gms.maps.GoogleMap;
import mapinternal.MapLoadedCallbackStub;

public final class GroundOverlayDelegate extends MapLoadedCallbackStub {
    public final GoogleMap.OnMapLoadedCallback delegate;

    public GroundOverlayDelegate(GoogleMap.OnMapLoadedCallback onMapLoadedCallback) {
        this.delegate = onMapLoadedCallback;
    }
}
