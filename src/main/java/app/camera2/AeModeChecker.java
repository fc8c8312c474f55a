/*
 * Decides whether a batch of capture requests asks for flash-driven auto-exposure, but only on
 * devices that report StillCaptureFlashStopRepeatingQuirk. The quirk is looked up once in the
 * constructor, and every call to hasActiveAeMode reuses that result.
 */
package app.camera2;

import android.hardware.camera2.CaptureRequest;

import java.util.List;

import androidx.camera.camera2.internal.compat.quirk.StillCaptureFlashStopRepeatingQuirk;
import androidx.camera.camera2.internal.compat.quirk.DeviceQuirks;

/**
 * Checks if any capture request uses an auto-flash or always-flash AE mode.
 */
public final class AeModeChecker {

    public final boolean aeSupported;

    public AeModeChecker() {
        this.aeSupported = DeviceQuirks.get(
                StillCaptureFlashStopRepeatingQuirk.class) != null;
    }

    public final boolean hasActiveAeMode(List<CaptureRequest> list, boolean z) {
        // A missing quirk or a false second argument returns false without reading any request,
        // and an empty list also gives false.
        if (!this.aeSupported || !z) {
            return false;
        }
        int intValue;
        for (CaptureRequest captureRequest : list) {
            intValue = captureRequest.get(CaptureRequest.CONTROL_AE_MODE).intValue();
            // Values 2 and 3 are the auto-flash and always-flash AE modes; the first matching
            // request ends the scan.
            if (intValue == 2 || intValue == 3) {
                return true;
            }
        }
        return false;
    }
}
