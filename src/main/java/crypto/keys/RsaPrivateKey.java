/*
 * Private key exposing the RSA private exponent D plus ParameterizedKey's parameters.
 */
package crypto.keys;

import java.math.BigInteger;
import java.security.PrivateKey;

public interface RsaPrivateKey extends ParameterizedKey, PrivateKey {

        BigInteger getD();
}
