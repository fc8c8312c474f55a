/*
 * Listens on the pipeline's intermediate image reader and hands each new image to the pipeline's
 * executor for post-processing.
 */
package androidx.camera.core;

import app.camera.ProcessingRunnable;
import androidx.camera.core.impl.ImageReaderProxy;

import java.util.Objects;
import java.util.concurrent.RejectedExecutionException;

public final class CaptureProcessorCallback implements ImageReaderProxy.OnImageAvailableListener {

    public final ProcessingPipeline pipeline;

    public CaptureProcessorCallback(ProcessingPipeline pipeline) {
        this.pipeline = pipeline;
    }

    @Override
    public final void onImageAvailable(ImageReaderProxy imageReader) {
        ProcessingPipeline pipeline = this.pipeline;
        Objects.requireNonNull(pipeline);

        final ImageProxy image = imageReader.acquireNextImage();
        // If the executor rejects the task, the image is closed here because no task will own it;
        // otherwise it would stay acquired and use up one of the reader's limited image slots.
        try {
            pipeline.executor.execute(new ProcessingRunnable(pipeline, image, 1));
        } catch (RejectedExecutionException e) {
            Logger.e("CaptureProcessorPipeline",
                    "The executor for post-processing might have been shutting down or terminated!");
            image.close();
        }
    }
}
