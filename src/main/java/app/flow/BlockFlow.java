/*
 * Flow backed by a stored suspending block: collectSafely passes the collector and continuation
 * straight to the block and returns whatever the block returns.
 */
package app.flow;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class BlockFlow<T> extends AbstractFlow<T> {
    public final Function2<FlowCollector<? super T>, Continuation<? super Unit>, Object> block;

    public BlockFlow(Function2<? super FlowCollector<? super T>, ? super Continuation<? super Unit>, ? extends Object> block) {
        // Unchecked cast that drops the wildcard bounds so invoke accepts the concrete collector
        // type.
        this.block = (Function2<FlowCollector<? super T>, Continuation<? super Unit>, Object>) (Function2) block;
    }

    @Override
    public Object collectSafely(FlowCollector<? super T> collector, Continuation<? super Unit> continuation) {
        // The block runs with the collector as its receiver, as the flow { } builder does.
        return block.invoke(collector, continuation);
    }
}
