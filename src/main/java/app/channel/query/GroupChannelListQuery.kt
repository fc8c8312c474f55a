/*
 * Decides whether a cached group channel fits a set of list filters, and fetches the next page of
 * group channels from the server. The constructor copies ChannelListParams into fields. The member
 * filters are derived from queryType, so at most one of them is non-null. matches runs its checks
 * in a fixed order, logs the first check that fails and returns false there. nextBlocking turns a
 * query's fields into a GroupChannelListRequest and blocks until the request queue answers. It
 * then advances that query's token and hasNext and upserts the returned channels into the channel
 * cache under the manager's lock, so callers page by calling it until hasNext is false.
 */
package app.channel.query

import app.socket.RequestProfile
import app.channel.ChannelType
import app.channel.FeedChannel
import app.channel.GroupChannel
import app.channel.HiddenState
import app.channel.SuperChannelFilter
import app.channel2.ChannelManager
import app.context2.SyncContext
import app.filter2.ChannelListParams
import com.google.gson.internal.addIfNonNull
import com.google.gson.internal.getAsOrNull
import app.log2.Logger2 as Logger
import results.ApiResult as Response
import app.notification.ChatCore
import app.request.GroupChannelListRequest
import channel.member.MemberState
import com.sendbird.android.exception.SendbirdException
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import kotlin.concurrent.withLock

/**
 * Holds one set of list filters plus paging state (token, hasNext); the context supplies the
 * request queue and current user, and the channelManager builds and caches the channels that come
 * back.
 */
