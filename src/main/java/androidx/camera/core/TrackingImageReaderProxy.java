/*
 * Wraps an ImageReaderProxy so that every image it hands out is counted and wrapped, and so that a
 * close request can wait until no images are out. Every delegate call runs under one lock.
 * Listeners are wrapped in DelegatingCallback so they acquire images through this proxy, and the
 * surface is captured at construction so close releases that same surface.
 */
package androidx.camera.core;

import android.view.Surface;

import androidx.camera.core.impl.ImageReaderProxy;

import java.util.concurrent.Executor;

public final class TrackingImageReaderProxy implements ImageReaderProxy {

    public final Object lock = new Object();
    public final ImageReaderProxy delegate;
    public final Surface surface;
    /**
     * Incremented for each non-null image handed out; requestClose closes the reader at once only
     * while this count is zero.
     */
    public int openImageCount = 0;
    public boolean closed = false;

    public final androidx.camera.core.ImageCloseListenerImpl onImageCloseListener = new androidx.camera.core.ImageCloseListenerImpl(this);

    @Override
    public final Surface getSurface() {
        Surface access;
        synchronized (lock) { access = delegate.getSurface(); }
        return access;
    }

    /**
     * Marks the reader closed and stops new image notifications. The delegate is closed at once
     * only when no images are out; otherwise it is left open and the images already out stay
     * usable.
     */
    public final void requestClose() {
        synchronized (lock) {
            closed = true;
            delegate.clearOnImageAvailableListener();
            if (openImageCount == 0) close();
        }
    }

    /**
     * Both acquire methods call this with the lock held, which guards openImageCount. A null from
     * the delegate is returned without being counted.
     */
    public final ImageProxy wrapImage(ImageProxy imageProxy) {
        if (imageProxy != null) {
            openImageCount++;
            final ForwardingImageProxy wrapped = new SingleCloseImageProxy(imageProxy);
            wrapped.addOnImageCloseListener(onImageCloseListener);
            return wrapped;
        }
        return null;
    }

    @Override
    public final ImageProxy acquireLatestImage() {
        ImageProxy access;
        synchronized (lock) { access = wrapImage(delegate.acquireLatestImage()); }
        return access;
    }

    /**
     * Closes the surface and delegate without checking openImageCount or closed; requestClose is
     * the path that waits for open images.
     */
    @Override
    public final void close() {
        synchronized (lock) {
            if (surface != null) {
                surface.release();
            }
            delegate.close();
        }
    }

    @Override
    public final int getMaxImages() {
        int d;
        synchronized (lock) { d = delegate.getMaxImages(); }
        return d;
    }

    @Override
    public final void clearOnImageAvailableListener() {
        synchronized (lock) { delegate.clearOnImageAvailableListener(); }
    }

    @Override
    public final int getImageFormat() {
        int f;
        synchronized (lock) { f = delegate.getImageFormat(); }
        return f;
    }

    @Override
    public final void setOnImageAvailableListener(ImageReaderProxy.OnImageAvailableListener listener,
                                      Executor executor) {
        synchronized (lock) { delegate.setOnImageAvailableListener(new androidx.camera.core.DelegatingCallback(this, listener), executor); }
    }

    @Override
    public final int getHeight() {
        int height;
        synchronized (lock) { height = delegate.getHeight(); }
        return height;
    }

    @Override
    public final int getWidth() {
        int width;
        synchronized (lock) { width = delegate.getWidth(); }
        return width;
    }

    @Override
    public final ImageProxy acquireNextImage() {
        ImageProxy wrapped;
        synchronized (lock) { wrapped = wrapImage(delegate.acquireNextImage()); }
        return wrapped;
    }

    public TrackingImageReaderProxy(ImageReaderProxy imageReaderProxy) {
        this.delegate = imageReaderProxy;
        this.surface = imageReaderProxy.getSurface();
    }
}
