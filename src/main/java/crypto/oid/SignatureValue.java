package crypto.oid;

import java.math.BigInteger;
import java.util.Enumeration;

import asn1.AsnInteger;
import asn1.AsnObject;
import asn1.AsnPrimitive;
import asn1.AsnSequence;
import asn1.AsnVector;
import asn1.EncodedSequence;

/**
 * An ASN.1 signature made of two integers, r and s.
 */
public final class SignatureValue extends AsnObject {
    
    public AsnInteger r;
    public AsnInteger s;

    /**
     * The sequence must hold at least two elements, both integers, in the order r then s; extra
     * elements are ignored.
     */
    public SignatureValue(AsnSequence seq) {
        Enumeration e = seq.getObjects();

        this.r = (AsnInteger) e.nextElement();
        this.s = (AsnInteger) e.nextElement();
    }

    /**
     * Returns the argument unchanged if it is already a SignatureValue, null for null, and
     * otherwise parses it as a sequence.
     */
    public static SignatureValue getInstance(Object o) {
        if (o instanceof SignatureValue) {
            return (SignatureValue) o;
        } else if (o != null) {
            return new SignatureValue(AsnSequence.getInstance(o));
        }

        return null;
    }

    public SignatureValue(BigInteger r, BigInteger s) {
        this.r = new AsnInteger(r);
        this.s = new AsnInteger(s);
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
    public AsnPrimitive toPrimitive() {
        AsnVector v = new AsnVector(2);

        v.add(r);
        v.add(s);

        return new EncodedSequence(v);
    }
}
