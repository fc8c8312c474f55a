package capture;

/** Receives the capture camera's frames: each preview frame and each taken picture. */
public interface FrameCallback {
    void onPictureTaken(byte[] imageBytes, int width, int height, int orientation, int rotation);

    void onPreviewFrame(byte[] imageBytes, int width, int height, int cvFormat, int orientation, int rotation);
}
