/*
 * Builds a thumbnail record from a JSON object and writes it back out. Two private readers fetch
 * each field and return null when a key is missing or holds the wrong type, so the constructor
 * falls back to defaults. The auth token is added only when url is read and is never stored.
 * Equality, hashing and toJson all skip context.
 */
package app.message.model

import app.context2.SyncContext
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive
import app.log2.Logger2 as Logger
import hashing.HashUtils

class Thumbnail(
    val context: SyncContext,
    json: JsonObject,
    val requireAuth: Boolean
) {
    /**
     * A missing or unreadable width or height becomes 0, while the real sizes fall back to -1.
     */
    var maxWidth: Int = json.readInt("width") ?: 0
    var maxHeight: Int = json.readInt("height") ?: 0
    var realWidth: Int = json.readInt("real_width") ?: -1
    var realHeight: Int = json.readInt("real_height") ?: -1

    var plainUrl: String = json.readUrl("url") ?: ""
    /**
     * The token is read from context on every access, so a plainUrl of "a.png" yields
     * "a.png?auth=" followed by the current token.
     */
    val url: String get() = if (requireAuth) "$plainUrl?auth=${context.authToken}" else plainUrl

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as Thumbnail

        if (maxWidth != other.maxWidth) return false
        if (maxHeight != other.maxHeight) return false
        if (realWidth != other.realWidth) return false
        if (realHeight != other.realHeight) return false
        if (plainUrl != other.plainUrl) return false
        if (requireAuth != other.requireAuth) return false

        return true
    }

    override fun hashCode(): Int {
        // Hashes the same six fields that equals compares. Because the fields are var, changing
        // one after insertion into a hash set or map changes the hash.
        return HashUtils.hash(maxWidth, maxHeight, realWidth, realHeight, plainUrl, requireAuth)
    }

    /**
     * requireAuth is not written, so rebuilding from this JSON needs it passed to the constructor
     * again.
     */
    fun toJson(): JsonObject = JsonObject().apply {
        addProperty("width", maxWidth)
        addProperty("height", maxHeight)
        addProperty("real_width", realWidth)
        addProperty("real_height", realHeight)
        addProperty("url", plainUrl)
    }

    override fun toString() = "Thumbnail(requireAuth=$requireAuth, maxWidth=$maxWidth, maxHeight=$maxHeight, realWidth=$realWidth, realHeight=$realHeight, plainUrl='$plainUrl')"
}

/**
 * A primitive "12" parses to 12, but "abc" makes getAsInt throw, which is logged and gives null.
 * JSON null falls to the else branch.
 */
private fun JsonObject.readInt(key: String): Int? {
    if (!has(key)) return null

    return try {
        when (val result = get(key)) {
            is JsonPrimitive -> try {
                result.getAsInt()
            } catch (e: Exception) {
                Logger.logMessage("Json parse expected : ${Int::class.javaObjectType.simpleName}, actual: $result")
                null
            }
            // an object or array is not an Int; the failing cast is logged by the outer catch
            is JsonObject, is JsonArray -> result as Int
            else -> null
        }
    } catch (e: Exception) {
        Logger.logThrowable(e)
        null
    }
}

private fun JsonObject.readUrl(key: String): String? {
    if (!has(key)) return null

    return try {
        when (val result = get(key)) {
            is JsonPrimitive -> try {
                // A numeric primitive is returned as its text, so 5 becomes "5".
                result.getAsString()!!
            } catch (e: Exception) {
                Logger.logMessage("Json parse expected : ${String::class.java.simpleName}, actual: $result")
                null
            }
            // an object or array is not a String; the failing cast is logged by the outer catch
            is JsonObject, is JsonArray -> result as String
            else -> null
        }
    } catch (e: Exception) {
        Logger.logThrowable(e)
        null
    }
}
