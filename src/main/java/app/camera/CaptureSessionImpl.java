/*
 * Uses the executor-based camera2 calls added in API 28, so requests go straight to the session
 * with the caller's executor and callback, skipping the handler adapter used by the base class.
 */
package app.camera;

import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CaptureRequest;

import java.util.List;
import java.util.concurrent.Executor;

public final class CaptureSessionImpl extends CaptureSessionWrapper {
    public CaptureSessionImpl(CameraCaptureSession cameraCaptureSession) {
        // Null is passed for the handler holder because both overridden methods bypass the handler
        // path.
        super(cameraCaptureSession, null);
    }

    @Override
    public final int captureBurst(List<CaptureRequest> list, Executor executor, CameraCaptureSession.CaptureCallback captureCallback) throws CameraAccessException {
        return this.session.captureBurstRequests(list, executor, captureCallback);
    }

    @Override
    public final int setRepeatingRequest(CaptureRequest captureRequest, Executor executor, CameraCaptureSession.CaptureCallback captureCallback) throws CameraAccessException {
        return this.session.setSingleRepeatingRequest(captureRequest, executor, captureCallback);
    }
}
