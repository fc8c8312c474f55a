package androidx.camera.core;

/**
 * Counts an image of the tracking reader as closed; once the reader was asked to close and no
 * image is open any more, it closes the reader.
 */
final class ImageCloseListenerImpl implements ForwardingImageProxy.OnImageCloseListener {
    private final TrackingImageReaderProxy reader;

    ImageCloseListenerImpl(TrackingImageReaderProxy reader) {
        this.reader = reader;
    }

    @Override
    public void onImageClose(ImageProxy image) {
        synchronized (reader.lock) {
            reader.openImageCount--;
            if (reader.closed && reader.openImageCount == 0) {
                reader.close();
            }
        }
    }
}
