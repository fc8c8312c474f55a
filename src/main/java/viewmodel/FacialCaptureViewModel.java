package viewmodel;

import android.content.Intent;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import captureresult.FacialCaptureResult;
import com.lanlazo.obrerio.workflow.screen.ObreRioFragmentActions;
import status.CaptureStatus;

/**
 * State shared by the capture activity and its fragments (capture, overlay, manual review):
 * the result intent, the one-shot review/status events and the overlay's control requests.
 */
public class FacialCaptureViewModel extends ViewModel {
    /** Capture mode read from the job settings when the session starts; null until set. */
    public Integer captureMode;

    /** The success intent built by the capture fragment; the manual review screen reads it. */
    public final MutableLiveData<Intent> captureResult = new MutableLiveData<>();
    /** The intent the activity returns with RESULT_OK when it is set. */
    public final MutableLiveData<Intent> finalResult = new MutableLiveData<>();
    /** An error result code; the activity finishes with it. */
    public final MutableLiveData<String> failureReason = new MutableLiveData<>();
    /** The controller's current feedback for the overlay; null clears it. */
    public final MutableLiveData<Object> feedback = new MutableLiveData<>();
    /** The user's answer on the manual review screen (accept or retake). */
    public final MutableLiveData<OneShotEvent<FacialCaptureResult>> event = new MutableLiveData<>();
    /** Capture session status (cancelled, finished). */
    public final MutableLiveData<OneShotEvent<CaptureStatus>> captureStatus = new MutableLiveData<>();
    /** Requests to the overlay to change its controls. */
    public final MutableLiveData<ObreRioFragmentActions> enableObreRioFragmentAction = new MutableLiveData<>();
    /** Whether the face is inside the preview frame (the overlay's oval is selected then). */
    public final MutableLiveData<Boolean> obreRioOvalUpdate = new MutableLiveData<>();
    /** Set when the user asks for the manual-mode help dialog. */
    public final MutableLiveData<Boolean> manualModeHelpDialog = new MutableLiveData<>();
    /** Set while a manual capture (capture button) is requested; cleared when capture stops. */
    public final MutableLiveData<Boolean> captureImage = new MutableLiveData<>();

    public final void enableManualModeHelpDialog() {
        manualModeHelpDialog.setValue(Boolean.TRUE);
    }

    public final void enableObreRioCaptureImage() {
        captureImage.setValue(Boolean.TRUE);
    }

    public final void stopCapture() {
        captureImage.setValue(Boolean.FALSE);
        enableObreRioFragmentAction.setValue(ObreRioFragmentActions.HIDE_CAPTURE_CONTROLS);
    }

    /**
     * Clears the last session's result and events before a new capture; the capture mode stays.
     * The review answer's event is kept: it is handled already (one-shot), and the activity's
     * observer (StateObserver case 4, which calls this on retake) reads every value it gets.
     */
    public final void reset() {
        captureResult.setValue(null);
        feedback.setValue(null);
        captureStatus.setValue(null);
        captureImage.setValue(Boolean.FALSE);
        manualModeHelpDialog.setValue(Boolean.FALSE);
        enableObreRioFragmentAction.setValue(ObreRioFragmentActions.RESET_BUTTONS);
    }

    /** A value handed to observers once: the first reader marks it handled. */
    public static final class OneShotEvent<T> {
        public final T content;
        public boolean handled;

        public OneShotEvent(T content) {
            this.content = content;
        }
    }
}
