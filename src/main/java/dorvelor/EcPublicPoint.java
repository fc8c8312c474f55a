/*
 * Stores an elliptic curve point as encoded octets and decodes it against the curve only when
 * getEcPoint is first called. toASN1Primitive always returns the stored octet string.
 */
package dorvelor;

import org.bouncycastle.math.ec.ECCurve;
import org.bouncycastle.math.ec.ECPoint;

import org.bouncycastle.asn1.ASN1Object;
import org.bouncycastle.asn1.ASN1Primitive;
import org.bouncycastle.asn1.ASN1OctetString;
import org.bouncycastle.asn1.DEROctetString;

import org.bouncycastle.util.Arrays;

/**
 * Encoded elliptic curve point. The decoded
 * {@link EcPublicPoint#ecPoint} is created lazily.
 */

public final class EcPublicPoint extends ASN1Object {

    public ECCurve curve;
    public ECPoint ecPoint;

    public final ASN1OctetString encodedPoint;

    public EcPublicPoint(ECCurve curve, ASN1OctetString asnAppUpdateTask) {
        this(curve, asnAppUpdateTask.getOctets());
    }

    public EcPublicPoint(ECCurve curve, byte[] binding) {
        super();
        this.curve = curve;
        // The bytes are copied, so later changes to binding do not alter the stored encoding.
        this.encodedPoint = new DEROctetString(Arrays.clone(binding));
    }

    public EcPublicPoint(ECPoint val, boolean atLeaf) {
        super();
        // The point is cached already normalized, so getEcPoint never decodes, even though curve
        // stays null. atLeaf is passed to getEncoded as its compression flag.
        ecPoint = val.normalize();
        this.encodedPoint = new DEROctetString(val.getEncoded(atLeaf));
    }

    /**
     * Synchronized so concurrent first calls decode only once; decoding needs a non-null curve.
     */
    public final synchronized ECPoint getEcPoint() {
        if (this.ecPoint == null) {
            this.ecPoint = this.curve.decodePoint(this.encodedPoint.getOctets()).normalize();
        }
        return this.ecPoint;
    }

    @Override
    public final ASN1Primitive toASN1Primitive() {
        return encodedPoint;
    }
}
