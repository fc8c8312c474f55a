/*
 * Asynchronous stream contract: collect pushes each value into the given collector.
 */
package app.flow;

import kotlin.coroutines.Continuation;
import kotlin.Unit;

public interface Flow<T> {
    Object collect(FlowCollector<? super T> flowCollector, Continuation<? super Unit> continuation);
}
