// Stand-in (help-centre SDK, not served): the help-centre event handlers by event name; registered with the analytics hub, it
// hands each event to its handler while a session runs.
package analytics;

import java.util.HashMap;
import java.util.Map;

import listeners.EventHandler;

public final class EventHandlerRegistry implements EventHandler {
    public final Map<String, KnowledgeEventHandler> handlers = new HashMap<>();
    public SdkSession session;

    public void register(String event, KnowledgeEventHandler handler) {
        handlers.put(event, handler);
    }

    @Override
    public void onEvent(String eventName, Map<String, Object> properties) {
        KnowledgeEventHandler handler = handlers.get(eventName);
        SdkSession current = session;
        if (handler != null && current != null) handler.handle(current, eventName, properties);
    }
}
