package app.camera;

import android.hardware.camera2.CameraCaptureSession;

import java.util.concurrent.Executor;

/** Camera session calls whose callbacks run on an executor. */
public final class CameraApi {
    private CameraApi() {
    }

    /**
     * A capture session's state callback with the executor it runs on; the merged runnables of this
     * package (id 0) forward one state change each to callback (onConfigured, onConfigureFailed,
     * onReady, onActive, onClosed).
     */
    public static final class SessionStateCallbackProxy {
        public final Executor executor;
        public final CameraCaptureSession.StateCallback callback;

        public SessionStateCallbackProxy(Executor executor, CameraCaptureSession.StateCallback callback) {
            this.executor = executor;
            this.callback = callback;
        }
    }
}
