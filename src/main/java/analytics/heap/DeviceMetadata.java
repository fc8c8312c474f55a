package analytics.heap;

import com.heapanalytics.android.internal.c_2;

import java.util.HashMap;

public final class DeviceMetadata extends HashMap<String, String> {

  public DeviceMetadata(c_2 heapConfig) {
    put("os_version", heapConfig.a.S());
    put("device_model", heapConfig.a.R());
  }
}
