package validation;

/**
 * Checks one form field's text; the forms show their error text when it answers false.
 */
public interface InputValidator {
    boolean isValid(String input);
}
