/*
 * Holds a primary flag and a string value read from JSON, with value equality over both fields.
 */
package app.ixlatec;

import ae.StringBuilders;
import be0.ConcatHelper;
import kotlin.jvm.internal.Intrinsics;
import com.google.gson.annotations.SerializedName;

public final class OriginalAllocationDetails {
    @SerializedName("is_primary")
    private boolean isPrimary;

    /**
     * The value is kept as the JSON string, not parsed to a number, so "5" and "5.0" differ in
     * equals.
     */
    @SerializedName("value")
    private String value;

    public final String getValue() {
        return this.value;
    }

    public final boolean isPrimary() {
        return this.isPrimary;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof OriginalAllocationDetails)) {
            return false;
        }
        OriginalAllocationDetails other = (OriginalAllocationDetails) o;
        if (this.isPrimary != other.isPrimary) {
            return false;
        }
        if (!Intrinsics.areEqual(this.value, other.value)) {
            return false;
        }
        return true;
    }

    /**
     * The primary flag counts as 1 or 0, times 31, plus the value's hash. For example, isPrimary
     * true and value "5" give 31 + 53 = 84.
     */
    @Override
    public final int hashCode() {
        int result = (this.isPrimary ? 1 : 0) * 31;
        return this.value.hashCode() + result;
    }

    @Override
    public final String toString() {
        return ConcatHelper.appendLast(StringBuilders.create("OriginalAllocationDetails(isPrimary=")
                .append(this.isPrimary).append(", value="), this.value);
    }
}
