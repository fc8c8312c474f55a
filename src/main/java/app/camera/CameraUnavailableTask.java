/*
 * Runnable that carries a camera id from CameraAvailabilityProxy.onCameraUnavailable to the
 * proxy's delegate, so the delegate is called on the proxy's executor rather than on the thread
 * that received the event.
 */
package app.camera;

public final class CameraUnavailableTask
implements Runnable {
    public final CameraManagerCompat.CameraAvailabilityProxy callback;
    public final String cameraId;

    public CameraUnavailableTask(CameraManagerCompat.CameraAvailabilityProxy cameraAvailabilityProxy, String string) {
        this.callback = cameraAvailabilityProxy;
        this.cameraId = string;
    }

    @Override
    public final void run() {
        this.callback.delegate.onCameraUnavailable(this.cameraId);
    }
}
