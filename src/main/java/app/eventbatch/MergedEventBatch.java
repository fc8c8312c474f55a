/*
 * Joins several batches so they are sent as one. Size, finish and writeChannel walk the member
 * batches in insertion order, and the output is their bytes back to back. The merged batch always
 * reports itself closed, so writeTo accepts it, and it rejects new events.
 */
package app.eventbatch;

import app.telemetry.Event;

import java.io.IOException;
import java.nio.channels.WritableByteChannel;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class MergedEventBatch extends EventBatch {
    public final List<EventBatch> batches;

    public MergedEventBatch(BatchKey batchKey, List<EventBatch> list) {
        super(batchKey);
        this.batches = list;
    }

    /**
     * An existing merged batch is extended in place rather than nested, and a merged batch as the
     * second argument is refused, so the list stays flat. For example, merge(a, b) gives [a, b]
     * keyed by a, and merging that result with c gives [a, b, c] in the same object.
     */
    public static MergedEventBatch merge(EventBatch eventBatch, EventBatch eventBatch2) {
        if (eventBatch2 instanceof MergedEventBatch) {
            throw new IllegalArgumentException("The next batch cannot be a MergedEventBatch.");
        }
        if (eventBatch instanceof MergedEventBatch) {
            MergedEventBatch mergedEventBatch = (MergedEventBatch) eventBatch;
            mergedEventBatch.batches.add(eventBatch2);
            return mergedEventBatch;
        }
        // The list must be mutable because later merges add to it.
        ArrayList arrayList = new ArrayList(2);
        arrayList.add(eventBatch);
        arrayList.add(eventBatch2);
        return new MergedEventBatch(eventBatch.batchKey, arrayList);
    }

    @Override
    public final void append(Event event) throws IOException {
        throw new IOException("MergedEventBatch instances do not accept new events!");
    }

    @Override
    public final void finish() throws IOException {
        for (EventBatch eventBatch : this.batches) {
            eventBatch.finish();
        }
    }

    @Override
    public final boolean isClosed() {
        return true;
    }

    @Override
    public final long sizeBytes() {
        long total = 0;
        for (EventBatch eventBatch : this.batches) {
            total += eventBatch.sizeBytes();
        }
        return total;
    }

    @Override
    public final void writeChannel(WritableByteChannel writableByteChannel) throws IOException {
        Iterator<EventBatch> it = this.batches.iterator();
        while (it.hasNext()) {
            it.next().writeChannel(writableByteChannel);
        }
    }
}
