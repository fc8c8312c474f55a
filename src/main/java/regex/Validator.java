package regex;

import java.util.Optional;

/**
 * Implementations report failure through an Optional, never by throwing for ordinary invalid
 * input.
 */
public interface Validator {

    /**
     * Validates input
     * @param input The string to be validated.
     * @return An empty Optional if input fulfills validator conditions.
     *         An Optional with a Violation instance which adds more information about the violation.
     */
    Optional<Violation> validate(String input);
}
