// Stand-in for the analytics tracker's (Snowplow, not served) device subject: the device
// properties sent with each event, such as the device user id "duid".
package tracking;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class DeviceTracker {
    public final DeviceInfo deviceInfo = new DeviceInfo();

    public static final class DeviceInfo {
        public final Map<String, String> properties = new ConcurrentHashMap<>();
    }
}
