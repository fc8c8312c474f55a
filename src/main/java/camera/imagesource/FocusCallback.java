package camera.imagesource;

/**
 * Receiver of focus results; the sources cast it to FocusHandler.
 */
public interface FocusCallback {
}
