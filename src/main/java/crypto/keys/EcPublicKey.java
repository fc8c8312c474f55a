package crypto.keys;

import curve.CurvePoint;

import java.security.PublicKey;

/**
 * Public key exposing a curve point through getQ and its parameters.
 */
public interface EcPublicKey extends ParameterizedKey, PublicKey {
    CurvePoint getQ();
}
