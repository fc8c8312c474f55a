/*
 * Models an open channel on top of BaseChannel, adding a participant count, a custom type string
 * and a list of operators that are read from and written back to server JSON. Construction runs
 * update, which lets BaseChannel read the common fields and then fills the open-channel fields, so
 * one path serves both creation and later refreshes. The operator list is guarded by the instance
 * monitor: reads return a copy, and both JSON updates and timestamp-checked updates replace it
 * wholesale. The companion object offers a blocking enter call and a shared map of open channels
 * keyed by URL.
 */
package app.channel

import app.channel2.ChannelManager
import app.chat.channel.ChannelEnterRequest
import app.context2.SyncContext
import channel.member.CurrentUser
import com.google.gson.internal.addIfNonNull
import com.google.gson.internal.toJsonArray
import com.google.gson.internal.optInt
import com.google.gson.internal.optJsonArray
import com.google.gson.internal.optString
import com.google.gson.internal.asJsonObjectOrNull
import com.sendbird.android.exception.SendbirdException
import com.sendbird.android.internal.message.MessageManager
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CountDownLatch
import com.google.gson.JsonObject

class OpenChannel(
    context: SyncContext,
    channelManager: ChannelManager,
    messageManager: MessageManager,
    obj: JsonObject
) : BaseChannel(
    context,
    messageManager,
    channelManager,
    obj
) {

    companion object OpenChannelRegistry {

        /**
         * Sends an enter request and parks the calling thread on a one-count latch until the
         * callback fires, then rethrows any error it reported; the wait has no timeout, so this
         * returns only after the callback runs.
         */
        @Throws(Exception::class)
        fun loadBlocking(openChannel: OpenChannel) {
            val latch = CountDownLatch(1)
            var exception: SendbirdException? = null

            val command = ChannelEnterRequest(openChannel.url)
            openChannel.context.requestQueue.send(command, isolation = false, handler = ChannelOpenCallback(openChannel) { e: SendbirdException? ->
                exception = e
                latch.countDown()
            })

            latch.await()
            exception?.let { throw it }
        }

        /**
         * Locks the map in addition to its own concurrency, so the removal cannot interleave with
         * other blocks that synchronize on openChannelCache.
         */
        fun removeFromCache(channelUrl: String) {
            synchronized(openChannelCache) {
                openChannelCache.remove(channelUrl)
            }
        }

        val openChannelCache = ConcurrentHashMap<String, OpenChannel>()
    }

    var participantCount = 0
    var customType: String? = null

    /**
     * Read only through getOperators, which copies it under the instance lock.
     */
    private val operators = ArrayList<CurrentUser>()

    /**
     * Without a current user the result is NONE; otherwise it is OPERATOR only when that user's id
     * appears in a snapshot of the operator list.
     */
    override val syncState: OperatorMode
        get() {
            val currentUserId = (context.currentUser?.userId ?: return OperatorMode.NONE)
            val isOperator = getOperators().any { currentUserId == it.userId  }
            return if (isOperator) OperatorMode.OPERATOR else OperatorMode.NONE
        }

    /**
     * Calls the overriding update, so both the base fields and the open-channel fields are taken
     * from obj.
     */
    init {
        update(obj)
    }

    override fun describe(): String =
        super.describe() + "\nOpenChannel{" +
                "participantCount=$participantCount" +
                ", operators=${getOperators()}" +
                ", customType='$customType'" +
                "}"

    /**
     * Adds the open-channel keys on top of what BaseChannel writes, skipping custom_type when it
     * is null, using the same keys updateOpenChannelFields reads.
     */
    override fun toJson(obj: JsonObject): JsonObject {
        super.toJson(obj)
        obj.addProperty("channel_type", ChannelType.OPEN.value)
        obj.addProperty("participant_count", participantCount)
        obj.addIfNonNull("custom_type", customType)
        obj.add("operators", getOperators().map { it.toJson() }.toJsonArray())
        return obj
    }

    override fun update(obj: JsonObject) {
        super.update(obj)
        updateOpenChannelFields(obj)
    }

    /**
     * When the base class rejects the update, the local list stays untouched and false is
     * returned.
     */
    @Synchronized
    override fun updateOperatorsIfNewer(operators: List<CurrentUser>, operatorsUpdatedAt: Long): Boolean {
        if (super.updateOperatorsIfNewer(operators, operatorsUpdatedAt)) {
            this.operators.clear()
            this.operators.addAll(operators)
            return true
        }
        return false
    }

    override fun toString(): String =
        super.toString() + "\nOpenChannel{" +
                "participantCount=$participantCount" +
                ", operators=${getOperators()}" +
                ", customType='$customType'" +
                "}"

    fun getOperators(): List<CurrentUser> = synchronized(this) { operators.toList()}

    /**
     * Each field changes only if its key is present and parses, so partial JSON keeps older
     * values; non-object entries in operators are dropped, and a present array, even an empty one,
     * replaces the whole list. For example, an array of two objects and one number yields two
     * CurrentUser entries.
     */
    fun updateOpenChannelFields(json: JsonObject) {
        synchronized(this) {
            json.optInt("participant_count")?.let { participantCount = it }
            json.optJsonArray("operators")?.map { it?.asJsonObjectOrNull }
                ?.mapNotNull { it }
                ?.map {
                    CurrentUser(
                        context,
                        it
                    )
                }
                ?.let {
                    operators.clear()
                    operators.addAll(it)
                }
            json.optString("custom_type")?.let { customType = it }
        }
    }

}
