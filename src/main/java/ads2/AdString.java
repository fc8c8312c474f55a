/*
 * Wraps a string as a value object whose equality, hash code and text all come from that string
 * alone.
 */
package ads2;

public final class AdString implements ValueEquality {

  public final String value;

  @Override public final boolean equals(Object other) {
    // Only another AdString can be equal; a plain String with the same text is not.
    if (!(other instanceof AdString)) {
      return false; }

    AdString that = (AdString) other;
    return this.value.equals(
        that.value
    );
  }

  @Override public final int hashCode() {

    return this.value.hashCode();
  }

  @Override public final String toString() {
    return this.value;
  }

  public AdString(String value) {
    this.value = value; }
}
