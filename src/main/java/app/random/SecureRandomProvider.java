package app.random;

import java.security.SecureRandom;

/**
 *
 * Use SecureRandom to create entropy.
 *
 */
public final class SecureRandomProvider implements EntropySourceProvider {
    public final SecureRandom random;

    public SecureRandomProvider(SecureRandom random) {
        this.random = random;
    }

    /**
     * Return an entropy source with at least entropySize bits of entropy available.
     *
     * @param entropySize amount of entropy, in bits, required.
     * @return an EntropySource based on SecureRandom configured.
     */
    @Override
    public final EntropySource get(final int entropySize) {
        // Each call returns a new source whose size is fixed to the requested entropySize in bits.
        return new EntropySource() {
            @Override
            public int entropySize() {
                return entropySize;
            }

            @Override
            public byte[] getEntropy() {
                SecureRandom r = random;

                // A plain SecureRandom is asked for fresh seed bytes; a DrbgRandom is read through
                // nextBytes, because its generateSeed pulls from an entropy source and could feed
                // back into itself.
                if (!(r instanceof DrbgRandom)) {
                    // Bits round up to whole bytes, for example 256 bits gives 32 bytes and 257
                    // bits gives 33.
                    return r.generateSeed((entropySize + 7) / 8);
                }

                byte[] rv = new byte[(entropySize + 7) / 8];

                r.nextBytes(rv);

                return rv;
            }
        };
    }
}
