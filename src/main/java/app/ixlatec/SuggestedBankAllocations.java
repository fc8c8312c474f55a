/*
 * Holds a set of suggested allocations read from JSON, together with the rules that bound them:
 * precision strings, minimum amount and percent, a maximum count and a default allocation type.
 * getTotalAllocations gives the list size, treating null as empty. equals compares all eight
 * fields, while hashCode and toString use six of them.
 */
package app.ixlatec;

import kotlin.jvm.internal.Intrinsics;
import a3.BracketWrapper;
import ae.StringBuilders;
import java.util.List;
import com.google.gson.annotations.SerializedName;

public final class SuggestedBankAllocations {

    /**
     * Each entry is a SuggestedIxlaTec; the list is null when the key is absent.
     */
    @SerializedName("allocations")
    private List<SuggestedIxlaTec> allocations;

    @SerializedName("amount_precision")
    private String amountPrecision;

    @SerializedName("default_allocation_type")
    private String defaultAllocationType;

    /**
     * Boxed so that null can mean no maximum was sent; unboxing it while null throws
     * NullPointerException.
     */
    @SerializedName("max_allocations")
    private Integer maxAllocations;

    @SerializedName("percent_precision")
    private String percentPrecision;

    /** The smallest amount and percent a bank may get; their scale is the inputs' precision. */
    @SerializedName("min_amount")
    private String minAmount;

    @SerializedName("min_percent")
    private String minPercent;

    public final String getMinAmount() {
        return this.minAmount;
    }

    public final String getMinPercent() {
        return this.minPercent;
    }

    /**
     * Primitive, so an absent key reads as false.
     */
    @SerializedName("suggested_allocations_calculated")
    private boolean suggestedAllocationsCalculated;

    public final List<SuggestedIxlaTec> getAllocations() {
        return this.allocations;
    }

    public final String getAmountPrecision() {
        return this.amountPrecision;
    }

    public final String getDefaultAllocationType() {
        return this.defaultAllocationType;
    }

    public final Integer getMaxAllocations() {
        return this.maxAllocations;
    }

    public final String getPercentPrecision() {
        return this.percentPrecision;
    }

    /** How many allocations are suggested; none sent counts as 0. */
    public final int getTotalAllocations() {
        return this.allocations == null ? 0 : this.allocations.size();
    }

    public final boolean isSuggestedAllocationsCalculated() {
        return this.suggestedAllocationsCalculated;
    }

    /**
     * Compares defaultAllocationType, maxAllocations, both precisions, minAmount, minPercent and
     * the calculated flag, and finally the list, which List.equals compares element by element.
     */
    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof SuggestedBankAllocations)) {
            return false;
        }
        SuggestedBankAllocations other = (SuggestedBankAllocations) o;
        if (!Intrinsics.areEqual(this.defaultAllocationType, other.defaultAllocationType)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.maxAllocations, other.maxAllocations)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.amountPrecision, other.amountPrecision)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.percentPrecision, other.percentPrecision)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.minAmount, other.minAmount)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.minPercent, other.minPercent)) {
            return false;
        }
        if (this.suggestedAllocationsCalculated != other.suggestedAllocationsCalculated) {
            return false;
        }
        if (!Intrinsics.areEqual(this.allocations, other.allocations)) {
            return false;
        }
        return true;
    }

    /**
     * minAmount and minPercent take part in equals but not here. Objects that are equal under
     * equals still get equal hashes, since the hash uses a subset of the compared fields. The flag
     * counts as 1 or 0; for example, with every field null or false the result is 0.
     */
    @Override
    public final int hashCode() {
        String defaultAllocationType = this.defaultAllocationType;
        int result = (defaultAllocationType == null ? 0 : defaultAllocationType.hashCode()) * 31;
        Integer maxAllocations = this.maxAllocations;
        result = (result + (maxAllocations == null ? 0 : maxAllocations.hashCode())) * 31;
        String amountPrecision = this.amountPrecision;
        result = (result + (amountPrecision == null ? 0 : amountPrecision.hashCode())) * 31;
        String percentPrecision = this.percentPrecision;
        result = (result + (percentPrecision == null ? 0 : percentPrecision.hashCode())) * 31;
        result = (result + (this.suggestedAllocationsCalculated ? 1 : 0)) * 31;
        List<SuggestedIxlaTec> allocations = this.allocations;
        return result + (allocations != null ? allocations.hashCode() : 0);
    }

    /**
     * Omits minAmount and minPercent, as hashCode does; the list and the ')' character are handed
     * to BracketWrapper.appendWith.
     */
    @Override
    public final String toString() {
        return BracketWrapper.appendWith(StringBuilders.create("SuggestedBankAllocations(defaultAllocationType=")
                .append(this.defaultAllocationType).append(", maxAllocations=").append(this.maxAllocations)
                .append(", amountPrecision=").append(this.amountPrecision).append(", percentPrecision=")
                .append(this.percentPrecision).append(", suggestedAllocationsCalculated=")
                .append(this.suggestedAllocationsCalculated).append(", allocations="), this.allocations, ')');
    }
}
