package asn1.x509.extension;

import org.bouncycastle.asn1.DERSequence;
import org.bouncycastle.asn1.ASN1Object;
import org.bouncycastle.asn1.ASN1OctetString;
import org.bouncycastle.asn1.ASN1Primitive;
import qi0.s;
import org.bouncycastle.asn1.DEROctetString;
import org.bouncycastle.asn1.ASN1EncodableVector;

/**
 * Holds a key identifier that may be absent.
 */
public final class OptionalKeyId extends ASN1Object {
    public ASN1OctetString value;

    public OptionalKeyId(s seq) {
        // Any size other than exactly 1, including 0, leaves value null.
        value = seq.size() == 1 ? (ASN1OctetString) seq.F(0) : null;
    }

    public OptionalKeyId(byte[] keyId) {
        value = new DEROctetString(keyId);
    }

    @Override
    public final ASN1Primitive e() {
        ASN1EncodableVector vector = new ASN1EncodableVector(1);
        ASN1OctetString v = value;
        // A null value encodes as an empty sequence.
        if (v != null) {
            vector.add(v);
        }
        return new DERSequence(vector);
    }
}
