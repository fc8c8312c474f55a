package channel.member

import app.context2.SyncContext
import app.notification.ChatCore
import app.serializer.ModelSerializer
import app.subscription.SerializerFactory
import com.google.gson.JsonObject

class RestrictedUser internal constructor(
    context: SyncContext,
    obj: JsonObject,
    restrictionType: MemberRestriction
) : MemberState(context, obj) {
    /**
     * Restriction details come from the same JSON as the base member state, read according to the
     * type passed to the constructor.
     */
    val restrictionInfo: MuteSettings =
        MuteSettings.fromJson(obj, restrictionType)

    override fun toJson(): JsonObject {
        // Restriction fields are written onto a copy of the base JSON, so the output carries both
        // the base state and the restriction info.
        return super.toJson().deepCopy().also { restrictionInfo.writeTo(it) }
    }

    override fun toString(): String {
        return "RestrictedUser(restrictionInfo=$restrictionInfo) ${super.toString()}"
    }

    class RestrictedUserSerializer : ModelSerializer<RestrictedUser>() {
        override fun fromJsonObject(obj: JsonObject): RestrictedUser {
            // A missing or unreadable restriction type counts as muted
            val restrictionType = obj.optT<MemberRestriction>("restriction_type")
                ?: MemberRestriction.MUTED
            return RestrictedUser(
                ChatCore.requireInstance(true).executor,
                obj,
                restrictionType
            )
        }

        override fun toJsonObject(instance: RestrictedUser): JsonObject {
            // Copied again so the serialized object is separate from what toJson() returned.
            return instance.toJson().deepCopy()
        }
    }

    class RestrictedUserFactory : SerializerFactory<RestrictedUser>(serializer)

    companion object {
        @JvmField
        val serializer = RestrictedUserSerializer()
    }
}
