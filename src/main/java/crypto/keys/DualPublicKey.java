/*
 * Public key made of two component public keys, first and second.
 */
package crypto.keys;

import java.security.PublicKey;

public interface DualPublicKey extends PublicKey {
    PublicKey getFirstPublicKey();
    PublicKey getSecondPublicKey();
}
