/*
 * Models a member under a restriction, whose details MuteSettings parses from the same JSON object
 * the parent reads, guided by a restriction type. toJson writes those details onto a copy of the
 * parent's JSON. RestrictedUserSerializer takes the type from "restriction_type" and builds the
 * user with the context of the ChatCore channel manager. The factory wraps the companion's
 * serializer.
 */
package channel.member

import app.context2.SyncContext
import app.notification.ChatCore
import serializer.ByteSerializer
import com.google.gson.internal.optString
import app.subscription.SerializerFactory
import com.google.gson.JsonObject

class RestrictedUser internal constructor(
    context: SyncContext,
    obj: JsonObject,
    restrictionType: MemberRestriction
) : CurrentUser(context, obj) {
    val restrictionInfo: MuteSettings =
        MuteSettings.fromJson(obj, restrictionType)

    override fun toJson(): JsonObject {
        // writeTo adds the restriction fields to the copy, so the parent's own object stays as it
        // was.
        return super.toJson().deepCopy().also { restrictionInfo.writeTo(it) }
    }

    override fun toString(): String {
        return "RestrictedUser(restrictionInfo=$restrictionInfo) ${super.toString()}"
    }

    class RestrictedUserSerializer : ByteSerializer<RestrictedUser>() {
        override fun fromJsonObject(obj: JsonObject): RestrictedUser {
            // A missing or unreadable restriction type counts as muted
            val restrictionType = obj.optString("restriction_type")?.let { MemberRestriction.Companion.fromValue(it) }
                ?: MemberRestriction.MUTED
            // The context comes from the ChatCore instance, so that instance must exist before
            // deserializing.
            return RestrictedUser(
                ChatCore.INSTANCE.requireInstance(true).channelManager.context,
                obj,
                restrictionType
            )
        }

        override fun toJsonObject(instance: RestrictedUser): JsonObject {
            return instance.toJson().deepCopy()
        }
    }

    class RestrictedUserFactory : SerializerFactory<RestrictedUser>(serializer)

    companion object {
        @JvmField
        val serializer = RestrictedUserSerializer()
    }
}
