// Stand-in for the chat SDK's (not served) message collection init handler: told once the cached
// messages are loaded, then given the messages of the first load from the API, or the error that
// ended the init (then the list is null).
package app.handler

import app.message.model.BaseMessage
import com.sendbird.android.exception.SendbirdException

interface InitResultHandler {
    fun onStarted()
    fun onResult(messages: List<BaseMessage>?, e: SendbirdException?)
}
