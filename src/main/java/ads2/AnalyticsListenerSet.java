/*
 * Passes start, stop and payload events to the Sink bindings given at construction through the
 * inherited dispatchEvent. Start and stop use shared event objects, while each payload is wrapped
 * in a new Dispatcher.
 */
package ads2;

import app.dispatch.Dispatcher;
import app.util4.ErrorLogger;
import app.util4.ResultKt;

import java.util.Set;

public final class AnalyticsListenerSet extends ListenerSetBase<Sink> implements Sink {
    public AnalyticsListenerSet(Set<Binding<Sink>> set) {
        super(set);
    }

    @Override
    public final synchronized void onStart() {
        dispatchEvent(ResultKt.startEvent);
    }

    @Override
    public final void onStop() {
        dispatchEvent(ErrorLogger.defaultInstance);
    }

    @Override
    public final void onPayload(Payload payload) {
        dispatchEvent(new Dispatcher(payload, 3));
    }
}
