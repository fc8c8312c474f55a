/*
 * Front-camera settings that pass every value through to a DefaultCameraSettings, except the
 * mirror flag, which is always true.
 */
package camera.imagesource;

/**
 * Settings of a front-facing source: as the default ones, but mirrored.
 */
public final class FrontCameraSettings implements CameraSettings {
    /**
     * A private default instance backs every delegated value, so any change to the defaults also
     * reaches these settings.
     */
    private final DefaultCameraSettings base = new DefaultCameraSettings();

    @Override
    public boolean isEnabled() {
        return base.isEnabled();
    }

    @Override
    public float getThreshold() {
        return base.getThreshold();
    }

    @Override
    public boolean isMirrored() {
        return true;
    }

    @Override
    public int getBufferCount() {
        return base.getBufferCount();
    }

    @Override
    public ImageSize getPreviewSize() {
        return base.getPreviewSize();
    }

    @Override
    public ImageSize getPictureSize() {
        return base.getPictureSize();
    }
}
