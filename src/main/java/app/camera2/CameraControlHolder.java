/*
 * Captures the device-wide ExtraCroppingQuirk once per instance; the field stays null on devices
 * that do not report it.
 */
package app.camera2;

import androidx.camera.camera2.internal.compat.quirk.ExtraCroppingQuirk;
import androidx.camera.camera2.internal.compat.quirk.DeviceQuirks;

public final class CameraControlHolder {

    public final ExtraCroppingQuirk cameraControl;

    public CameraControlHolder() {
        this.cameraControl = DeviceQuirks.get(
                ExtraCroppingQuirk.class);
    }
}
