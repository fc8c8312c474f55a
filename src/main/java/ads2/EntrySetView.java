/*
 * Entry-set view of an immutable map, backed by a shared array of entries and an explicit size.
 * Membership is decided by looking the key up in the map and comparing values. Iteration and
 * copying go through a list view built over this set.
 */
package ads2;

import java.util.Iterator;
import java.util.Map;

public final class EntrySetView<K, V> extends ImmutableSetBase<Map.Entry<K, V>> {
    public final transient ImmutableMap<K, V> map;
    public final transient Object[] entries;
    public final transient int size;

    public EntrySetView(final ImmutableMap map, final Object[] entries, final int size) {
        this.map = map;
        this.entries = entries;
        this.size = size;
    }

    @Override
    public final boolean contains(final Object o) {
        if (o instanceof Map.Entry) {
            final Map.Entry<K, V> entry = (Map.Entry<K, V>) o;
            final K key = entry.getKey();
            final V value = entry.getValue();
            // An entry matches only when its value is non-null and equals the map's value for its
            // key. For example, an entry whose key maps to a different value is not contained.
            return value != null && value.equals(this.map.get(key));
        }
        return false;
    }

    @Override
    public final UnmodifiableIter<Map.Entry<K, V>> unmodifiableIterator() {
        return asList().unmodifiableIterator();
    }

    @Override
    public final int copyIntoArray(final Object[] array, final int n) {
        return asList().copyIntoArray(array, n);
    }

    @Override
    public final Iterator iterator() {
        return unmodifiableIterator();
    }

    @Override
    public final boolean isPartialView() {
        return true;
    }

    @Override
    public final int size() {
        return this.size;
    }

    @Override
    public final ImmutableListBase<Map.Entry<K, V>> createAsList() {
        return new SetAsList(this);
    }
}
