/*
 * Accepts an int only when StatusCode.fromCode returns a non-null code for it.
 */
package ads2;

import codes.StatusCode;

public final class ErrorCodeFilter implements CodeValidator {
    public static final ErrorCodeFilter INSTANCE = new ErrorCodeFilter();

    @Override
    public final boolean isValid(int i) {
        return StatusCode.fromCode(i) != null;
    }
}
