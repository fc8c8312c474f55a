package jsonutil

import org.json.JSONArray
import org.json.JSONObject

/** Plain Kotlin collections from org.json values, for readers that take maps and lists. */
object JsonMaps {
    /** The object's entries as a map; nested objects become maps, arrays lists, JSON null null. */
    fun toMap(json: JSONObject): Map<String, Any?> {
        val map = LinkedHashMap<String, Any?>()
        json.keys().forEach { key -> map[key] = plain(json.get(key)) }
        return map
    }

    private fun plain(value: Any?): Any? = when (value) {
        is JSONObject -> toMap(value)
        is JSONArray -> (0 until value.length()).map { plain(value.get(it)) }
        JSONObject.NULL -> null
        else -> value
    }
}
