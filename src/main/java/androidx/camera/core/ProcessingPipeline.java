/*
 * Chains two capture processors. firstInput writes into an intermediate YUV_420_888 ImageReader
 * that is created on each resolution update, CaptureProcessorCallback queues every image from that
 * reader to the executor, and secondInput draws onto the final output surface. Shutdown is
 * coordinated under one lock with two flags: close() sets closed once, and processed records that
 * a capture went through. onResolutionUpdate has to have run before images arrive or before
 * close() closes the reader, because the reader is created there.
 */
package androidx.camera.core;

import android.graphics.ImageFormat;
import android.media.ImageReader;
import android.util.Size;
import android.view.Surface;

import app.drareto.FutureBuilder;
import app.util2.AppUtils;

import oblanex.MapHelpers;

import imagepipeline.Camera2Controller;
import imagepipeline.CaptureProcessor;

import futures.FutureUtils;
import futures.ListFuture;

import listenable.ListenableFuture;

import processors.ChainedCaptureProcessor;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.Future;

public final class ProcessingPipeline implements CaptureProcessor {

    /**
     * Completes when both inputs' close futures complete; it is used when the pipeline closes
     * before processing anything.
     */
    public final ListFuture combinedFuture;
    public AndroidImageReaderProxy imageReader = null;
    public ImageInfo imageInfo = null;
    public final CaptureProcessor firstInput, secondInput;
    public final Executor executor;
    public final int maxImages;

    // Utility vars to guard the close operations.
    public final Object lock = new Object();
    public boolean closed = false;
    public boolean processed = false;

    public FutureBuilder.FutureImpl closeFuture;
    public FutureBuilder.Completer<Void> closeCompleter;

    public ProcessingPipeline(CaptureProcessor firstInput, int maxImages, CaptureProcessor secondInput,
                   Executor executor) {
        this.firstInput = firstInput;
        this.secondInput = secondInput;
        List<ListenableFuture<Void>> childrenFutures = new ArrayList<>();
        childrenFutures.add(firstInput.getCloseFuture());
        // The second input must be a ChainedCaptureProcessor, or this cast fails at construction.
        childrenFutures.add(((ChainedCaptureProcessor) secondInput).getCloseFuture());

        combinedFuture = (ListFuture) FutureUtils.allAsList(childrenFutures);

        this.executor = executor;
        this.maxImages = maxImages;
    }

    @Override
    public final void onOutputSurface(Surface surface, int inImageFormat) {
        secondInput.onOutputSurface(surface, inImageFormat);
    }

    @Override
    public final void process(final Camera2Controller bundle) {
        // Once the pipeline is closed, new bundles are dropped. Setting processed under the same
        // lock ensures that a racing close sees a capture has started.
        synchronized (this.lock) {
            if (this.closed) {
                return;
            }

            this.processed = true;
        }

        // Only the image for the first capture ID is read. Its future must already be done or
        // checkState fails, and its ImageInfo is kept in the field.
        final Future future = bundle.getImageProxy((Integer) bundle.getCaptureIds().get(0));
        MapHelpers.checkState(future.isDone());
        try {
            final ImageProxy img = (ImageProxy) future.get();
            this.imageInfo = img.getImageInfo();
        } catch (ExecutionException | InterruptedException e) {
            throw new IllegalArgumentException(
                "Can not successfully extract ImageProxy from the ImageProxyBundle.");
        }

        firstInput.process(bundle);
    }

    @Override
    public final void onResolutionUpdate(final Size inputSize) {
        // Each resolution update replaces the reader with a new one sized to the input, with
        // maxImages as its capacity. The reader's surface becomes firstInput's output, and its
        // images go to CaptureProcessorCallback on the IO executor.
        imageReader = new AndroidImageReaderProxy(
                ImageReader.newInstance(inputSize.getWidth(), inputSize.getHeight(),
                        ImageFormat.YUV_420_888, maxImages));

        final Surface dest = imageReader.getSurface();
        firstInput.onOutputSurface(dest, ImageFormat.YUV_420_888);
        firstInput.onResolutionUpdate(inputSize);
        secondInput.onResolutionUpdate(inputSize);

        imageReader.setOnImageAvailableListener(new CaptureProcessorCallback(this), AppUtils.getIoExecutor());
    }

    @Override
    public final ListenableFuture<Void> getCloseFuture() {
        synchronized (this.lock) {
            // Example: when the pipeline is not closed, or was closed after processing, this
            // returns the shared, lazily built future; when it is closed with processed false, it
            // returns combinedFuture mapped to a null result.
            if (!closed || processed) {
                if (closeFuture == null) {
                    closeFuture = (FutureBuilder.FutureImpl) FutureBuilder.create(
                            new androidx.camera.core.DispatchingCallback(this, 0)
                    );
                }
                return FutureUtils.nonCancellationPropagating(closeFuture);
            } else {
                // Closed before anything was processed: done once both inputs have closed.
                return FutureUtils.transform(combinedFuture, NullResultFunction.INSTANCE, AppUtils.getIoExecutor());
            }
        }
    }

    @Override
    public final void close() {
        // Only the first call gets past this check. The inputs are closed outside the lock, so
        // their work does not run while the lock is held.
        synchronized (this.lock) {
            if (closed) {
                return;
            }

            closed = true;
        }

        firstInput.close();
        secondInput.close();

        tryCompleteClose();
    }

    public final void tryCompleteClose() {
        boolean shouldCloseImageReader;
        boolean shouldCompleteCloseCompleter;
        FutureBuilder.Completer<Void> completerToCloseImageReader = null;

        synchronized (this.lock) {
            // Example: with closed true and processed false, the reader is closed now and any
            // close completer is completed after combinedFuture finishes; with processed true,
            // this method does nothing.
            if (closed && !processed) {
                imageReader.close();
            }

            shouldCloseImageReader = closed;
            shouldCompleteCloseCompleter = processed;

            if (closed && !processed) {
                completerToCloseImageReader = closeCompleter;
            }
        }

        if (shouldCloseImageReader && !shouldCompleteCloseCompleter
                && completerToCloseImageReader != null) {
            combinedFuture.addListener(
                    new androidx.camera.core.ManyCallsCompleter(completerToCloseImageReader),
                    AppUtils.getIoExecutor()
            );
        }
    }
}
