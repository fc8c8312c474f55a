/*
 * Collector slot for a SlotHolder: index is the owning collector's position, -1 while the slot is
 * free, and continuation is cleared on release.
 */
package app.flow;

import app.concurrent.ResumableContinuation;
import kotlin.coroutines.Continuation;
import app.slots.SlotBase;

public final class SlotAllocator extends SlotBase {
    public ResumableContinuation continuation;
    public long index = -1;

    @Override
    public boolean tryAllocate(Object obj) {
        SlotHolder slotHolder = (SlotHolder) obj;
        // A non-negative index means the slot already has a collector.
        if (index >= 0) {
            return false;
        }
        // a new collector starts at the replay index, which may lower the minimum collector index
        long replayIndex = slotHolder.replayIndex;
        if (replayIndex < slotHolder.minCollectorIndex) {
            slotHolder.minCollectorIndex = replayIndex;
        }
        index = replayIndex;
        return true;
    }

    @Override
    public Continuation[] release(Object obj) {
        SlotHolder slotHolder = (SlotHolder) obj;
        // The old position is read before the slot is marked free so it can still be passed to
        // takeEvents.
        long index = this.index;
        this.index = -1;
        continuation = null;
        return slotHolder.takeEvents(index);
    }
}
