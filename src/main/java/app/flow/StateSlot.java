/*
 * Collector slot whose _state is null while free: tryAllocate claims a free slot by storing
 * FlowFusion.PENDING and refuses a taken one, and release sets it back to null and returns
 * EmptyContinuations.EMPTY. __updater gives atomic access to the volatile _state field.
 */
package app.flow;

import kotlin.coroutines.Continuation;
import app.internal.EmptyContinuations;
import app.slots.SlotBase;
import app.util2.FlowFusion;
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public final class StateSlot extends SlotBase {
    public static final AtomicReferenceFieldUpdater __updater = AtomicReferenceFieldUpdater.newUpdater(StateSlot.class, Object.class, "_state");
    public volatile Object _state = null;

    @Override
    public boolean tryAllocate(Object obj) {
        if (_state != null) {
            return false;
        }
        _state = FlowFusion.PENDING;
        return true;
    }

    @Override
    public Continuation[] release(Object obj) {
        _state = null;
        return EmptyContinuations.EMPTY;
    }
}
