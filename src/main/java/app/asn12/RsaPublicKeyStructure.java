/*
 * Builds the DER encoding of an RSA public key in the same layout as RsaKeyStructure: version 1,
 * modulus octets, an explicit [0] public exponent and an optional explicit [1] bit string. There
 * is no parsing or accessor; toASN1Primitive returns the sequence built here.
 */
package app.asn12;

import java.math.BigInteger;

import org.bouncycastle.asn1.DERSequence;
import org.bouncycastle.asn1.DERTaggedObject;
import org.bouncycastle.asn1.ASN1Encodable;
import org.bouncycastle.asn1.ASN1EncodableVector;
import org.bouncycastle.asn1.ASN1Integer;
import org.bouncycastle.asn1.ASN1Object;
import org.bouncycastle.asn1.DERBitString;
import org.bouncycastle.asn1.ASN1Primitive;
import org.bouncycastle.asn1.ASN1Sequence;
import org.bouncycastle.asn1.DEROctetString;

public final class RsaPublicKeyStructure
        extends ASN1Object
{
    public ASN1Sequence  seq;

    public RsaPublicKeyStructure(
            BigInteger modulus, DERBitString extensions, ASN1Encodable publicExponent) {
        // No width is given, so the modulus takes its minimal unsigned byte length instead of one
        // derived from a bit length.
        byte[] m = org.bouncycastle.util.BigIntegers.asUnsignedByteArray(modulus);

        ASN1EncodableVector v = new ASN1EncodableVector(4);
        v.add(new ASN1Integer(1L));
        v.add(new DEROctetString(m));
        // Unlike the private exponent in RsaKeyStructure, this [0] element is added without a null
        // check.
        v.add(new DERTaggedObject(true, 0, publicExponent));
        if (extensions != null) {
            v.add(new DERTaggedObject(true, 1, extensions));
        }
        seq = new DERSequence(v);
    }

    @Override
    public final ASN1Primitive toASN1Primitive() {
        return seq;
    }
}
