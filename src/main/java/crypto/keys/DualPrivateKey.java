/*
 * Private key bundling separate signing and exchange private keys plus a public key.
 */
package crypto.keys;

import java.security.PrivateKey;
import java.security.PublicKey;

public interface DualPrivateKey extends PrivateKey {
    PublicKey getPublicKey();
    PrivateKey getSigningKey();
    PrivateKey getExchangeKey();
}
