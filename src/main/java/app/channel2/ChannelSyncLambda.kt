/*
 * Runs one sync step on a group channel. It first updates either the channel's period metadata or
 * the captured member. It then either resets and deletes the channel or upserts the request
 * channel through the data source.
 */
package app.channel2

import app.channel.BaseChannel
import app.channel.GroupChannel
import channel.member.Member
import channel.member.MemberState
import kotlin.jvm.internal.Lambda

class ChannelSyncLambda(
    val rentalRepository: RentalPeriodViewModel,
    val currentUser: Member,
    val syncManager: ChannelManager,
    val channelRequest: BaseChannel
) :
    Lambda<Any?>(1), Function1<GroupChannel, Any?> {
    override fun invoke(groupChannel: GroupChannel): Any? {
        if (groupChannel.needsPeriodUpdate) {
            val periodJson = rentalRepository.periodJson
            // A missing period JSON skips the metadata update, and the member is then not updated
            // either.
            if (periodJson != null) {
                groupChannel.updateMetaData(
                    periodJson,
                    rentalRepository.periodKey
                )
            }
        } else {
            groupChannel.updateMember(currentUser)
        }

        if (syncManager.userSession.currentUser?.userId == currentUser.userId) {
            // These fields change on the passed channel object before the delete call, so callers
            // holding that object see the reset.
            groupChannel.memberState = MemberState.NONE
            groupChannel.lastSyncedAt = 0
            return syncManager.channelDataSource.deleteChannel(channelRequest.url, groupChannel.deleteToken)
        }
        return syncManager.channelDataSource.upsertChannel(channelRequest)

    }

}
