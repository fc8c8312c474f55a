// Stand-in for the chat SDK's (not served) messages handler: a loaded page of messages, or the
// error that ended the load (then the list is null).
package app.handler

import app.message.model.BaseMessage
import com.sendbird.android.exception.SendbirdException

fun interface MessagesHandler {
    fun onResult(messages: List<BaseMessage>?, e: SendbirdException?)
}
