// Stand-in for the chat SDK's (not served) message result handler: gets the message a request
// ended with, or its error.
package app.notification.callbacks

import app.message.model.BaseMessage
import com.sendbird.android.exception.SendbirdException

fun interface ResultCallback {
    fun onResult(message: BaseMessage?, e: SendbirdException?)
}
