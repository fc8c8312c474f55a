/*
 * Builds the top-level map for an event batch: fixed "android" source and device type plus the
 * three metadata maps nested under their keys.
 */
package analytics.heap;

import java.util.HashMap;
import java.util.Map;

public final class EventEnvelope extends HashMap<String, Object> {
  public final Map sdkMetadata;
  public final Map appMetadata;
  public final Map deviceMetadata;

  public EventEnvelope(Map sdkMetadata, Map appMetadata, Map deviceMetadata) {
    // The fields and the map entries point to the same map objects, so later changes to a metadata
    // map show in both.
    this.sdkMetadata = sdkMetadata;
    this.appMetadata = appMetadata;
    this.deviceMetadata = deviceMetadata;

    put("source", "android");
    put("device_type", "android");
    put("sdk_metadata", sdkMetadata);
    put("app_metadata", appMetadata);
    put("device_metadata", deviceMetadata);
  }
}
