/*
 * Sorts batches found in storage into those worth keeping and empty ones. Batches with data stay
 * in list order and their sizes are summed into totalSize, while empty batches are finished on the
 * spot.
 */
package app.eventbatch;

import androidx.camera.core.StringBuilderFactory;

import logger.ComponentLogger;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public final class BatchRecovery {
    public final ArrayList batches = new ArrayList();
    public long totalSize = 0;
    public final ComponentLogger logger;

    public BatchRecovery(List<EventBatch> list) {
        ComponentLogger componentLogger = new ComponentLogger("persistence");
        this.logger = componentLogger;
        for (EventBatch eventBatch : list) {
            if (eventBatch.sizeBytes() > 0) {
                this.batches.add(eventBatch);
                this.totalSize += eventBatch.sizeBytes();
            } else {
                try {
                    // A failing finish only logs a warning, so one bad empty batch does not stop
                    // the loop over the rest.
                    eventBatch.finish();
                } catch (IOException e) {
                    StringBuilder message = StringBuilderFactory.create("Failed to purge empty batch: ");
                    message.append(eventBatch.batchKey.toString());
                    componentLogger.warn(message.toString());
                }
            }
        }
    }
}
