// Stand-in for the chat SDK's (not served) open-graph data of a message: the title, description
// and url of a link the message carries.
package app.message.model

import com.google.gson.JsonObject
import com.google.gson.internal.optString

class OgMetaData(json: JsonObject) {
    val title: String? = json.optString("og:title")
    val url: String? = json.optString("og:url")
    val description: String? = json.optString("og:description")
    private val image: JsonObject? = json.getAsJsonObject("og:image")

    fun toJson(): JsonObject = JsonObject().apply {
        title?.let { addProperty("og:title", it) }
        url?.let { addProperty("og:url", it) }
        description?.let { addProperty("og:description", it) }
        image?.let { add("og:image", it) }
    }
}
