// Stand-in for the chat SDK's (not served) timestamped metadata map: each key keeps the value with
// the newest timestamp.
package collection

class MetaDataMap<K, V> {
    val lock = Any()
    val map: MutableMap<K, Entry<V>> = LinkedHashMap()

    sealed class Entry<V>(val timestamp: Long) {
        class Value<V>(val value: V, timestamp: Long) : Entry<V>(timestamp)
    }

    /** Stores the value unless the key holds an entry with a later timestamp; true when stored. */
    fun putIfNewer(key: K, value: V, timestamp: Long): Boolean = synchronized(lock) {
        val old = map[key]
        if (old != null && old.timestamp > timestamp) return false
        map[key] = Entry.Value(value, timestamp)
        true
    }

    /** The current values. */
    fun toMap(): Map<K, V> = synchronized(lock) {
        val out = LinkedHashMap<K, V>()
        for ((k, e) in map) if (e is Entry.Value<V>) out[k] = e.value
        out
    }

    fun asMap(): Map<K, V> = toMap()

    override fun toString(): String = toMap().toString()
}
