/*
 * Provider that builds an AppEventListeners aggregate from a listener-entry set supplied lazily.
 */
package ads2;

import events.AppEventListener;

import java.util.Set;

public final class EventListenerSetProvider implements Provider {
    public final LazyProvider3<Set<ListenerEntry<AppEventListener>>> listenersProvider;

    public EventListenerSetProvider(LazyProvider3<Set<ListenerEntry<AppEventListener>>> lazyProvider3) {
        this.listenersProvider = lazyProvider3;
    }

    @Override
    public final Object get() {
        // Each get reads the set again and wraps it in a fresh AppEventListeners, so callers never
        // share an instance through this provider.
        Set<ListenerEntry<AppEventListener>> set = this.listenersProvider.get();
        return new AppEventListeners(set);
    }
}
