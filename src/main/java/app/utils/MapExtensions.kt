// Stand-in for the chat SDK's (not served) map helper: puts an entry only when its value is not null.
package app.utils

fun <K, V> MutableMap<K, V>.putIfValueNotNull(key: K, value: V?) {
    if (value != null) put(key, value)
}
