/*
 * Public key exposing its curve point Q and its EC parameters.
 */
package crypto.keys;

import org.bouncycastle.math.ec.ECPoint;

import java.security.PublicKey;

public interface EcPublicKey extends ParameterizedKey, PublicKey {
    ECPoint getQ();
}
