/*
 * Calls update on each user with the group's member that has the same userId, skips users with no
 * match, and returns the same list.
 */
package app.message.model

import app.channel.GroupChannel
import channel.member.CurrentUser

class MemberListUpdater(private val users: List<CurrentUser>) : (GroupChannel) -> List<CurrentUser> {
    override operator fun invoke(groupChannel: GroupChannel): List<CurrentUser> = users.onEach { m -> groupChannel.getMember(m.userId)?.also { m.update(it) } }
}
