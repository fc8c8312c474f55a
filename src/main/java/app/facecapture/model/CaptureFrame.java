package app.facecapture.model;

import kotlin.jvm.internal.Intrinsics;

/**
 * One camera frame of a facial-capture session: the image bytes (NV21 for a preview frame, JPEG
 * for a taken picture; null for the timeout's empty result), their size and image format, and the
 * display the frame was taken on.
 */
public final class CaptureFrame {
    public final byte[] data;
    public final int width;
    public final int height;
    public final int format;
    public final DeviceDisplayInfo displayInfo;

    public CaptureFrame(byte[] data, int width, int height, int format, DeviceDisplayInfo displayInfo) {
        Intrinsics.checkNotNullParameter(displayInfo, "displayInfo");
        this.data = data;
        this.width = width;
        this.height = height;
        this.format = format;
        this.displayInfo = displayInfo;
    }
}
