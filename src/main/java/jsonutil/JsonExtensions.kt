@file:JvmName("JsonExtensions")

package jsonutil

import org.json.JSONObject

/** The value under key, or null when the object has no such key or holds JSON null there. */
fun JSONObject.getOrNull(key: String): Any? = if (isNull(key)) null else get(key)
