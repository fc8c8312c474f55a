/*
 * Single Key object giving access to both a private and a public key.
 */
package crypto.keys;

import java.security.Key;
import java.security.PrivateKey;
import java.security.PublicKey;

public interface HybridKey extends Key {
    PrivateKey getPrivateKey();
    PublicKey getPublicKey();
}
