/*
 * Lists the outcomes of a driver license verification as enum constants, each storing its own name
 * string as rawValue. safeValueOf converts a response string by scanning values() in declaration
 * order. It returns UNKNOWN__ for anything it does not recognize, including null, instead of
 * throwing as valueOf would.
 */
package license.verification;

import kotlin.jvm.internal.Intrinsics;

public enum VerificationResult {
    AUTHENTIC("AUTHENTIC"),
    INAUTHENTIC("INAUTHENTIC"),
    INVALID_DL_EXPIRATION("INVALID_DL_EXPIRATION"),
    INVALID_AGE("INVALID_AGE"),
    INVALID_IMAGE_QUALITY("INVALID_IMAGE_QUALITY"),
    INVALID_CLASSIFICATION("INVALID_CLASSIFICATION"),
    INVALID_DOCUMENT_STRUCTURE("INVALID_DOCUMENT_STRUCTURE"),
    DOCUMENT_GAP("DOCUMENT_GAP"),
    REVIEW("REVIEW"),
    /**
     * Also returned when a lookup fails, so callers cannot tell an unrecognized string from a
     * literal "UNKNOWN__".
     */
    UNKNOWN__("UNKNOWN__");
    
    public static final Companion Companion = new Companion();
    private final String rawValue;

    public static final class Companion {
        // Falls back to UNKNOWN__ when no constant has the given raw value
        public final VerificationResult safeValueOf(String rawValue) {
            VerificationResult verificationResult;
            VerificationResult[] values = VerificationResult.values();
            int i = 0;
            int length = values.length;
            while (true) {
                if (i >= length) {
                    verificationResult = null;
                    break;
                }
                verificationResult = values[i];
                // Comparison is exact and case-sensitive: "REVIEW" stops at the ninth constant,
                // while "review" scans all ten and falls back.
                if (Intrinsics.areEqual(verificationResult.getRawValue(), rawValue)) {
                    break;
                }
                i++;
            }
            if (verificationResult != null) {
                return verificationResult;
            }
            return VerificationResult.UNKNOWN__;
        }
    }

    private VerificationResult(String rawValue) {
        this.rawValue = rawValue;
    }

    public final String getRawValue() {
        return this.rawValue;
    }
}
