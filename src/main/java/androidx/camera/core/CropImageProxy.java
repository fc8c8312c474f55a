/*
 * Wraps an image and reports its own width, height, crop rectangle and image info in place of the
 * wrapped image's, keeping the crop inside the reported bounds.
 */
package androidx.camera.core;

import android.graphics.Rect;
import android.util.Size;

public final class CropImageProxy extends ForwardingImageProxy {

    public final int width, height;

    public Rect cropRect;
    public final ImageInfo imageInfo;

    @Override
    public final synchronized Rect getCropRect() {
        // A null crop means none was set, so the full reported frame is returned; either way a
        // copy is returned, so callers cannot change the stored rectangle.
        if (cropRect == null) {
            return new Rect(0, 0, getWidth(), getHeight());
        }

        return new Rect(cropRect);
    }

    public final synchronized void setCropRect(Rect rect) {
        if (rect != null) {
            rect = new Rect(rect);

            // Clips the crop to the reported bounds. Example: on a 100x80 image, (-10,-10,50,50)
            // becomes (0,0,50,50), while (200,200,300,300) does not intersect and is stored as
            // empty; passing null clears the crop.
            boolean intersect = rect.intersect(0, 0, getWidth(), getHeight());
            if (!intersect) {
                rect.setEmpty();
            }
        }
        this.cropRect = rect;
    }

    @Override
    public final synchronized int getWidth() {
        return this.width;
    }

    @Override
    public final synchronized int getHeight() {
        return this.height;
    }

    @Override
    public final ImageInfo getImageInfo() {
        return this.imageInfo;
    }

    public CropImageProxy(
            ImageProxy image,
            Size cropRectSize,
            ImageInfo imageInfo) {
        super(image);
        if (cropRectSize == null) {
            width = super.getWidth();
            height = super.getHeight();
        } else {
            width = cropRectSize.getWidth();
            height = cropRectSize.getHeight();
        }

        this.imageInfo = imageInfo;
    }
}
