package app.channel

import callback.ChannelCallback
import app.channel2.ChannelManager
import app.events.EventBus2
import app.log2.Logger2
import openchannel.command.OpenChannelRequest
import app.channel3.GroupChannelRequest
import results.ApiResult as ApiResponse
import groupchannel.command.GetChannelRequest
import com.sendbird.android.exception.SendbirdException
import com.sendbird.android.exception.SendbirdInvalidArgumentsException
import com.google.gson.JsonObject
import kotlin.concurrent.withLock

internal class ChannelFetchTask2(
    private val channelManager: ChannelManager,
    private val channelType: ChannelType,
    private val channelUrl: String,
    private val callback: ChannelCallback?,
) : () -> Unit {
    override operator fun invoke() {
        var channel: BaseChannel? = null
        try {
            if (channelUrl.isEmpty()) {
                throw SendbirdInvalidArgumentsException("channelUrl shouldn't be empty.")
                    .also { Logger2.logWarn(it.message) }
            }
            val cachedChannel = channelManager.channelCache.getChannelFromCache(channelUrl)
            channel = cachedChannel
            if (cachedChannel != null && cachedChannel is GroupChannel && !cachedChannel.dirty) {
                Logger2.logDebugFormat("fetching channel from cache: ${cachedChannel.url}")
            } else {
                val request = when (channelType) {
                    ChannelType.OPEN -> OpenChannelRequest(channelUrl, false)
                    ChannelType.GROUP -> GetChannelRequest(channelUrl, false)
                    ChannelType.FEED -> GroupChannelRequest(channelUrl, false)
                }
                Logger2.logDebugFormat("fetching channel from api: $channelUrl")
                val response = channelManager.requestQueue.send(request).get()
                when (response) {
                    is ApiResponse.Success -> {
                        Logger2.logDebugFormat("return from remote")
                        val json = response.value as JsonObject
                        channel = channelManager.lock.withLock {
                            try {
                                val result = channelManager.createChannel(
                                    type = channelType,
                                    json = json,
                                    getFreshChannel = false,
                                )
                                channelManager.channelCache.upsertChannel(result, true) as GroupChannel
                            } catch (e: Exception) {
                                throw SendbirdException(e, 0)
                            }
                        }
                    }
                    is ApiResponse.Failure -> {
                        if (cachedChannel is GroupChannel) {
                            Logger2.logDebugFormat("remote failed. return dirty cache ${cachedChannel.url}")
                        } else {
                            throw response.exception
                        }
                    }
                }
            }
        } catch (e: SendbirdException) {
            EventBus2.post(callback, ChannelErrorNotifier(null, e))
            return
        }
        EventBus2.post(callback, ChannelErrorNotifier(channel as GroupChannel, null))
    }
}
