/*
 * Immutable choice for a form field: a required value string plus an optional image URL, compared,
 * hashed and printed using both fields.
 */
package forms;

import kotlin.jvm.internal.Intrinsics;

public final class FormOption {
    public final String value;
    public final String imageUrl;

    public FormOption(String value, String imageUrl) {
        // Only value is required. hashCode calls value.hashCode() directly and relies on this
        // check.
        Intrinsics.checkNotNullParameter(value, "value");

        this.value = value;
        this.imageUrl = imageUrl;
    }

    public boolean equals(Object other) {
        if (this != other) {
            if (!(other instanceof FormOption)) {
                return false;
            } else {
                FormOption that = (FormOption) other;
                if (!Intrinsics.areEqual(this.value, that.value)) {
                    return false;
                } else if (!Intrinsics.areEqual(this.imageUrl, that.imageUrl)) {
                    return false;
                }
            }
        }
        return true;
    }

    public int hashCode() {
        // Example: value hash v with a null imageUrl gives v*31, and a non-null URL adds its own
        // hash.
        return this.value.hashCode() * 31 + (this.imageUrl == null ? 0 : this.imageUrl.hashCode());
    }

    public String toString() {
        return "FormOption(value=" + this.value + ", imageUrl=" + this.imageUrl + ")";
    }
}
