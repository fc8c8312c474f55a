/*
 * Result callback for a camera request future. On success the request is removed from the owner's
 * pendingRequests. If the owner is closing, releasing, or reopening after a device error, the
 * camera device is then closed and cleared, but only when canCloseDevice allows it. Failures do
 * nothing.
 */
package app.callbacks;

import android.hardware.camera2.CameraDevice;

import app.camera.CameraDeviceCloser;
import futures.ResultCallback;

public final class CloseCameraCallback implements ResultCallback {

    public final Camera2Controller owner;
    public final CameraRequest request;

    public CloseCameraCallback(Camera2Controller owner, CameraRequest request) {
        this.owner = owner;
        this.request = request;
    }

    @Override
    public final void onSuccess(Object result) {
        Void param1 = (Void) result;
        this.owner.pendingRequests.remove(request);
        switch (this.owner.state) {
            case REOPENING:
                // Reopening with no device error leaves the device untouched.
                if (this.owner.cameraDeviceError == 0) {
                    break;
                }
                // with a pending device error, close the device like CLOSING does
            case CLOSING:
            case RELEASING:
                if (this.owner.canCloseDevice()) {
                    CameraDevice deviceObject = this.owner.cameraDevice;
                    if (deviceObject != null) {
                        CameraDeviceCloser.close(deviceObject);
                        // Clearing the field makes a later success skip the close through the null
                        // check above.
                        this.owner.cameraDevice = null;
                    }
                }
                break;
            default:
                break;
        }
    }

    @Override
    public final void onFailure(Throwable throwable) {
    }

}
