/*
 * Gives instants value semantics from the two values each subclass supplies. Ordering uses only
 * L(), equality and hashing use L() plus T(), and toString is handed to h_2.E.b. compareTo and
 * equals accept any k_2, not only subclasses of this class, so mixed implementations compare by
 * the same values.
 */
package datetime;

import km0.a_2;
import km0.k_2;

import om0.h_2;

import org.joda.convert.ToString;

public abstract class AbstractInstant implements k_2 {
    @Override
    public final int compareTo(Object obj) {
        // The cast throws ClassCastException for a non-k_2 argument, and a null argument fails at
        // other.L() with NullPointerException.
        k_2 other = (k_2) obj;
        if (this == other) {
            return 0;
        }
        long otherMillis = other.L();
        long millis = L();
        if (millis == otherMillis) {
            return 0;
        }
        // Compares explicitly rather than subtracting, because a difference can overflow:
        // Long.MIN_VALUE minus 1 would wrap to a positive value and give the wrong sign.
        return millis < otherMillis ? -1 : 1;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof k_2)) {
            return false;
        }
        k_2 other = (k_2) obj;
        if (L() != other.L()) {
            return false;
        }
        a_2 chronology = T();
        a_2 otherChronology = other.T();
        // Null-safe chronology comparison
        return chronology == otherChronology || (chronology != null && otherChronology != null && chronology.equals(otherChronology));
    }

    @Override
    public final int hashCode() {
        long millis = L();
        // Folds the 64-bit millis into 32 bits by XOR of its halves before adding T()'s hash; for
        // example, 0x100000001 gives 1 ^ 1 = 0.
        return ((int) (millis ^ (millis >>> 32))) + T().hashCode();
    }

    @Override
    @ToString
    public String toString() {
        return h_2.E.b(this);
    }
}
