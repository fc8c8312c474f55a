/*
 * Runnable with two jobs picked by kind. Kind 0 detaches a list of use cases from a
 * Camera2Controller. It then either shuts the camera down when no attached use cases remain, or
 * rebuilds the capture session for the rest and reopens it if the camera is OPENED. Any other kind
 * passes a Context and a logger to AppEventsLoggerImpl.Companion.b.
 */
package app.callbacks;

import android.content.Context;
import android.text.TextUtils;

import androidx.camera.core.p1_2;
import androidx.camera.core.impl.r_2;

import com.facebook.appevents.AppEventsLoggerImpl;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Objects;

public final class DetachUseCasesTask implements Runnable {

    public final int kind;
    public final Object owner;
    public final Object payload;

    public DetachUseCasesTask(Object owner, Object payload, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.payload = payload;
    }

    @Override
    public final void run() {
        switch(kind) {
            case 0: {
                Camera2Controller controller = (Camera2Controller) this.owner;
                Collection useCases = (List) this.payload;
                Objects.requireNonNull(controller);
                ArrayList unboundUseCases = new ArrayList<>();
                boolean haveUnboundPreview = false;

                for (Camera2Controller.UseCaseInfo useCaseCamera : (Collection<Camera2Controller.UseCaseInfo>) useCases) {
                    // Only use cases for which useCaseAttachState.e returns true for their id are
                    // removed and counted; the others are ignored.
                    if (controller.useCaseAttachState.e(useCaseCamera.getId())) {
                        r_2 cameraInfoInternal = controller.useCaseAttachState;
                        String name = useCaseCamera.getId();
                        cameraInfoInternal.b.remove(name);
                        unboundUseCases.add(useCaseCamera.getId());
                        // This is an exact class match on p1_2, so a subclass would not set the
                        // flag.
                        if (useCaseCamera.getType() == p1_2.class) {
                            haveUnboundPreview = true;
                        }
                    }
                }

                // With nothing removed, no log line, surface change or session change happens.
                if (!unboundUseCases.isEmpty()) {
                    String strUnboundUseCases = TextUtils.join(", ", unboundUseCases);
                    controller.debugLog(androidx.camera.core.StringBuilderFactory.create("Use cases [").append(strUnboundUseCases)
                            .append("] now DETACHED for camera").toString(), (Throwable) null);
                    if (haveUnboundPreview) {
                        controller.cameraControl.previewState.surface = null;
                    }

                    controller.updateRepeatingUseCase();
                    // When useCaseAttachState.b() is empty, the control is reset and deactivated,
                    // and the old session is reset and replaced with a new one; only after that is
                    // the camera closed.
                    if (controller.useCaseAttachState.b().isEmpty()) {
                        controller.cameraControl.reset();
                        controller.resetCaptureSession();
                        controller.cameraControl.setActive(false);
                        controller.captureSession = controller.newCaptureSession();
                        controller.closeCamera();
                    } else {
                        controller.updateSessionConfig();
                        controller.resetCaptureSession();
                        // In any other state the session is only reset here.
                        if (controller.state == Camera2Controller.State.OPENED) {
                            controller.openCaptureSession();
                        }
                    }
                }
                break;
            }
            default: {
                AppEventsLoggerImpl.Companion.b((Context) this.owner, (AppEventsLoggerImpl) this.payload);
            }
        }
    }
}
