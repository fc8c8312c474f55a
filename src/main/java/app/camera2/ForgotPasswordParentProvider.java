/*
 * Keeps the ExposureQuirk from the supplied quirk set, or null if it is absent; hasCameraInfo
 * reports only whether that quirk was found.
 */
package app.camera2;

import androidx.camera.core.impl.Quirks;

import app.camera.quirks.ExposureQuirk;

public final class ForgotPasswordParentProvider {
    public final ExposureQuirk exposureQuirk;

    public ForgotPasswordParentProvider(Quirks quirks) {
        this.exposureQuirk = quirks.get(ExposureQuirk.class);
    }

    public final boolean hasCameraInfo() {
        return this.exposureQuirk != null;
    }

}
