/*
 * Runnable that replays one onCaptureProgressed event: it stores the session, request and partial
 * result when created and, when run, passes them unchanged to the callback held inside the given
 * CaptureCallbackAdapter.
 */
package app.camera;

import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.CaptureResult;

public final class CaptureProgressTask
implements Runnable {
    public final CaptureSessionCompat.CaptureCallbackAdapter callback;
    public final CameraCaptureSession session;
    public final CaptureRequest request;
    /**
     * A partial result, so only some result keys may be present; it is forwarded as received.
     */
    public final CaptureResult result;

    public CaptureProgressTask(CaptureSessionCompat.CaptureCallbackAdapter callback, CameraCaptureSession cameraCaptureSession, CaptureRequest captureRequest, CaptureResult captureResult) {
        this.callback = callback;
        this.session = cameraCaptureSession;
        this.request = captureRequest;
        this.result = captureResult;
    }

    @Override
    public final void run() {
        this.callback.callback.onCaptureProgressed(this.session, this.request, this.result);
    }
}
