/*
 * Value type for an array-size validation failure that holds an isMax flag and an int limit. Two
 * instances are equal when both fields match, and hashCode is built from the same two fields, so
 * equal failures hash alike.
 */
package app.forms;

public final class ArraySizeValidationFailure extends ValidationResult {
    public final boolean isMax;
    public final int limit;

    public ArraySizeValidationFailure(boolean isMax, int limit) {
        // Passes a null marker to ValidationResult's marker constructor, which ignores it by
        // delegating to the no-arg constructor.
        super(null);
        this.isMax = isMax;
        this.limit = limit;
    }

    @Override
    public final String toString() {
        return new StringBuilder().append("ValidationFailureArraySize(isMax=").append(this.isMax).append(", limit=").append(this.limit).append(')').toString();
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ArraySizeValidationFailure)) {
            return false;
        }
        ArraySizeValidationFailure arraySizeValidationFailure = (ArraySizeValidationFailure) other;
        if (this.isMax != arraySizeValidationFailure.isMax) {
            return false;
        }
        if (this.limit != arraySizeValidationFailure.limit) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        boolean max = this.isMax;
        // For isMax true and limit 10 this gives 31 + 10 = 41; false with 10 gives 10.
        return ((max ? 1 : 0) * 31) + this.limit;
    }
}
