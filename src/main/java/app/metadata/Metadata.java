/*
 * An immutable-reference wrapper around string metadata entries, with a shared empty instance.
 */
package app.metadata;

import java.util.Collections;
import java.util.Map;

public final class Metadata {

  public static final Metadata EMPTY = new Metadata(Collections.emptyMap());

  public final Map<String, String> entries;

  public Metadata(Map<String, String> entries) {
    this.entries = entries;
  }
}
