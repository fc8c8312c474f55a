/*
 * Represents a signature as its two integers, r and s, and converts between that pair and an ASN.1
 * sequence. getInstance and the sequence constructor read an encoded value, the BigInteger
 * constructor builds one, and toASN1Primitive writes r and then s back out as DER.
 */
package crypto.oid;

import java.math.BigInteger;
import java.util.Enumeration;

import org.bouncycastle.asn1.ASN1Integer;
import org.bouncycastle.asn1.ASN1Object;
import org.bouncycastle.asn1.ASN1Primitive;
import org.bouncycastle.asn1.ASN1Sequence;
import org.bouncycastle.asn1.ASN1EncodableVector;
import org.bouncycastle.asn1.DERSequence;

public final class SignatureValue extends ASN1Object {
    
    public ASN1Integer r;
    public ASN1Integer s;

    /**
     * Takes the first two elements as r and s, in that order. A non-integer element fails the
     * cast, fewer than two elements make nextElement fail, and further elements are ignored.
     */
    public SignatureValue(ASN1Sequence seq) {
        Enumeration e = seq.getObjects();

        this.r = (ASN1Integer) e.nextElement();
        this.s = (ASN1Integer) e.nextElement();
    }

    /**
     * Returns an existing SignatureValue unchanged and null for null; any other object is parsed
     * through ASN1Sequence.getInstance.
     */
    public static SignatureValue getInstance(Object o) {
        if (o instanceof SignatureValue) {
            return (SignatureValue) o;
        } else if (o != null) {
            return new SignatureValue(ASN1Sequence.getInstance(o));
        }

        return null;
    }

    public SignatureValue(BigInteger r, BigInteger s) {
        this.r = new ASN1Integer(r);
        this.s = new ASN1Integer(s);
    }

    public BigInteger getR() {
        return r.getValue();
    }

    public BigInteger getS() {
        return s.getValue();
    }

    /**
     * Encodes the value as a sequence of two integers.
     * <pre>
     * SEQUENCE {
     *     r       INTEGER,
     *     s       INTEGER
     * }
     * </pre>
     */
    @Override
    public ASN1Primitive toASN1Primitive() {
        ASN1EncodableVector v = new ASN1EncodableVector(2);

        v.add(r);
        v.add(s);

        // Because the result is a DERSequence, the pair always encodes in DER form, with r before
        // s.
        return new DERSequence(v);
    }
}
