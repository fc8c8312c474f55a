/*
 * Describes one suggested allocation for a bank account, read from JSON. It holds an id, the
 * BankAccount, current amount and percent mappings, the original amount and percent details, and
 * three Boolean flags for removal and newness. SuggestedBankAllocations holds a list of these, so
 * its equals and hashCode run through the ones defined here.
 */
package app.ixlatec;

import ae.StringBuilders;
import kotlin.jvm.internal.Intrinsics;
import com.google.gson.annotations.SerializedName;

public final class SuggestedIxlaTec {
    /**
     * Amount and percent each have a current mapping (SpecificAllocationMapping, with bounds and
     * primary flags) and an original detail (OriginalAllocationDetails, with only a value and a
     * primary flag).
     */
    @SerializedName("amount_details")
    private SpecificAllocationMapping amountDetails;

    @SerializedName("bank_account")
    private BankAccount bankAccount;

    @SerializedName("can_be_removed")
    private Boolean canBeRemoved;

    @SerializedName("id")
    private String id;

    /**
     * The three Booleans are boxed; null means the key was absent.
     */
    @SerializedName("is_new")
    private Boolean isNew;

    @SerializedName("is_removed")
    private Boolean isRemoved;

    @SerializedName("original_amount_details")
    private OriginalAllocationDetails originalAmountDetails;

    @SerializedName("original_percent_details")
    private OriginalAllocationDetails originalPercentDetails;

    @SerializedName("percent_details")
    private SpecificAllocationMapping percentDetails;

    public final SpecificAllocationMapping getAmountDetails() {
        return this.amountDetails;
    }

    public final BankAccount getBankAccount() {
        return this.bankAccount;
    }

    public final Boolean getCanBeRemoved() {
        return this.canBeRemoved;
    }

    public final String getId() {
        return this.id;
    }

    public final OriginalAllocationDetails getOriginalAmountDetails() {
        return this.originalAmountDetails;
    }

    public final OriginalAllocationDetails getOriginalPercentDetails() {
        return this.originalPercentDetails;
    }

    public final SpecificAllocationMapping getPercentDetails() {
        return this.percentDetails;
    }

    /**
     * Returns a Boolean that can be null. Unboxing null in a condition throws
     * NullPointerException, so compare with Boolean.TRUE.equals(...) where absence should count as
     * false.
     */
    public final Boolean isNew() {
        return this.isNew;
    }

    /**
     * Follows the same null rule as isNew.
     */
    public final Boolean isRemoved() {
        return this.isRemoved;
    }

    /**
     * Compares id, bankAccount, the two current mappings, the two original details and the three
     * flags, in that order. Nested types compare through their own equals, so a difference in any
     * bound or primary flag makes two suggestions unequal.
     */
    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof SuggestedIxlaTec)) {
            return false;
        }
        SuggestedIxlaTec other = (SuggestedIxlaTec) o;
        if (!Intrinsics.areEqual(this.id, other.id)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.bankAccount, other.bankAccount)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.amountDetails, other.amountDetails)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.percentDetails, other.percentDetails)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.originalPercentDetails, other.originalPercentDetails)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.originalAmountDetails, other.originalAmountDetails)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.isRemoved, other.isRemoved)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.canBeRemoved, other.canBeRemoved)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.isNew, other.isNew)) {
            return false;
        }
        return true;
    }

    /**
     * Uses the same field order as equals, multiplying by 31 between steps. id and bankAccount
     * enter directly, and the rest count as 0 when null. Example: if the seven later fields are
     * all null, the result is (idHash * 31 + bankHash) * 31^7 under int wraparound.
     */
    @Override
    public final int hashCode() {
        int result = this.id.hashCode() * 31;
        result = (this.bankAccount.hashCode() + result) * 31;
        SpecificAllocationMapping amountDetails = this.amountDetails;
        result = (result + (amountDetails == null ? 0 : amountDetails.hashCode())) * 31;
        SpecificAllocationMapping percentDetails = this.percentDetails;
        result = (result + (percentDetails == null ? 0 : percentDetails.hashCode())) * 31;
        OriginalAllocationDetails originalPercentDetails = this.originalPercentDetails;
        result = (result + (originalPercentDetails == null ? 0 : originalPercentDetails.hashCode())) * 31;
        OriginalAllocationDetails originalAmountDetails = this.originalAmountDetails;
        result = (result + (originalAmountDetails == null ? 0 : originalAmountDetails.hashCode())) * 31;
        Boolean isRemoved = this.isRemoved;
        result = (result + (isRemoved == null ? 0 : isRemoved.hashCode())) * 31;
        Boolean canBeRemoved = this.canBeRemoved;
        result = (result + (canBeRemoved == null ? 0 : canBeRemoved.hashCode())) * 31;
        Boolean isNew = this.isNew;
        return result + (isNew != null ? isNew.hashCode() : 0);
    }

    /**
     * The labels amountAllocation and percentAllocation print amountDetails and percentDetails, so
     * log text uses different names from the fields and JSON keys.
     */
    @Override
    public final String toString() {
        return StringBuilders.create("SuggestedIxlaTec(id=").append(this.id).append(", bankAccount=")
                .append(this.bankAccount).append(", amountAllocation=").append(this.amountDetails)
                .append(", percentAllocation=").append(this.percentDetails)
                .append(", originalPercentDetails=").append(this.originalPercentDetails)
                .append(", originalAmountDetails=").append(this.originalAmountDetails)
                .append(", isRemoved=").append(this.isRemoved).append(", canBeRemoved=").append(this.canBeRemoved)
                .append(", isNew=").append(this.isNew).append(')').toString();
    }
}
