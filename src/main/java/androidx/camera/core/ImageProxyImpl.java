/*
 * Adapts a platform Image to ImageProxy. Planes are wrapped once at construction and image info is
 * built once from the image's timestamp, while the other getters read the Image on each call under
 * the instance lock.
 */
package androidx.camera.core;

import android.graphics.Matrix;
import android.graphics.Rect;
import android.media.Image;

import imagepipeline.JsonSerializer;

import java.nio.ByteBuffer;

public final class ImageProxyImpl implements ImageProxy {
    public final Image image;
    public final PlaneImpl[] planes;

    public final ImmutableImageInfoImpl imageInfo;

    public ImageProxyImpl(Image img) {
        this.image = img;
        Image.Plane[] imgPlanes = img.getPlanes();
        // A null plane array becomes an empty array, so getPlanes never returns null.
        if (imgPlanes != null) {
            this.planes = new PlaneImpl[imgPlanes.length];
            for (int index = 0; index < imgPlanes.length; index++) {
                this.planes[index] = new PlaneImpl(imgPlanes[index]);
            }
        } else {
            this.planes = new PlaneImpl[0];
        }
        // Built once from the image's timestamp, with 0 and a new identity Matrix as the remaining
        // arguments, so it stays the same after construction.
        this.imageInfo = (ImmutableImageInfoImpl) ImmutableImageInfo.create(JsonSerializer.EMPTY, image.getTimestamp(), 0,
                new Matrix());
    }

    public static final class PlaneImpl implements PlaneProxy {

        public final Image.Plane plane;

        public PlaneImpl(Image.Plane impl) {
            this.plane = impl;
        }

        public final synchronized ByteBuffer getBuffer() { return plane.getBuffer(); }

        public final synchronized int getRowStride() { return plane.getRowStride(); }
    }

    @Override
    public final synchronized void close() {
        this.image.close();
    }

    @Override
    public final synchronized Image getImage() {
        return image;
    }

    /**
     * Returns the internal array itself, so a caller that writes into it changes what later
     * callers see.
     */
    @Override
    public final synchronized PlaneProxy[] getPlanes() {
        return this.planes;
    }

    @Override
    public final synchronized int getFormat() {
        return this.image.getFormat();
    }

    @Override
    public final synchronized int getHeight() {
        return this.image.getHeight();
    }

    @Override
    public final synchronized int getWidth() {
        return this.image.getWidth();
    }

    @Override
    public final synchronized Rect getCropRect() {
        return this.image.getCropRect();
    }

    /**
     * Not synchronized because imageInfo is final and is set in the constructor.
     */
    @Override
    public final ImageInfo getImageInfo() {
        return this.imageInfo;
    }
}
