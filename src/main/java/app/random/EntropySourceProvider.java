package app.random;

/**
 * Makes entropy sources sized in bits on request.
 */
public interface EntropySourceProvider {

    /**
     * Return an entropy source with at least entropySize bits of entropy available.
     *
     * @param entropySize amount of entropy, in bits, required.
     * @return an EntropySource
     */
    EntropySource get(int entropySize);
}
