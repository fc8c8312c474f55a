// Stand-in for an internal type of the mobile-ads SDK (not served; ads2 stays out of the build): a handler
// of the ad web view's events, with the event's parameters.
package ads2;

import java.util.Map;

public interface EventHandler<T> {
    void handle(T target, Map map);
}
