// Stand-in (part P6): kotlinx.coroutines' AbstractFlow as the tree's copy of its flow builder
// (app/flow/BlockFlow) names it; the served kotlinx.coroutines keeps its own on its own Flow type.
// collect hands the collector to the subclass's collectSafely.
package app.flow;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public abstract class AbstractFlow<T> implements CollectableFlow<T> {
    @Override
    public final Object collect(FlowCollector<? super T> collector, Continuation<? super Unit> continuation) {
        return collectSafely(collector, continuation);
    }

    public abstract Object collectSafely(FlowCollector<? super T> collector, Continuation<? super Unit> continuation);
}
