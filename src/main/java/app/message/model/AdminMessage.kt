// Stand-in for the chat SDK's (not served) admin message: a notice the server or an operator
// posts in a channel, with no sender.
package app.message.model

import app.channel.MessageType
import app.channel2.ChannelManager
import app.context2.SyncContext
import com.google.gson.JsonObject

class AdminMessage(context: SyncContext, channelManager: ChannelManager, json: JsonObject) :
    BaseMessage(context, channelManager, json) {

    override fun toJson(): JsonObject = super.toJson().apply { addProperty("type", MessageType.ADMIN.value) }
}
