/*
 * Relays camera device state changes from the framework's callback to a caller-chosen executor.
 */
package app.camera;

import android.hardware.camera2.CameraDevice;

import java.util.concurrent.Executor;

/** CameraDevice helpers of the camera manager compat classes. */
final class CameraDeviceCompat {
    private CameraDeviceCompat() {
    }

    /** Hands each state change of the camera to the wrapped callback on the given executor. */
    static final class StateCallbackExecutorWrapper extends CameraDevice.StateCallback {
        /**
         * Each callback posts its own task, so the wrapped callback runs when the executor gets to
         * it, not during the framework call.
         */
        private final Executor executor;
        final CameraDevice.StateCallback wrapped;

        StateCallbackExecutorWrapper(Executor executor, CameraDevice.StateCallback wrapped) {
            this.executor = executor;
            this.wrapped = wrapped;
        }

        @Override
        public void onOpened(CameraDevice camera) {
            executor.execute(() -> wrapped.onOpened(camera));
        }

        @Override
        public void onDisconnected(CameraDevice camera) {
            executor.execute(() -> wrapped.onDisconnected(camera));
        }

        @Override
        public void onError(CameraDevice camera, int error) {
            // The error code is captured together with the camera and passed through unchanged.
            executor.execute(() -> wrapped.onError(camera, error));
        }

        @Override
        public void onClosed(CameraDevice camera) {
            executor.execute(() -> wrapped.onClosed(camera));
        }
    }
}
