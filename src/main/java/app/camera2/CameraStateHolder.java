/*
 * Looks up the device-wide ExtraCroppingQuirk once, at construction, and keeps it; the field is
 * null when the device lacks that quirk.
 */
package app.camera2;

import androidx.camera.camera2.internal.compat.quirk.ExtraCroppingQuirk;
import androidx.camera.camera2.internal.compat.quirk.DeviceQuirks;

public final class CameraStateHolder {

    public final ExtraCroppingQuirk cameraState;

    public CameraStateHolder() {
        this.cameraState = DeviceQuirks.get(
                ExtraCroppingQuirk.class);
    }
}
