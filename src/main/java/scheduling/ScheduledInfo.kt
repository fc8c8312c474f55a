/*
 * Holds a scheduled message's id, send time and optional creation params, plus a send status that
 * only the companion's parser sets. fromJson pulls each field through lenient readers that log
 * problems and return null instead of throwing, then picks the params class from the message type.
 * Equality and hashing cover id, time and params but not status.
 */
package scheduling

import com.sendbird.android.params.ScheduledBaseMessageCreateParams
import com.sendbird.android.params.ScheduledFileMessageCreateParams
import com.sendbird.android.params.ScheduledUserMessageCreateParams
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive
import app.log2.Logger2
import app.subscription.JsonConverter

class ScheduledInfo(
    val scheduledMessageId: Long,
    val scheduledAt: Long,
    val scheduledMessageParams: ScheduledBaseMessageCreateParams?
) {
  /**
   * Starts as PENDING, and instances built with the constructor keep that value because only
   * fromJson replaces it.
   */
  var status = SendStatus.PENDING
    private set

  override fun toString(): String {
    return "ScheduledInfo(scheduledMessageId=$scheduledMessageId," +
        " scheduledAt=$scheduledAt, scheduledMessageParams=$scheduledMessageParams)"
  }

  /**
   * Status is not compared, so two infos that differ only in status are equal; hashCode uses the
   * same three fields.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is ScheduledInfo) return false

    if (scheduledMessageId != other.scheduledMessageId) return false
    if (scheduledAt != other.scheduledAt) return false
    if (scheduledMessageParams != other.scheduledMessageParams) return false

    return true
  }

  override fun hashCode(): Int {
    var result = scheduledMessageId.hashCode()
    result = 31 * result + scheduledAt.hashCode()
    result = 31 * result + (scheduledMessageParams?.hashCode() ?: 0)
    return result
  }

  companion object {
    /**
     * A missing or unreadable id or time falls back to 0. Params are deserialized only when
     * messageType is "MESG" (user params) or "FILE" (file params). Any other type, including null,
     * gives null params even when scheduled_params is present.
     */
    fun fromJson(obj: JsonObject, messageType: String?): ScheduledInfo {
      val id = readLong(obj, "scheduled_message_id") ?: 0L
      val time = readLong(obj, "scheduled_at") ?: 0L
      val paramObj = readParams(obj, "scheduled_params")
      val params = when {
        paramObj == null -> null
        messageType == "MESG" -> JsonConverter.gson.fromJson(paramObj, ScheduledUserMessageCreateParams::class.java)
        messageType == "FILE" -> JsonConverter.gson.fromJson(paramObj, ScheduledFileMessageCreateParams::class.java)
        else -> null
      }

      val info = ScheduledInfo(id, time, params)
      val status = readString(obj, "scheduled_status")
      // A missing or unreadable status reaches fromValue as an empty string rather than null.
      info.status = SendStatus.Companion.fromValue(status ?: "")

      return info
    }

    /**
     * This checks only that the key exists, so a JSON null or non-numeric value still returns
     * true.
     */
    fun containsMessageId(obj: JsonObject): Boolean = obj.has("scheduled_message_id")

    private fun readLong(obj: JsonObject, key: String): Long? {
      if (!obj.has(key)) return null
      return try {
        when (val element = obj[key]) {
          // objects and arrays are cast directly; a mismatch ends in the outer catch
          is JsonObject, is JsonArray -> element as Long
          is JsonPrimitive -> try {
            // A primitive such as "12" parses to 12. Text like "abc" throws here, and the inner
            // catch logs the expected and actual value and returns null.
            element.asLong
          } catch (e: Exception) {
            Logger2.logDebugFormat("Json parse expected : ${Long::class.javaObjectType.simpleName}, actual: $element")
            null
          }
          else -> null
        }
      } catch (e: Exception) {
        Logger2.logDebugException(e)
        null
      }
    }

    private fun readString(obj: JsonObject, key: String): String? {
      if (!obj.has(key)) return null
      return try {
        when (val element = obj[key]) {
          is JsonObject, is JsonArray -> element as String
          is JsonPrimitive -> try {
            element.asString
          } catch (e: Exception) {
            Logger2.logDebugFormat("Json parse expected : ${String::class.java.simpleName}, actual: $element")
            null
          }
          else -> null
        }
      } catch (e: Exception) {
        Logger2.logDebugException(e)
        null
      }
    }

    private fun readParams(obj: JsonObject, key: String): JsonObject? {
      if (!obj.has(key)) return null
      return try {
        // A JSON null matches no branch and returns null. An array fails the cast, and the outer
        // catch turns that into null.
        when (val element = obj[key]) {
          is JsonObject, is JsonArray -> element as JsonObject
          is JsonPrimitive -> try {
            element.asJsonObject
          } catch (e: Exception) {
            Logger2.logDebugFormat("Json parse expected : ${JsonObject::class.java.simpleName}, actual: $element")
            null
          }
          else -> null
        }
      } catch (e: Exception) {
        Logger2.logDebugException(e)
        null
      }
    }
  }
}
