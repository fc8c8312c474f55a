package app.flow;

import app.coroutines.Continuation2;
import app.functions.CoroutineBlock;
import app.lang.Unit;

public final class BlockFlow<T> extends AbstractFlow<T> {
    public final CoroutineBlock<FlowCollector<? super T>, Continuation2<? super Unit>, Object> block;

    public BlockFlow(CoroutineBlock<? super FlowCollector<? super T>, ? super Continuation2<? super Unit>, ? extends Object> block) {
        // The double cast only loosens the wildcard types; the stored block is the same object
        // that was passed in.
        this.block = (CoroutineBlock<FlowCollector<? super T>, Continuation2<? super Unit>, Object>) (CoroutineBlock) block;
    }
}
