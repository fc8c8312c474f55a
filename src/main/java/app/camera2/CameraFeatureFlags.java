/*
 * available is fixed at construction by whether TorchQuirk is present; enabled starts false and
 * nothing in this class sets it.
 */
package app.camera2;

import androidx.camera.core.impl.Quirks;

import app.camera.quirks.TorchQuirk;

public final class CameraFeatureFlags {
    public final boolean available;
    public boolean enabled = false;

    public CameraFeatureFlags(Quirks quirks) {
        boolean present = false;
        if (quirks.get(TorchQuirk.class) != null) {
            present = true;
        }
        this.available = present;
    }

}
