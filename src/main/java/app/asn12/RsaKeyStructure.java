/*
 * Wraps an ASN.1 SEQUENCE holding an RSA key: a version INTEGER of 1, the modulus as an unsigned
 * OCTET STRING, then an optional explicitly tagged [0] private exponent and an optional explicitly
 * tagged [1] bit string of extra parameters. It is either built from these parts as a DER sequence
 * or wrapped around an existing sequence through getInstance. toASN1Primitive returns that same
 * sequence, and the accessors read it by position and tag, so a wrapped sequence must follow this
 * layout.
 */
package app.asn12;

import java.math.BigInteger;
import java.util.Enumeration;

import org.bouncycastle.asn1.DERSequence;
import org.bouncycastle.asn1.DERTaggedObject;
import org.bouncycastle.asn1.ASN1Encodable;
import org.bouncycastle.asn1.ASN1EncodableVector;
import org.bouncycastle.asn1.ASN1Integer;
import org.bouncycastle.asn1.ASN1Object;
import org.bouncycastle.asn1.DERBitString;
import org.bouncycastle.asn1.ASN1OctetString;
import org.bouncycastle.asn1.ASN1Primitive;
import org.bouncycastle.asn1.ASN1Sequence;
import org.bouncycastle.asn1.DEROctetString;
import org.bouncycastle.asn1.ASN1TaggedObject;

public final class RsaKeyStructure
    extends ASN1Object
{
    /**
     * Public and mutable; encoding, getModulus and findTagged all read this one sequence.
     */
    public ASN1Sequence  seq;

    /**
     * Returns the contents of the first ASN1TaggedObject element whose a equals tagNo, or null when none
     * matches.
     */
    public final ASN1Primitive findTagged(int tagNo) {
        for (Enumeration e = seq.getObjects(); e.hasMoreElements();) {
            ASN1Encodable o = (ASN1Encodable) e.nextElement();
            if (o instanceof ASN1TaggedObject && ((ASN1TaggedObject) o).getTagNo() == tagNo) {
                // Works only with explicit tagging, which the building constructor uses for both
                // [0] and [1].
                return ((ASN1TaggedObject) o).getExplicitBaseObject().toASN1Primitive();
            }
        }
        return null;
    }

    public static RsaKeyStructure getInstance(
        Object o)
    {
        if (o instanceof RsaKeyStructure) {
            return (RsaKeyStructure) o;
        } else if (o != null) {
            // Other non-null input goes through ASN1Sequence.getInstance, which throws
            // IllegalArgumentException for objects it cannot turn into a sequence; null gives
            // null.
            return new RsaKeyStructure(ASN1Sequence.getInstance(o));
        }

        return null;
    }

    public RsaKeyStructure(
        ASN1Sequence seq)
    {
        this.seq = seq;
    }

    public RsaKeyStructure(
        int modulusBitLength,
        BigInteger modulus, DERBitString extensions,
        ASN1Encodable privateExp) {
        // (bits + 7) / 8 rounds up to whole bytes: 2047 and 2048 both give 256 and 2049 gives 257.
        // The modulus is left-padded with zeros to that width, so the octet string length follows
        // the key size, not the value.
        byte[] m = org.bouncycastle.util.BigIntegers.asUnsignedByteArray((modulusBitLength + 7) / 8, modulus);
        ASN1EncodableVector v = new ASN1EncodableVector(4);
        v.add(new ASN1Integer(1L));
        v.add(new DEROctetString(m));
        if (privateExp != null) {
            // true makes the tag explicit, which is what findTagged's getExplicitBaseObject
            // expects.
            v.add(new DERTaggedObject(true, 0, privateExp));
        }
        if (extensions != null) {
            v.add(new DERTaggedObject(true, 1, extensions));
        }
        seq = new DERSequence(v);
    }

    @Override
    public final ASN1Primitive toASN1Primitive() {
        return seq;
    }

    public final BigInteger getModulus() {
        // Index 1 is the octet string after the version; signum 1 reads the bytes as non-negative,
        // so a leading 0x80 byte does not make the modulus negative.
        ASN1OctetString n = (ASN1OctetString) seq.getObjectAt(1);
        return new BigInteger(1, n.getOctets());
    }

    public final DERBitString getExtraParams() {
        // When no [1] element exists, findTagged's null passes through the cast.
        return (DERBitString) findTagged(1);
    }
}
