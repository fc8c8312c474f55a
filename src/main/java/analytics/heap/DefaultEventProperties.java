/*
 * Mutable string map pre-filled with source and device_type, both set to android; callers may add
 * entries or overwrite these two.
 */
package analytics.heap;

import java.util.HashMap;

public final class DefaultEventProperties extends HashMap<String, String> {
  public DefaultEventProperties() {
    super();
    this.put("source", "android");
    this.put("device_type", "android");
  }
}
