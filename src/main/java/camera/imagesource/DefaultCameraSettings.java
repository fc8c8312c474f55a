package camera.imagesource;

/**
 * Fixed settings used for the back facing image source.
 */
public final class DefaultCameraSettings implements CameraSettings {

    @Override
    public boolean isEnabled() {
        return true;
    }

    @Override
    public float getThreshold() {
        return 0.12f;
    }

    @Override
    public CameraSize getPreviewSize() {
        // Preview and picture sizes are fixed and ignore the loaded image.
        return new CameraSize(640, 480);
    }

    @Override
    public CameraSize getPictureSize() {
        return new CameraSize(1280, 720);
    }

    @Override
    public boolean isMirrored() {
        return false;
    }

    @Override
    public int getBufferCount() {
        return 1;
    }
}
