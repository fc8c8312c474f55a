/*
 * Maps completion status strings to enum constants, each storing its own name as rawValue.
 * safeValueOf scans values() in declaration order and compares raw values. Because of its
 * fallback, an unrecognized string never throws the way valueOf would.
 */
package license.verification;

import kotlin.jvm.internal.Intrinsics;

public enum CompletionStatus {
    COMPLETE("COMPLETE"),
    FAIL("FAIL"),
    UNKNOWN__("UNKNOWN__");
    
    public static final Companion Companion = new Companion();
    private final String rawValue;

    public static final class Companion {
        // Falls back to UNKNOWN__ when no constant has the given raw value
        public final CompletionStatus safeValueOf(String rawValue) {
            CompletionStatus completionStatus;
            CompletionStatus[] values = CompletionStatus.values();
            int i = 0;
            int length = values.length;
            while (true) {
                if (i >= length) {
                    // Null here marks that the scan ended without a match.
                    completionStatus = null;
                    break;
                }
                completionStatus = values[i];
                // Intrinsics.areEqual accepts null, so a null rawValue matches nothing and yields
                // UNKNOWN__. "FAIL" stops at the second constant.
                if (Intrinsics.areEqual(completionStatus.getRawValue(), rawValue)) {
                    break;
                }
                i++;
            }
            if (completionStatus != null) {
                return completionStatus;
            }
            return CompletionStatus.UNKNOWN__;
        }
    }

    private CompletionStatus(String rawValue) {
        this.rawValue = rawValue;
    }

    public final String getRawValue() {
        return this.rawValue;
    }
}
