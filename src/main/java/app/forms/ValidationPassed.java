package app.forms;

/**
 * Shared singleton result meaning the value passed validation; it carries no data.
 */
public final class ValidationPassed extends ValidationResult {
    public static final ValidationPassed INSTANCE = new ValidationPassed();

    public ValidationPassed() {
        super(null);
    }
}
