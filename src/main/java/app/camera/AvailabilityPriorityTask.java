/*
 * Runnable that CameraAvailabilityProxy posts when camera access priorities change, so
 * CameraCompatUtils.notifyAccessPrioritiesChanged receives the delegate on the proxy's executor.
 */
package app.camera;

public final class AvailabilityPriorityTask
implements Runnable {
    public final CameraManagerCompat.CameraAvailabilityProxy callback;

    public AvailabilityPriorityTask(CameraManagerCompat.CameraAvailabilityProxy cameraAvailabilityProxy) {
        this.callback = cameraAvailabilityProxy;
    }

    @Override
    public final void run() {
        CameraCompatUtils.notifyAccessPrioritiesChanged(this.callback.delegate);
    }
}
