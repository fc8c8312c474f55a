/*
 * Entry of a SortedArrayMap. Entries sort by key through compareTo and follow the Map.Entry rules
 * for equality and hashing. Each value change first calls the owning map's checkMutable.
 */
package ads2;

import java.util.Map;

public final class MapEntry implements Comparable, Map.Entry {

    public final Comparable key;
    public Object value;
    public final SortedArrayMap owner;

    public MapEntry(SortedArrayMap owner, Comparable key, Object value) {
        this.owner = owner;
        this.key = key;
        this.value = value;
    }

    /**
     * Copies the key and value from another entry; the key must be Comparable or the cast throws
     * ClassCastException.
     */
    public MapEntry(SortedArrayMap owner, Map.Entry entry) {
        Comparable key = (Comparable) entry.getKey();
        Object value = entry.getValue();
        this.owner = owner;
        this.key = key;
        this.value = value;
    }

    @Override
    public final int compareTo(Object o) {
        // Compares keys only; a null key here throws NullPointerException.
        return key.compareTo(((MapEntry)o).key);
    }

    @Override
    public final boolean equals(Object object) {
        if (object == this)
            return true;
        if (!(object instanceof Map.Entry))
            return false;

        Object key2 = ((Map.Entry) object).getKey();
        if (this.key == null ? key2 != null : !this.key.equals(key2))
            return false;

        Object value2 = ((Map.Entry) object).getValue();
        if (this.value == null ? value2 != null : !this.value.equals(value2))
            return false;

        return true;
    }

    @Override
    public final Object getKey() {
        return key;
    }

    @Override
    public final Object getValue() {
        return value;
    }

    @Override
    public final int hashCode() {
        // Key hash XOR value hash, with null counted as 0, so equal entries hash alike; Integer
        // key 3 and value 5 give 3 ^ 5 = 6.
        return (this.key == null ? 0 : this.key.hashCode()) ^
                (this.value == null ? 0 : this.value.hashCode());
    }

    @Override
    public final Object setValue(Object value) {
        // Runs before the assignment, so if the check throws, the old value stays.
        this.owner.checkMutable();
        Object old_value = this.value;
        this.value = value;
        return old_value;
    }

    @Override
    public final String toString() {
        String key2 = String.valueOf(this.key);
        String value2 = String.valueOf(this.value);
        // The capacity is exact: key text, one "=" and value text, so "a=1" needs 3.
        return new StringBuilder(key2.length() + 1 + value2.length())
                .append(key2)
                .append("=")
                .append(value2)
                .toString();
    }
}
