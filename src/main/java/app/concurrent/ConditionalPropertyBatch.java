/*
 * Collects conditional events and their ids into two parallel lists that form one batch, capped by
 * total serialized size and by event count, with every event in the same hour.
 */
package app.concurrent;

import java.util.ArrayList;

import measurement.ConditionalEvent;
import measurement.EventData;

public final class ConditionalPropertyBatch {
    public ArrayList properties;
    public ArrayList timestamps;
    public long totalSize;
    public final AppContext owner;
    public EventData pendingEvent;

    /**
     * Returns false without adding when the event falls in another hour or would bring the size to
     * the limit. It also returns false after adding once the batch is full, so false alone does
     * not say whether the event was stored.
     */
    public final boolean tryAdd(long id, ConditionalEvent conductor) {
        if (this.properties == null) {
            this.properties = new ArrayList();
        }
        if (this.timestamps == null) {
            this.timestamps = new ArrayList();
        }
        // All events of a batch must fall into the same hour.
        if (this.properties.size() > 0
                && ((ConditionalEvent) this.properties.get(0)).timestamp() / 1000
                / 60 / 60 != conductor.timestamp() / 1000 / 60 / 60) {
            // For example, 3,600,000 and 7,199,999 both give hour 1 after the three divisions, so
            // their events can share a batch.
            return false;
        }
        long e = conductor.serializedSize() + this.totalSize;
        ChannelManager channelManager = this.owner.runtime.config;
        if (e >= Math.max(0, Flags.maxBatchSize.get(null).intValue())) {
            return false;
        }
        this.totalSize = e;
        this.properties.add(conductor);
        this.timestamps.add(id);
        ChannelManager countConfig = this.owner.runtime.config;
        // With a maxBatchCount of 3, the third accepted event returns false; values below 1 count
        // as 1.
        return this.properties.size() < Math.max(1, Flags.maxBatchCount.get(null).intValue());
    }

    public ConditionalPropertyBatch(AppContext appContext) {
        this.owner = appContext;
    }
}
