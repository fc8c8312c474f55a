package app.di7;

import java.math.BigInteger;
import java.util.Random;

/**
 * Derives the search's salt from the seed sent with a link-item search: the same seed always gives
 * the same salt, which picks one hint of each result.
 */
public final class RentalConfigFactory {
    private final Random random;

    public RentalConfigFactory(int seed) {
        this.random = new Random(seed);
    }

    /** The next non-negative 64-bit value of the seeded sequence. */
    public BigInteger generateNextValue() {
        return new BigInteger(64, random);
    }
}
