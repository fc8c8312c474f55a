/*
 * Value type for a string-length validation failure that holds an isMax flag and an int limit.
 * Equals and hashCode both depend on exactly these two fields, so failures with the same flag and
 * limit act as one key in a set or map.
 */
package app.forms;

public final class StringLengthValidationFailure extends ValidationResult {
    public final boolean isMax;
    public final int limit;

    public StringLengthValidationFailure(boolean isMax, int limit) {
        super(null);
        this.isMax = isMax;
        this.limit = limit;
    }

    @Override
    public final String toString() {
        // Prints the label ValidationFailureStringLength, e.g.
        // ValidationFailureStringLength(isMax=false, limit=3).
        return new StringBuilder().append("ValidationFailureStringLength(isMax=").append(this.isMax).append(", limit=").append(this.limit).append(')').toString();
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof StringLengthValidationFailure)) {
            return false;
        }
        StringLengthValidationFailure stringLengthValidationFailure = (StringLengthValidationFailure) other;
        if (this.isMax != stringLengthValidationFailure.isMax) {
            return false;
        }
        if (this.limit != stringLengthValidationFailure.limit) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        boolean max = this.isMax;
        // Example: isMax true and limit 5 give 31 + 5 = 36.
        return ((max ? 1 : 0) * 31) + this.limit;
    }
}
