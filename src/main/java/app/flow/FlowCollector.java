/*
 * Receiver of flow values; emit is a suspending call made once per value.
 */
package app.flow;

import kotlin.coroutines.Continuation;
import kotlin.Unit;

public interface FlowCollector<T> {
    Object emit(T t, Continuation<? super Unit> continuation);
}
