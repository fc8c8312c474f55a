/*
 * Turns a poll change-log response into updated polls, deleted poll ids, a next token and a
 * has-more flag, or holds those values when they are passed in directly. The JSON constructor
 * reads each field through typed helpers. valueOf chooses how to read a value by its JSON kind,
 * and convertOrNull by the reified target type, and both return null instead of throwing. The
 * optional arrays fall back to empty lists and skip entries they cannot read. A missing or
 * unreadable "next" or "has_more" throws SendbirdMalformedDataException.
 */
package app.sync

import app.context2.SyncContext
import app.log2.Logger2 as Logger
import app.poll2.PollInfo
import com.google.gson.internal.Json
import com.sendbird.android.exception.SendbirdMalformedDataException
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive
import java.math.BigDecimal
import java.math.BigInteger

internal class PollChangeLogsResult {
    
    val updatedPolls: List<PollInfo>

    
    val deletedPollIds: List<Long>

    
    val token: String

    
    val hasMore: Boolean

    /**
     * Largest updatedAt among updatedPolls, or 0 when there are none; polls updated at 100 and 250
     * give 250.
     */
    val latestUpdatedTs: Long

    @Throws(SendbirdMalformedDataException::class)
    internal constructor(
            context: SyncContext, 
            response: JsonObject
    ) {
        // updatedPolls must be assigned before the last step, which derives latestUpdatedTs from
        // it.
        updatedPolls = parseUpdatedPolls(context, response)
        deletedPollIds = parseDeletedPollIds(response)
        // Even a change log with no changes must carry "next" and "has_more", or construction
        // fails here.
        token = parseNext(response)
        hasMore = parseHasMore(response)
        latestUpdatedTs = updatedPolls.maxOfOrNull { it.updatedAt } ?: 0
    }

    constructor(
            updatedPolls: List<PollInfo>, 
            deletedPollIds: List<Long>, 
            token: String, 
            hasMore: Boolean
    ) {
        this.updatedPolls = updatedPolls
        this.deletedPollIds = deletedPollIds
        this.token = token
        this.hasMore = hasMore
        latestUpdatedTs = updatedPolls.maxOfOrNull { it.updatedAt } ?: 0
    }

    

    // Converts this element to T; logs and returns null when it cannot be read as T.
    private inline fun <reified T> JsonElement.convertOrNull(): T? {
        return try {
            // Dispatches on the reified class; a type outside this list returns null without
            // logging.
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
            // A JSON null is an expected absence, so only other failures log a warning.
            if (this !is JsonNull) {
                Logger.warn("Json parse expected : ${T::class.java.simpleName}, actual: $this")
            }
            null
        }
    }

    // Reads the value under key as T; primitives are converted, objects and arrays are cast.
    private inline fun <reified T> JsonObject.valueOf(key: String): T? {
        if (!has(key)) return null
        return try {
            // A key present with a JSON null value falls to the else branch and yields null.
            when (this[key]) {
                is JsonPrimitive -> this[key].convertOrNull<T>()
                is JsonObject -> this[key] as T
                is JsonArray -> this[key] as T
                else -> null
            }
        } catch (e: Exception) {
            Logger.error(e)
            null
        }
    }

    private fun JsonObject.arrayOrNull(key: String): JsonArray? = valueOf<JsonArray>(key)
    private fun JsonObject.stringOrNull(key: String): String? = valueOf<String>(key)

    

    private fun parseUpdatedPolls(context: SyncContext, response: JsonObject): List<PollInfo> {
        // Non-object entries make asJsonObject throw, so each one is logged and dropped instead of
        // failing the whole list.
        val updated = response.arrayOrNull("updated")?.mapNotNull { it.convertOrNull<JsonObject>() } ?: listOf()
        return updated.map { PollInfo.fromJson(context, it) }
    }

    private fun parseDeletedPollIds(response: JsonObject): List<Long> {
        // Entries are read with asLong, so [5, "x", 7] logs a warning for "x" and gives [5, 7].
        return response.arrayOrNull("deleted")?.mapNotNull { it.convertOrNull<Long>() } ?: listOf()
    }

    @Throws(SendbirdMalformedDataException::class)
    private fun parseNext(response: JsonObject): String {
        return response.stringOrNull("next")
                ?: throw SendbirdMalformedDataException(
                        Json.malformedDataMessage(String::class.java.simpleName, "next", response)
                )
    }

    @Throws(SendbirdMalformedDataException::class)
    private fun parseHasMore(response: JsonObject): Boolean {
        // A string primitive is read with asBoolean, so the only failure that reaches the
        // exception is a missing key, a null or a non-primitive value.
        return response.valueOf<Boolean>("has_more")
                ?: throw SendbirdMalformedDataException(
                        Json.malformedDataMessage(Boolean::class.javaObjectType.simpleName, "has_more", response)
                )
    }

    override fun toString(): String {
        return "PollChangeLogsResult{" +
                "updatedPolls=" + updatedPolls +
                ", deletedPollIds=" + deletedPollIds +
                ", token='" + token + '\'' +
                ", hasMore=" + hasMore +
                ", latestUpdatedTs=" + latestUpdatedTs +
                '}'
    }
}
