// Stand-in for the chat SDK's (not served) ENTR command: enter an open channel.
package app.chat.channel

import app.events.EventBus2
import com.google.gson.JsonObject
import command.CommandType
import command.SyncState

class ChannelEnterRequest(channelUrl: String) : SyncState(
    CommandType.ENTR,
    JsonObject().apply { addProperty("channel_url", channelUrl) },
    EventBus2.generateRequestId()
)
