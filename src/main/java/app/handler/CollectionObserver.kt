// Stand-in for the chat SDK's (not served) group channel collection handler: told which channels a
// collection added, updated and deleted, with the context (event source) of the change.
package app.handler

import app.channel.GroupChannel
import app.collection.GroupChannelContext

interface CollectionObserver {
    fun onChannelsAdded(context: GroupChannelContext, channels: List<GroupChannel>)
    fun onChannelsUpdated(context: GroupChannelContext, channels: List<GroupChannel>)
    fun onChannelsDeleted(context: GroupChannelContext, deletedChannelUrls: List<String>)
}
