// Stand-in for the Iterable SDK's (not served) in-app message manager: keeps the user's in-app
// messages in memory, hands out a copy of them, and tells its listeners each time the inbox
// changes (a message removed) or a sync ends.
package com.iterable.iterableapi;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class IterableInAppManager {
    public interface Listener {
        void onInboxUpdated();
    }

    private final List<IterableInAppMessage> messages = new ArrayList<>();
    private final List<Listener> listeners = new CopyOnWriteArrayList<>();

    /** The messages held now, oldest first, in a list of the caller's own. */
    public synchronized List<IterableInAppMessage> getMessages() {
        return new ArrayList<>(messages);
    }

    public void addListener(Listener listener) {
        listeners.add(listener);
    }

    public void removeMessage(IterableInAppMessage message) {
        boolean removed;
        synchronized (this) {
            removed = messages.remove(message);
        }
        if (removed) {
            notifyInboxUpdated();
        }
    }

    /** Brings the inbox up to date; the messages are held here, so the listeners get them at once. */
    public void syncInApp() {
        notifyInboxUpdated();
    }

    private void notifyInboxUpdated() {
        for (Listener listener : listeners) {
            listener.onInboxUpdated();
        }
    }
}
