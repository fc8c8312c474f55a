// Stand-in for the chat SDK's (not served) message plugin: a typed block of extra data a user
// message carries.
package app.message.model

import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.internal.optJsonObject
import com.google.gson.internal.optString

class Plugin(val type: String, val vendor: String, val detail: JsonObject) {
    fun toJson(): JsonObject = JsonObject().apply {
        addProperty("type", type)
        addProperty("vendor", vendor)
        add("detail", detail)
    }

    override fun toString() = "Plugin(type='$type', vendor='$vendor', detail=$detail)"

    companion object {
        @JvmStatic
        fun fromJson(element: JsonElement): Plugin {
            val json = element as? JsonObject ?: JsonObject()
            return Plugin(json.optString("type") ?: "", json.optString("vendor") ?: "", json.optJsonObject("detail") ?: JsonObject())
        }
    }
}
