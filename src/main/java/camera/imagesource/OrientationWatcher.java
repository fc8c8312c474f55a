/*
 * Watches orientation sensor events for a CameraHost. When the host's device orientation changes,
 * it updates the host, records an event code and notifies the host's target.
 */
package camera.imagesource;

import android.content.Context;
import android.view.OrientationEventListener;

import camera.events.EventRecorder;
import camera.util.CameraUtil;

public final class OrientationWatcher extends OrientationEventListener {
    public final CameraHost host;

    public OrientationWatcher(CameraHost host, Context context) {
        super(context, 3);
        this.host = host;
    }

    @Override
    public final void onOrientationChanged(int angle) {
        CameraHost watchedHost = this.host;
        Context context = watchedHost.contextRef.get();
        if (context != null) {
            if (watchedHost.paused) {
                return;
            }

            int orientation = CameraUtil.getDeviceOrientation(context);
            if (orientation != watchedHost.orientation) {
                watchedHost.orientation = orientation;
                watchedHost.updateOrientation();
                // Values other than 0, 1, 8 and 9 record nothing but still trigger the 20012
                // notification.
                switch (orientation) {
                    case 0:
                        EventRecorder.getInstance().record("RL");
                        break;
                    case 1:
                        EventRecorder.getInstance().record("PU");
                        break;
                    case 8:
                        EventRecorder.getInstance().record("RR");
                        break;
                    case 9:
                        EventRecorder.getInstance().record("PD");
                        break;
                }

                CameraUtil.notifyEvent(watchedHost.target, 20012);
            }
        }
    }
}
