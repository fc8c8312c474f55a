package app.camera2;

import android.util.Size;

import app.camera.quirks.CameraSizeProvider;
import app.camera.quirks.QuirkRegistry;

import resolution.DefaultConfig;

public final class CameraConstants {

    public final CameraSizeProvider sizeProvider;

    /**
     * A shared default of 320x240.
     */
    public static final Size defaultSize = new Size(320, 240);

    public static final DefaultConfig defaultConfig = new DefaultConfig(false);

    /**
     * Looked up once; null when the quirk is absent.
     */
    public CameraConstants() {
        this.sizeProvider = QuirkRegistry.getQuirk(
                CameraSizeProvider.class);
    }
}
