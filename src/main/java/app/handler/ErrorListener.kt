// Stand-in for the chat SDK's (not served) user message handler: gets the sent message, or the
// error of a send that failed.
package app.handler

import app.message.model.UserMessage
import com.sendbird.android.exception.SendbirdException

fun interface ErrorListener {
    fun onResult(message: UserMessage?, e: SendbirdException?)
}
