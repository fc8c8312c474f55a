/*
 * Storage that keeps nothing. New batches live only in memory, listing always returns an empty
 * list, and loading any key throws, so nothing can be reloaded from it.
 */
package app.eventbatch;

import java.util.ArrayList;
import java.util.List;

public final class InMemoryBatchStorage implements BatchStorage {
    @Override
    public final EventBatch createBatch(BatchKey batchKey) {
        return new InMemoryBatch(batchKey);
    }

    @Override
    public final List<BatchKey> listBatches() {
        return new ArrayList();
    }

    @Override
    public final EventBatch loadBatch(BatchKey batchKey) {
        throw new UnsupportedOperationException("InMemory storage does not persist batches.");
    }
}
