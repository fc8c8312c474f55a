/*
 * Callback that receives an event name together with a map of its properties.
 */
package listeners;

import java.util.Map;

public interface EventHandler {
    void onEvent(String eventName, Map<String, Object> properties);
}
