// Stand-in for the chat SDK's (not served) poll changelog observer of a group channel's message
// collection: each page of poll change logs moves the collection's poll token on and puts the
// updated polls on the loaded user messages, which the collection then reports as updated.
package app.callbacks

import app.collection.CollectionEventSource
import app.collection.GroupChannelMessageCollection
import app.db.message.MessageRepository
import app.message.model.BaseMessage
import app.message.model.UserMessage
import app.sync.PollChangeLogsResult
import app.util.LoopBound

internal class ChangeLogsCallback(
    private val collection: GroupChannelMessageCollection
) : MessageRepository.RepositoryObserver {

    /** A page (Success) or the sync's error (the other kind), which leaves the collection as it is. */
    fun onResult(result: LoopBound<*, *>) {
        if (result !is LoopBound.Success<*>) return
        val page = result.value as PollChangeLogsResult
        collection.savePollToken(page.token)
        val updated = ArrayList<BaseMessage>()
        for (poll in page.updatedPolls) {
            val message = collection.messageList.getByMessageId(poll.messageId) as? UserMessage ?: continue
            if (message.updatePoll(poll)) updated.add(message)
        }
        if (updated.isNotEmpty()) {
            collection.onMessageUpdated2(CollectionEventSource.POLL_CHANGELOG, collection.channel, updated)
        }
    }
}
