package imaging;

/**
 * The rotation in degrees that turns a camera image upright on a display turned by
 * displayDegrees: the camera sensor is mounted at 90 degrees (back) or 270 degrees (front), and
 * the front camera turns the other way.
 */
public final class ImageRotation {
    private ImageRotation() {
    }

    public static int compute(int displayDegrees, boolean isPortrait, boolean isFrontCamera) {
        if (isFrontCamera) {
            return (270 + displayDegrees) % 360;
        }
        return (90 - displayDegrees + 360) % 360;
    }
}
