package camera.imagesource;

/**
 * Told when a focus run ends.
 */
public interface FocusHandler extends FocusCallback {
    void onFocusComplete(boolean success);
}
