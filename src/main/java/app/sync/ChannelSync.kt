/*
 * Pages through a group channel list query on the server and hands each page to a listener until
 * the query has no further pages, caching is off, or the base sync check fails. run repeatedly
 * calls nextBlocking, which builds a request from the query's filters, moves the query's token and
 * hasNext forward, stamps each channel with the response time, and upserts the parsed channels
 * into the channel cache while holding the channel manager's lock. On error code 400111,
 * resetToken clears the token in the query and in stored preferences so paging starts over.
 */
package app.sync

import app.channel.ChannelType
import app.channel.GroupChannel
import app.channel.query.GroupChannelListQuery
import app.channel2.ChannelManager
import app.channel2.ChannelSyncTokenKeys.getSyncedTokenKey
import app.context2.SyncContext
import com.google.gson.internal.toJsonElement
import com.google.gson.internal.getAsOrNull
import app.log2.LogTag
import app.log2.Logger2
import results.ApiResult
import app.request.GroupChannelListRequest
import app.socket.RequestProfile
import chat.response.PreferenceStore
import com.sendbird.android.exception.SendbirdException
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import kotlin.concurrent.withLock

internal class ChannelSync(
    context: SyncContext,
    channelManager: ChannelManager,
    @JvmField val query: GroupChannelListQuery,
    tag: String
) : BaseChangeLogsSync<ChannelSyncResult>(context, channelManager) {
    private val syncTag = tag

    @Synchronized
    @Throws(SendbirdException::class)
    override fun run(listener: ChangeLogsListener<ChannelSyncResult>) {
        Logger2.info(LogTag.CHANNEL_SYNC, "[$syncTag] query order: ${query.order}, limit: ${query.limit}, hasNext: ${query.hasNext}")
        state = SyncState.RUNNING
        try {
            while (isSyncable()) {
                val channels = try {
                    nextBlocking()
                } catch (e: Exception) {
                    // On this error code the token is reset and the request is retried.
                    if ((e as? SendbirdException)?.code == 400111) {
                        resetToken()
                        // After the reset hasNext is true again, so isSyncable is checked once
                        // more and paging restarts from an empty token.
                        continue
                    } else {
                        // Any other failure is wrapped with code 0 and leaves the loop, so the
                        // finally block still sets the final state.
                        throw SendbirdException(e, 0)
                    }
                }
                // The token and hasNext passed here are the values nextBlocking has just updated
                // for the page that follows.
                listener.onResult(ChannelSyncResult(channels, query.token, query.hasNext))
            }
        } finally {
            // DONE only when the server has sent no next token; a loop that stops early because of
            // an exception or because caching was turned off ends as DISPOSED.
            if (!query.hasNext) {
                state = SyncState.DONE
            } else {
                state = SyncState.DISPOSED
            }
        }
        Logger2.info(LogTag.CHANNEL_SYNC, "[$syncTag] Finished running")
    }

    override fun isSyncable(): Boolean {
        Logger2.verbose(LogTag.CHANNEL_SYNC, "lifeCycle: $state, useCache: ${context.isCacheEnabled}")
        // All three must hold, so turning off the cache stops paging between pages.
        return super.isSyncable() && context.isCacheEnabled && query.hasNext
    }

    override val tag: String get() {
        return ChannelSync::class.simpleName ?: ""
    }

    override fun toString(): String {
        return "ChannelSync(query=$query) ${super.toString()}"
    }

    fun nextBlocking(): List<GroupChannel> {
        Logger2.debug(">> ChannelSync::nextBlocking(). hasNext: ${query.hasNext}, token: ${query.token}")
        val queryParams = query.queryParams
        val request = GroupChannelListRequest(
            query.token,
            query.limit,
            query.includeEmpty,
            query.includeFrozen,
            query.order.value,
            query.metaDataOrderKeyFilter,
            queryParams.queryType,
            queryParams.userIds,
            query.userIdsIncludeFilterQueryType,
            query.searchQuery,
            query.getSearchFields(),
            query.customTypeStartsWithFilter,
            query.myMemberStateFilter,
            query.getChannelUrlsFilter(),
            query.channelNameContainsFilter,
            query.getCustomTypesFilter(),
            query.includeMetadata,
            query.superChannelFilter,
            query.publicChannelFilter,
            query.unreadChannelFilter,
            query.hiddenChannelFilter,
            query.metaDataKey,
            query.getMetaDataValues(),
            query.metaDataValueStartsWith,
            query.includeSuperChannel,
            context.currentUser,
            RequestProfile.BACK_SYNC
        )

        val payload = when (val response = sendRequest(request)) {
            is ApiResult.Success -> response.value
            is ApiResult.Failure -> throw response.exception
        }
        // A missing or empty "next" ends paging, e.g. a response without "next" sets hasNext to
        // false and the token to "".
        val nextToken = payload.getAsOrNull<String>("next") ?: ""
        if (nextToken.isEmpty()) {
            query.disableHasNext()
        }
        query.setToken(nextToken)
        // This can be null when the response has no "ts"; it is still added to every channel.
        val timestamp = payload.getAsOrNull<Long>("ts")
        val channelsJson = payload.getAsOrNull<JsonArray>("channels")
            ?.mapNotNull { it.getAsOrNull<JsonObject>() } ?: emptyList()

        // Every channel carries the timestamp of the response.
        for (channelJson in channelsJson) {
            channelJson.add("ts", toJsonElement(timestamp))
        }

        val channelManager = channelManager
        // Channels are created and cached under one lock hold, so other users of this lock never
        // see a page half applied.
        return channelManager.lock.withLock {
            try {
                val group = channelsJson.map {
                    channelManager.createChannel(type = ChannelType.GROUP, json = it, getFreshChannel = false)
                }.filterIsInstance<GroupChannel>()
                channelManager.channelCacheManager.upsertChannels(group, true)
                group
            } catch (e: Exception) {
                throw SendbirdException(e)
            }
        }
    }

    fun resetToken() {
        query.token = ""
        // The stored token is kept per query order, so only the entry for this order is cleared.
        PreferenceStore.preferences?.edit()?.putString(getSyncedTokenKey(query.order), "")?.apply()
        query.hasNext = true
    }
}
