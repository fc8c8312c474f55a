package regex;

/**
 * Turns an expression string into a validator; malformed expressions may throw from this call.
 */
public interface ValidatorFactory {

    /**
     * Creates a new Validator instance by string.
     * @param expression String to create a validator by. The String's structure and it's semantics
     *                   vary across Validator implementations.
     * @return A new Validator instance.
     */
    Validator createValidator(String expression);
}
