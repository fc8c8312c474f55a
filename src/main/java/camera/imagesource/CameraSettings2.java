/*
 * Holds a camera's supported and current preview and picture sizes, flash and focus modes, formats
 * and JPEG quality, plus extra integer parameters. One constructor snapshots a platform
 * Camera.Parameters. The other builds from lists and takes the first entry of each as the current
 * value. CameraController.getParameters produces these objects and setParameters writes them back.
 */
package camera.imagesource;

import android.hardware.Camera;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/* Platform camera api - mirrors underlying camera parameters identifiers */
final public class CameraSettings2 {
    /* basic api */
    public List<ImageSize> previewSizes;
    public List<ImageSize> pictureSizes;

    public List<String> flashModes;

    public String flashMode;

    public List<String> focusModes;

    public String focusMode;

    public ImageSize previewSize;

    public ImageSize pictureSize;

    public int previewFormat;

    public int pictureFormat;

    public int jpegQuality;

    /* custom api */
    public JSONObject extraParams = new JSONObject();

    /**
     * Sizes are copied into new ImageSize lists, while flashModes and focusModes are the
     * platform's lists as returned, which Android reports as null when that setting is
     * unsupported.
     */
    public CameraSettings2(Camera.Parameters p) {
        this.previewSizes = convertSizes(p.getSupportedPreviewSizes());
        this.pictureSizes = convertSizes(p.getSupportedPictureSizes());
        this.flashModes = p.getSupportedFlashModes();
        this.focusModes = p.getSupportedFocusModes();
        this.flashMode = p.getFlashMode();
        this.focusMode = p.getFocusMode();
        this.previewSize = new ImageSize(p.getPreviewSize().width, p.getPreviewSize().height);
        this.pictureSize = new ImageSize(p.getPictureSize().width, p.getPictureSize().height);
        this.previewFormat = p.getPreviewFormat();
        this.pictureFormat = p.getPictureFormat();
        this.jpegQuality = p.getJpegQuality();
    }

    /**
     * Every list must be non-null; an empty list leaves its current value null.
     */
    public CameraSettings2(List<ImageSize> previewSizes, List<ImageSize> pictureSizes, List<String> flashModes, List<String> focusModes) {
        this.previewSizes = previewSizes;
        this.pictureSizes = pictureSizes;
        this.flashModes = flashModes;
        this.focusModes = focusModes;
        if (!flashModes.isEmpty()) {
            this.flashMode = flashModes.get(0);
        }
        if (!focusModes.isEmpty()) {
            this.focusMode = focusModes.get(0);
        }
        if (!previewSizes.isEmpty()) {
            this.previewSize = previewSizes.get(0);
        }
        if (!pictureSizes.isEmpty()) {
            this.pictureSize = pictureSizes.get(0);
        }
    }

    /**
     * A null source list throws NullPointerException in the for-each.
     */
    public final List<ImageSize> convertSizes(List<Camera.Size> sourceList) {
        ArrayList<ImageSize> resultList = new ArrayList<>();
        for (Camera.Size size : sourceList) {
            resultList.add(new ImageSize(size.width, size.height));
        }
        return resultList;
    }
}
