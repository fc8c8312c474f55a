/*
 * Records the device's OS version and model from HeapConfig.deviceInfo as a string map.
 */
package analytics.heap;

import com.heapanalytics.android.internal.HeapConfig;

import java.util.HashMap;

public final class DeviceMetadata extends HashMap<String, String> {

  public DeviceMetadata(HeapConfig heapConfig) {
    put("os_version", heapConfig.deviceInfo.getOsVersion());
    put("device_model", heapConfig.deviceInfo.getModel());
  }
}
