// Stand-in for the chat SDK's (not served) send steps that MessageSender runs: put a pending message into the
// local cache, run a send's result on the sender's executor, and read the server's answer to a
// file message's send command.
package app.db.message

import app.channel.BaseChannel
import app.channel.GroupChannel
import app.channel.withGroupChannel
import app.channel2.ChannelManager
import app.chat.channel.ReceiveSBCommand
import app.command.ReceivedMessageCommand
import app.command.SendFileRequest
import app.log2.Logger2
import app.message.model.BaseMessage
import app.message.model.FileMessage
import app.socket.ResponseCallback
import com.sendbird.android.exception.SendbirdException
import com.sendbird.android.exception.SendbirdMalformedDataException
import results.ApiResult

/** Puts the pending message into the channel's local messages, so collections show it. */
internal class PendingTask(
    private val sender: MessageSender,
    private val channel: BaseChannel,
    private val message: BaseMessage
) : Runnable {
    override fun run() {
        sender.channelManager.messageDataSource.upsertMessagesAndNotify(channel, listOf(message))
    }
}

/** Runs a send's result callback on the sender's executor, after the work queued before it. */
internal class FileSendTask(
    private val message: BaseMessage?,
    private val callback: () -> Any?,
    private val sender: MessageSender,
    private val channel: BaseChannel
) : Runnable {
    override fun run() {
        Logger2.debug("send result in ${channel.url}: ${message?.describe()}")
        callback()
    }
}

/**
 * Reads the server's answer to a file message's send command: the sent message (saved to the
 * cache, the channel's last message updated) or the error; then onSent with whether the answer
 * came through the fallback API.
 */
internal class SendFileResponse(
    private val request: SendFileRequest,
    private val channelManager: ChannelManager,
    private val channel: BaseChannel,
    private val onSent: (FileMessage?, SendbirdException?, Boolean) -> Unit,
    private val sender: MessageSender,
    private val pendingMessage: FileMessage
) : ResponseCallback<ReceiveSBCommand?> {
    override fun onResult(result: ApiResult<ReceiveSBCommand?>) {
        when (result) {
            is ApiResult.Success -> {
                val received = result.value
                if (received !is ReceivedMessageCommand) {
                    val e = SendbirdMalformedDataException(
                        "Failed to parse response in sendFileMessage(). sendCommand=${request.describe()}, received=$received"
                    )
                    Logger2.warn(e.message)
                    onSent(null, e, false)
                    return
                }
                val sent = BaseMessage.fromCommand(channelManager.context, channelManager, received) as? FileMessage
                if (sent == null) {
                    onSent(null, SendbirdMalformedDataException("Failed to create FileMessage with command [${received.payload}]"), false)
                    return
                }
                val changed = withGroupChannel(channel) { groupChannel: GroupChannel ->
                    val updated = groupChannel.updateLastMessage(sent)
                    if (updated) channelManager.channelCache.upsertChannel(channel, true)
                    updated
                }
                channelManager.messageDataSource.upsertMessagesAndNotify(channel, listOf(sent))
                if (changed == true) channelManager.broadcast(true) { onChannelChanged(channel) }
                Logger2.debug("file message sent: ${pendingMessage.requestId} -> ${sent.messageId}")
                onSent(sent, null, received.fromFallbackApi)
            }
            is ApiResult.Failure -> onSent(null, result.exception, result.fromFallbackApi)
        }
    }
}
