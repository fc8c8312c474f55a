package app.flow;

import app.coroutines.Continuation2;
import app.lang.Unit;

/**
 * Receives the values of a flow one at a time through emit.
 */
public interface FlowCollector<T> {
    Object emit(T t, Continuation2<? super Unit> continuation);
}
