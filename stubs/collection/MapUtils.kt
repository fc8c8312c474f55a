// Stand-in for the chat SDK's (not served) map helper.
package collection

object MapUtils {
    /** Puts the value only when it is not null. */
    @JvmStatic
    fun <K, V> put(map: MutableMap<K, V>, key: K, value: V?) {
        if (value != null) map[key] = value
    }
}
