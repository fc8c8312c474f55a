/*
 * Holds a string key with a growing list of string values, and converts it to and from a JSON
 * object with "key" and "value" members through a Gson adapter. All access to the list locks on
 * the instance. The public value is a copy taken under that lock, and identity rests on the key
 * alone.
 */
package app.message.model

import hashing.HashUtils
import com.google.gson.internal.getAsOrNull
import com.google.gson.internal.toJsonArray
import com.google.gson.JsonArray
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import java.lang.reflect.Type

class MessageMetaArray(
    val key: String,
    value: List<String>
) {
    /**
     * The list is copied here, so later changes to the caller's list do not reach it.
     */
    private val values: MutableList<String> = value.toMutableList()

    class Adapter : JsonSerializer<MessageMetaArray>, JsonDeserializer<MessageMetaArray> {
        override fun serialize(
            messageMetaArray: MessageMetaArray,
            type: Type,
            jsonSerializationContext: JsonSerializationContext
        ): JsonElement {
            return messageMetaArray.toJson()
        }

        override fun deserialize(
            json: JsonElement?,
            type: Type,
            jsonDeserializationContext: JsonDeserializationContext
        ): MessageMetaArray? {
            // Input that is not an object, or an object with no string "key", yields null instead
            // of throwing.
            if (json !is JsonObject) {
                return null
            }
            val obj = json.asJsonObject
            val key = obj.getAsOrNull<String>("key")
            if (key != null) {
                // Elements that cannot be read as strings are skipped.
                val value = obj.getAsOrNull<JsonArray>("value")?.mapNotNull {
                    it.getAsOrNull<String>()
                } ?: listOf()
                return MessageMetaArray(key, value)
            }
            return null
        }
    }

    fun addValues(values: List<String>) {
        for (value in values) {
            // The lock is taken once per element, so another thread may add or read between two
            // elements of one call.
            synchronized(this) {
                this.values.add(value)
            }
        }
    }

    fun toJson(): JsonObject = JsonObject().apply {
        addProperty("key", key)
        add("value", synchronized(this@MessageMetaArray) { values.toJsonArray() })
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Values are not compared, so two instances with the same key are equal, matching
        // hashCode.
        if (other == null || javaClass != other.javaClass) return false
        other as MessageMetaArray
        if (key != other.key) return false
        return true
    }

    override fun hashCode(): Int {
        return HashUtils.hash(key)
    }

    override fun toString(): String {
        return "MessageMetaArray(key='$key', _value=$values)"
    }

    val value: List<String>
        get() = synchronized(this) { values.toList() }
}
