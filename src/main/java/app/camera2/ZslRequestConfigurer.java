/*
 * Stateless: each call queries the device quirk anew, and only when ImageCapturePixelHDRPlusQuirk
 * is present does mode 0 enable and mode 1 disable CONTROL_ENABLE_ZSL.
 */
package app.camera2;

import android.hardware.camera2.CaptureRequest;

import androidx.camera.camera2.impl.Camera2ImplConfig;

import androidx.camera.camera2.internal.compat.quirk.DeviceQuirks;
import androidx.camera.camera2.internal.compat.quirk.ImageCapturePixelHDRPlusQuirk;

/**
 * Applies Zero-Shutter-Lag (ZSL) mode settings to Camera2 capture requests
 * when supported.
 */
public final class ZslRequestConfigurer {
    public final void applyZslMode(int mode, Camera2ImplConfig.Builder builder) {
        // Without the quirk, the builder is left untouched.
        ImageCapturePixelHDRPlusQuirk zslSupport = DeviceQuirks.get(ImageCapturePixelHDRPlusQuirk.class);
        if (zslSupport == null) {
            return;
        }

        // Modes other than 0 and 1 set nothing, leaving any earlier value of the option in the
        // builder.
        switch (mode) {
            case 0:
                builder.setCaptureRequestOption(CaptureRequest.CONTROL_ENABLE_ZSL, Boolean.TRUE);
                break;
            case 1:
                builder.setCaptureRequestOption(CaptureRequest.CONTROL_ENABLE_ZSL, Boolean.FALSE);
                break;
        }
    }
}
