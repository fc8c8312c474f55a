package channel.member

import app.context2.SyncContext
import app.notification.ChatCore
import app.serializer.ModelSerializer
import app.subscription.SerializerFactory
import com.google.gson.JsonObject

internal class Participant(
    context: SyncContext,
    obj: JsonObject
) : MemberState(context, obj) {
    /**
     * A missing or null is_muted reads as false, so a member is only muted when the JSON says so.
     */
    var isMuted = obj.optT<Boolean>("is_muted") ?: false

    override fun toJson(): JsonObject {
        // The field is added to a deep copy rather than to the object super.toJson() returned.
        return super.toJson().deepCopy().apply {
            addProperty("is_muted", isMuted)
        }
    }

    override fun toString(): String {
        return "Participant(isMuted=$isMuted) ${super.toString()}"
    }

    internal class ParticipantFactory :
        SerializerFactory<Participant>(serializer)

    class ParticipantSerializer : ModelSerializer<Participant>() {
        override fun fromJsonObject(obj: JsonObject): Participant {
            // The member's sync context is the executor of the ChatCore instance, so that instance
            // must exist before deserializing.
            return Participant(ChatCore.requireInstance(true).executor, obj)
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
