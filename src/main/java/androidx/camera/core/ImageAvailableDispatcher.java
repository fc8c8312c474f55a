/*
 * Bridges the platform ImageReader callback to a proxy listener. Each notification is posted to
 * the given executor as a ListenerDispatchTask of kind 0, which calls the listener with the reader
 * proxy rather than the raw ImageReader.
 */
package androidx.camera.core;

import android.media.ImageReader;

import androidx.camera.core.impl.ImageReaderProxy;

import java.util.Objects;
import java.util.concurrent.Executor;

public final class ImageAvailableDispatcher implements ImageReader.OnImageAvailableListener {

    public final AndroidImageReaderProxy readerProxy;
    public final Executor executor;
    public final ImageReaderProxy.OnImageAvailableListener listener;

    @Override
    public final void onImageAvailable(ImageReader reader) {
        AndroidImageReaderProxy readerProxy = this.readerProxy;
        Executor executor = this.executor;
        ImageReaderProxy.OnImageAvailableListener origListener = this.listener;
        Objects.requireNonNull(readerProxy);

        // The callback thread only queues the task, so the listener runs on the executor's thread.
        executor.execute(new ListenerDispatchTask(readerProxy, origListener, 0));
    }

    public ImageAvailableDispatcher(AndroidImageReaderProxy readerProxy, Executor executor,
                     ImageReaderProxy.OnImageAvailableListener listener) {
        this.readerProxy = readerProxy;
        this.executor = executor;
        this.listener = listener;
    }
}
