// Stand-in for the SDK's (not served) ref store of a session handler: the refs of the session
// events posted to the handler, by key, until the event is handled.
package session;

import java.util.concurrent.ConcurrentHashMap;

public final class SessionStore {
    private final ConcurrentHashMap<String, Object> refs = new ConcurrentHashMap<>();

    /** The ref kept under the key, made and kept when there is none. */
    public Object requireRef(String key) {
        Object ref = refs.get(key);
        if (ref == null) {
            Object made = new Object();
            ref = refs.putIfAbsent(key, made);
            if (ref == null) ref = made;
        }
        return ref;
    }

    /** Drops the ref kept under the key; whether there was one. */
    public boolean removeRef(String key) {
        return refs.remove(key) != null;
    }
}
