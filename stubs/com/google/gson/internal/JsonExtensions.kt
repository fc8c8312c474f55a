// Stand-in for the chat SDK's (not served) JSON helpers, which its build kept beside Gson's
// internals: optional reads that give null for a missing or unreadable value, and writes that
// skip null values.
package com.google.gson.internal

import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

private val gson = Gson()

/** Any value as a JSON element: elements as they are, null as JsonNull, the rest through Gson. */
fun toJsonElement(value: Any?): JsonElement = when (value) {
    null -> JsonNull.INSTANCE
    is JsonElement -> value
    is String -> JsonPrimitive(value)
    is Number -> JsonPrimitive(value)
    is Boolean -> JsonPrimitive(value)
    is Char -> JsonPrimitive(value)
    is Map<*, *> -> value.toJsonObject()
    is Collection<*> -> value.toJsonArray()
    else -> gson.toJsonTree(value)
}

fun JsonObject.addIfNonNull(key: String, value: Any?): JsonObject {
    if (value != null) add(key, toJsonElement(value))
    return this
}

fun JsonObject.addIfNotNull(key: String, value: Any?): JsonObject = addIfNonNull(key, value)

fun Collection<*>.toJsonArray(): JsonArray {
    val array = JsonArray()
    for (item in this) array.add(toJsonElement(item))
    return array
}

fun Map<*, *>.toJsonObject(): JsonObject {
    val obj = JsonObject()
    for ((k, v) in this) obj.add(k.toString(), toJsonElement(v))
    return obj
}

/** This element as T, or null when it is JsonNull or can't be read as T. */
inline fun <reified T> JsonElement.getAsOrNull(): T? = try {
    when (T::class) {
        String::class -> asString as T
        Int::class -> asInt as T
        Long::class -> asLong as T
        Double::class -> asDouble as T
        Float::class -> asFloat as T
        Boolean::class -> asBoolean as T
        JsonObject::class -> asJsonObject as T
        JsonArray::class -> asJsonArray as T
        JsonPrimitive::class -> asJsonPrimitive as T
        else -> this as? T
    }.takeUnless { this is JsonNull }
} catch (e: Exception) {
    null
}

/** The value under key as T, or null when missing or unreadable. */
inline fun <reified T> JsonObject.getAsOrNull(key: String): T? = get(key)?.getAsOrNull<T>()

fun JsonObject.optString(key: String): String? = getAsOrNull<String>(key)
fun JsonObject.optInt(key: String): Int? = getAsOrNull<Int>(key)
fun JsonObject.optLong(key: String): Long? = getAsOrNull<Long>(key)
fun JsonObject.optBoolean(key: String): Boolean? = getAsOrNull<Boolean>(key)
fun JsonObject.optJsonArray(key: String): JsonArray? = getAsOrNull<JsonArray>(key)
fun JsonObject.optJsonObject(key: String): JsonObject? = getAsOrNull<JsonObject>(key)

val JsonElement.asJsonObjectOrNull: JsonObject? get() = this as? JsonObject

/** The same helpers under the names the SDK's compiled callers use. */
object b_2 {
    /** Adds the value under key unless it is null. */
    @JvmStatic
    fun e(obj: JsonObject, key: String, value: Any?): JsonObject = obj.addIfNonNull(key, value)

    /** The map as a JSON object. */
    @JvmStatic
    fun H(map: Map<*, *>): JsonObject = map.toJsonObject()

    /** Adds the request id under "request_id" unless it is null. */
    @JvmStatic
    fun f(obj: JsonObject, requestId: String?): JsonObject = obj.addIfNonNull("request_id", requestId)

    /** Adds the collection under key unless it is null or empty. */
    @JvmStatic
    fun g(obj: JsonObject, key: String, values: Collection<*>?): JsonObject {
        if (values != null && values.isNotEmpty()) obj.add(key, values.toJsonArray())
        return obj
    }

    /** Adds the map under key as a JSON object unless it is null or empty. */
    @JvmStatic
    fun h(obj: JsonObject, key: String, values: Map<*, *>?): JsonObject {
        if (values != null && values.isNotEmpty()) obj.add(key, values.toJsonObject())
        return obj
    }

    /** The collection as a JSON array. */
    @JvmStatic
    fun G(values: Collection<*>): JsonArray = values.toJsonArray()

    /** The object as a JSON request body. */
    @JvmStatic
    fun I(obj: JsonObject): RequestBody = obj.toString().toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
}

/** The SDK's message for a required value missing from (or unreadable in) a server answer. */
object Json {
    @JvmStatic
    fun malformedDataMessage(typeName: String, key: String, json: JsonObject): String =
        "Expected $typeName for \"$key\" in $json"
}
