package app.camera2;

import android.hardware.camera2.CaptureRequest;

import options.RequestOptions;

import app.camera.quirks.QuirkRegistry;
import app.camera.quirks.ZslSupport;

/**
 * Applies Zero-Shutter-Lag (ZSL) mode settings to Camera2 capture requests
 * when supported.
 */
public final class ZslRequestConfigurer {
    public final void applyZslMode(int mode, RequestOptions.RequestBuilder builder) {
        // Without the ZslSupport quirk, the builder is left untouched.
        ZslSupport zslSupport = QuirkRegistry.getQuirk(ZslSupport.class);
        if (zslSupport == null) {
            return;
        }

        // Mode 0 enables ZSL and mode 1 disables it; any other mode leaves the key unset.
        switch (mode) {
            case 0:
                builder.set(CaptureRequest.CONTROL_ENABLE_ZSL, Boolean.TRUE);
                break;
            case 1:
                builder.set(CaptureRequest.CONTROL_ENABLE_ZSL, Boolean.FALSE);
                break;
        }
    }
}
