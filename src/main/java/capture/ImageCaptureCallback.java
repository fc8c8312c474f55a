package capture;

/**
 * The image-capture callback role that androidx.camera.core.p0_2 also fills; the capture code
 * reaches its held listener through p0_2.b (u1_2), so it declares no members of its own.
 */
public interface ImageCaptureCallback {
}
