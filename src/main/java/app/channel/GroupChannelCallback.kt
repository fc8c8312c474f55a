package app.channel

import callback.ChannelCallback
import app.channel2.ChannelManager
import app.events.EventBus2
import app.socket.ApiResponse
import app.socket.ResponseCallback
import com.sendbird.android.exception.SendbirdException
import com.google.gson.JsonObject
import kotlin.concurrent.withLock

internal class GroupChannelCallback<T>(
    private val channelManager: ChannelManager,
    private val callback: ChannelCallback?,
) : ResponseCallback {
    override fun onResult(response: ApiResponse) {
        if (response is ApiResponse.Success) {
            val json = response.value as JsonObject
            val channel = channelManager.lock.withLock {
                try {
                    val result = channelManager.createChannel(
                        type = ChannelType.GROUP,
                        response = json,
                        isFreshCopy = false,
                    )
                    channelManager.cache.upsertChannel(
                        channel = result,
                        key = true,
                    ) as GroupChannel
                } catch (e: Exception) {
                    throw SendbirdException(e, 0)
                }
            }
            val isCreated = (response.value as JsonObject?)?.booleanOrNull("is_created") ?: false
            isCreated
            EventBus2.post(callback, ChannelErrorDispatcher(groupChannel = channel))
        } else if (response is ApiResponse.Failure) {
            EventBus2.post(callback, ChannelErrorDispatcher(error = response.exception))
        }
    }
}
