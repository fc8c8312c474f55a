// Stand-in for the chat SDK's (not served) client events that are no socket commands: the
// server's stat config came with the LOGI answer (StatCollector turns its stat kinds on or off).
package app.chat.channel

import com.google.gson.JsonObject
import com.google.gson.internal.optBoolean
import com.google.gson.internal.optJsonArray
import command.Command

class ChannelEvents private constructor() {
    /** The stat config: the stat groups the server asks for, and whether they are sent. */
    class StatConfig(val keys: Set<String>, @JvmField val isEnabled: Boolean) {
        companion object {
            /** The "stat_config" of a LOGI answer ({"keys": [...], "enabled": bool}), or null. */
            @JvmStatic
            fun from(body: JsonObject): StatConfig? {
                val json = body.get("stat_config")?.takeIf { it.isJsonObject }?.asJsonObject ?: return null
                val keys = json.optJsonArray("keys")?.map { it.asString }?.toSet() ?: emptySet()
                return StatConfig(keys, json.optBoolean("enabled") ?: false)
            }
        }
    }

    class ConfigChanged(@JvmField val config: StatConfig) : Command
}
