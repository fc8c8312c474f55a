package app.drbg;

/**
 * A deterministic random bit generator, as the DRBG-backed SecureRandom (app.random.DrbgRandom)
 * drives it: generate returns a negative count when a reseed is due.
 */
public interface Drbg {
    int generate(byte[] output, boolean predictionResistant);

    void reseed();
}
