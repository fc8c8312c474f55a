/*
 * Holds fixed "android" source and platform labels plus the SDK version from HeapConfig as a
 * string map.
 */
package analytics.heap;

import com.heapanalytics.android.internal.HeapConfig;

import java.util.HashMap;

public final class SdkMetadata extends HashMap<String, String> {

  public SdkMetadata(HeapConfig heapConfig) {
    put("source", "android");
    put("platform_type", "android");
    put("native_sdk_version", heapConfig.sdkVersion);
  }
}
