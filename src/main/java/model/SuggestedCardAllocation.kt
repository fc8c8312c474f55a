package model

import app.ixlatec.CardDetails
import com.google.gson.annotations.SerializedName

/**
 * One card of a suggested pay distribution: the card, whether it is new or removed, the amount it
 * gets if any, and whether the distribution requires it.
 */
data class SuggestedCardAllocation(
    @SerializedName("card") val card: CardDetails,
    @SerializedName("is_removed") val isRemoved: Boolean = false,
    @SerializedName("is_new") val isNew: Boolean? = null,
    @SerializedName("amount") val amount: String? = null,
    @SerializedName("is_required") val isRequired: Boolean = false
)
