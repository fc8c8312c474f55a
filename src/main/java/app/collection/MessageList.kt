// Stand-in for the chat SDK's (not served) message list of a collection: the loaded messages in
// creation order, one entry a message (matched by id, or by request id while unsent).
package app.collection

import app.message.model.BaseMessage

class MessageList : Iterable<BaseMessage> {
    /** The loaded messages; callers that change it directly hold the list's lock. */
    val messages = ArrayList<BaseMessage>()

    /** The list's order: by creation time, as the loaded messages are kept. */
    @JvmField
    val comparator: Comparator<BaseMessage> = compareBy { it.createdAt }

    /**
     * The loaded pages' messages as the list would keep them: sent ones (with an id), each once,
     * in creation order (a page that starts at a loaded message's time brings it again).
     */
    fun filterMessages(list: List<BaseMessage>): List<BaseMessage> =
        list.filter { it.messageId > 0 }.distinctBy { it.messageId }.sortedWith(comparator)

    @Synchronized
    override fun iterator(): Iterator<BaseMessage> = messages.toList().iterator()

    @Synchronized
    fun size(): Int = messages.size

    @Synchronized
    fun contains(message: BaseMessage): Boolean = indexOf(message) >= 0

    /** Adds or replaces each message; the list stays in creation order. */
    @Synchronized
    fun upsert(list: List<BaseMessage>) {
        for (message in list) {
            val i = indexOf(message)
            if (i >= 0) messages[i] = message else messages.add(message)
        }
        messages.sortBy { it.createdAt }
    }

    /** Adds the messages not loaded yet and returns them; loaded ones stay as they are. */
    @Synchronized
    fun insertAll(list: List<BaseMessage>): ArrayList<BaseMessage> {
        val inserted = ArrayList<BaseMessage>()
        for (message in list) {
            if (indexOf(message) < 0) {
                messages.add(message)
                inserted.add(message)
            }
        }
        messages.sortBy { it.createdAt }
        return inserted
    }

    /** How many loaded messages were created at or before ts. */
    @Synchronized
    fun countBefore(ts: Long): Int = messages.count { it.createdAt <= ts }

    /** How many loaded messages were created at or after ts. */
    @Synchronized
    fun countAfter(ts: Long): Int = messages.count { it.createdAt >= ts }

    @Synchronized
    fun remove(list: List<BaseMessage>): List<BaseMessage> {
        val removed = list.filter { indexOf(it) >= 0 }
        removed.forEach { messages.removeAt(indexOf(it)) }
        return removed
    }

    /** The loaded messages that are the same as the given ones (by id or request id). */
    @Synchronized
    fun findRelated(list: List<BaseMessage>): List<BaseMessage> = list.filter { indexOf(it) >= 0 }

    @Synchronized
    fun getByMessageId(messageId: Long): BaseMessage? = messages.firstOrNull { it.messageId == messageId }

    fun findMessage(messageId: Long): BaseMessage? = getByMessageId(messageId)

    @Synchronized
    fun latest(): BaseMessage? = messages.lastOrNull { it.messageId > 0 }

    @Synchronized
    fun oldest(): BaseMessage? = messages.firstOrNull { it.messageId > 0 }

    @Synchronized
    fun clear() = messages.clear()

    private fun indexOf(message: BaseMessage): Int = messages.indexOfFirst {
        it == message || (message.messageId > 0 && it.messageId == message.messageId) ||
            (!message.requestId.isNullOrEmpty() && it.requestId == message.requestId)
    }
}
