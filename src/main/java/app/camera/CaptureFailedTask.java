/*
 * Runnable that replays one onCaptureFailed event: it stores the session, request and failure when
 * created and, when run, passes them unchanged to the callback held inside the given
 * CaptureCallbackAdapter.
 */
package app.camera;

import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CaptureFailure;
import android.hardware.camera2.CaptureRequest;

public final class CaptureFailedTask
implements Runnable {
    public final CaptureSessionCompat.CaptureCallbackAdapter callback;
    public final CameraCaptureSession session;
    public final CaptureRequest request;
    /**
     * Describes the failed request and is forwarded by reference along with the session and
     * request.
     */
    public final CaptureFailure failure;

    public CaptureFailedTask(CaptureSessionCompat.CaptureCallbackAdapter callback, CameraCaptureSession cameraCaptureSession, CaptureRequest captureRequest, CaptureFailure captureFailure) {
        this.callback = callback;
        this.session = cameraCaptureSession;
        this.request = captureRequest;
        this.failure = captureFailure;
    }

    @Override
    public final void run() {
        this.callback.callback.onCaptureFailed(this.session, this.request, this.failure);
    }
}
