package controller;

import app.facecapture2.CaptureMode;
import app.facecapture2.FaceRequirement;
import camera.settings.CaptureSettings;

import java.util.Arrays;
import java.util.List;

import org.json.JSONObject;

/**
 * The facial-capture controller's settings, read from the job settings JSON: which automatic
 * capture flow runs and the countdown shown before an automatic capture.
 */
public final class ControllerParams extends CaptureSettings {

    public ControllerParams(JSONObject settings) {
        super(settings);
    }

    /**
     * "ObreRioCaptureMode" as the ordinal of CaptureMode: 0 captures once the image checks pass
     * (IQA_ONLY), 1 (the default) waits for a smile too (SMILE).
     */
    public final CaptureMode getCaptureMode() {
        return CaptureMode.values()[getBoundedInt("ObreRioCaptureMode", 0, CaptureMode.values().length - 1,
                CaptureMode.SMILE.ordinal())];
    }

    /** Seconds the countdown runs before an automatic capture: 1 to 10, 3 by default. */
    public final int getCountdownSeconds() {
        return getBoundedInt("ObreRioCountdownSeconds", 1, 10, 3);
    }

    /**
     * Whether the countdown is shown before an automatic capture; by default only in the IQA_ONLY
     * flow, where no smile marks the moment of capture.
     */
    public final boolean isCountdownBeforeCapture() {
        return getBoolean("ObreRioWorkflowShowCountdownTimer", getCaptureMode() == CaptureMode.IQA_ONLY);
    }

    /** The face checks a frame must pass to count as good: all of them. */
    public final List<FaceRequirement> getRequiredIqaChecks() {
        return Arrays.asList(FaceRequirement.values());
    }

    /** Milliseconds the frames must stay good before the flow takes one: 0 to 3000, 500 by default. */
    public final int getPassingBufferTimeMs() {
        return getBoundedInt("ObreRioPassingBufferTime", 0, 3000, 500);
    }
}
