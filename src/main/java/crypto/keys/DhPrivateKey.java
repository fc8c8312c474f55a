package crypto.keys;

import java.math.BigInteger;

import javax.crypto.interfaces.DHPrivateKey;

/**
 * interface for a Diffie-Hellman private key
 */
public interface DhPrivateKey extends DhKey, DHPrivateKey {
    /**
     * Redeclared from DHPrivateKey, so one method satisfies both parent interfaces.
     */
    @Override
    BigInteger getX();
}
