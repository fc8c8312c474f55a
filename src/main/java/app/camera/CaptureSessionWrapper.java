/*
 * Adapts a CameraCaptureSession to the CaptureSessionApi interface where only handler-based
 * capture calls exist. Each request wraps the caller's executor and callback in a
 * CaptureCallbackAdapter and passes the Handler taken from the HandlerHolder. These base methods
 * therefore need the holder to be a non-null HandlerHolder.
 */
package app.camera;

import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CaptureRequest;
import android.os.Handler;

import java.util.List;
import java.util.Objects;
import java.util.concurrent.Executor;

public class CaptureSessionWrapper implements CaptureSessionCompat.CaptureSessionApi {

    public final CameraCaptureSession session;

    // Holds a HandlerHolder; the API 28+ subclass passes null and never reads it.
    public final Object handlerHolder;

    public static final class HandlerHolder {

        public final Handler handler;

        public HandlerHolder(Handler handler) {
            this.handler = handler;
        }
    }

    public CaptureSessionWrapper(CameraCaptureSession cameraCaptureSession, Object handlerHolder) {
        // Rejects a null session at construction, so the failure does not first appear on a
        // capture call.
        Objects.requireNonNull(cameraCaptureSession);
        this.session = cameraCaptureSession;
        this.handlerHolder = handlerHolder;
    }

    @Override
    public int captureBurst(List<CaptureRequest> list, Executor executor, CameraCaptureSession.CaptureCallback captureCallback) throws CameraAccessException {
        // The returned int is the capture sequence id that camera2 assigns to the burst.
        return this.session.captureBurst(list, new CaptureSessionCompat.CaptureCallbackAdapter(executor, captureCallback), ((HandlerHolder) this.handlerHolder).handler);
    }

    @Override
    public int setRepeatingRequest(CaptureRequest captureRequest, Executor executor, CameraCaptureSession.CaptureCallback captureCallback) throws CameraAccessException {
        return this.session.setRepeatingRequest(captureRequest, new CaptureSessionCompat.CaptureCallbackAdapter(executor, captureCallback), ((HandlerHolder) this.handlerHolder).handler);
    }
}
