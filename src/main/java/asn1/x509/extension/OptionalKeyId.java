/*
 * Wraps an optional key identifier octet string. It encodes as a DER sequence holding that string,
 * or as an empty sequence when the value is absent.
 */
package asn1.x509.extension;

import org.bouncycastle.asn1.DERSequence;
import org.bouncycastle.asn1.ASN1Object;
import org.bouncycastle.asn1.ASN1OctetString;
import org.bouncycastle.asn1.ASN1Primitive;
import org.bouncycastle.asn1.ASN1Sequence;
import org.bouncycastle.asn1.DEROctetString;
import org.bouncycastle.asn1.ASN1EncodableVector;

public final class OptionalKeyId extends ASN1Object {
    public ASN1OctetString value;

    public OptionalKeyId(ASN1Sequence seq) {
        // A sequence of any size other than 1, such as 0 or 2, leaves value null rather than
        // failing.
        value = seq.size() == 1 ? (ASN1OctetString) seq.getObjectAt(0) : null;
    }

    public OptionalKeyId(byte[] keyId) {
        value = new DEROctetString(keyId);
    }

    @Override
    public final ASN1Primitive toASN1Primitive() {
        ASN1EncodableVector vector = new ASN1EncodableVector(1);
        ASN1OctetString v = value;
        // A null value yields an empty sequence.
        if (v != null) {
            vector.add(v);
        }
        return new DERSequence(vector);
    }
}
