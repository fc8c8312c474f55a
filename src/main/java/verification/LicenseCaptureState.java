package verification;

import com.lanletor.coremodule.db.FrontLicenseCaptureRemote;

/**
 * What the license capture help screen (fragment_license_instructions, LicenseCaptureBindingImpl)
 * is bound to: its texts (the front-license capture remote value), whether the capture is complete,
 * and the screen's actions: the close image goes on ("next"), the action button submits a complete
 * capture and otherwise asks for a retake.
 */
public final class LicenseCaptureState {
    public final FrontLicenseCaptureRemote remote;
    public final Status status;
    public final Actions actions;

    public LicenseCaptureState(FrontLicenseCaptureRemote remote, Status status, Actions actions) {
        this.remote = remote;
        this.status = status;
        this.actions = actions;
    }

    /** The capture's state as the action button reads it. */
    public interface Status {
        boolean isComplete();
    }

    /** The help screen's actions. */
    public interface Actions {
        void next();

        void submit();

        void retake();
    }
}
