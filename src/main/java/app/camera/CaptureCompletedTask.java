/*
 * Runnable that replays one onCaptureCompleted event: it stores the session, request and final
 * result when created and, when run, passes them unchanged to the callback held inside the given
 * CaptureCallbackAdapter.
 */
package app.camera;

import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.TotalCaptureResult;

public final class CaptureCompletedTask
implements Runnable {
    public final CaptureSessionCompat.CaptureCallbackAdapter callback;
    public final CameraCaptureSession session;
    public final CaptureRequest request;
    /**
     * The final result for the request, passed on as the same reference the caller supplied.
     */
    public final TotalCaptureResult result;

    public CaptureCompletedTask(CaptureSessionCompat.CaptureCallbackAdapter callback, CameraCaptureSession cameraCaptureSession, CaptureRequest captureRequest, TotalCaptureResult totalCaptureResult) {
        this.callback = callback;
        this.session = cameraCaptureSession;
        this.request = captureRequest;
        this.result = totalCaptureResult;
    }

    @Override
    public final void run() {
        this.callback.callback.onCaptureCompleted(this.session, this.request, this.result);
    }
}
