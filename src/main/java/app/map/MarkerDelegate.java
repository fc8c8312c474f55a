/*
 * Adapts a map-click listener to the MapClickListenerStub base type, keeping it unchanged in
 * delegate.
 */
package app.map;

import com.google.android.gms.maps.GoogleMap;
import mapinternal.MapClickListenerStub;

public final class MarkerDelegate extends MapClickListenerStub {
    public final GoogleMap.OnMapClickListener delegate;

    public MarkerDelegate(GoogleMap.OnMapClickListener onMapClickListener) {
        this.delegate = onMapClickListener;
    }
}
