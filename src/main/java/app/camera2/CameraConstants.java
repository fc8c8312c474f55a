/*
 * Holds the device's repeating-stream video recording quirk, looked up once per instance,
 * alongside two shared constants: a 320x240 size and an area-based size comparator built with
 * false.
 */
package app.camera2;

import android.util.Size;

import androidx.camera.camera2.internal.compat.quirk.RepeatingStreamConstraintForVideoRecordingQuirk;
import androidx.camera.camera2.internal.compat.quirk.DeviceQuirks;

import androidx.camera.core.impl.utils.CompareSizesByArea;

public final class CameraConstants {

    /**
     * Null when the device does not report the quirk.
     */
    public final RepeatingStreamConstraintForVideoRecordingQuirk sizeProvider;

    public static final Size defaultSize = new Size(320, 240);

    public static final CompareSizesByArea defaultConfig = new CompareSizesByArea(false);

    public CameraConstants() {
        this.sizeProvider = DeviceQuirks.get(
                RepeatingStreamConstraintForVideoRecordingQuirk.class);
    }
}
