package app.channel2

import app.channel.BaseChannel
import app.channel.GroupChannel
import kotlin.jvm.internal.Lambda

class ChannelFilterUpsertLambda constructor(
        val syncManager: ChannelManager,
        val channelRequest: BaseChannel
) : Lambda<Unit>(1), Function1<GroupChannel, Unit> {
    override fun invoke(groupChannel: GroupChannel) {
        // Only channels whose count preference is neither ALL nor UNREAD_MENTION_COUNT_ONLY get
        // their unread count reset to zero and are stored; otherwise nothing is written.
        if (groupChannel.myCountPreference != GroupChannel.CountPreference.ALL
                && groupChannel.myCountPreference != GroupChannel.CountPreference.UNREAD_MENTION_COUNT_ONLY) {
            groupChannel.unreadCount = 0
            syncManager.channelDataSource.upsertChannel(channelRequest)
        }
    }
}
