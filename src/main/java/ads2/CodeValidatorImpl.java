/*
 * Accepts exactly the integers that StatusCode.fromNumber maps to a constant; shared through
 * INSTANCE.
 */
package ads2;

public final class CodeValidatorImpl implements CodeValidator {
    public static final CodeValidatorImpl INSTANCE = new CodeValidatorImpl();

    @Override
    public final boolean isValid(int error) {
        return StatusCode.fromNumber(error) != null;
    }
}
