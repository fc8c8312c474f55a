/*
 * Forwards image-available events to a wrapped listener and passes it the tracking reader instead
 * of the reader that fired. Images the listener acquires therefore go through
 * TrackingImageReaderProxy and are counted there.
 */
package androidx.camera.core;

import androidx.camera.core.impl.ImageReaderProxy;

import java.util.Objects;

public final class DelegatingCallback implements ImageReaderProxy.OnImageAvailableListener {

    @Override
    public final void onImageAvailable(ImageReaderProxy delegatingReader) {
        TrackingImageReaderProxy owner = this.owner;
        ImageReaderProxy.OnImageAvailableListener delegate = this.delegate;
        Objects.requireNonNull(owner);
        delegate.onImageAvailable(owner);
    }

    public final TrackingImageReaderProxy owner;
    public final ImageReaderProxy.OnImageAvailableListener delegate;

    public DelegatingCallback(TrackingImageReaderProxy owner, ImageReaderProxy.OnImageAvailableListener imageReader) {
        this.owner = owner;
        this.delegate = imageReader;
    }
}
