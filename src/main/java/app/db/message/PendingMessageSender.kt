/*
 * Sends a pending user message as a create request through the context's request queue and blocks
 * on get() until the reply arrives. A successful reply becomes a MESG ReceivedMessageCommand built
 * from the JSON text, and any failure is thrown as a SendbirdException.
 */
package app.db.message

import app.command.ReceivedMessageCommand
import command.CommandType
import app.chat.channel.ReceiveSBCommand
import app.chat.channel.Task2
import app.channel.BaseChannel
import app.channel.OpenChannel
import app.message.model.UserMessage
import app.request.UserMessageCreateRequest
import results.ApiResult as FileResponse
import com.sendbird.android.exception.SendbirdException
import com.sendbird.android.params.UserMessageCreateParams

internal class PendingMessageSender(
    private val owner: MessageSender,
    private val channel: BaseChannel,
    private val pendingMessage: UserMessage,
    private val params: UserMessageCreateParams,
) : Task2 {
    @Throws(SendbirdException::class)
    override fun execute(): ReceiveSBCommand {
        // Any exception from sending or waiting, including a SendbirdException, is wrapped again
        // in one with code 0.
        val response = try {
            // The first argument tells the request whether the channel is an OpenChannel.
            owner.context.requestQueue
                .send(
                    UserMessageCreateRequest(
                        channel is OpenChannel,
                        channel.url,
                        pendingMessage.requestId,
                        params,
                        owner.context.currentUser,
                    ),
                ).get()
        } catch (e: Exception) {
            throw SendbirdException(e, 0)
        }
        return when (response) {
            is FileResponse.Success -> {
                // The success body is turned back into JSON text and returned as a MESG command.
                ReceivedMessageCommand(CommandType.MESG, response.value.toString(), true)
            }
            is FileResponse.Failure -> {
                // A failed reply rethrows its own exception unwrapped, so its code is kept.
                throw response.exception
            }
        }
    }
}
