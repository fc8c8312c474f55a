/*
 * Holds one poll's state parsed from Gson JSON, keeps it current by merging update and vote
 * events, and writes it back out as JSON. fromJson builds a full instance with a fallback for each
 * missing key. The two apply methods first check that the event's poll id matches, then reject
 * stale data by timestamp, then pass the event's raw JSON to updateFromJson, which overwrites only
 * keys that are present and parse. The private opt helpers at the end turn absent, JSON-null or
 * mistyped values into null so callers can choose their own fallback.
 */
package app.poll2

import app.context2.SyncContext
import app.log2.Logger2
import app.votecount.PollVoteCount
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive

/**
 * Every field except context, pollId and messageId is mutable so the apply methods can update the
 * instance in place.
 */
class PollInfo(
    val context: SyncContext,
    val pollId: Long, val messageId: Long, var title: String, var data: PollData?, var voterCount: Long,
    var options: List<PollOption>, var createdBy: String, var allowUserSuggestion: Boolean,
    var allowMultipleVotes: Boolean, var createdAt: Long, var updatedAt: Long, var closeAt: Long,
    var status: PollStatus, var votedOptionIds: List<Long>
) {
    companion object PollParser {
        /**
         * A missing or unparseable key falls back to a default: -1 for id, voter count and
         * timestamps, 0 for message_id, false for the flags, a placeholder for title and
         * created_by, and an empty list for options and voted ids; non-object option entries and
         * non-numeric voted ids are dropped.
         */
        fun fromJson(context: SyncContext, jsonObject: JsonObject): PollInfo {
            return PollInfo(
                context,
                jsonObject.optLong("id") ?: -1L,
                jsonObject.optLong("message_id") ?: 0L,
                jsonObject.optString("title") ?: "DEFAULT_POLL_TITLE",
                PollData.fromJson(jsonObject.get("data")),
                jsonObject.optLong("voter_count") ?: -1L,
                jsonObject.optJsonArray("options")?.filter { it.isJsonObject }?.map({ it.asJsonObject })?.map {
                    PollOption.fromJson(context, it)
                } ?: emptyList(),
                jsonObject.optString("created_by") ?: "POLL_DETAILS_DEFAULT_CREATED_BY",
                jsonObject.optBoolean("allow_user_suggestion") ?: false,
                jsonObject.optBoolean("allow_multiple_votes") ?: false,
                jsonObject.optLong("created_at") ?: -1L,
                jsonObject.optLong("updated_at") ?: -1L,
                jsonObject.optLong("close_at") ?: -1L,
                jsonObject.optString("status").let {
                    PollStatus.fromValue(it)
                },
                jsonObject.optJsonArray("voted_option_ids")?.mapNotNull { it.asLongOrNull() } ?: emptyList()
            )
        }
    }

    /**
     * Unlike fromJson, an absent, null or mistyped key leaves the current value untouched, so a
     * partial payload changes only what it carries; pollId and messageId are never changed here.
     */
    private fun updateFromJson(json: JsonObject) {
        json.optString("title")?.run { title= this }
        json.optJsonElement("data")?.let { PollData.fromJson(it) }?.run { data = this }
        json.optLong("voter_count")?.run { voterCount = this }
        json.optJsonArray("options")
            ?.filter { it.isJsonObject }
            ?.map({ it.asJsonObject })
            ?.map { PollOption.fromJson(context, it) }
            ?.run { options = this }
        json.optString("created_by")?.run { createdBy = this }
        json.optBoolean("allow_user_suggestion")?.run { allowUserSuggestion = this }
        json.optBoolean("allow_multiple_votes")?.run { allowMultipleVotes = this }
        json.optLong("created_at")?.run { createdAt = this }
        json.optLong("updated_at")?.run { updatedAt = this }
        json.optLong("close_at")?.run { closeAt = this }
        // A status string that fromValue maps to null keeps the old status.
        json.optString("status")?.run { PollStatus.fromValue(this)?.run { status = this } }
        json.optJsonArray("voted_option_ids")?.mapNotNull { it.asLongOrNull() }?.run { votedOptionIds = this }
    }

    fun applyUpdateEvent(event: PollUpdateEvent): Boolean {
        if (this.pollId != event.pollId) {
            Logger2.logWarn("current poll id is ${this.pollId} but tried to apply PEDI with poll id ${event.pollId}")
            return false
        }
        // Freshness on each side is the newest of the poll's updated_at and every option's
        // updatedAt. Example: a current poll at 100 with options up to 120 gives 120, while an
        // event at 110 with options up to 115 gives 115, so the event is rejected. Equal values
        // pass, and an event with no raw JSON counts as -1.
        val incomingMaxUpdatedAt = maxOf(
            event.rawJson?.optLong("updated_at") ?: -1L,
            event.rawJson?.optJsonArray("options")
                ?.filterIsInstance<JsonObject>()
                ?.map { PollOption.fromJson(context, it) }
                ?.maxOfOrNull { it.updatedAt } ?: -1L
        )
        val currentMaxUpdatedAt = maxOf(this.updatedAt, this.options.maxOfOrNull { it.updatedAt } ?: -1L)
        if (currentMaxUpdatedAt > incomingMaxUpdatedAt) {
            Logger2.logInfo("current poll's updated at(${this.updatedAt}) is bigger than event's updated at(${event.rawJson}).")
            return false
        }
        event.rawJson?.let { updateFromJson(it) }
        // Runs after the merge so the pruning uses the option list the event may have replaced.
        val optionIds = this.options.map { it.optionId }.toSet()
        // keep only the votes for options that still exist
        val votedOptionIds = this.votedOptionIds.toSet().intersect(optionIds)
        // intersect keeps the order of the existing list and drops duplicate ids.
        this.votedOptionIds = votedOptionIds.toList()
        return true
    }

    fun applyVoteEvent(event: PollVoteEvent): Boolean {
        if (this.pollId != event.pollId) {
            Logger2.logWarn("current poll id is ${this.pollId} but tried to apply VOTE with poll id ${event.pollId}")
            return false
        }
        // ts and updated_vote_counts are read again for every option; with a -1 pollId or missing
        // ts every option is skipped with one log each, and with no options the loop does nothing.
        for (pollOption in this.options) {
            val ts = event.rawJson?.optLong("ts") ?: -1L
            if (event.pollId == -1L || ts == -1L) {
                Logger2.logWarn("malformed data from server:${event.rawJson}")
                continue
            }
            // An option already updated by a later vote keeps its count; an equal timestamp is
            // applied.
            if (pollOption.lastVoteAt > ts) continue
            val voteCounts = event.rawJson?.optJsonArray("updated_vote_counts")
                ?.mapNotNull { PollVoteCount.fromJson(it as? JsonObject) } ?: emptyList()
            // Options absent from updated_vote_counts keep their count and lastVoteAt.
            voteCounts.firstOrNull { it.optionId == pollOption.optionId }?.let {
                pollOption.voteCount = it.count
                pollOption.lastVoteAt = ts
            }
        }
        // Runs after the loop and regardless of ts, so an options list in the event replaces the
        // counts just written; the method returns true whenever the poll ids match.
        event.rawJson?.let { updateFromJson(it) }
        return true
    }

    /**
     * Identity rests only on pollId and messageId, both immutable, so hashCode stays stable while
     * updates rewrite the other fields; the javaClass check makes a subclass instance unequal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as PollInfo
        if (pollId != other.pollId) return false
        if (messageId != other.messageId) return false
        return true
    }

    override fun hashCode(): Int {
        var result = pollId.hashCode()
        result = 31 * result + messageId.hashCode()
        return result
    }

    /**
     * Uses the same keys fromJson reads, with status written as its value string.
     */
    fun toJson(): JsonObject {
        return JsonObject().apply {
            addProperty("id", pollId)
            addProperty("message_id", messageId)
            addProperty("title", title)
            // A null data is stored as a JSON null; otherwise only its text is written.
            add("data", data?.let { JsonObject().apply { addProperty("text", it.text) } })
            addProperty("voter_count", voterCount)
            add("options", JsonArray().apply { options.map { it.toJson() }.forEach(::add) })
            addProperty("created_by", createdBy)
            addProperty("allow_user_suggestion", allowUserSuggestion)
            addProperty("allow_multiple_votes", allowMultipleVotes)
            addProperty("created_at", createdAt)
            addProperty("updated_at", updatedAt)
            addProperty("close_at", closeAt)
            addProperty("status", status.value)
            add("voted_option_ids", JsonArray().apply { votedOptionIds.map(::JsonPrimitive).forEach(::add) })
        }
    }

    override fun toString(): String {
        return "Poll(id=$pollId, messageId=$messageId, title='$title', data=$data, voterCount=$voterCount, " +
                "options=$options, createdBy=$createdBy, allowUserSuggestion=$allowUserSuggestion, " +
                "allowMultipleVotes=$allowMultipleVotes, createdAt=$createdAt, updatedAt=$updatedAt, " +
                "closeAt=$closeAt, status=$status, votedPollOptionIds=$votedOptionIds)"
    }
}

