/*
 * Resends the message at the head of a MessageCache's auto-resend queue, handling one message per
 * run. It first finds the message's channel. A clean cached copy is used when there is one;
 * otherwise the channel is fetched from the server and upserted under the channel manager's lock.
 * The run then blocks until the message manager's resend callback reports back. The outcome
 * becomes a SendResult, which decides whether the queue drops its head, drops every message of
 * that channel, or keeps the head; the first two cases call resendHeadAndRepeat to continue.
 */
package app.channel.resend

import app.log2.Logger2
import app.log2.LogTag
import app.message.model.BaseMessage
import app.message.model.FileMessage
import app.message.model.UserMessage
import app.db.message.MessageCache
import app.db.message.MessageCache.SendResult as AutoResendResult
import app.db.message.ErrorCodes
import app.notification.ChatCore
import app.channel.ChannelType
import groupchannel.command.GetChannelRequest
import openchannel.command.OpenChannelRequest
import feedchannel.command.FeedChannelRequest
import results.ApiResult
import com.google.gson.JsonObject
import app.channel.BaseChannel
import app.message.model.SendingStatus
import com.sendbird.android.exception.SendbirdException
import com.sendbird.android.exception.SendbirdInvalidArgumentsException
import com.sendbird.android.internal.network.commands.ApiRequest
import java.util.concurrent.CountDownLatch

/**
 * Every kind except 0 casts target to MessageCache, so callers passing any other kind must supply
 * one.
 */
