package app.flow;

import app.coroutines.Continuation2;
import app.lang.Unit;

/**
 * A source that pushes each of its values into the given collector.
 */
public interface Flow<T> {
    Object collect(FlowCollector<? super T> flowCollector, Continuation2<? super Unit> continuation);
}
