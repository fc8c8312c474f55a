// Stand-in for the chat SDK's (not served) channel sync interface: keeps the cached group
// channel lists in step with the server; the tree's ChannelSyncManager implements it.
package app.channel2

import app.channel.GroupChannel
import app.channel.query.ChannelListOrder
import app.channel.query.GroupChannelListQuery
import app.sync.ChannelSync

internal interface ChannelSyncApi {
    fun isChannelSyncCompleted(): Boolean
    fun isChannelSyncRunning(order: ChannelListOrder): Boolean
    fun startChannelSync()
    fun stopChannelSync()
    fun updateSyncedChannels(order: ChannelListOrder, channels: List<GroupChannel>?, deletedUrls: List<String>?)
    fun getSyncedChannelUrls(order: ChannelListOrder): Set<String>
    fun createChannelSync(query: GroupChannelListQuery): ChannelSync
}
