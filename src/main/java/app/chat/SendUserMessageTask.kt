/*
 * Sends a text message to a stored channel as an RxJava Completable, failing with
 * SendBirdChannelNotFound when the channel URL is unknown. The outcome reaches the emitter through
 * MessageCountCallback, which is wrapped for the message manager.
 */
package app.chat

import com.welvolin.chat.data.SendBirdChannelNotFound
import com.sendbird.android.exception.SendbirdNotSupportedException
import com.sendbird.android.params.UserMessageCreateParams
import app.channel.ForwardingResultCallback as MessageSendCallback
import app.message.model.MessagePushMode
import io.reactivex.CompletableEmitter
import io.reactivex.CompletableOnSubscribe

internal class SendUserMessageTask(
    private val owner: ChatCollectionManager,
    private val channelUrl: String,
    private val message: String
) : CompletableOnSubscribe {

    @Throws(SendbirdNotSupportedException::class)
    override fun subscribe(emitter: CompletableEmitter) {
        val channel = owner.channelStore.getChannel(channelUrl)

        // Returning here skips the send, so the emitter receives only this error.
        if (channel == null) {
            emitter.onError(SendBirdChannelNotFound(channelUrl))
            return
        }

        val params = UserMessageCreateParams(message).also {
            // Each message requests translation into English and default push delivery.
            it.translationTargetLanguages = listOf("en")
            it.pushNotificationDeliveryOption = MessagePushMode.DEFAULT
        }
        val callback = MessageCountCallback(emitter, owner)
        channel.ensureNotFeed()
        channel.messageManager.sendUserMessage(
            channel,
            params,
            MessageSendCallback(callback)
        )
    }
}
