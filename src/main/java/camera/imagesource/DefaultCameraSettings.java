/*
 * Fixed CameraSettings values that ImageCamera uses when it is not front facing: enabled, not
 * mirrored, one buffer, threshold 0.12, a 640x480 preview and a 1280x720 picture size.
 */
package camera.imagesource;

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
    public ImageSize getPreviewSize() {
        return new ImageSize(640, 480);
    }

    @Override
    public ImageSize getPictureSize() {
        return new ImageSize(1280, 720);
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
