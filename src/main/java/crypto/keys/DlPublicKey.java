/*
 * Public key carrying domain parameters and its public value Y.
 */
package crypto.keys;

import java.math.BigInteger;
import java.security.PublicKey;

public interface DlPublicKey extends DlKey, PublicKey {
    BigInteger getY();
}
