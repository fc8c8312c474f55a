/*
 * Wraps a string map of header entries. EMPTY shares one instance backed by an immutable empty
 * map.
 */
package core.data;

import java.util.Collections;
import java.util.Map;

public final class Headers2 {
    public static final Headers2 EMPTY = new Headers2(Collections.<String, String>emptyMap());

    public final Map<String, String> entries;

    public Headers2(Map<String, String> map) {
        this.entries = map;
    }

}
