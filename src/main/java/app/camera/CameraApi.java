package app.camera;

import android.hardware.camera2.CameraCaptureSession;
import android.view.Surface;

import java.util.concurrent.Executor;

/** Camera session calls whose callbacks run on an executor. */
public final class CameraApi {
    private CameraApi() {
    }

    /**
     * Moves each session-state callback of the framework onto the executor, as one task a callback;
     * the merged runnables of this package (id 0) forward one state change each to callback.
     */
    public static final class SessionStateCallbackProxy extends CameraCaptureSession.StateCallback {
        public final Executor executor;
        public final CameraCaptureSession.StateCallback callback;

        public SessionStateCallbackProxy(Executor executor, CameraCaptureSession.StateCallback callback) {
            this.executor = executor;
            this.callback = callback;
        }

        @Override
        public void onConfigured(CameraCaptureSession session) {
            executor.execute(() -> callback.onConfigured(session));
        }

        @Override
        public void onConfigureFailed(CameraCaptureSession session) {
            executor.execute(() -> callback.onConfigureFailed(session));
        }

        @Override
        public void onReady(CameraCaptureSession session) {
            executor.execute(() -> callback.onReady(session));
        }

        @Override
        public void onActive(CameraCaptureSession session) {
            executor.execute(() -> callback.onActive(session));
        }

        @Override
        public void onClosed(CameraCaptureSession session) {
            executor.execute(() -> callback.onClosed(session));
        }

        @Override
        public void onSurfacePrepared(CameraCaptureSession session, Surface surface) {
            executor.execute(() -> callback.onSurfacePrepared(session, surface));
        }
    }
}
