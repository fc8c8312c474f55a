// Stand-in (part P1): the monitoring SDK's network-info model (Datadog; not served) as the tree's
// network-info reader (app/network/info) names it: the connectivity and carrier of the network an
// event was tracked on, read from its JSON form (fromJson; a malformed text is a JsonParseException).
package model

import com.google.gson.JsonObject
import com.google.gson.JsonParseException
import com.google.gson.JsonParser

data class NetworkInfo(
    val connectivity: Connectivity = Connectivity.NETWORK_NOT_CONNECTED,
    val carrierName: String? = null,
    val carrierId: Long? = null,
    val upKbps: Long? = null,
    val downKbps: Long? = null,
    val strength: Long? = null,
    val cellularTechnology: String? = null
) {
    enum class Connectivity(val jsonValue: String) {
        NETWORK_NOT_CONNECTED("network_not_connected"),
        NETWORK_ETHERNET("network_ethernet"),
        NETWORK_WIFI("network_wifi"),
        NETWORK_WIMAX("network_wimax"),
        NETWORK_BLUETOOTH("network_bluetooth"),
        NETWORK_2G("network_2G"),
        NETWORK_3G("network_3G"),
        NETWORK_4G("network_4G"),
        NETWORK_5G("network_5G"),
        NETWORK_MOBILE_OTHER("network_mobile_other"),
        NETWORK_CELLULAR("network_cellular"),
        NETWORK_OTHER("network_other");

        companion object {
            @JvmStatic
            fun fromJson(jsonString: String): Connectivity =
                values().first { it.jsonValue == jsonString }
        }
    }

    companion object {
        @JvmStatic
        @Throws(JsonParseException::class)
        fun fromJson(serializedObject: String): NetworkInfo {
            try {
                val json = JsonParser.parseString(serializedObject).asJsonObject
                return NetworkInfo(
                    Connectivity.fromJson(json.get("connectivity").asString),
                    json.string("carrier_name"),
                    json.long("carrier_id"),
                    json.long("up_kbps"),
                    json.long("down_kbps"),
                    json.long("strength"),
                    json.string("cellular_technology")
                )
            } catch (e: IllegalStateException) {
                throw JsonParseException("Unable to parse json into type NetworkInfo", e)
            } catch (e: NumberFormatException) {
                throw JsonParseException("Unable to parse json into type NetworkInfo", e)
            } catch (e: NoSuchElementException) {
                throw JsonParseException("Unable to parse json into type NetworkInfo", e)
            } catch (e: NullPointerException) {
                throw JsonParseException("Unable to parse json into type NetworkInfo", e)
            }
        }

        private fun JsonObject.string(key: String): String? = get(key)?.takeIf { !it.isJsonNull }?.asString

        private fun JsonObject.long(key: String): Long? = get(key)?.takeIf { !it.isJsonNull }?.asLong
    }
}
