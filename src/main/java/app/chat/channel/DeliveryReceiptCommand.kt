/*
 * Parses a delivery-receipt payload and exposes its "updated" object as an ordered map of keys to
 * Long values. getUpdated reads "updated" through getAsOrNull and then converts each member with
 * asTypeOrNull. The two private JsonObject and JsonElement helpers turn Gson type mismatches into
 * null values, and log them, rather than letting the exceptions escape to callers.
 */
package app.chat.channel

import command.CommandType
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive
import java.math.BigDecimal
import java.math.BigInteger
import app.log2.Logger2
import collection.MapUtils

public class DeliveryReceiptCommand(data: String) : ReceiveSBCommand(CommandType.DLVR, data, false) {

    public fun getUpdated(): Map<String, Long> {
        // When json is null, or "updated" is missing or is not an object, an empty object is used,
        // so the result is an empty map rather than null.
        val updated = json?.getAsOrNull<JsonObject>("updated") ?: JsonObject()
        // LinkedHashMap keeps the members in payload order.
        val map = LinkedHashMap<String, Long>()
        for (entry in updated.entrySet()) {
            // Gson's asLong also parses numeric strings, so "5" gives 5L, while "abc" throws
            // inside asTypeOrNull and arrives here as null.
            MapUtils.put(map, entry.key, entry.value.asTypeOrNull<Long>())
        }
        return map
    }
}

// Reads the member under the key only when it is a primitive, an object or an array
private inline fun <reified T> JsonObject.getAsOrNull(key: String): T? =
    if (has(key)) {
        try {
            when (get(key)) {
                is JsonPrimitive -> get(key).asTypeOrNull<T>()
                is JsonObject -> get(key) as T
                is JsonArray -> get(key) as T
                else -> null
            }
        } catch (e: Exception) {
            // This also catches a ClassCastException from the reified cast, for example an array
            // found where an object is wanted.
            Logger2.logException(e)
            null
        }
    } else {
        null
    }

/**
 * Picks the Gson accessor that matches the reified type; a type not listed gives null without
 * logging.
 */
private inline fun <reified T> JsonElement.asTypeOrNull(): T? =
    try {
        when (T::class) {
            Byte::class -> asByte as T
            Short::class -> asShort as T
            Int::class -> asInt as T
            Long::class -> asLong as T
            Float::class -> asFloat as T
            Double::class -> asDouble as T
            BigDecimal::class -> asBigDecimal as T
            BigInteger::class -> asBigInteger as T
            Char::class -> asCharacter as T
            String::class -> asString as T
            Boolean::class -> asBoolean as T
            JsonObject::class -> asJsonObject as T
            JsonPrimitive::class -> asJsonPrimitive as T
            JsonArray::class -> asJsonArray as T
            JsonNull::class -> asJsonNull as T
            JsonElement::class -> this as T
            else -> null
        }
    } catch (e: Exception) {
        // A JsonNull yields null silently; other mismatches are logged with the wanted type and
        // the actual element.
        if (this !is JsonNull) {
            Logger2.logMessage("Json parse expected : " + T::class.java.simpleName + ", actual: " + this)
        }
        null
    }
