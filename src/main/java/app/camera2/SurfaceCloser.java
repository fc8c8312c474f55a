/*
 * Decides once, from three quirks, whether deferrable surfaces should be force-closed, then closes
 * every surface of a given list when any of the three applies. LegacyApiQuirk is read from the
 * second quirk set, the other two from the first.
 */
package app.camera2;

import androidx.camera.core.Logger;
import androidx.camera.core.impl.DeferrableSurface;

import java.util.List;

import androidx.camera.core.impl.Quirks;

import app.camera.quirks.AutoFocusQuirk;
import app.camera.quirks.LegacyApiQuirk;
import app.camera.quirks.NoiseQuirk;

public final class SurfaceCloser {
    public final boolean hasOptionalCapture;

    public final boolean hasCameraConfig;

    public final boolean hasExtendedControl;

    public SurfaceCloser(Quirks quirks, Quirks deviceQuirks) {
        this.hasOptionalCapture = deviceQuirks.contains(LegacyApiQuirk.class);
        this.hasCameraConfig = quirks.contains(NoiseQuirk.class);
        this.hasExtendedControl = quirks.contains(AutoFocusQuirk.class);
    }

    public final void forceCloseSurfaces(List<DeferrableSurface> list) {
        // A null list is ignored, while an empty list still logs the closing message once.
        if ((this.hasOptionalCapture || this.hasCameraConfig || this.hasExtendedControl) && list != null) {
            for (DeferrableSurface surface : list) {
                surface.close();
            }
            Logger.d("ForceCloseDeferrableSurface", "deferrableSurface closed");
        }
    }
}
