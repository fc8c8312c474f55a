/*
 * Fetches one channel by URL from the remote API on whatever thread calls it, builds a channel
 * object from the JSON reply, stores it in the manager's cache and reports the outcome to the
 * optional callback through EventBus2. The task is a no-argument function, so it can be handed to
 * any executor, and invoke blocks on the request future until the reply arrives. Every
 * SendbirdException, including the empty-URL check, is delivered as an ErrorDispatcher carrying
 * the exception, while success posts one carrying null.
 */
package app.channel

import app.channel2.ChannelManager
import app.channel3.GroupChannelRequest
import openchannel.command.OpenChannelRequest
import callback.CompletionCallback
import app.log2.Logger2
import app.events.EventBus2
import results.ApiResult as RequestResult
import com.sendbird.android.exception.SendbirdException
import com.sendbird.android.exception.SendbirdInvalidArgumentsException
import groupchannel.command.GetChannelRequest
import com.google.gson.JsonObject
import kotlin.concurrent.withLock

internal class ChannelFetchTask(
    private val channelManager: ChannelManager,
    private val channelType: ChannelType,
    private val channelUrl: String,
    private val resultHandler: CompletionCallback?
) : () -> Unit {
    override fun invoke() {
        try {
            // An empty URL is rejected before any cache or network access; the exception is logged
            // and then caught below, so the caller sees it only through the callback, not as a
            // thrown error.
            if (channelUrl.isEmpty()) {
                SendbirdInvalidArgumentsException("channelUrl shouldn't be empty.").also {
                    Logger2.logWarn(it.message.orEmpty())
                }.run { throw this }
            }
            channelManager.channelCache.getChannelFromCache(channelUrl)
            // As a when expression this must cover every ChannelType, so adding a type forces a
            // new branch here.
            val request = when (channelType) {
                ChannelType.OPEN -> OpenChannelRequest(channelUrl, false)
                ChannelType.GROUP -> GetChannelRequest(channelUrl, false)
                ChannelType.FEED -> GroupChannelRequest(channelUrl, false)
            }
            Logger2.logDebugFormat("fetching channel from api: " + channelUrl)
            // get() blocks until the queue delivers a result; a Failure rethrows its exception,
            // which the outer catch turns into a callback error.
            channelManager.requestQueue.send(request).get().run {
                when(this){
                    is RequestResult.Failure -> {

                        throw this.exception
                    }
                    is RequestResult.Success -> {
                        Logger2.logDebugFormat("return from remote")
                        val json = this.value as JsonObject
                        // Creation and cache upsert run while holding the manager's lock, so they
                        // do not interleave with other code that takes the same lock; any
                        // exception inside is wrapped in SendbirdException so it reaches the
                        // callback instead of escaping invoke.
                        channelManager.lock.withLock {
                            try {
                                channelManager.createChannel(
                                    channelType,
                                    json = json,
                                    getFreshChannel = false
                                ).let { channel ->
                                    channelManager.channelCache.upsertChannel(channel, true)
                                } as OpenChannel
                            } catch (e: Exception) {
                                throw SendbirdException(e, 0)
                            }
                        }
                        // Success is signalled by a null error; the created channel itself is not
                        // passed to the handler.
                        EventBus2.post(
                            resultHandler, ErrorDispatcher(null))
                    }
                }
            }
        } catch (e: SendbirdException) {
            EventBus2.post(resultHandler, ErrorDispatcher(e))
        }

    }
}
