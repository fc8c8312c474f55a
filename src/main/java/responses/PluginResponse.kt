package responses

import com.google.gson.annotations.SerializedName

/** The plugin a link key names. */
class PluginResponse(
    @SerializedName("id") val id: String?,
    @SerializedName("sandbox") val sandbox: Boolean?,
    @SerializedName("customization_id") val customizationId: String?,
    @SerializedName("link_items") val linkItems: List<String>?,
    @SerializedName("company_name") val companyName: String? = null
) {
    /** The link items the plugin is limited to, under the name the view model reads. */
    val linkItemIds: List<String>? get() = linkItems
}
