/*
 * ValidatorFactory that treats the expression as a regular expression and returns a new
 * RegexPattern for it.
 */
package regex;

public final class RegexFactory implements ValidatorFactory {

    @Override
    public Validator createValidator(String expression) {
        return new RegexPattern(expression);
    }
}
