/*
 * Parameter spec holding a GOST 28147 S-box in curve and extra bytes in seed. The S-box comes
 * either from GOST28147Engine, looked up by the short name that the static map gives a
 * parameter-set OID, or from caller bytes copied in. Getters return clones, so edits to a returned
 * array leave the held one unchanged.
 */
package app.crypto.params;

import org.bouncycastle.asn1.cryptopro.CryptoProObjectIdentifiers;
import org.bouncycastle.internal.asn1.rosstandart.RosstandartObjectIdentifiers;

import java.security.spec.AlgorithmParameterSpec;
import java.util.HashMap;

import org.bouncycastle.crypto.engines.GOST28147Engine;
import org.bouncycastle.asn1.ASN1ObjectIdentifier;
import org.bouncycastle.util.Arrays;

public final class NamedCurveParameterSpec implements AlgorithmParameterSpec {
    public byte[] seed = null;
    /**
     * Same five OID-to-name entries as CurveNameRegistry.curveNames, but kept in a separate map.
     */
    public static HashMap curveNames;
    public byte[] curve = null;

    static {
        curveNames = new HashMap();
        curveNames.put(CryptoProObjectIdentifiers.id_Gost28147_89_CryptoPro_A_ParamSet, "E-A");
        curveNames.put(CryptoProObjectIdentifiers.id_Gost28147_89_CryptoPro_B_ParamSet, "E-B");
        curveNames.put(CryptoProObjectIdentifiers.id_Gost28147_89_CryptoPro_C_ParamSet, "E-C");
        curveNames.put(CryptoProObjectIdentifiers.id_Gost28147_89_CryptoPro_D_ParamSet, "E-D");
        curveNames.put(RosstandartObjectIdentifiers.id_tc26_gost_28147_param_Z, "Param-Z");
    }
    public NamedCurveParameterSpec(ASN1ObjectIdentifier curveOid, byte[] defaultCurve) {
        String curveName = (String)curveNames.get(curveOid);
        // An OID missing from the map throws here, before either array is set.
        if (curveName == null) {
            throw new IllegalArgumentException("unknown OID: " + curveOid);
        } else {
            this.curve = GOST28147Engine.getSBox(curveName);
            this.seed = Arrays.clone(defaultCurve);
        }
    }

    public NamedCurveParameterSpec(byte[] curve, byte[] defaultCurve) {
        // A null argument throws NullPointerException at .length; otherwise each array is copied
        // into a new one of equal length.
        System.arraycopy(curve, 0, this.curve = new byte[curve.length], 0, curve.length);
        System.arraycopy(defaultCurve, 0, this.seed = new byte[defaultCurve.length], 0, defaultCurve.length);
    }

    public final byte[] getSeed() {
        return Arrays.clone(seed);
    }

    public final byte[] getCurve() {
        return Arrays.clone(curve);
    }

    public final byte[] getCurveCopy() {
        return Arrays.clone(curve);
    }
}
