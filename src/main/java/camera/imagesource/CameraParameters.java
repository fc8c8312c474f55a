package camera.imagesource;

import java.util.List;

/**
 * What an image source supports: picture and preview sizes, flash and focus modes.
 */
public final class CameraParameters {
    public final List<CameraSize> pictureSizes;
    public final List<CameraSize> previewSizes;
    public final List<String> flashModes;
    public final List<String> focusModes;

    public CameraParameters(List<CameraSize> pictureSizes, List<CameraSize> previewSizes,
                            List<String> flashModes, List<String> focusModes) {
        this.pictureSizes = pictureSizes;
        this.previewSizes = previewSizes;
        this.flashModes = flashModes;
        this.focusModes = focusModes;
    }
}
