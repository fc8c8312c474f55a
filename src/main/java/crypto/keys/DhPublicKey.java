package crypto.keys;

import java.math.BigInteger;

import javax.crypto.interfaces.DHPublicKey;

/**
 * interface for a Diffie-Hellman public key
 */
public interface DhPublicKey extends DhKey, DHPublicKey {
    /**
     * Redeclared from DHPublicKey, so one method satisfies both parent interfaces.
     */
    @Override
    BigInteger getY();
}
