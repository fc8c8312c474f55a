/*
 * Adapts a camera-idle listener to the CameraIdleListenerStub base type, keeping it unchanged in
 * delegate.
 */
package app.map;

import com.google.android.gms.maps.GoogleMap;
import mapinternal.CameraIdleListenerStub;

public final class CircleDelegate extends CameraIdleListenerStub {
    public final GoogleMap.OnCameraIdleListener delegate;

    public CircleDelegate(GoogleMap.OnCameraIdleListener onCameraIdleListener) {
        this.delegate = onCameraIdleListener;
    }
}
