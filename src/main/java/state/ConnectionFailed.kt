package state

import com.welvolin.chat.channels.data.ConnectionState

/** The chat service could not be reached or the session could not start. */
object ConnectionFailed : ConnectionState()
