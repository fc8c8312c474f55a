/*
 * Hands out event batches for one owner and appends events to the current one. createBatch takes
 * the next id from a counter seeded by the constructor, pairs it with the owner in a BatchKey and
 * has the storage create the batch. addEvent creates the first batch lazily, then writes each
 * event under that batch's own monitor and refuses a closed batch.
 */
package app.eventbatch;

import androidx.camera.core.StringBuilderFactory;

import com.logrocket.core.BatchOwner;

import logger.ComponentLogger;
import app.telemetry.Event;

import java.io.IOException;
import java.util.concurrent.atomic.AtomicInteger;

public final class BatchManager {
    public final BatchStorage storage;
    public BatchOwner user;
    public final AtomicInteger nextBatchId;
    public final Object lock = new Object();
    public EventBatch currentBatch = null;
    public final ComponentLogger logger = new ComponentLogger("persistence");

    public BatchManager(BatchOwner user, BatchStorage storage, int i) {
        this.user = user;
        this.storage = storage;
        this.nextBatchId = new AtomicInteger(i);
    }

    public final EventBatch createBatch() throws IOException {
        StringBuilder message = StringBuilderFactory.create("Creating a new batch for ");
        message.append(this.user.getName());
        this.logger.debug(message.toString());
        BatchStorage batchStorage = this.storage;
        BatchKey batchKey2 = null;
        // The key is built under the lock so owner and id are read together. getAndIncrement hands
        // out the seed first: a seed of 5 gives ids 5, then 6.
        synchronized (this.lock) {
            BatchKey batchKey = new BatchKey(this.user, this.nextBatchId.getAndIncrement());
            batchKey2 = batchKey;
        }
        return batchStorage.createBatch(batchKey2);
    }

    public final synchronized void addEvent(Event event) throws IOException {
        if (this.currentBatch == null) {
            this.currentBatch = createBatch();
        }
        EventBatch eventBatch = this.currentBatch;
        synchronized (eventBatch) {
            // Nothing here replaces a closed current batch, so every addEvent throws while that
            // batch stays current.
            if (eventBatch.closed) {
                throw new IOException("Events cannot be added to closed batches! This should never occur in the wild!");
            }
            eventBatch.append(event);
            // The count rises only after append returns, so an IOException from append leaves it
            // unchanged.
            eventBatch.eventCount++;
        }
    }
}
