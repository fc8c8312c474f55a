package app.crypto.params;

import org.bouncycastle.asn1.cryptopro.CryptoProObjectIdentifiers;
import org.bouncycastle.asn1.cryptopro.ECGOST3410NamedCurves;
import org.bouncycastle.internal.asn1.rosstandart.RosstandartObjectIdentifiers;

import java.security.spec.AlgorithmParameterSpec;
import org.bouncycastle.asn1.ASN1ObjectIdentifier;

public final class HashedCurveParameterSpec implements AlgorithmParameterSpec {
    public final ASN1ObjectIdentifier curveOid;
    public final ASN1ObjectIdentifier hashOid;
    public final ASN1ObjectIdentifier kdfOid;

    /**
     * Resolves the curve from its name; the digest is picked by the key size marked in the name.
     *
     * @param curveName name of the curve.
     */
    public HashedCurveParameterSpec(String curveName) {
        ASN1ObjectIdentifier curve;
        curve = ECGOST3410NamedCurves.getOID(curveName);

        ASN1ObjectIdentifier digest;

        // indexOf > 0 means the marker can't start the name. For example, "X12-512" picks
        // the 2012 512-bit digest, but "12-512" alone falls through to the GOST R 34.11-94 one. A null name throws a
        // NullPointerException.
        if (curveName.indexOf("12-512") > 0) {
            digest = RosstandartObjectIdentifiers.id_tc26_gost_3411_12_512;
        } else if (curveName.indexOf("12-256") > 0) {
            digest = RosstandartObjectIdentifiers.id_tc26_gost_3411_12_256;
        } else {
            digest = CryptoProObjectIdentifiers.gostR3411_94_CryptoProParamSet;
        }

        this.curveOid = curve;
        this.hashOid = digest;
        // kdfOid is always null here.
        this.kdfOid = null;
    }
}
