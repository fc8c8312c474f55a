/*
 * Creates a distinct group channel for the given user IDs and reports the result through
 * ChannelCreateHandler. It builds parameters, then copies them into a fresh object while resolving
 * each cover, member and operator pair to one alternative. It uses a multipart request when the
 * cover resolves to a file and a plain request otherwise, and queues the request on the chat
 * core's channel manager.
 */
package app.chat

import app.channel.GroupChannelCallback
import app.filter2.ChannelCreateParams
import app.notification.ChatCore
import app.util.LoopBound
import app.reactive.ValueEmitter
import app.reactive.ValueTask
import groupchannel.command.CreateChannelWithCoverRequest as CreateGroupChannelMultipartRequest
import groupchannel.command.CreateChannelRequest as CreateGroupChannelRequest
import app.util.EitherSelector
import com.sendbird.android.internal.network.commands.ApiRequest
import java.io.File

internal class CreateGroupChannelTask(
    private val userIdList: List<String>,
    private val owner: ChatCollectionManager
) : ValueTask {

    override fun lookup(emitter: ValueEmitter) {
        // Only the user IDs and the distinct flag are set; every other field keeps the
        // ChannelCreateParams default, and the cover and operator branches below act on those
        // defaults.
        val params = ChannelCreateParams().also {
            it.userIds = userIdList
            it.isDistinct = true
        }
        val op = ChannelCreateHandler(emitter, owner)
        val channelManager = ChatCore.INSTANCE.requireInstance(true).channelManager

        val coverUrl = params.coverUrl
        val coverImage = params.coverImage
        val userIds = params.userIds
        val users = params.users
        val operatorUserIds = params.operatorUserIds
        val operators = params.operators

        // Flags and plain fields are copied as they are; the paired fields are resolved below
        // instead.
        val copy = ChannelCreateParams()
        copy.isSuper = params.isSuper
        copy.isBroadcast = params.isBroadcast
        copy.isExclusive = params.isExclusive
        copy.isPublic = params.isPublic
        copy.isEphemeral = params.isEphemeral
        copy.isDistinct = params.isDistinct
        copy.isDiscoverable = params.isDiscoverable
        copy.channelUrl = params.channelUrl
        copy.name = params.name
        copy.data = params.data
        copy.customType = params.customType
        copy.accessCode = params.accessCode
        copy.isStrict = params.isStrict
        copy.messageSurvivalSeconds = params.messageSurvivalSeconds

        // Each pair holds whichever of the two alternatives is set.
        val cover = EitherSelector.select(params.coverImage, coverImage, params.coverUrl, coverUrl)
        val selectedCoverFile = cover.first
        val selectedCoverUrl = cover.second
        if (selectedCoverFile != null) {
            copy.coverImageOrUrl = LoopBound.Success(selectedCoverFile)
        }
        // This assignment runs after the file one, so if both a file and a URL are selected, the
        // URL wins.
        if (selectedCoverUrl != null) {
            copy.coverImageOrUrl = LoopBound.ChangelogTimestamp(selectedCoverUrl)
        }

        // takeIf turns an empty list into null, so an empty list counts as unset.
        val members = EitherSelector.select(
            params.users.takeIf { it.isNotEmpty() },
            users.takeIf { it.isNotEmpty() },
            params.userIds.takeIf { it.isNotEmpty() },
            userIds.takeIf { it.isNotEmpty() }
        )
        val selectedUsers = members.first
        val selectedUserIds = members.second
        if (selectedUsers != null) {
            copy.usersOrIds = LoopBound.Success(selectedUsers.distinct().filter { it.userId.isNotEmpty() })
        }
        if (selectedUserIds != null) {
            // User IDs are only deduplicated here, with no filter on empty strings. For example,
            // [a, b, a] becomes [a, b].
            copy.userIds = selectedUserIds.distinct()
        }

        val operatorSelection = EitherSelector.select(params.operators, operators, params.operatorUserIds, operatorUserIds)
        val selectedOperators = operatorSelection.first
        val selectedOperatorIds = operatorSelection.second
        if (selectedOperators != null) {
            copy.operatorsOrIds = LoopBound.Success(selectedOperators.distinct().filter { it.userId.isNotEmpty() })
        }
        if (selectedOperatorIds != null) {
            // Operator IDs are deduplicated and empty ones removed, the same filtering applied to
            // operator users above.
            copy.operatorsOrIds = LoopBound.ChangelogTimestamp(selectedOperatorIds.distinct().filter { it.isNotEmpty() })
        }

        val resolvedCover = copy.coverImageOrUrl
        // Only a file cover (Success) takes the multipart request, which receives the file itself.
        // Otherwise, the plain request gets the URL from rightOrNull, or null when there is no
        // cover.
        val request: ApiRequest = if (resolvedCover is LoopBound.Success) {
            CreateGroupChannelMultipartRequest(copy, resolvedCover.value as File, channelManager.context.currentUser)
        } else {
            CreateGroupChannelRequest(copy, resolvedCover?.rightOrNull(), channelManager.context.currentUser)
        }
        // The response goes through GroupChannelCallback to the handler built earlier, which holds
        // the emitter and owner.
        channelManager.requestQueue.send(
            request,
            handler = GroupChannelCallback<Any>(channelManager, op)
        )
    }
}
