package app.ixlatec

import com.google.gson.annotations.SerializedName

/** A link user's account at one link item, as the link API answers it. */
class Account(
    @SerializedName("id") val id: String,
    @SerializedName("user") val userId: String?,
    @SerializedName("link_item") val linkItemId: String?,
    @SerializedName("name") val name: String? = null,
    @SerializedName("connection") val connection: SyncStatusResult? = null,
    @SerializedName("pay_distribution") val payDistribution: PayDistribution? = null,
    @SerializedName("has_submitted_documents") val hasSubmittedDocuments: Boolean = false,
    @SerializedName("was_connected") val wasConnected: Boolean = false
) {
    /** The connection's sync state; its status and error code drive the connecting screen. */
    val syncStatusResult: SyncStatusResult? get() = connection

    /** The link item the account is at, under the name the listeners' callers use. */
    val institution: String? get() = linkItemId

    fun isConnected(): Boolean = connection?.status == SyncStatus.SUCCESS

    class PayDistribution(
        @SerializedName("id") val id: String? = null,
        @SerializedName("status") val status: SyncStatus? = null,
        @SerializedName("error_code") val errorCode: String? = null
    )
}