internal class GroupChannelListQuery(
    private val context: SyncContext,
    private val channelManager: ChannelManager,
    val queryParams: ChannelListParams
) {
    /**
     * Each constant carries the string in value; queryType picks one of them, and that choice
     * decides which derived member filter below is filled and which branch matches takes.
     */
    enum class MemberFilterType(val value: String) {
        ALL("all"),
        MEMBERS_ID_INCLUDE_IN("members_include_in"),
        MEMBERS_ID_EXACTLY_IN("members_exactly_in"),
        MEMBERS_NICKNAME_CONTAINS("members_nickname_contains"),
        MEMBERS_NICKNAME_STARTS_WITH("members_nickname_startswith"),
        MEMBERS_NICKNAME_EXACT_MATCH("members_nickname");

        companion object
    }

    /**
     * Paging cursor sent as the request token; it starts empty, and nextBlocking replaces it with
     * the response's "next" value, or with an empty string when that value is absent.
     */
    internal var token = ""

    /**
     * Starts true and only ever turns false, either through disableHasNext or when nextBlocking
     * gets an empty or missing "next" token.
     */
    @JvmField internal var hasNext = true

    @JvmField internal val limit = queryParams.limit
    @JvmField internal val includeEmpty = queryParams.includeMember
    @JvmField internal val includeFrozen = queryParams.includeEmpty
    @JvmField internal val includeMetadata = queryParams.includeRead
    @JvmField internal val includeSuperChannel = queryParams.includeFrozen
    @JvmField internal val order: ChannelListOrder = queryParams.order
    @JvmField internal val metaDataOrderKeyFilter = queryParams.pageToken
    @JvmField internal val userIdsIncludeFilterQueryType = queryParams.combinator
    @JvmField internal val searchQuery = queryParams.query
    private val searchFields: List<SearchTargetField>? = queryParams.participants
    @JvmField internal val customTypeStartsWithFilter = queryParams.nameFilter
    private val channelUrlsFilter: List<String>? = queryParams.channelUrls
    @JvmField internal val channelNameContainsFilter = queryParams.token
    private val customTypesFilter: List<String>? = queryParams.memberIds
    @JvmField internal val superChannelFilter: SuperChannelFilter = queryParams.superChannelFilter
    @JvmField internal val publicChannelFilter: ChannelAccessType = queryParams.publicChannelFilter
    @JvmField internal val unreadChannelFilter: UnreadFilter = queryParams.unreadChannelFilter
    @JvmField internal val hiddenChannelFilter: HiddenStateFilter = queryParams.hiddenChannelFilter
    @JvmField internal val myMemberStateFilter: InvitationFilter = queryParams.myMemberStateFilter
    @JvmField internal val metaDataKey = queryParams.channelUrl
    private val metaDataValues: List<String>? = queryParams.customTypes
    @JvmField internal val metaDataValueStartsWith = queryParams.nextToken
    /**
     * The three nickname filters take only the first entry of userIds, and only when queryType
     * names that filter; otherwise, or when userIds is null or empty, they are null and their
     * branch in matches does nothing.
     */
    private val nicknameContainsFilter =
        if (queryParams.queryType == MemberFilterType.MEMBERS_NICKNAME_CONTAINS) queryParams.userIds?.firstOrNull() else null
    private val nicknameStartsWithFilter =
        if (queryParams.queryType == MemberFilterType.MEMBERS_NICKNAME_STARTS_WITH) queryParams.userIds?.firstOrNull() else null
    private val nicknameExactFilter =
        if (queryParams.queryType == MemberFilterType.MEMBERS_NICKNAME_EXACT_MATCH) queryParams.userIds?.firstOrNull() else null
    /**
     * The id filters keep the whole userIds list as a new list, so later changes to the params
     * list do not reach the filter.
     */
    private val userIdsIncludeFilter =
        if (queryParams.queryType == MemberFilterType.MEMBERS_ID_INCLUDE_IN) queryParams.userIds?.toList() else null
    private val userIdsExactFilter =
        if (queryParams.queryType == MemberFilterType.MEMBERS_ID_EXACTLY_IN) queryParams.userIds?.toList() else null

    /**
     * Returns true only when every check passes, in this order: feed, empty, frozen, chat
     * notification, super/broadcast, public/private, public membership, urls, custom type, member
     * filter, name, member state, metadata, hidden, search and unread. Each failing check logs its
     * reason and returns false at once.
     */
    fun matches(channel: GroupChannel): Boolean {
        // Feed channels are rejected before any other field is read, whatever the filters say.
        if ((channel as app.channel.BaseChannel) is FeedChannel) {
            Logger.dev("++ Channel is feed channel.")
            return false
        }

        // With includeEmpty false, a channel that has no last message is rejected.
        if (!includeEmpty && channel.lastMessage == null) {
            Logger.dev("++ Channel's empty state doesn't match")
            return false
        }

        if (!includeFrozen) {
            // The channel's state is checked before frozen is read. The same happens before the
            // cached metadata is read below.
            channel.ensureNotFeed()
            if (channel.frozen) {
                Logger.dev("++ Channel's frozen state doesn't match")
                return false
            }
        }

        // With includeSuperChannel false, channels flagged isChatNotification are rejected.
        if (!includeSuperChannel && channel.isChatNotification) {
            Logger.dev("++ Channel's chat notification state doesn't match")
            return false
        }

        // SUPER_CHANNEL_ONLY, NONSUPER_CHANNEL_ONLY and BROADCAST_CHANNEL_ONLY each reject on one
        // flag; any other value of superChannelFilter lets every channel through.
        when (superChannelFilter) {
            SuperChannelFilter.SUPER_CHANNEL_ONLY -> {
                if (!channel.isSuper) {
                    Logger.dev("++ super channel filter isn't match. filter =$superChannelFilter, current is NOT super channel")
                    return false
                }
            }

            SuperChannelFilter.NONSUPER_CHANNEL_ONLY -> {
                if (channel.isSuper) {
                    Logger.dev("++ super channel filter isn't match. filter =$superChannelFilter, current is a super channel")
                    return false
                }
            }

            SuperChannelFilter.BROADCAST_CHANNEL_ONLY -> {
                if (!channel.isBroadcast) {
                    Logger.dev("++ super channel filter isn't match. filter =$superChannelFilter, current is NOT broadcast channel")
                    return false
                }
            }

            else -> {
            }
        }

        // PUBLIC keeps only public channels and PRIVATE keeps only non-public ones; any other
        // value skips this check.
        when (publicChannelFilter) {
            ChannelAccessType.PUBLIC -> {
                if (!channel.isPublic) {
                    Logger.dev("++ public channel filter isn't match. filter =$publicChannelFilter, current is NOT a public channel")
                    return false
                }
            }

            ChannelAccessType.PRIVATE -> {
                if (channel.isPublic) {
                    Logger.dev("++ public channel filter isn't match. filter =$publicChannelFilter, current is a public channel")
                    return false
                }
            }

            else -> {
            }
        }

        // Applies whatever publicChannelFilter is: a public channel where the local member state
        // is NONE is always rejected.
        if (channel.isPublic) {
            val memberState: MemberState = channel.memberState
            if (memberState === MemberState.NONE) {
                Logger.dev("++ not a member of the public channel. channel is public, but my member state=$memberState")
                return false
            }
        }

        // A null filter skips this check. An empty list rejects every channel, because none finds
        // no url that matches.
        getChannelUrlsFilter()?.let { filter ->
            if (filter.none { channel.url == it }) {
                Logger.dev("++ channel urls filter isn't match. ")
                return false
            }
        }

        // A channel with a null customType fails this prefix check, because the safe call yields
        // null, which is not true.
        customTypeStartsWithFilter?.let { c ->
            if (channel.customType?.startsWith(c) != true) {
                Logger.dev("++ custom type startsWith filter isn't match. ")
                return false
            }
        }

        // Exact custom type membership. As with urls, an empty list rejects every channel, and a
        // null customType passes only if the list holds null.
        getCustomTypesFilter()?.let { filter ->
            if (filter.none { it == channel.customType }) {
                Logger.dev("++ custom types filter isn't match. ")
                return false
            }
        }

        // Member ids are mapped once here and shared by the two id-based branches below.
        val channelMemberIds = channel.members.map { it.userId }

        when (queryParams.queryType) {
            MemberFilterType.MEMBERS_ID_INCLUDE_IN -> {
                when (userIdsIncludeFilterQueryType) {
                    // AND needs every filter id among the members; for example, a filter of [a, b]
                    // against members [a, c] fails on b. An empty filter passes.
                    ChannelFilterOperator.AND -> userIdsIncludeFilter?.let { filter ->
                        if (filter.any { it !in channelMemberIds }) {
                            Logger.dev("++ user ids include filter isn't match. query type : $userIdsIncludeFilterQueryType, userIdsIncludeFilter =$userIdsIncludeFilter")
                            return false
                        }
                    }

                    // OR needs at least one filter id among the members; for example, [a, b]
                    // against members [c] fails. An empty filter fails, because none returns true.
                    ChannelFilterOperator.OR -> userIdsIncludeFilter?.let { filter ->
                        if (filter.none { it in channelMemberIds }) {
                            Logger.dev("++ user ids include filter isn't match. query type : $userIdsIncludeFilterQueryType, userIdsIncludeFilter =$userIdsIncludeFilter")
                            return false
                        }
                    }

                    else -> {
                    }
                }
            }

            MemberFilterType.MEMBERS_ID_EXACTLY_IN -> {
                // Compares sets, so order and duplicates are ignored: a filter of [a, b, a]
                // matches members [b, a], while [a] does not match [a, b].
                userIdsExactFilter?.let { e -> if (e.toSet() != channelMemberIds.toSet()) { Logger.dev("++ user ids exact filter isn't match. "); return false } }
            }

            MemberFilterType.MEMBERS_NICKNAME_CONTAINS -> {
                // The nickname filters compare only members whose userId differs from the current
                // user's, and ignore case; one such member matching is enough.
                nicknameContainsFilter?.let { f ->
                    val nicknamesWithoutLocalUser =
                        channel.members.filter { it.userId != ChatCore.getCurrentUser()?.userId }.map { it.nickname }
                    if (nicknamesWithoutLocalUser.none { it.contains(f, ignoreCase = true) }) {
                        Logger.dev("++ nickname contains filter isn't match. ")
                        return false
                    }
                }
            }

            MemberFilterType.MEMBERS_NICKNAME_STARTS_WITH -> {
                nicknameStartsWithFilter?.let { f ->
                    val nicknamesWithoutLocalUser =
                        channel.members.filter { it.userId != ChatCore.getCurrentUser()?.userId }.map { it.nickname }
                    if (nicknamesWithoutLocalUser.none { it.startsWith(f, ignoreCase = true) }) {
                        Logger.dev("++ nickname starts with filter isn't match. ")
                        return false
                    }
                }
            }

            MemberFilterType.MEMBERS_NICKNAME_EXACT_MATCH -> {
                nicknameExactFilter?.let { f ->
                    val nicknamesWithoutLocalUser =
                        channel.members.filter { it.userId != ChatCore.getCurrentUser()?.userId }.map { it.nickname }
                    // Exact match here means equal apart from case, so a filter of "ann" matches a
                    // nickname of "Ann".
                    if (nicknamesWithoutLocalUser.none { it.equals(f, ignoreCase = true) }) {
                        Logger.dev("++ nickname exact match filter isn't match. ")
                        return false
                    }
                }
            }

            else -> {
            }
        }

        // Case-insensitive substring test on the channel name; a null filter skips it.
        channelNameContainsFilter?.let { ch ->
            if (!channel.name.contains(ch, ignoreCase = true)) {
                Logger.dev("++ channel name contains filter isn't match. ")
                return false
            }
        }

        // The member state decides for itself whether it fits myMemberStateFilter; this check runs
        // for every channel, with no null guard on the filter.
        if (!channel.memberState.`matches$sendbird_release`(myMemberStateFilter)) {
            Logger.dev("++ member state filter isn't match. memberState=%s, memberStateFilter=%s", channel.memberState, myMemberStateFilter)
            return false
        }

        // The metadata check runs only when metaDataKey is set. A values list takes precedence
        // over metaDataValueStartsWith, so the prefix is used only when values is null.
        metaDataKey?.let { metaDataKeyFilter ->
            channel.ensureNotFeed()
            val metaDataValue = channel.cachedMetaData.asMap()[metaDataKeyFilter]
            val values = getMetaDataValues()
            if (values != null) {
                // A channel without the key fails; for example, with values ["red", "blue"], "red"
                // passes, while "green" or a missing value fails.
                if (metaDataValue == null || !values.contains(metaDataValue)) {
                    Logger.dev(
                        "++ channel metadata values doesn't match. " +
                                "metadataKey=$metaDataKeyFilter, metadataValues=$values, " +
                                "channel metadataValue=$metaDataValue"
                    )
                    return false
                }
            } else if (metaDataValueStartsWith != null && !(metaDataValue != null && metaDataValue.startsWith(metaDataValueStartsWith))) {
                Logger.dev(
                    "++ channel metadata value startWith doesn't match. " +
                            "metadataKey=$metaDataKeyFilter, metadataValueStartsWith=$metaDataValueStartsWith, " +
                            "channel metadataValue=$metaDataValue"
                )
                return false
            }
        }

        // HIDDEN and UNHIDDEN test only isHidden. The two auto-unhide variants also need
        // hiddenState to equal the matching HiddenState; any other filter value skips the check.
        when (hiddenChannelFilter) {
            HiddenStateFilter.HIDDEN -> {
                if (!channel.isHidden) {
                    Logger.dev("++ hidden channel filter doesn't match. filter=$hiddenChannelFilter, current is NOT a hidden channel")
                    return false
                }
            }

            HiddenStateFilter.UNHIDDEN -> {
                if (channel.isHidden) {
                    Logger.dev("++ hidden channel filter doesn't match. filter=$hiddenChannelFilter, current is a hidden channel")
                    return false
                }
            }

            HiddenStateFilter.HIDDEN_ALLOW_AUTO_UNHIDE -> {
                if (!(channel.isHidden && channel.hiddenState == HiddenState.HIDDEN_ALLOW_AUTO_UNHIDE)) {
                    Logger.dev("++ hidden channel filter doesn't match. filter=$hiddenChannelFilter, current is hidden=${channel.isHidden}, hiddenState=${channel.hiddenState}")
                    return false
                }
            }

            HiddenStateFilter.HIDDEN_PREVENT_AUTO_UNHIDE -> {
                if (!(channel.isHidden &&
                            channel.hiddenState == HiddenState.HIDDEN_PREVENT_AUTO_UNHIDE)
                ) {
                    Logger.dev("++ hidden channel filter doesn't match. filter=$hiddenChannelFilter, current is hidden=${channel.isHidden}, hiddenState=${channel.hiddenState}")
                    return false
                }
            }

            else -> {
            }
        }
        // Search applies only when both the fields and the query are non-null, and each listed
        // field must match, so two fields act as AND.
        getSearchFields()?.let { keys ->
            searchQuery?.let { q ->
                for (key in keys) {
                    when (key) {
                        SearchTargetField.CHANNEL_NAME -> {
                            if (!channel.name.contains(q, ignoreCase = true)) {
                                Logger.dev("++ search filter doesn't match. searchField = $key, query = $q, channel name = ${channel.name}")
                                return false
                            }
                        }

                        // Unlike the nickname filters above, this search includes the local user's
                        // own nickname.
                        SearchTargetField.MEMBER_NICKNAME -> {
                            val nicknames = channel.members.map { it.nickname }
                            if (nicknames.none { it.contains(q, ignoreCase = true) }) {
                                Logger.dev("++ search filter doesn't match. searchField = $key, query = $q and member doesn't exist")
                                return false
                            }
                        }

                        else -> {
                        }
                    }
                }
            }
        }

        // UNREAD_MESSAGE rejects channels whose count is zero or below; other filter values skip
        // the check.
        if (unreadChannelFilter == UnreadFilter.UNREAD_MESSAGE && channel.unreadMessageCount <= 0) {
            Logger.dev("++ unread channel filter doesn't match. filter = $unreadChannelFilter, unreadMessageCount = ${channel.unreadMessageCount}")
            return false
        }

        return true
    }

    /**
     * Builds a new query from params passed through ChannelListParams.copy$default. It keeps this
     * query's context, manager, token and hasNext, so paging resumes where this query stopped.
     */
    fun copyWith(params: ChannelListParams): GroupChannelListQuery {
        return GroupChannelListQuery(context, channelManager, ChannelListParams.`copy$default`(params, 0, 0xFFFF)).also {
            it.token = token
            it.hasNext = hasNext
        }
    }

    override fun toString(): String {
        return "GroupChannelListQuery(token='$token', hasNext=$hasNext, limit=$limit, includeEmpty=$includeEmpty, " +
                "includeFrozen=$includeFrozen, includeMetadata=$includeMetadata, order=$order, " +
                "metaDataOrderKeyFilter=$metaDataOrderKeyFilter, userIdsIncludeFilterQueryType=$userIdsIncludeFilterQueryType, " +
                "searchQuery=$searchQuery, searchFields=${getSearchFields()}, " +
                "customTypeStartsWithFilter=$customTypeStartsWithFilter, channelUrlsFilter=${getChannelUrlsFilter()}, " +
                "channelNameContainsFilter=$channelNameContainsFilter, customTypesFilter=${getCustomTypesFilter()}, " +
                "superChannelFilter=$superChannelFilter, publicChannelFilter=$publicChannelFilter, " +
                "unreadChannelFilter=$unreadChannelFilter, hiddenChannelFilter=$hiddenChannelFilter, " +
                "myMemberStateFilter=$myMemberStateFilter, metaDataKey=$metaDataKey, metaDataValues=${getMetaDataValues()}, " +
                "metaDataValueStartsWith=$metaDataValueStartsWith, nicknameContainsFilter=$nicknameContainsFilter, " +
                "userIdsIncludeFilter=$userIdsIncludeFilter, userIdsExactFilter=$userIdsExactFilter)"
    }

    /**
     * Each of these getters returns a new list, so a caller that changes the result does not
     * change the query's stored filter.
     */
    fun getChannelUrlsFilter(): List<String>? = channelUrlsFilter?.toList()

    fun getCustomTypesFilter(): List<String>? = customTypesFilter?.toList()

    fun getMetaDataValues(): List<String>? = metaDataValues?.toList()

    fun getSearchFields(): List<SearchTargetField>? = searchFields?.toList()

    fun disableHasNext() {
        hasNext = false
    }

    fun setToken(newToken: String) {
        token = newToken
    }

    /**
     * Works on the query argument, not on this, and mutates its token, hasNext and the channel
     * cache. It blocks the calling thread on the request queue's result.
     */
    @Throws(SendbirdException::class)
    fun nextBlocking(query: GroupChannelListQuery): List<GroupChannel> {
        Logger.dev(">> GroupChannelListQuery::nextBlocking()")

        val queryParams = query.queryParams
        val groupChannelListRequest = GroupChannelListRequest(
            token = query.token,
            limit = query.limit,
            includeEmpty = query.includeEmpty,
            includeFrozen = query.includeFrozen,
            order = query.order.value,
            metaDataOrderKeyFilter = query.metaDataOrderKeyFilter,
            queryType = queryParams.queryType,
            userIds = queryParams.userIds,
            userIdsIncludeFilterQueryType = query.userIdsIncludeFilterQueryType,
            query = query.searchQuery,
            participants = query.getSearchFields(),
            nameFilter = query.customTypeStartsWithFilter,
            myMemberStateFilter = query.myMemberStateFilter,
            channelUrlsFilter = query.getChannelUrlsFilter(),
            nicknameFilter = query.channelNameContainsFilter,
            customTypesFilter = query.getCustomTypesFilter(),
            includeMetadata = query.includeMetadata,
            superChannelFilter = query.superChannelFilter,
            publicChannelFilter = query.publicChannelFilter,
            unreadChannelFilter = query.unreadChannelFilter,
            hiddenChannelFilter = query.hiddenChannelFilter,
            channelUrl = query.metaDataKey,
            customTypes = query.getMetaDataValues(),
            nextToken = query.metaDataValueStartsWith,
            includeSuperChannel = query.includeSuperChannel,
            currentUser = query.context.currentUser,
            okHttpType = RequestProfile.DEFAULT
        )
        // get() waits for the queued request to finish; a Failure result rethrows its exception
        // unchanged.
        val command = query.context.requestQueue.send(groupChannelListRequest).get()
        return when (command) {
            is Response.Failure -> throw command.exception
            is Response.Success -> {
                val json: JsonObject = command.value
                // A missing "next" field is treated like an empty one: both end paging, and the
                // token is still overwritten with the empty string.
                val token = json?.getAsOrNull<String>("next") ?: ""
                if (token.isEmpty()) {
                    query.hasNext = false
                }
                query.token = token
                val resultTs = json.getAsOrNull<Long>("ts")

                // A missing "channels" array gives an empty result. Elements that are not JSON
                // objects are dropped.
                val channelsJsonArray = json.getAsOrNull<JsonArray>("channels")
                val channelJsonList = channelsJsonArray?.mapNotNull { jsonElement ->
                    jsonElement.getAsOrNull<JsonObject>()
                } ?: emptyList()
                // Add ts to each channel
                channelJsonList.forEach {
                    // The response's "ts" is copied into each channel object before parsing, and
                    // is skipped when the response has none.
                    it.addIfNonNull("ts", resultTs)
                }

                val manager = query.channelManager
                // Creating and upserting happen under the manager's lock, so they form one step
                // with respect to other users of that lock.
                manager.lock.withLock {
                    try {
                        // Channels created as another type are dropped by filterIsInstance, so the
                        // list returned and cached may be shorter than the JSON list.
                        val channels = channelJsonList
                            .map { manager.createChannel(ChannelType.GROUP, it, false) }
                            .filterIsInstance<GroupChannel>()
                        manager.channelCacheManager.upsertChannels(channels, true)
                        channels
                    } catch (e: Exception) {
                        // Any exception while building or caching channels is rethrown as a
                        // SendbirdException with code 0, which keeps the declared throw type.
                        throw SendbirdException(e, 0)
                    }
                }
            }
        }
    }
}
