/*
 * Extends the current-user member with a mute flag that round-trips through JSON: the constructor
 * reads "is_muted" and toJson writes it back onto a copy of the parent's JSON.
 * ParticipantSerializer converts between that JSON and instances, and ParticipantFactory is built
 * around the one serializer kept in the companion object.
 */
package channel.member

import app.context2.SyncContext
import app.notification.ChatCore
import serializer.ByteSerializer
import com.google.gson.internal.optBoolean
import app.subscription.SerializerFactory
import com.google.gson.JsonObject

internal class Participant(
    context: SyncContext,
    obj: JsonObject
) : CurrentUser(context, obj) {
    /**
     * A missing "is_muted" value counts as not muted.
     */
    var isMuted = obj.optBoolean("is_muted") ?: false

    override fun toJson(): JsonObject {
        // Adding the flag to a deep copy leaves the object returned by the parent unchanged.
        return super.toJson().deepCopy().apply {
            addProperty("is_muted", isMuted)
        }
    }

    override fun toString(): String {
        return "Participant(isMuted=$isMuted) ${super.toString()}"
    }

    internal class ParticipantFactory :
        SerializerFactory<Participant>(serializer)

    class ParticipantSerializer : ByteSerializer<Participant>() {
        override fun fromJsonObject(obj: JsonObject): Participant {
            // The member's context is the ChatCore instance's, so that instance must exist before
            // deserializing.
            return Participant(ChatCore.INSTANCE.requireInstance(true).channelManager.context, obj)
        }

        override fun toJsonObject(instance: Participant): JsonObject {
            return instance.toJson().deepCopy()
        }
    }

    companion object {
        @JvmField
        val serializer = ParticipantSerializer()
    }
}
