package a11y;

import kotlin.jvm.internal.Intrinsics;

/**
 * Content descriptions of the auth form's inputs, by which accessibility services and UI
 * automation find a field: the field key after a fixed prefix, as the SDK's document form names
 * its inputs ("form-field-" + key).
 */
public final class AccessibilityText {

    private AccessibilityText() {
    }

    public static String toContentDescription(String fieldKey) {
        Intrinsics.checkNotNullParameter(fieldKey, "fieldKey");
        return "auth-field-" + fieldKey;
    }
}
