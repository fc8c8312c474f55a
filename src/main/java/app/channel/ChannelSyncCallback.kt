package app.channel

import callback.CompletionCallback as ChannelManagerBase
import app.chat.channel.ReceiveSBCommand
import app.events.EventBus2
import app.log2.Logger2
import results.ApiResult as ApiResponse
import app.socket.ResponseCallback
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive

internal class ChannelSyncCallback(
    private val channel: GroupChannel,
) : ResponseCallback<ReceiveSBCommand?> {
    private val broadcast: Boolean = false
    private val callback: ChannelManagerBase? = null

    override fun onResult(response: ApiResponse<out ReceiveSBCommand?>) {
        if (response is ApiResponse.Success) {
            channel.context.currentUser?.let { currentUser ->
                val command = response.value as ReceiveSBCommand
                val json: JsonObject = command.json
                val ts: Long? = try {
                    if (json.has("ts")) {
                        if (json.get("ts") is JsonPrimitive) {
                            json.value<Long?>("ts")
                        } else if (json.get("ts") is JsonObject) {
                            // Non-primitive values fail this cast; the failure is logged below.
                            json.get("ts") as Long
                        } else if (json.get("ts") is JsonArray) {
                            json.get("ts") as Long
                        } else {
                            null
                        }
                    } else null
                } catch (e: Exception) {
                    Logger2.logDebugException(e)
                    null
                }
                if (ts != null) {
                    channel.setMemberLastSeenAt(currentUser.userId, ts)
                }
            }
            Logger2.logDebugFormat("unreadMessageCount: ${channel.unreadMessageCount}, broadcast: $broadcast")
            if (channel.unreadMessageCount > 0 || broadcast) {
                channel.setUnreadMessageCount(0)
                channel.setUnreadMentionCount(0)
                channel.channelManager.channelCache.upsertChannel(
                    channel,
                    true,
                )
                channel.channelManager.refreshChannels(
                    buildResult = true,
                    result = BroadcastDispatcher(channel),
                )
            }
            EventBus2.post(callback, NullCallbackNotifier.INSTANCE)
        } else if (response is ApiResponse.Failure) {
            EventBus2.post(callback, ResponseNotifier(response))
        }
    }
}
