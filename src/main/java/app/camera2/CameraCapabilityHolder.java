/*
 * Records once, at construction, whether the given quirk set contains CameraQuirk; the flag never
 * changes afterwards.
 */
package app.camera2;

import androidx.camera.core.impl.Quirks;

import app.camera.quirks.CameraQuirk;

public final class CameraCapabilityHolder {
    public final boolean capabilityFlag;

    public CameraCapabilityHolder(Quirks quirks) {
        this.capabilityFlag = quirks.contains(CameraQuirk.class);
    }
}
