/*
 * Describes one allocation value with its allowed bounds and its primary-slot flags, all read from
 * JSON. Every field is nullable, and equals, hashCode and toString cover all six fields.
 */
package app.ixlatec;

import ae.StringBuilders;
import kotlin.jvm.internal.Intrinsics;
import com.google.gson.annotations.SerializedName;

public final class SpecificAllocationMapping {
    
    /**
     * Boxed flags: null means the JSON did not send the key, which is distinct from false.
     */
    @SerializedName("can_be_primary")
    private Boolean canBePrimary;
    
    @SerializedName("is_primary")
    private Boolean isPrimary;
    
    /**
     * Bounds are kept as strings, so equals compares their text; "10" and "10.00" count as
     * different.
     */
    @SerializedName("max_value")
    private String maxValue;

    @SerializedName("min_value")
    private String minValue;

    @SerializedName("must_be_primary")
    private Boolean mustBePrimary;

    @SerializedName("value")
    private String value;
    

    public final Boolean getCanBePrimary() {
        return this.canBePrimary;
    }

    public final String getMaxValue() {
        return this.maxValue;
    }

    public final String getMinValue() {
        return this.minValue;
    }

    public final Boolean getMustBePrimary() {
        return this.mustBePrimary;
    }

    public final String getValue() {
        return this.value;
    }

    public final Boolean getIsPrimary() {
        return this.isPrimary;
    }

    /**
     * Checks value, minValue, maxValue, isPrimary, canBePrimary and mustBePrimary in that order,
     * returning false at the first mismatch; null on both sides counts as a match.
     */
    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof SpecificAllocationMapping)) {
            return false;
        }
        SpecificAllocationMapping other = (SpecificAllocationMapping) o;
        if (!Intrinsics.areEqual(this.value, other.value)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.minValue, other.minValue)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.maxValue, other.maxValue)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.isPrimary, other.isPrimary)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.canBePrimary, other.canBePrimary)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.mustBePrimary, other.mustBePrimary)) {
            return false;
        }
        return true;
    }

    /**
     * Standard 31-fold over the same six fields, with null counting as 0. Example: with only
     * mustBePrimary set to TRUE, every earlier step stays 0, and the result is
     * Boolean.TRUE.hashCode(), which is 1231.
     */
    @Override
    public final int hashCode() {
        String value = this.value;
        int result = (value == null ? 0 : value.hashCode()) * 31;
        String minValue = this.minValue;
        result = (result + (minValue == null ? 0 : minValue.hashCode())) * 31;
        String maxValue = this.maxValue;
        result = (result + (maxValue == null ? 0 : maxValue.hashCode())) * 31;
        Boolean isPrimary = this.isPrimary;
        result = (result + (isPrimary == null ? 0 : isPrimary.hashCode())) * 31;
        Boolean canBePrimary = this.canBePrimary;
        result = (result + (canBePrimary == null ? 0 : canBePrimary.hashCode())) * 31;
        Boolean mustBePrimary = this.mustBePrimary;
        return result + (mustBePrimary != null ? mustBePrimary.hashCode() : 0);
    }

    /**
     * Lists the fields in equals order and closes with ')'.
     */
    @Override
    public final String toString() {
        return StringBuilders.create("SpecificAllocationMapping(value=").append(this.value).append(", minValue=")
                .append(this.minValue).append(", maxValue=").append(this.maxValue).append(", isPrimary=")
                .append(this.isPrimary).append(", canBePrimary=").append(this.canBePrimary)
                .append(", mustBePrimary=").append(this.mustBePrimary).append(')').toString();
    }
}
