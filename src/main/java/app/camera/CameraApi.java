package app.camera;

import android.hardware.camera2.CameraCaptureSession;
import android.view.Surface;

import java.util.concurrent.Executor;

/** Camera session calls whose callbacks run on an executor. */
public final class CameraApi {
    private CameraApi() {
    }

    /**
     * Moves each session-state callback of the framework onto the executor, as one task a callback:
     * the merged runnables of this package (id 0) that are in the build forward their state change to
     * callback (configure failed, ready, surface prepared); the others' runnables are CameraX internals
     * left out, so those changes are forwarded here.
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
            executor.execute(new ActionRunnable(this, session, 0));
        }

        @Override
        public void onReady(CameraCaptureSession session) {
            executor.execute(new DataDispatchRunnable(this, session, 0));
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
            executor.execute(new TaskRunnable(this, session, surface, 0));
        }
    }
}
