// Stand-in for the chat SDK's (not served) group channel create params: the members (ids or
// users), operators, cover (file or URL) and the channel's settings. CreateGroupChannelTask fills a
// copy; the create requests (groupchannel.command.CreateChannelRequest, ...WithCoverRequest) read
// its fields.
package app.filter2

import app.util.LoopBound
import channel.member.CurrentUser
import java.io.File

class ChannelCreateParams {
    /** The member ids (also set from [usersOrIds]). */
    @JvmField
    var userIds: List<String> = emptyList()
    var users: List<CurrentUser> = emptyList()
    var usersOrIds: LoopBound<List<CurrentUser>, List<String>>? = null
        set(value) {
            field = value
            when (value) {
                is LoopBound.Success -> userIds = value.value.map { it.userId }
                is LoopBound.ChangelogTimestamp -> userIds = value.value
                null -> Unit
            }
        }

    var operatorUserIds: List<String>? = null
    var operators: List<CurrentUser>? = null

    /** The operators, as users or ids (the requests' field). */
    @JvmField
    var operatorIds: LoopBound<List<CurrentUser>, List<String>>? = null
    var operatorsOrIds: LoopBound<List<CurrentUser>, List<String>>?
        get() = operatorIds
        set(value) {
            operatorIds = value
        }

    var coverUrl: String? = null
    var coverImage: File? = null
    var coverImageOrUrl: LoopBound<File, String>? = null

    @JvmField var isSuper: Boolean? = null
    @JvmField var isBroadcast: Boolean? = null
    @JvmField var isExclusive: Boolean? = null
    @JvmField var isPublic: Boolean? = null
    @JvmField var isEphemeral: Boolean? = null
    @JvmField var isDistinct: Boolean? = null
    @JvmField var isDiscoverable: Boolean? = null
    @JvmField var channelUrl: String? = null
    @JvmField var name: String? = null
    @JvmField var data: String? = null
    @JvmField var customType: String? = null
    @JvmField var accessCode: String? = null

    /** Whether only members given by id are let in (the requests' field). */
    @JvmField
    var strict: Boolean? = null
    var isStrict: Boolean?
        get() = strict
        set(value) {
            strict = value
        }

    @JvmField var messageSurvivalSeconds: Int? = null
}
