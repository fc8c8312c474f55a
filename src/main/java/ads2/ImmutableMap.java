/*
 * Read-only Map base whose shared logic casts this to MapImpl and reads its entries array and size
 * directly. The entry set, key set and values views are built on first use and cached in transient
 * fields, so they are not serialized. Mutators throw UnsupportedOperationException, and lookups go
 * through the abstract get, where null means absent.
 */
package ads2;

import collect.EntryChecks;
import app.concurrent.AppHelpers;

import java.io.Serializable;
import java.util.Collection;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public abstract class ImmutableMap<K, V> implements Serializable, Map<K, V> {
    public transient EntrySetView entrySetView;
    public transient KeySetView keySetView;
    public transient IndexView valuesView;

    @Override
    public final Set<Map.Entry<K, V>> entrySet() {
        EntrySetView entrySetView = this.entrySetView;
        if (entrySetView != null) {
            return entrySetView;
        }
        MapImpl mapImpl = (MapImpl) this;
        EntrySetView entrySetView2 = new EntrySetView(mapImpl, mapImpl.entries, mapImpl.size);
        this.entrySetView = entrySetView2;
        return entrySetView2;
    }

    /**
     * Builds a four-entry map with fixed key names, given as key, value, key, value pairs. Only
     * the third value is null-checked here.
     */
    public static ImmutableMap ofSettings(Object obj, Object obj2, Object obj3, Object obj4) {
        EntryChecks.checkEntryNotNull("contentUrlOptedOutSetting", obj3);
        return MapImpl.createFromEntries(4, new Object[]{"setCookie", obj, "setRenderInBrowser", obj2, "contentUrlOptedOutSetting", obj3, "contentVerticalOptedOutSetting", obj4});
    }

    public static ImmutableMap ofNetwork(Object obj) {
        EntryChecks.checkEntryNotNull("Network", obj);
        return MapImpl.createFromEntries(1, new Object[]{"Network", obj});
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Equal to any Map with an equal entry set, whatever its implementation.
        return (obj instanceof Map) && entrySet().equals(((Map) obj).entrySet());
    }

    @Override
    public final boolean isEmpty() {
        return ((MapImpl) this).size == 0;
    }

    @Override
    public final Set<K> keySet() {
        KeySetView keySetView = this.keySetView;
        if (keySetView != null) {
            return keySetView;
        }
        MapImpl mapImpl = (MapImpl) this;
        // Index 0 selects keys here and index 1 selects values in values(), because the entries
        // array interleaves keys and values, as the factories' arrays show.
        IndexView indexView = new IndexView(mapImpl.entries, 0, mapImpl.size);
        KeySetView keySetView2 = new KeySetView(mapImpl, indexView);
        this.keySetView = keySetView2;
        return keySetView2;
    }

    @Override
    public final String toString() {
        int i = ((MapImpl) this).size;
        EntryChecks.checkNonNegative(i, "size");
        // Presizes the builder at 8 chars per entry, capped at 2^30; for 3 entries that is 24. The
        // size is widened to long so the shift cannot overflow.
        StringBuilder sb = new StringBuilder((int) Math.min((long) i << 3, 1073741824L));
        sb.append('{');
        Iterator<Map.Entry<K, V>> it = ((EntrySetView) entrySet()).entryIterator();
        // z marks the first entry so ", " goes only between entries, and an empty map prints {}.
        boolean z = true;
        while (it.hasNext()) {
            Map.Entry<K, V> next = it.next();
            if (!z) {
                sb.append(", ");
            }
            sb.append(next.getKey());
            sb.append('=');
            sb.append(next.getValue());
            z = false;
        }
        sb.append('}');
        return sb.toString();
    }

    @Override
    public final Collection<V> values() {
        IndexView indexView = this.valuesView;
        if (indexView != null) {
            return indexView;
        }
        MapImpl mapImpl = (MapImpl) this;
        IndexView indexView2 = new IndexView(mapImpl.entries, 1, mapImpl.size);
        this.valuesView = indexView2;
        return indexView2;
    }

    @Override
    @Deprecated
    public final void clear() {
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean containsKey(Object obj) {
        // Relies on get returning null only for absent keys.
        return get(obj) != null;
    }

    @Override
    public final boolean containsValue(Object obj) {
        Collection<V> values = values();
        return ((ValuesCollection) values).contains(obj);
    }

    @Override
    public abstract V get(Object obj);

    @Override
    public final V getOrDefault(Object obj, V v) {
        V v2 = get(obj);
        // A stored value is returned as is; the default only replaces null.
        return v2 != null ? v2 : v;
    }

    @Override
    public final int hashCode() {
        return AppHelpers.setHashCode(entrySet());
    }

    @Override
    @Deprecated
    public final V put(K k, V v) {
        throw new UnsupportedOperationException();
    }

    @Override
    @Deprecated
    public final void putAll(Map<? extends K, ? extends V> map) {
        throw new UnsupportedOperationException();
    }

    @Override
    @Deprecated
    public final V remove(Object obj) {
        throw new UnsupportedOperationException();
    }
}
