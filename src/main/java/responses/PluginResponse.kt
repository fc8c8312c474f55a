package responses

import com.google.gson.annotations.SerializedName

/** The plugin a link key names. */
class PluginResponse(
    @SerializedName("id") val id: String?,
    @SerializedName("sandbox") val sandbox: Boolean?,
    @SerializedName("customization_id") val customizationId: String?,
    @SerializedName("link_items") val linkItems: List<String>?
)
