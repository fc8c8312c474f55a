/*
 * Lets callers wait until a repeating capture request actually starts. When StabilizationQuirk is
 * present, startFuture is built through FutureBuilder, and RequestBookingInputMarshaller hands the
 * completer back into pendingCompleter. captureCallback then completes it on the first capture
 * start, or cancels it when the sequence is aborted. Without the quirk, startFuture is already
 * completed with null. Separately, createConfiguredSession waits for every surface future of the
 * capture configs before opening the session on the IO executor.
 */
package app.camera2;

import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CaptureRequest;

import androidx.camera.core.impl.DeferrableSurface;

import async.ResultFuture;

import app.callbacks.CaptureConfigItem;

import app.drareto.FutureBuilder;

import app.util2.AppUtils;

import futures.ChainedFuture;
import futures.FutureUtils;

import java.util.ArrayList;
import java.util.List;

import androidx.camera.core.impl.Quirks;

import app.camera.quirks.StabilizationQuirk;

import session.CaptureRequestConfig;

public final class PendingCaptureController {

    public final ResultFuture<Void> startFuture;

    /** Resolves the pending completer when the repeating request starts or is aborted. */
    public final CameraCaptureSession.CaptureCallback captureCallback = new CameraCaptureSession.CaptureCallback() {
        @Override
        public final void onCaptureSequenceAborted(CameraCaptureSession session, int sequenceId) {
            // Read once so that the null check and the uses below refer to the same completer.
            FutureBuilder.ResultCompleter<Void> completer = pendingCompleter;
            if (completer != null) {
                completer.cancelled = true;
                FutureBuilder.CompleterFuture<Void> future = completer.future;
                // release runs only if the underlying future actually switched to cancelled; a
                // future that is already done is left alone.
                if (future != null && future.delegate.cancel(true)) {
                    completer.release();
                }
                pendingCompleter = null;
            }
        }

        @Override
        public final void onCaptureStarted(CameraCaptureSession session,
                CaptureRequest request,
                long timestamp, long frameNumber) {
            FutureBuilder.ResultCompleter<Void> completer = pendingCompleter;
            if (completer != null) {
                completer.complete(null);
                // Cleared so later frames or aborts do nothing; only the first start or abort
                // after the completer is attached resolves it.
                pendingCompleter = null;
            }
        }
    };
    public final boolean syncEnabled;

    public final Object lock = new Object();
    public FutureBuilder.ResultCompleter<Void> pendingCompleter;
    public boolean repeatingRunning;

    public PendingCaptureController(Quirks compat) {
        // Read once; it decides for the controller's lifetime whether startFuture really waits for
        // a capture start.
        syncEnabled = compat.contains(StabilizationQuirk.class);
        if (syncEnabled) {
            // Type 0 of the marshaller stores the completer it receives into this controller's
            // pendingCompleter.
            startFuture = FutureBuilder.create(new RequestBookingInputMarshaller(this, 0));
        } else {
            startFuture = FutureUtils.immediate(null);
        }
    }

    public final ResultFuture<Void> createConfiguredSession(CameraDevice device,
            CaptureRequestConfig sessionConfig,
            List<DeferrableSurface> surfaces,
            List<CaptureConfigItem> sessionConfigCaptureList,
            OnConfigureCallback listener) {
        // Collects one surface future per capture config, in list order, so the next step starts
        // only after all of them resolve.
        ArrayList surfaceList = new ArrayList<>();
        for (CaptureConfigItem sessionProcessorSurface : sessionConfigCaptureList) {
            surfaceList.add(sessionProcessorSurface.getSurfaceFuture());
        }

        // The configure step runs on the IO executor with the device, session config and surfaces
        // captured now.
        return ChainedFuture.from(FutureUtils.collectAll(surfaceList))
                .transform(new SessionConfigureFunction(listener, device, sessionConfig, surfaces),
                        AppUtils.getIoExecutor());
    }

    @FunctionalInterface
    public interface OnConfigureCallback {
    }
}
