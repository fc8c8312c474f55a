/*
 * Validator that compiles a regular expression once at construction and accepts any input
 * containing a match anywhere, reporting a Violation otherwise. Equality and hashing follow the
 * expression text.
 */
package regex;

import java.util.Objects;
import java.util.Optional;
import java.util.regex.Pattern;

public final class RegexPattern extends StringWrapper {

  public final Pattern pattern;

  public RegexPattern(String expression) {
    super(expression);
    // A null expression fails in the superclass first; an invalid one throws
    // PatternSyntaxException here.
    pattern = Pattern.compile(expression);
  }

  @Override
  public final Optional<Violation> validate(String input) {
    // find() looks for a match anywhere, not across the whole string: with \d, "ab1" passes and
    // "abc" gets a Violation.
    return pattern.matcher(input).find() ? Optional.empty() : Optional.of(new Violation());
  }

  @Override
  public final boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof RegexPattern)) return false;
    return Objects.equals(pattern.pattern(), ((RegexPattern) o).pattern.pattern());
  }

  @Override
  public final int hashCode() {
    return Objects.hash(pattern.pattern());
  }
}
