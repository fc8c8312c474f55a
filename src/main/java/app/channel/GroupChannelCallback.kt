package app.channel

import callback.ChannelCallback
import app.channel2.ChannelManager
import app.events.EventBus2
import results.ApiResult as ApiResponse
import com.google.gson.internal.optBoolean
import app.socket.ResponseCallback
import com.sendbird.android.exception.SendbirdException
import com.google.gson.JsonObject
import kotlin.concurrent.withLock

internal class GroupChannelCallback<T>(
    private val channelManager: ChannelManager,
    private val callback: ChannelCallback?,
) : ResponseCallback<JsonObject> {
    override fun onResult(response: ApiResponse<out JsonObject>) {
        if (response is ApiResponse.Success) {
            val json = response.value as JsonObject
            val channel = channelManager.lock.withLock {
                try {
                    val result = channelManager.createChannel(
                        type = ChannelType.GROUP,
                        json = json,
                        getFreshChannel = false,
                    )
                    channelManager.channelCache.upsertChannel(
                        channel = result,
                        replaceWithNewValue = true,
                    ) as GroupChannel
                } catch (e: Exception) {
                    throw SendbirdException(e, 0)
                }
            }
            val isCreated = (response.value as JsonObject?)?.optBoolean("is_created") ?: false
            isCreated
            EventBus2.post(callback, ChannelErrorDispatcher(channel, null))
        } else if (response is ApiResponse.Failure) {
            EventBus2.post(callback, ChannelErrorDispatcher(null, response.exception))
        }
    }
}
