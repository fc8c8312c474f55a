package camera.imagesource;

/**
 * Receiver of an image source's preview frames; the sources cast it to CameraPreviewView.
 */
public interface FrameListener {
}
