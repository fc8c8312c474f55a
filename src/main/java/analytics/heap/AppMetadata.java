package analytics.heap;

import com.heapanalytics.android.internal.c_2;

import java.util.HashMap;

public final class AppMetadata extends HashMap<String, String> {

  public AppMetadata(c_2 heapConfig) {
    put("app_identifier", heapConfig.c.I());
    put("version_code", String.valueOf(heapConfig.c.M()));
    put("version_string", heapConfig.c.N());
    // Overwritten by the next put, so only the later build_type value is kept.
    put("build_type", heapConfig.c.J());
    put("build_type", String.valueOf(heapConfig.c.L().D()));
  }
}
