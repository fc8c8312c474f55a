/*
 * Read-only view of camera configuration values and of the preview and picture sizes a camera
 * source reports.
 */
package camera.imagesource;

public interface CameraSettings {
    boolean isEnabled();
    float getThreshold();
    boolean isMirrored();
    int getBufferCount();
    ImageSize getPreviewSize();
    ImageSize getPictureSize();
}
