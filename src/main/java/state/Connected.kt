package state

import com.welvolin.chat.channels.data.ConnectionState

/** The chat session is connected to an agent. */
object Connected : ConnectionState()
