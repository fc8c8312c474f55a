package ads2;

import java.util.Objects;

public final class ListenerNotifier implements Runnable {
    public final ListenerSet.ListenerHolder listener;

    /**
     * Only the holder is kept; index, first and second are not stored.
     */
    public ListenerNotifier(ListenerSet.ListenerHolder listenerHolder, int index, long first, long second) {
        this.listener = listenerHolder;
    }

    @Override
    public final void run() {
        // Only checks that the holder's target is a non-null ListenerTarget.
        Objects.requireNonNull((ListenerTarget) this.listener.target);
    }
}
