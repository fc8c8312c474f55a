/*
 * Turns the outcome of sending myMessage into an UPDATE event on the owner's messagesSubject. The
 * event carries a copy of the message marked SENT or ERROR. Values arrive in onValue and failures
 * in onFailed, and each call publishes a single-message event.
 */
package app.chat

import com.welvolin.chat.channels.data.HcMessageAction
import com.welvolin.chat.channels.data.HcMessagesEvent
import com.welvolin.chat.channels.data.MyMessage
import com.welvolin.chat.channels.data.MyMessageState
import app.config.ConfigSet
import promise.Promise

internal class MessageStatusCallback(
    private val owner: SalesforceChatRepository,
    private val myMessage: MyMessage
) : Promise.ValueListener<Any?>, Promise.ErrorListener {

    override fun onValue(
        promise: Promise<*>,
        value: Any?
    ) {
        val success = value as ConfigSet

        // A delivered value is still checked: a failed promise gives ERROR, and any other gives
        // SENT.
        if (promise.isFailed) {
            owner.messagesSubject.onNext(
                HcMessagesEvent(
                    HcMessageAction.UPDATE,
                    listOf(myMessage.copy(state = MyMessageState.ERROR))
                )
            )
        } else {
            owner.messagesSubject.onNext(
                HcMessagesEvent(
                    HcMessageAction.UPDATE,
                    listOf(myMessage.copy(state = MyMessageState.SENT))
                )
            )
        }
    }

    // A failed send reaches the error listeners only, not onValue, so it is marked ERROR here.
    override fun onFailed(errorThrowable: Throwable) {
        owner.messagesSubject.onNext(
            HcMessagesEvent(HcMessageAction.UPDATE, listOf(myMessage.copy(state = MyMessageState.ERROR)))
        )
    }
}
