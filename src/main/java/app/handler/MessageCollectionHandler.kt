// Stand-in for the chat SDK's (not served) message collection handler: what the app hears from a
// channel's message collection (messages added, updated, deleted; the channel changed or
// deleted; a gap too large to fill).
package app.handler

import app.collection.BaseMessageContext
import app.channel.GroupChannel
import app.collection.GroupChannelContext
import app.message.model.BaseMessage

interface MessageCollectionHandler {
    fun onMessagesAdded(context: BaseMessageContext, channel: GroupChannel, messages: List<BaseMessage>)
    fun onMessagesUpdated(context: BaseMessageContext, channel: GroupChannel, messages: List<BaseMessage>)
    fun onMessagesDeleted(context: BaseMessageContext, channel: GroupChannel, messages: List<BaseMessage>)
    fun onChannelUpdated(context: GroupChannelContext, channel: GroupChannel)
    fun onChannelDeleted(context: GroupChannelContext, channelUrl: String)
    fun onHugeGapDetected()
}
