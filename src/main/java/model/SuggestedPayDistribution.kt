package model

import app.ixlatec.SuggestedBankAllocations
import com.google.gson.annotations.SerializedName

/**
 * The pay distribution the link API suggests for an account, for the user to review: its bank
 * allocations, its card allocations, and whether the user may edit it.
 */
class SuggestedPayDistribution(
    @SerializedName("bank_allocations") val bankAllocations: SuggestedBankAllocations?,
    @SerializedName("card_allocations") val cardAllocations: SuggestedCardAllocations?,
    @SerializedName("show_edit") val showEdit: Boolean = false
)

/** The suggested card allocations of a pay distribution. */
class SuggestedCardAllocations(
    @SerializedName("allocations") val allocations: List<SuggestedCardAllocation>,
    @SerializedName("max_allocations") val maxAllocations: Int? = null
)
