/*
 * Predicate that decides whether a given integer code is acceptable.
 */
package ads2;

public interface CodeValidator {
    boolean isValid(int code);
}
