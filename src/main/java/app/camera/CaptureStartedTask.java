/*
 * Runnable that replays one onCaptureStarted event: it stores the session, request, timestamp and
 * frame number when created and, when run, passes them unchanged to the callback held inside the
 * given CaptureCallbackAdapter.
 */
package app.camera;

import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CaptureRequest;

public final class CaptureStartedTask
implements Runnable {
    public final CaptureSessionCompat.CaptureCallbackAdapter callback;
    public final CameraCaptureSession session;
    public final CaptureRequest request;
    /**
     * Start timestamp in nanoseconds as the camera reports it, kept beside frameNumber in the
     * argument order onCaptureStarted expects.
     */
    public final long timestamp;
    public final long frameNumber;

    public CaptureStartedTask(CaptureSessionCompat.CaptureCallbackAdapter callback, CameraCaptureSession cameraCaptureSession, CaptureRequest captureRequest, long timestamp, long frameNumber) {
        this.callback = callback;
        this.session = cameraCaptureSession;
        this.request = captureRequest;
        this.timestamp = timestamp;
        this.frameNumber = frameNumber;
    }

    @Override
    public final void run() {
        this.callback.callback.onCaptureStarted(this.session, this.request, this.timestamp, this.frameNumber);
    }
}
