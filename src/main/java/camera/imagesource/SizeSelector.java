package camera.imagesource;

/**
 * Gives the preview size to use in fixed-capture mode and in capture mode, where no size is
 * chosen from the camera's list.
 */
public interface SizeSelector {
    ImageSize getFixedSize();

    ImageSize getCaptureSize();
}
