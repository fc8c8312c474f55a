// Stand-in for the chat SDK's (not served) poll vote step of a message collection: applies a vote event to the
// poll of the loaded message it belongs to and reports the message as updated.
package app.collection

import app.channel.GroupChannel
import app.message.model.UserMessage
import app.poll2.PollVoteEvent

internal class PollVoteRunnable(
    private val collection: GroupChannelMessageCollection,
    private val event: PollVoteEvent,
    private val channel: GroupChannel
) : Runnable {
    override fun run() {
        // Only user messages carry a poll; a missing message or one without a poll is skipped.
        val message = collection.messageList.getByMessageId(event.messageId) as? UserMessage ?: return
        val poll = message.poll ?: return
        if (poll.applyVoteEvent(event)) {
            collection.onMessageUpdated2(CollectionEventSource.EVENT_POLL_VOTED, channel, listOf(message))
        }
    }
}
