/*
 * Private key carrying domain parameters and its private value X.
 */
package crypto.keys;

import java.math.BigInteger;
import java.security.PrivateKey;

public interface DlPrivateKey extends DlKey, PrivateKey {
    BigInteger getX();
}
