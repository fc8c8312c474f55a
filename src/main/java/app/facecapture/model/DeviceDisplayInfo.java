package app.facecapture.model;

/**
 * How a frame was taken: the capture orientation setting and the display's surface rotation, the
 * portrait and front-camera (mirrored preview) flags, the rotation in degrees that turns the image
 * upright, and the preview's size in pixels.
 */
public final class DeviceDisplayInfo {
    public final int orientation;
    public final int surfaceRotation;
    public final boolean portrait;
    public final boolean mirrored;
    public final int rotation;
    public final int width;
    public final int height;

    public DeviceDisplayInfo(int orientation, int surfaceRotation, boolean portrait, boolean mirrored, int rotation,
            int width, int height) {
        this.orientation = orientation;
        this.surfaceRotation = surfaceRotation;
        this.portrait = portrait;
        this.mirrored = mirrored;
        this.rotation = rotation;
        this.width = width;
        this.height = height;
    }
}
