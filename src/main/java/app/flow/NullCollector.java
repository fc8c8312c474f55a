/*
 * Collector whose emit never completes normally: every call throws a NullPointerException.
 */
package app.flow;

import kotlin.coroutines.Continuation;
import kotlin.Unit;

public final class NullCollector implements FlowCollector<Object> {
    @Override
    public Object emit(Object obj, Continuation<? super Unit> continuation) {
        throw null;
    }
}
