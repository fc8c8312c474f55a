// Stand-in for the chat SDK's (not served) message sender: the user who sent a message, with the
// role the sender had in the channel.
package channel.member

import app.channel.OperatorMode
import app.context2.SyncContext
import com.google.gson.JsonObject
import com.google.gson.internal.optString

class ChannelRef(context: SyncContext, obj: JsonObject) : CurrentUser(context, obj) {
    val role: OperatorMode = OperatorMode.Companion.fromValue(obj.optString("role") ?: "")

    /** The user this sender is. */
    val targetId: String get() = userId

    /** Takes the channel member's newer nickname and profile image; whether either changed. */
    fun applyFrom(member: CurrentUser): Boolean {
        val before = nickname to profileUrl
        update(member)
        return (nickname to profileUrl) != before
    }

    override fun toJson(): JsonObject = super.toJson().apply { addProperty("role", role.value) }
}
