package app.random;

import app.drbg.Drbg;

/**
 *
 * Creates a DRBG from an entropy source.
 *
 */
public interface DrbgFactory {
    /**
     * Builds a DRBG that draws its seed material from the given entropy source.
     */
    Drbg create(EntropySource entropySource);
}
