// Stand-in (part P6): a library's keyed metadata map, under the renamed package the tree's merged
// camera runnable (androidx.camera.core.ListenerDispatchTask, kind 1) names: entries by key under
// one lock, where an entry marked stale is dropped when its key is next checked.
package metadata;

import java.util.HashMap;
import java.util.Map;

public final class MetaDataMap {
    public final Object lock = new Object();
    public final Map<Object, Entry> entries = new HashMap<>();

    public static class Entry {
        /** An entry whose value is out of date. */
        public static final class Stale extends Entry {
        }
    }
}
