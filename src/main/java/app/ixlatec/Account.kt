package app.ixlatec

import com.google.gson.annotations.SerializedName

/** A link user's account at one link item, as the link API answers it. */
class Account(
    @SerializedName("id") val id: String,
    @SerializedName("user") val userId: String?,
    @SerializedName("link_item") val linkItemId: String?,
    @SerializedName("connection") val connection: ConnectionInfo? = null,
    @SerializedName("pay_distribution") val payDistribution: SyncStatusResult? = null,
    @SerializedName("has_submitted_documents") val hasSubmittedDocuments: Boolean = false,
    @SerializedName("was_connected") val wasConnected: Boolean = false,
    /** The pay distribution the link API suggests for review, when it has one. */
    @SerializedName("suggested_pay_distribution") val suggestedPayDistribution: model.SuggestedPayDistribution? = null
) {
    /** The pay distribution's sync state: its status and error code drive the result screens. */
    val syncStatusResult: SyncStatusResult? get() = payDistribution

    /** The link user the account belongs to, under the name the listeners' callers use (their userId). */
    val name: String? get() = userId

    /** The link item the account is at, under the name the listeners' callers use. */
    val institution: String? get() = linkItemId

    /** The code the connection waits for, when it awaits MFA: its type and message. */
    val mfaType: String? get() = connection?.mfa?.type
    val mfaMessage: String? get() = connection?.mfa?.message

    fun isConnected(): Boolean = connection?.status == LinkState.CONNECTED
}
