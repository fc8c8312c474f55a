/*
 * Derives the preview display rotation and picks a preview or capture size from a camera's
 * reported sizes. computeDisplayOrientation combines the sensor mounting angle with the current
 * display rotation, and applyOrientation passes that angle to a CameraApi. In fixed or capture
 * mode, chooseSize defers to the SizeSelector. Otherwise it runs a ratio pass over the list and,
 * if that finds nothing, a pass bounded by the requested width and height.
 */
package camera.imagesource;

import android.content.Context;
import android.hardware.Camera;
import android.view.Surface;
import android.view.WindowManager;

import java.util.Iterator;
import java.util.List;

import camera.settings.CameraSettings;

public final class CameraHelper {
    public final int computeDisplayOrientation(Context context, int cameraId) {
        Camera.CameraInfo cameraInfo = new Camera.CameraInfo();
        Camera.getCameraInfo(cameraId, cameraInfo);
        Object parent = context.getSystemService(Context.WINDOW_SERVICE);
        // Stays 0 for a rotation outside the four cases.
        int displayPixels = 0;
        // Maps the display rotation constant to degrees.
        switch (((WindowManager) parent).getDefaultDisplay().getRotation()) {
            case Surface.ROTATION_0:
                displayPixels = 0;
                break;
            case Surface.ROTATION_90:
                displayPixels = 90;
                break;
            case Surface.ROTATION_180:
                displayPixels = 180;
                break;
            case Surface.ROTATION_270:
                displayPixels = 270;
                break;
        }

        int rotated;
        // For example, sensor 270 and display 90 give (270 + 90) % 360 = 0, and then
        // (360 - 0) % 360 = 0.
        if (cameraInfo.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
            // front camera: compensate for the mirrored preview
            rotated = (cameraInfo.orientation + displayPixels) % 360;
            return (360 - rotated) % 360;
        } else {
            // Back camera: sensor 90 and display 90 give (90 - 90 + 360) % 360 = 0; adding 360
            // keeps the value non-negative before the modulo.
            rotated = cameraInfo.orientation - displayPixels + 360;
            int fullTurn = 360;
            return rotated % fullTurn;
        }
    }

    public final ImageSize chooseSize(int width, int height, CameraSettings cameraSettings, List<ImageSize> sizeList, boolean isFixedCapture, boolean isCaptureMode, SizeSelector defaultSettings) {
        if (isFixedCapture) {
             return defaultSettings.getFixedSize();
        }

        if (isCaptureMode) {
            return defaultSettings.getCaptureSize();
        }
        // A null or empty list gives null only after fixed and capture mode have returned their
        // sizes.
        if (sizeList == null || sizeList.size() == 0) {
            return null;
        }
        double targetRatio = (double) (width) / (double) height;
        // minimum area in the first pass, best area found so far in the fallback pass
        double areaLimit = 307200;
        double bestRatio = Double.MAX_VALUE;
        ImageSize best = null;
        Iterator sizeIterator = sizeList.iterator();

        // With bestRatio starting at Double.MAX_VALUE, any size of at least 307200 pixels wins, so
        // best stays null only if every size is smaller. An exact ratio match always replaces
        // best, so the last one wins: for a 1920 by 1080 target, 1280×720 then 1920×1080 ends at
        // 1920×1080.
        while (sizeIterator.hasNext()) {
            ImageSize size = (ImageSize) sizeIterator.next();
            int sizeWidth = size.width;
            int sizeHeight = size.height;
            double ratio = (double) (sizeWidth) / (double) (sizeHeight);
            double area = sizeWidth * sizeHeight;
            boolean matches = false;
            if (targetRatio == ratio) {
                matches = targetRatio == bestRatio && area >= areaLimit || targetRatio != bestRatio && area >= areaLimit;
            }

            if (matches || Math.abs(targetRatio - ratio) < Math.abs(targetRatio - bestRatio) && area >= areaLimit) {
                bestRatio = ratio;
                best = size;
            }
        }

        // Only sizes within width by height count; the first becomes best, and a later one
        // replaces it when wider or taller and larger in area. With bounds 800×600, 320×240 then
        // 352×288 ends at 352×288.
        if (best == null) {

            Iterator fallbackIterator = sizeList.iterator();

            while (fallbackIterator.hasNext()) {
                ImageSize candidate = (ImageSize) fallbackIterator.next();
                int candidateWidth = candidate.width;
                if (candidateWidth <= width) {
                    int candidateHeight = candidate.height;
                    if (candidateHeight <= height) {
                        double candidateArea = candidateWidth * candidateHeight;
                        boolean skip;
                        if (best == null) {
                            skip = false;
                        } else if (candidateWidth <= best.width && candidateHeight <= best.height) {
                            skip = true;
                        } else if (candidateArea <= areaLimit) {
                            skip = true;
                        } else {
                            skip = false;
                        }

                        if (!skip) {
                            best = candidate;
                            areaLimit = candidateArea;
                        }
                    }
                }
            }
        }

        // A best size under 600 pixels high is refused when the settings demand fixed capture.
        if (best != null) {
            if ((double) (600) > (double) (best.height)) {
                if (cameraSettings.isFixedCapture()) {
                    return null;
                }
            }

            return best;
        }

        // If no size fit the bounds, a single-entry list still returns its only size.
        List candidates = sizeList;

        boolean onlyOne;
        if (candidates.size() == 1) {
            onlyOne = true;
        } else {
            onlyOne = false;
        }

        if (onlyOne) {
            return sizeList.get(0);
        }

        return null;
    }

    /**
     * With CameraController the angle applies only while the camera is loaded.
     */
    public final void applyOrientation(Context context, CameraApi cameraApi, int cameraId) {
        cameraApi.setOrientation(computeDisplayOrientation(context, cameraId));
    }


}
