/*
 * Adapts an info-window click listener to the InfoWindowClickListenerStub base type, keeping it
 * unchanged in delegate.
 */
package app.map;

import com.google.android.gms.maps.GoogleMap;
import mapinternal.InfoWindowClickListenerStub;

public final class PolylineDelegate extends InfoWindowClickListenerStub {
    public final GoogleMap.OnInfoWindowClickListener delegate;

    public PolylineDelegate(GoogleMap.OnInfoWindowClickListener onInfoWindowClickListener) {
        this.delegate = onInfoWindowClickListener;
    }
}
