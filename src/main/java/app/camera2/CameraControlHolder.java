package app.camera2;

import app.camera.quirks.CameraStateProvider;
import app.camera.quirks.QuirkRegistry;

public final class CameraControlHolder {

    public final CameraStateProvider cameraControl;

    /**
     * Looked up once; null when the quirk is absent.
     */
    public CameraControlHolder() {
        this.cameraControl = QuirkRegistry.getQuirk(
                CameraStateProvider.class);
    }
}
