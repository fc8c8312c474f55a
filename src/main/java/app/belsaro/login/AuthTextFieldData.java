/*
 * Value holder pairing a form field's text with the error to show for it, or null when none is
 * shown; equality and hashing cover both members.
 */
package app.belsaro.login;

import kotlin.jvm.internal.Intrinsics;

public final class AuthTextFieldData {
    public final String text;
    public final String error;

    public AuthTextFieldData(String text, String error) {
        this.text = text;
        this.error = error;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AuthTextFieldData)) {
            return false;
        }
        AuthTextFieldData authTextFieldData = (AuthTextFieldData) obj;
        if (!Intrinsics.areEqual(this.text, authTextFieldData.text)) {
            return false;
        }
        return Intrinsics.areEqual(this.error, authTextFieldData.error);
    }

    @Override
    public final int hashCode() {
        // text.hashCode() is called directly, so text must be non-null, while a null error adds 0;
        // for example a null error gives just 31 times the text's hash.
        int hashCode = this.text.hashCode() * 31;
        String errorText = this.error;
        return hashCode + (errorText == null ? 0 : errorText.hashCode());
    }

    @Override
    public final String toString() {
        return "AuthTextFieldData(text=" + this.text + ", error=" + this.error + ')';
    }
}
