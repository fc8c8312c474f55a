// Stand-in for the chat SDK's (not served) model serializer: a model to and from the UTF-8 bytes of
// its JSON form.
package serializer

import com.google.gson.JsonObject
import com.google.gson.JsonParser

abstract class ByteSerializer<T> {
    abstract fun fromJsonObject(obj: JsonObject): T?

    abstract fun toJsonObject(instance: T): JsonObject

    fun serialize(instance: T): ByteArray = toJsonObject(instance).toString().toByteArray(Charsets.UTF_8)

    fun deserialize(bytes: ByteArray?): T? {
        if (bytes == null) return null
        return try {
            fromJsonObject(JsonParser.parseString(String(bytes, Charsets.UTF_8)).asJsonObject)
        } catch (e: Exception) {
            null
        }
    }
}
