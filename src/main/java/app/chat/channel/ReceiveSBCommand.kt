package app.chat.channel

import command.Command
import command.CommandType
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import command.UnreadCountCommand
import com.google.gson.JsonPrimitive
import app.log2.Logger2
import app.subscription.JsonConverter

abstract class ReceiveSBCommand @JvmOverloads constructor(
    val commandType: CommandType,
    var payload: String,
    val fromFallbackApi: Boolean = false) : Command {

    val json: JsonObject

    var requestId: String?

    val requestIdInPayload: String
        get() {
            var reqId: String? = null
            if (json.has("request_id")) {
                try {
                    when (val element = json["request_id"]) {
                        is JsonPrimitive -> reqId = try {
                            element.asString
                        } catch (e: Exception) {
                            Logger2.logDebugFormat("Json parse expected : ${String::class.java.simpleName}, actual: $element")
                            null
                        }
                        // Objects and arrays are no strings: the cast fails and is logged below
                        is JsonObject, is JsonArray -> reqId = element as String
                    }
                } catch (e: Exception) {
                    Logger2.logDevException(e)
                }
            }

            return reqId ?: ""
        }

    var unreadCountCommand: UnreadCountCommand? = null

    open val requiresAck: Boolean
        get() = when (commandType) {
            CommandType.MESG, CommandType.FILE, CommandType.ADMM, CommandType.BRDM, CommandType.MEDI, CommandType.AEDI,
            CommandType.FEDI, CommandType.MRCT, CommandType.READ, CommandType.DLVR,
            CommandType.SYEV, CommandType.DELM, CommandType.MTHD,
            CommandType.PEDI, CommandType.VOTE -> true

            CommandType.LOGI, CommandType.MCNT, CommandType.USEV, CommandType.EROR,
            CommandType.ENTR, CommandType.EXIT, CommandType.MACK, CommandType.TPST, CommandType.TPEN,
            CommandType.PING, CommandType.PONG, CommandType.EXPR, CommandType.UNRD -> false
        }

    init {
        this.json = try {
            JsonParser.parseString(payload).asJsonObject
        } catch (e: Exception) {
            JsonObject()
        }

        this.requestId = if (json.has("req_id")) {
            try {
                when (val element = json["req_id"]) {
                    is JsonPrimitive -> try {
                        element.asString
                    } catch (e: Exception) {
                        Logger2.logDebugFormat("Json parse expected : ${String::class.java.simpleName}, actual: $element")
                        null
                    }
                    // Objects and arrays are no strings: the cast fails and is logged below
                    is JsonObject, is JsonArray -> element as String?
                    else -> null
                }
            } catch (e: Exception) {
                Logger2.logDevException(e)
                null
            }
        } else null

        this.unreadCountCommand = if (json.has("unread_cnt")) UnreadCountCommand(json) else null
    }

    fun ensureRequestId() {
        Logger2.logDebugFormat("command: [$commandType], ackRequired: ${commandType.isAckRequired()}, req_id: $requestId, request_id: $requestIdInPayload")
        if (requestId.isNullOrEmpty() &&
            commandType.isAckRequired() &&
            requestIdInPayload.isNotEmpty()
        ) {
            // Without a req_id, take the payload's request_id and write it back into the payload
            json.addProperty("req_id", requestIdInPayload)
            payload = JsonConverter.gson.toJson(json)
            requestId = requestIdInPayload
        }
    }

    override fun toString(): String {
        return "ReceiveSBCommand(commandType=$commandType, payload='$payload', fromFallbackApi=$fromFallbackApi, " +
                "requestId=$requestId, requestIdInPayload='$requestIdInPayload', " +
                "unreadCountCommand=$unreadCountCommand)"
    }
}
