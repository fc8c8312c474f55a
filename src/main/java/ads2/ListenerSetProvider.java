/*
 * Provider that wraps the lazily supplied ad-event listener-entry set in a new AdEventListeners on
 * each get, so no instance is shared between callers.
 */
package ads2;

import java.util.Set;

public final class ListenerSetProvider implements Provider {
    public final LazyProvider3<Set<ListenerEntry<AdEventListener>>> itemsProvider;

    public ListenerSetProvider(LazyProvider3<Set<ListenerEntry<AdEventListener>>> lazyProvider3) {
        this.itemsProvider = lazyProvider3;
    }

    @Override
    public final Object get() {
        Set<ListenerEntry<AdEventListener>> set = this.itemsProvider.get();
        return new AdEventListeners(set);
    }
}