class ResendRunnable(
    val target: Any,
    val kind: Int,
) : Runnable {
    override fun run() {
        when (this.kind) {
            // Kind 0 was another R8 role of this class (a default event to a view model); nothing
            // in the tree builds it with that kind and its classes are not in the tree, so it is
            // left out. Any other kind treats the target as the auto-resender and resends its head
            // message.
            0 -> {
            }

            else -> {
                val ability = this.target as MessageCache
                // The head is only peeked here; it leaves the queue at the end of this method,
                // once the result is known.
                val peek = ability.resendQueue.peek() as BaseMessage?
                if (peek != null) {
                    // Nothing happens unless the cache's resending flag is set, and in that case
                    // the queue is left untouched.
                    if (ability.resending.get()) {
                        var channelFromCache: BaseChannel? = null
                        try {
                            val instance = ChatCore.INSTANCE.requireInstance(true)
                            val sbChannelManager = instance.channelManager
                            // A message without a channel type is treated as a group channel, so a
                            // null type with url "x" leads to GetChannelRequest("x", true).
                            val type = peek.channelType ?: ChannelType.GROUP
                            val channelUrl = peek.channelUrl ?: ""
                            // A null url is turned into an empty one and rejected here; the catch
                            // below turns this throw into ChannelDeleted(true).
                            if (channelUrl.length == 0) {
                                val illegalArgumentsException =
                                    SendbirdInvalidArgumentsException("channelUrl shouldn't be empty.")
                                Logger2.warn(illegalArgumentsException.message)
                                throw illegalArgumentsException
                            } else {
                                channelFromCache = sbChannelManager.channelCache.getChannelFromCache(channelUrl)
                                // The is-check also rules out null. A cached channel marked dirty
                                // falls through to the network fetch, but it stays in
                                // channelFromCache as a fallback.
                                if (channelFromCache is BaseChannel && !channelFromCache.dirty) {
                                    Logger2.debug("fetching channel from cache: " + channelFromCache.url)
                                } else {
                                    val apiRequest: ApiRequest =
                                        when (type) {
                                            ChannelType.OPEN -> OpenChannelRequest(channelUrl, true)

                                            ChannelType.GROUP -> GetChannelRequest(channelUrl, true)

                                            ChannelType.FEED -> FeedChannelRequest(channelUrl, true)
                                        }
                                    Logger2.debug("fetching channel from api: $channelUrl")
                                    // get() blocks this thread until the request queue yields a
                                    // result.
                                    val result = sbChannelManager.requestQueue.send(apiRequest).get()
                                    if (result is ApiResult.Success<*>) {
                                        Logger2.debug("return from remote")
                                        val response = result.value as JsonObject
                                        val reentrantLock = sbChannelManager.lock
                                        // Creating and upserting the channel both run under the
                                        // manager's lock, and finally releases it even when
                                        // creation throws.
                                        reentrantLock.lock()
                                        try {
                                            channelFromCache = sbChannelManager.channelCache.upsertChannel(
                                                sbChannelManager.createChannel(
                                                    type,
                                                    response,
                                                    false
                                                ), true) as BaseChannel
                                        } catch (e: Exception) {
                                            throw SendbirdException(e, 0)
                                        } finally {
                                            reentrantLock.unlock()
                                        }
                                    } else if (result !is ApiResult.Failure) {
                                        throw NoWhenBranchMatchedException()
                                    } else if (channelFromCache is BaseChannel) {
                                        // When the fetch fails, the stale cached copy is used
                                        // rather than giving up on the message.
                                        Logger2.debug("remote failed. return dirty cache " + channelFromCache.url)
                                    } else {
                                        throw result.exception
                                    }
                                }
                            }
                        } catch (e2: Exception) {
                            // Any failure while resolving the channel, including those thrown
                            // above, leaves a null channel and therefore ChannelDeleted(true).
                            channelFromCache = null
                        }
                        val autoResendResult: AutoResendResult =
                            if (channelFromCache is BaseChannel) {
                                // The resend reports through a callback, so the latch holds this
                                // run until the callback has stored its message and exception.
                                val countDownLatch = CountDownLatch(1)
                                var resendResult: Pair<BaseMessage?, SendbirdException?>? = null
                                if (peek is UserMessage) {
                                    channelFromCache.messageManager.resendUserMessage(
                                        channelFromCache,
                                        peek
                                    ) { message, e ->
                                        resendResult = Pair(message, e)
                                        countDownLatch.countDown()
                                    }
                                } else if (peek is FileMessage) {
                                    channelFromCache.messageManager.resendFileMessage(
                                        channelFromCache,
                                        peek
                                    ) { message, e ->
                                        resendResult = Pair(message, e)
                                        countDownLatch.countDown()
                                    }
                                }
                                countDownLatch.await()
                                val pair = resendResult!!
                                val baseMessage = pair.first
                                val sendbirdException = pair.second
                                val status =
                                    if (baseMessage == null) null else baseMessage.sendingStatus
                                Logger2.logTagged(
                                    LogTag.AUTO_RESENDER,
                                    "resend result status:" + status + ", e:" + sendbirdException
                                )
                                // No returned message counts as a failure, and the exception is
                                // assumed to be present. No exception counts as success. An
                                // ignored error code is treated as a deleted channel. Otherwise a
                                // message still PENDING may be retried automatically, and any
                                // other status may not.
                                if (baseMessage == null) {
                                    AutoResendResult.NonAutoResendableFailed(null, sendbirdException!!)
                                } else if (sendbirdException == null) {
                                    AutoResendResult.Succeeded(baseMessage)
                                } else if (ErrorCodes.ignoredErrorCodes.contains(sendbirdException.code)) {
                                    AutoResendResult.ChannelDeleted(false)
                                } else {
                                    if (baseMessage.sendingStatus == SendingStatus.PENDING) {
                                        AutoResendResult.AutoResendableFailed(baseMessage, sendbirdException)
                                    } else {
                                        AutoResendResult.NonAutoResendableFailed(baseMessage, sendbirdException)
                                    }
                                }
                            } else {
                                AutoResendResult.ChannelDeleted(true)
                            }
                        Logger2.logTagged(
                            LogTag.AUTO_RESENDER,
                            "auto resend result : $autoResendResult"
                        )
                        // For a deleted channel, the cache entry and every queued message with the
                        // same url are dropped, the head included. With a null url, no channel is
                        // deleted, and queued messages whose url is null are removed.
                        if (autoResendResult is AutoResendResult.ChannelDeleted) {
                            ability.channelManager.channelCache.deleteChannels(listOfNotNull(peek.channelUrl), false)
                            ability.resendQueue.removeAll { (it as BaseMessage).channelUrl == peek.channelUrl }
                            ability.resendHeadAndRepeat()
                        } else if (autoResendResult is AutoResendResult.Succeeded ||
                            autoResendResult is AutoResendResult.NonAutoResendableFailed
                        ) {
                            // a pending result stays at the head of the queue
                            ability.resendQueue.poll()
                            // Only these two branches schedule the next resend; after
                            // AutoResendableFailed nothing here calls resendHeadAndRepeat.
                            ability.resendHeadAndRepeat()
                        }
                    }
                }
            }
        }
    }
}
