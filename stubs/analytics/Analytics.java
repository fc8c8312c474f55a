/*
 * Stand-in for the SDKs' internal analytics entry point that the tree names analytics.Analytics
 * (the support-chat/help-centre SDK's static track/logEvent and the capture SDK's getInstance()
 * event and code log), which no registry serves. Written for this project: it keeps each event
 * (name and key/value pairs) and each capture code in memory, in order, and hands every event to
 * the registered listeners.
 */
package analytics;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class Analytics {

    /** Receives each event as it is tracked. */
    public interface Listener {
        void onEvent(String name, Object[] data);
    }

    private static final Analytics INSTANCE = new Analytics();
    private static final List<String> EVENTS = Collections.synchronizedList(new ArrayList<>());
    private static final List<Listener> LISTENERS = new CopyOnWriteArrayList<>();

    private final List<String> codes = Collections.synchronizedList(new ArrayList<>());

    private Analytics() {
    }

    public static Analytics getInstance() {
        return INSTANCE;
    }

    /** An event with key/value pairs (data holds key, value, key, value ...). */
    public static void track(String name, Object... data) {
        StringBuilder line = new StringBuilder(name);
        for (int i = 0; i + 1 < data.length; i += 2) {
            line.append(' ').append(data[i]).append('=').append(data[i + 1]);
        }
        EVENTS.add(line.toString());
        for (Listener listener : LISTENERS) {
            listener.onEvent(name, data);
        }
    }

    public static void logEvent(String name, Object... data) {
        track(name, data);
    }

    /** A capture-session code (orientation, manual or auto capture ...). */
    public void logCode(String code) {
        codes.add(code);
    }

    public List<String> codes() {
        return new ArrayList<>(codes);
    }

    public static List<String> events() {
        return new ArrayList<>(EVENTS);
    }

    public static void addListener(Listener listener) {
        LISTENERS.add(listener);
    }

    public static void removeListener(Listener listener) {
        LISTENERS.remove(listener);
    }
}
