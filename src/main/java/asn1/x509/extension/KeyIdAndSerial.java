/*
 * Holds an octet-string key identifier and an integer serial, and encodes them as a two-element
 * DER sequence in that order. One constructor reads an existing sequence; the other builds the
 * fields from raw bytes and an int.
 */
package asn1.x509.extension;

import org.bouncycastle.asn1.DERSequence;
import org.bouncycastle.asn1.ASN1Integer;
import org.bouncycastle.asn1.ASN1Object;
import org.bouncycastle.asn1.ASN1OctetString;
import org.bouncycastle.asn1.ASN1Primitive;
import org.bouncycastle.asn1.ASN1Sequence;
import org.bouncycastle.asn1.DEROctetString;
import org.bouncycastle.asn1.ASN1EncodableVector;
import org.bouncycastle.util.Arrays;

public final class KeyIdAndSerial extends ASN1Object {
    public ASN1OctetString keyIdentifier;
    public ASN1Integer serialNumber;

    /**
     * Expects the key identifier at index 0 and the serial at index 1. Other element types fail
     * the casts, and any elements after index 1 are ignored.
     */
    public KeyIdAndSerial(ASN1Sequence seq) {
        keyIdentifier = (ASN1OctetString) seq.getObjectAt(0);
        serialNumber = (ASN1Integer) seq.getObjectAt(1);
    }

    /**
     * The key bytes go through Arrays.clone before wrapping, so later edits to keyId do not reach
     * this object.
     */
    public KeyIdAndSerial(byte[] keyId, int serial) {
        keyIdentifier = new DEROctetString(Arrays.clone(keyId));
        serialNumber = new ASN1Integer(serial);
    }

    @Override
    public final ASN1Primitive toASN1Primitive() {
        ASN1EncodableVector vector = new ASN1EncodableVector(2);
        vector.add(keyIdentifier);
        vector.add(serialNumber);
        // Always emits exactly two elements, key identifier first, matching the order the sequence
        // constructor reads.
        return new DERSequence(vector);
    }
}
