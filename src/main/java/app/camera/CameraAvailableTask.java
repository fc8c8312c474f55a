package app.camera;

/**
 * Forwards onCameraAvailable for one camera id to the proxy's delegate when its executor runs it.
 * The kind is the merged-task selector the caller passes (0: camera available).
 */
public final class CameraAvailableTask implements Runnable {
    public final CameraManagerCompat.CameraAvailabilityProxy callback;
    public final String cameraId;
    public final int kind;

    public CameraAvailableTask(CameraManagerCompat.CameraAvailabilityProxy callback, String cameraId, int kind) {
        this.callback = callback;
        this.cameraId = cameraId;
        this.kind = kind;
    }

    @Override
    public void run() {
        this.callback.delegate.onCameraAvailable(this.cameraId);
    }
}
