/*
 * Collects the app's identifier, version code, version string and build type from
 * HeapConfig.appInfo into a string map.
 */
package analytics.heap;

import com.heapanalytics.android.internal.HeapConfig;

import java.util.HashMap;

public final class AppMetadata extends HashMap<String, String> {

  public AppMetadata(HeapConfig heapConfig) {
    put("app_identifier", heapConfig.appInfo.getIdentifier());
    // The integer version code is stored as its decimal string, since the map only holds strings.
    put("version_code", String.valueOf(heapConfig.appInfo.getVersionCode()));
    put("version_string", heapConfig.appInfo.getVersionString());
    put("build_type", heapConfig.appInfo.getBuildTypeName());
    put("build_type", String.valueOf(heapConfig.appInfo.getBuildType().getNumber()));
  }
}
