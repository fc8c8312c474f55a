// Stand-in for the chat SDK's (not served) restriction info of a member: whether the member is
// muted or banned, why, and until when (-1: no end).
package channel.member

import com.google.gson.JsonObject
import com.google.gson.internal.optLong
import com.google.gson.internal.optString

class MuteSettings(
    val description: String?,
    val endTime: Long,
    val restrictionType: MemberRestriction
) {
    fun writeTo(obj: JsonObject) {
        description?.let { obj.addProperty("description", it) }
        obj.addProperty("end_at", endTime)
        obj.addProperty("restriction_type", restrictionType.value)
    }

    override fun toString() = "RestrictionInfo(description=$description, endTime=$endTime, restrictionType=$restrictionType)"

    companion object {
        @JvmStatic
        fun fromJson(obj: JsonObject, restrictionType: MemberRestriction): MuteSettings =
            MuteSettings(obj.optString("description"), obj.optLong("end_at") ?: -1L, restrictionType)
    }
}
