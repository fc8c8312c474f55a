/*
 * Adapts a marker-click listener to the MarkerClickListenerStub base type, keeping it unchanged in
 * delegate.
 */
package app.map;

import com.google.android.gms.maps.GoogleMap;
import mapinternal.MarkerClickListenerStub;

public final class CameraDelegate extends MarkerClickListenerStub {
    public final GoogleMap.OnMarkerClickListener delegate;

    public CameraDelegate(GoogleMap.OnMarkerClickListener onMarkerClickListener) {
        this.delegate = onMarkerClickListener;
    }
}
