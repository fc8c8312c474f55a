package app.random;

import java.security.SecureRandom;

import app.drbg.Drbg;

/**
 *
 * SecureRandom with DRBG logic.
 *
 */
public final class DrbgRandom extends SecureRandom {
    /**
     * Source of seed bytes for generateSeed and for the DRBG built on first use.
     */
    public final EntropySource entropySource; // entropy
    public final DrbgFactory drbgFactory; // drbg factory
    public final SecureRandom seedRandom; // source
    public final boolean predictionResistance; // prediction resistance flag
    /**
     * Created lazily by nextBytes under the instance lock.
     */
    public Drbg drbg; // drbg instance

    public DrbgRandom(SecureRandom seedRandom,
                      EntropySource entropySource,
                      DrbgFactory drbgFactory,
                      boolean predictionResistance) {
        this.seedRandom = seedRandom;
        this.entropySource = entropySource;
        this.drbgFactory = drbgFactory;
        this.predictionResistance = predictionResistance;
    }

    /**
     * Returns the given number of seed bytes, taken from the entropy source.
     * @param numBytes number of bytes of seed material required
     *
     * @return seed bytes
     */
    @Override
    public final byte[] generateSeed(int numBytes) {
        EntropySource entropySource = this.entropySource;
        byte[] data = new byte[numBytes];

        // if byte count is less than or equal to entropy bytes
        if (numBytes * 8 <= entropySource.entropySize()) {
            // One draw is enough here; only the first numBytes bytes of it are kept.
            System.arraycopy(entropySource.getEntropy(), 0, data, 0, numBytes);
        } else {
            // block size
            final int size = entropySource.entropySize() / 8;

            for (int i = 0; i < numBytes; i += size) {
                byte[] entropy = entropySource.getEntropy();
                // The last chunk is cut short so the copy never passes the end of data.
                if (entropy.length <= numBytes - i) {
                    System.arraycopy(entropy, 0, data, i, entropy.length);
                } else {
                    System.arraycopy(entropy, 0, data, i, numBytes - i);
                }
            }
        }
        return data;
    }

    /**
     * Generate and insert len random bytes in bytes.
     * @param bytes byte array to be filled with random bytes.
     */
    @Override
    public final void nextBytes(byte[] bytes) {
        // Holding the lock covers both lazy creation and generation, so concurrent callers never
        // share a half-built DRBG.
        synchronized (this) {
            if (drbg == null) {
                drbg = drbgFactory.create(entropySource);
            }

            // A negative result means the DRBG asks for a reseed; it is reseeded once and
            // generation retried, and the retry's result is not checked.
            if (drbg.generate(bytes, predictionResistance) < 0) {
                drbg.reseed(); // reseed
                // retry
                drbg.generate(bytes, predictionResistance);
            }
        }
    }

    @Override
    public final void setSeed(long seed) {
        synchronized (this) {
            // Seeds go only to seedRandom when one is set and never reach the DRBG; a null
            // seedRandom makes this a no-op.
            if (seedRandom != null) {
                seedRandom.setSeed(seed);
            }
        }
    }

    @Override
    public final void setSeed(byte[] seed) {
        synchronized (this) {
            if (seedRandom != null) {
                seedRandom.setSeed(seed);
            }
        }
    }
}
