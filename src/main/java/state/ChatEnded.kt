package state

import com.welvolin.chat.channels.data.ConnectionState
import com.welvolin.chat.channels.data.EndedBy

/** The chat session has ended; endedBy says who or what ended it. */
class ChatEnded(@JvmField val endedBy: EndedBy) : ConnectionState()
