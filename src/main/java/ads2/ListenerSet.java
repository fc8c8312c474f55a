/*
 * Turns each app event's two strings into a StringEvent and dispatches it through the base
 * dispatcher to the callbacks, each bound to its own executor.
 */
package ads2;

import java.util.Set;

public final class ListenerSet extends ListenerDispatcher<events.AppEventCallback> implements AppEventListener {

    public ListenerSet(Set<ExecutorBound<events.AppEventCallback>> bounds) {
        super(bounds);
    }

    /**
     * Synchronized, so app events reported at the same time are handed to the dispatcher one at a
     * time.
     */
    @Override
    public final synchronized void onAppEvent(final String id, final String cache_id) {
        this.notifyListeners(new StringEvent(id, cache_id));
    }
}
