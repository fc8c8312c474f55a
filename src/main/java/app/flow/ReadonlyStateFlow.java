/*
 * Read-only wrapper around another StateFlow: getValue and collect are forwarded to the wrapped
 * flow, and the wrapper exposes nothing that changes the value.
 */
package app.flow;

import app.channels.OverflowPolicy;
import kotlin.coroutines.Continuation;
import app.util2.FlowFusion;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.flow.internal.FusibleFlow;

public final class ReadonlyStateFlow<T> implements StateFlow<T>, Flow<T>, FusibleFlow<T> {
    public final StateFlow<T> self;

    public ReadonlyStateFlow(StateFlow stateFlow) {
        this.self = stateFlow;
    }

    @Override
    public Object collect(FlowCollector flowCollector, Continuation continuation2) {
        return self.collect(flowCollector, continuation2);
    }

    @Override
    public Flow<T> fuse(CoroutineContext coroutineContext, int capacity, OverflowPolicy onBufferOverflow) {
        // Fusing with a context, capacity or overflow policy goes through FlowFusion.fuseFlow with
        // this wrapper as the source flow.
        return FlowFusion.fuseFlow(this, coroutineContext, capacity, onBufferOverflow);
    }

    @Override
    public T getValue() {
        return self.getValue();
    }
}
