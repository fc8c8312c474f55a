/*
 * Carries no data, so every Violation equals every other and all of them share one hash code.
 */
package regex;

public final class Violation {

  @Override
  public final boolean equals(Object o) {
    return o instanceof Violation;
  }

  @Override
  public final int hashCode() {
    return Violation.class.hashCode();
  }
}
