/*
 * Holds the name and volume of a critical alert sound, writes them into a Gson object and reads
 * them back. toJson and parse use the same two keys, so parsing the output of toJson gives an
 * equal object. When a field is missing or unreadable, parse uses the constructor's defaults
 * instead of failing: "default" for the name and 1.0 for the volume. equals and hashCode both
 * depend on name and volume.
 */
package app.message.model

import app.log2.Logger2
import java.math.BigDecimal
import java.math.BigInteger
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive
import hashing.HashUtils

class AppleCriticalAlertOptions(val name: String = "default", val volume: Double = 1.0) {

    fun toJson(): JsonObject = JsonObject().also { json ->
        json.addProperty("name", this.name)
        json.addProperty("volume", this.volume)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AppleCriticalAlertOptions) return false
        val options = other
        if (options.volume.compareTo(this.volume) != 0) return false
        return if (this.name != options.name) false else true
    }

    override fun toString(): String = "AppleCriticalAlertOptions{name='$name', volume=$volume}"

    /**
     * Hashes the same two fields that equals compares.
     */
    override fun hashCode(): Int = HashUtils.hash(this.name, this.volume)

    companion object OptionsDeserializer {
        fun parse(json: JsonObject): AppleCriticalAlertOptions {
            val name = json.getAsOrNull<String>("name")
            // For example, {"volume":"loud"} makes asDouble throw, which is logged and gives null,
            // so volume becomes 1.0. By contrast, {"name":5} reads as the string "5".
            val volume = json.getAsOrNull<Double>("volume") ?: 1.0
            return AppleCriticalAlertOptions(name ?: "default", volume)
        }

        // Reads the value under the key as T; null when the key is absent or the value can't be read as T.
        private inline fun <reified T> JsonObject.getAsOrNull(key: String): T? {
            if (!has(key)) return null
            return try {
                // Only primitives go through the typed conversion. A JSON null value is not a
                // primitive, an object or an array, so it yields null without logging.
                when (get(key)) {
                    is JsonPrimitive -> {
                        val element: JsonElement = get(key)
                        try {
                            // Picks the Gson accessor that matches the requested type, and any
                            // type not listed gives null.
                            when (T::class) {
                                Byte::class -> element.asByte as T
                                Short::class -> element.asShort as T
                                Int::class -> element.asInt as T
                                Long::class -> element.asLong as T
                                Float::class -> element.asFloat as T
                                Double::class -> element.asDouble as T
                                BigDecimal::class -> element.asBigDecimal as T
                                BigInteger::class -> element.asBigInteger as T
                                Char::class -> element.asCharacter as T
                                String::class -> element.asString as T
                                Boolean::class -> element.asBoolean as T
                                JsonObject::class -> element.asJsonObject as T
                                JsonPrimitive::class -> element.asJsonPrimitive as T
                                JsonArray::class -> element.asJsonArray as T
                                JsonNull::class -> element.asJsonNull as T
                                JsonElement::class -> element as T
                                else -> null
                            }
                        } catch (e: Exception) {
                            // A conversion failure is logged with the expected type and the raw
                            // element, then treated like a missing key.
                            if (element !is JsonNull) {
                                Logger2.logMessage("Json parse expected : " + T::class.java.simpleName + ", actual: " + element)
                            }
                            null
                        }
                    }
                    is JsonObject -> get(key) as T
                    is JsonArray -> get(key) as T
                    else -> null
                }
            } catch (e: Exception) {
                // Any other failure is logged and also reported as null, so parse falls back to
                // its defaults.
                Logger2.logException(e)
                null
            }
        }
    }
}
