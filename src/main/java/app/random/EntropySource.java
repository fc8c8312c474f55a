package app.random;

/**
 * Supplies raw seed material of a declared size in bits.
 */
public interface EntropySource {

    /**
     *
     * @return at least entropySize bits of entropy.
     */
    byte[] getEntropy();

    /**
     *
     * @return entropy size value
     */
    int entropySize();
}
