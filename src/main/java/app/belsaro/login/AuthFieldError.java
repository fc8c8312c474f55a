package app.belsaro.login;

import app.concurrent.StringBuilders;
import kotlin.jvm.internal.Intrinsics;

/**
 * Holds a field's error text together with its display status. Two instances are equal when the
 * text matches (null-safe) and the status is the same.
 */
public final class AuthFieldError {

    /**
     * The error message tied to a field.
     */
    public final String text;

    /**
     * Decides whether the error message may be shown.
     */
    public final FieldStatus status;


    public AuthFieldError(String text, FieldStatus status) {
        // status must be non-null, while text may be null.
        Intrinsics.checkNotNullParameter(status, "status");
        this.text = text;
        this.status = status;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof AuthFieldError)) {
            return false;
        }
        AuthFieldError other = (AuthFieldError) o;
        if (!Intrinsics.areEqual(this.text, other.text)) {
            return false;
        }
        return this.status == other.status;
    }

    @Override
    public final int hashCode() {
        String text1 = this.text;
        // A null text hashes as 0, so AuthFieldError(null, READY) hashes to READY.hashCode().
        int hash = text1 == null ? 0 : text1.hashCode();
        return status.hashCode() + hash * 31;
    }

    @Override
    public final String toString() {
        StringBuilder newStringBuilder = StringBuilders.of("AuthFieldError(text=");
        newStringBuilder.append(this.text);
        newStringBuilder.append(", status=");
        newStringBuilder.append(this.status);
        newStringBuilder.append(')');
        return newStringBuilder.toString();
    }


    public enum FieldStatus {

        /**
         * Not marked as displayed when the field loses focus; becomes READY once the value changes.
         */
        IDLE,

        /**
         * The field has a validation error that has not been displayed yet.
         */
        READY,

        /**
         * The field lost focus while it had an error.
         */
        DISPLAYED
    }
}
