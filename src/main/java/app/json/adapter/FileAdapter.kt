/*
 * Converts java.io.File to and from a JSON object holding its path, for use as a Gson adapter.
 * Serializing writes only the path string. Deserializing reads that string back and gives null
 * instead of throwing when the input is not an object, lacks "path", or holds a value that cannot
 * be read as a string.
 */
package app.json.adapter

import app.log2.Logger2
import java.io.File
import java.lang.reflect.Type
import com.google.gson.JsonArray
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer

class FileAdapter : JsonSerializer<File>, JsonDeserializer<File> {
    override fun serialize(
        file: File,
        type: Type,
        context: JsonSerializationContext
    ): JsonElement {
        val jsonObject = JsonObject()
        // The path is stored as given, so File("a/b.txt") becomes {"path":"a/b.txt"} and a
        // relative path stays relative.
        jsonObject.addProperty("path", file.path)
        return jsonObject
    }

    override fun deserialize(
        json: JsonElement,
        type: Type,
        context: JsonDeserializationContext
    ): File? {
        return if (json is JsonObject) {
            val jsonObject = json.asJsonObject
            val path: String? = if (jsonObject.has("path")) {
                try {
                    // A JSON null is not a JsonPrimitive, so it falls to the else branch and gives
                    // null.
                    when (jsonObject.get("path")) {
                        is JsonPrimitive -> {
                            val element = jsonObject.get("path")
                            try {
                                // Numbers and booleans also read as strings, so {"path":5} yields
                                // File("5").
                                element.asString as String
                            } catch (e: Exception) {
                                if (element !is JsonNull) {
                                    Logger2.log("Json parse expected : " + String::class.java.simpleName + ", actual: " + element)
                                }
                                null
                            }
                        }
                        // Objects and arrays cannot be read as a path; the cast fails and is logged below
                        is JsonObject -> jsonObject.get("path") as String
                        is JsonArray -> jsonObject.get("path") as String
                        else -> null
                    }
                } catch (e: Exception) {
                    // The exception is logged and swallowed, so a bad value yields a null File
                    // instead of ending the parse.
                    Logger2.logException(e)
                    null
                }
            } else {
                null
            }

            if (path != null) {
                File(path)
            } else null
        } else {
            null
        }
    }
}
