/*
 * Runs camera2 capture callbacks on an executor that the caller picks, instead of on the
 * framework's callback thread. CaptureSessionApi declares burst and repeating capture calls that
 * take that executor with each callback. CaptureCallbackAdapter is itself a framework
 * CaptureCallback: each event it gets becomes one task submitted to its executor, so the framework
 * thread only enqueues. The executor decides the thread and the order in which the wrapped
 * callback's work runs.
 */
package app.camera;

import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CaptureFailure;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.CaptureResult;
import android.hardware.camera2.TotalCaptureResult;
import android.view.Surface;

import java.util.List;
import java.util.concurrent.Executor;

/** Capture session calls that take an executor for their callbacks. */
public final class CaptureSessionCompat {
    /**
     * The constructor is private, so no instance is made; the class only groups the nested types.
     */
    private CaptureSessionCompat() {
    }

    /** The capture calls of a session, each with the executor its callback runs on. */
    public interface CaptureSessionApi {
        int captureBurst(List<CaptureRequest> requests, Executor executor, CameraCaptureSession.CaptureCallback callback)
                throws CameraAccessException;

        int setRepeatingRequest(CaptureRequest request, Executor executor, CameraCaptureSession.CaptureCallback callback)
                throws CameraAccessException;
    }

    /** Moves each capture callback of the framework onto the executor, as one task a callback. */
    public static final class CaptureCallbackAdapter extends CameraCaptureSession.CaptureCallback {
        /**
         * Both fields are set once by the constructor and read by each override below.
         */
        public final Executor executor;
        public final CameraCaptureSession.CaptureCallback callback;

        public CaptureCallbackAdapter(Executor executor, CameraCaptureSession.CaptureCallback callback) {
            this.executor = executor;
            this.callback = callback;
        }

        @Override
        public void onCaptureStarted(CameraCaptureSession session, CaptureRequest request, long timestamp, long frameNumber) {
            // The task gets the adapter itself, not the wrapped callback, plus the event's
            // arguments. The same holds for the progress, completed and failed events.
            executor.execute(new CaptureStartedTask(this, session, request, timestamp, frameNumber));
        }

        @Override
        public void onCaptureProgressed(CameraCaptureSession session, CaptureRequest request, CaptureResult partialResult) {
            executor.execute(new CaptureProgressTask(this, session, request, partialResult));
        }

        @Override
        public void onCaptureCompleted(CameraCaptureSession session, CaptureRequest request, TotalCaptureResult result) {
            executor.execute(new CaptureCompletedTask(this, session, request, result));
        }

        @Override
        public void onCaptureFailed(CameraCaptureSession session, CaptureRequest request, CaptureFailure failure) {
            executor.execute(new CaptureFailedTask(this, session, request, failure));
        }

        @Override
        public void onCaptureSequenceCompleted(CameraCaptureSession session, int sequenceId, long frameNumber) {
            // Sequence completion, sequence abort and buffer loss use lambdas instead. Each lambda
            // captures the arguments and calls the wrapped callback when the executor runs it.
            executor.execute(() -> callback.onCaptureSequenceCompleted(session, sequenceId, frameNumber));
        }

        @Override
        public void onCaptureSequenceAborted(CameraCaptureSession session, int sequenceId) {
            executor.execute(() -> callback.onCaptureSequenceAborted(session, sequenceId));
        }

        @Override
        public void onCaptureBufferLost(CameraCaptureSession session, CaptureRequest request, Surface target, long frameNumber) {
            executor.execute(() -> callback.onCaptureBufferLost(session, request, target, frameNumber));
        }
    }
}
