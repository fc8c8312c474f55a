package app.camera2;

import app.camera.quirks.CameraStateProvider;
import app.camera.quirks.QuirkRegistry;

public final class CameraStateHolder {

    public final CameraStateProvider cameraState;

    /**
     * Looked up once; null when the quirk is absent.
     */
    public CameraStateHolder() {
        this.cameraState = QuirkRegistry.getQuirk(
                CameraStateProvider.class);
    }
}
