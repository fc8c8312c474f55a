/*
 * Abstraction over where batches live: create a batch for a key, list stored keys, reload one.
 */
package app.eventbatch;

import java.io.IOException;
import java.util.List;

public interface BatchStorage {
    EventBatch createBatch(BatchKey batchKey) throws IOException;

    List<BatchKey> listBatches() throws IOException;

    EventBatch loadBatch(BatchKey batchKey) throws IOException;
}
