/*
 * Makes all instances interchangeable: equals is true for any SingletonMarker and hashCode is
 * always 32, so hash-based collections treat every instance as the same key.
 */
package app.crypto.pem;

import java.util.Objects;

/**
 * Stateless marker: every instance equals every other.
 */
public final class SingletonMarker
{
  @Override
  public final boolean equals(Object other) {
    if (!(other instanceof SingletonMarker)) {
      return false;
    } else {
      SingletonMarker marker = (SingletonMarker)other;
      if (marker != this) {
        Objects.requireNonNull(marker);
      }

      return true;
    }
  }

  @Override
  public final int hashCode() {
    return 32;
  }
}