// Primitives are converted by transform; objects and arrays are only cast to the expected type, null stays null.
private inline fun <reified T : Any> JsonObject.field(name: String, transform: (JsonElement) -> T?): T? =
    if (!has(name)) null
    else try {
        // A JSON-null value falls to the else branch and yields null; an object or array of the
        // wrong type fails the cast, and the outer catch turns that into null.
        when (val element = get(name)) {
            is JsonPrimitive -> try {
                transform(element)
            } catch (e: Exception) {
                Logger2.logDebug("Json parse expected : ${T::class.javaObjectType.simpleName}, actual: $element")
                null
            }
            is JsonObject, is JsonArray -> element as T
            else -> null
        }
    } catch (e: Exception) { Logger2.logDebugException(e); null }

private fun JsonObject.optString(name: String): String? = field(name) { it.asString }
private fun JsonObject.optLong(name: String): Long? = field(name) { it.asLong }
private fun JsonObject.optBoolean(name: String): Boolean? = field(name) { it.asBoolean }
/**
 * Primitives come back unchanged, since the transform returns its argument.
 */
private fun JsonObject.optJsonElement(name: String): JsonElement? = field(name) { it }
private fun JsonObject.optJsonArray(name: String): JsonArray? = field(name) { it.asJsonArray }

private fun JsonElement.asLongOrNull(): Long? =
    try { asLong } catch (e: Exception) {
        // JSON-null entries are dropped without a log; other non-numeric entries are logged before
        // being dropped.
        if (this !is JsonNull) {
            Logger2.logDebug("Json parse expected : ${Long::class.javaObjectType.simpleName}, actual: $this")
        }
        null
    }
