package app.flow;

import app.coroutines.Continuation2;
import app.lang.Unit;

public final class NullCollector implements FlowCollector<Object> {
    @Override
    public Object emit(Object obj, Continuation2<? super Unit> continuation) {
        // Every emit fails with a NullPointerException, because throwing null throws one.
        throw null;
    }
}
