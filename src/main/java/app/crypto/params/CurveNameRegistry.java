/*
 * Holds a static lookup from five GOST 28147-89 parameter-set object identifiers to short names,
 * filled once when the class initialises. Lookups depend on ASN1ObjectIdentifier equality, and the
 * class implements AlgorithmParameterSpec without keeping any instance state.
 */
package app.crypto.params;

import org.bouncycastle.asn1.cryptopro.CryptoProObjectIdentifiers;
import org.bouncycastle.internal.asn1.rosstandart.RosstandartObjectIdentifiers;

import java.security.spec.AlgorithmParameterSpec;
import java.util.HashMap;

public final class CurveNameRegistry implements AlgorithmParameterSpec {

    public static HashMap curveNames;

    static {
        curveNames = new HashMap();
        curveNames.put(CryptoProObjectIdentifiers.id_Gost28147_89_CryptoPro_A_ParamSet, "E-A");
        curveNames.put(CryptoProObjectIdentifiers.id_Gost28147_89_CryptoPro_B_ParamSet, "E-B");
        curveNames.put(CryptoProObjectIdentifiers.id_Gost28147_89_CryptoPro_C_ParamSet, "E-C");
        curveNames.put(CryptoProObjectIdentifiers.id_Gost28147_89_CryptoPro_D_ParamSet, "E-D");
        curveNames.put(RosstandartObjectIdentifiers.id_tc26_gost_28147_param_Z, "Param-Z");
    }
}
