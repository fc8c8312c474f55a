package app.asn12;

import java.math.BigInteger;
import java.util.Enumeration;

import org.bouncycastle.asn1.DERSequence;
import org.bouncycastle.asn1.DERTaggedObject;
import qi0.e_2;
import org.bouncycastle.asn1.ASN1EncodableVector;
import org.bouncycastle.asn1.ASN1Integer;
import org.bouncycastle.asn1.ASN1Object;
import org.bouncycastle.asn1.DERBitString;
import org.bouncycastle.asn1.ASN1OctetString;
import org.bouncycastle.asn1.ASN1Primitive;
import qi0.s;
import org.bouncycastle.asn1.DEROctetString;
import org.bouncycastle.asn1.ASN1TaggedObject;

public final class RsaKeyStructure
    extends ASN1Object
{
    public s  seq;

    /**
     * Returns the contents of the first ASN1TaggedObject element whose a equals tagNo, or null when none
     * matches.
     */
    public final ASN1Primitive findTagged(int tagNo) {
        for (Enumeration e = seq.G(); e.hasMoreElements();) {
            e_2 o = (e_2) e.nextElement();
            if (o instanceof ASN1TaggedObject && ((ASN1TaggedObject) o).a == tagNo) {
                return ((ASN1TaggedObject) o).E();
            }
        }
        return null;
    }

    /**
     * An existing instance is returned as is. null yields null.
     */
    public static RsaKeyStructure getInstance(
        Object o)
    {
        if (o instanceof RsaKeyStructure) {
            return (RsaKeyStructure) o;
        } else if (o != null) {
            return new RsaKeyStructure(s.C(o));
        }

        return null;
    }

    public RsaKeyStructure(
        s seq)
    {
        this.seq = seq;
    }

    public RsaKeyStructure(
        int modulusBitLength,
        BigInteger modulus, DERBitString extensions,
        e_2 privateExp) {
        // Byte length rounds the bit length up: 2047 or 2048 bits both give 256.
        byte[] m = ul0.b_2.a((modulusBitLength + 7) / 8, modulus);
        ASN1EncodableVector v = new ASN1EncodableVector(4);
        // Element order matters: getModulus reads index 1, so the modulus must stay second.
        v.add(new ASN1Integer(1L));
        v.add(new DEROctetString(m));
        // Optional parts carry tags 0 and 1, and findTagged finds them by tag, not position.
        if (privateExp != null) {
            v.add(new DERTaggedObject(true, 0, privateExp));
        }
        if (extensions != null) {
            v.add(new DERTaggedObject(true, 1, extensions));
        }
        seq = new DERSequence(v);
    }

    @Override
    public final ASN1Primitive e() {
        return seq;
    }

    public final BigInteger getModulus() {
        ASN1OctetString n = (ASN1OctetString) seq.F(1);
        // Signum 1 reads the bytes as unsigned, so a set high bit still gives a positive modulus.
        return new BigInteger(1, n.F());
    }

    public final DERBitString getExtraParams() {
        return (DERBitString) findTagged(1);
    }
}
