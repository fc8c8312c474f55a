/*
 * Accepts an integer only when AdErrorCode.fromCode maps it to a known code, and returns false
 * when the lookup gives null.
 */
package ads2;

import proto.AdErrorCode;

public final class AdErrorCodeValidator implements CodeValidator {
    public static final AdErrorCodeValidator INSTANCE = new AdErrorCodeValidator();

    @Override
    public final boolean isValid(int i) {
        return AdErrorCode.fromCode(i) != null;
    }
}
