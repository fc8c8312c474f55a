/*
 * Holds a seed plus prime, subprime, generator and an optional cofactor, read from or written as a
 * DER sequence of four or five elements in that order. getInstance accepts an existing instance,
 * anything ASN1Sequence can convert, or null. toASN1Primitive leaves out the cofactor when it is
 * null, so a four-element input encodes back to four elements.
 */
package asn1.x509.extension;

import androidx.camera.core.StringBuilderFactory;

import java.math.BigInteger;

import org.bouncycastle.asn1.DERSequence;
import org.bouncycastle.asn1.ASN1Integer;
import org.bouncycastle.asn1.ASN1Object;
import org.bouncycastle.asn1.ASN1OctetString;
import org.bouncycastle.asn1.ASN1Primitive;
import org.bouncycastle.asn1.ASN1Sequence;
import org.bouncycastle.asn1.DEROctetString;
import org.bouncycastle.asn1.ASN1EncodableVector;
import org.bouncycastle.util.Arrays;

public final class SeededIntegerParameters extends ASN1Object {
    public final byte[] seed;
    public final BigInteger prime;
    public final BigInteger subprime;
    public final BigInteger generator;
    public final BigInteger cofactor;

    /**
     * Returns the same object for an instance and null for null; otherwise it parses. Input that
     * is not a sequence fails inside ASN1Sequence.getInstance.
     */
    public static SeededIntegerParameters getInstance(Object obj) {
        if (obj instanceof SeededIntegerParameters) {
            return (SeededIntegerParameters) obj;
        }

        if (obj != null) {
            return new SeededIntegerParameters(ASN1Sequence.getInstance(obj));
        }

        return null;
    }

    public SeededIntegerParameters(ASN1Sequence seq) {
        // Only sizes 4 and 5 pass; for a three-element sequence the message ends with size = 3.
        if (seq.size() != 4 && seq.size() != 5) {
            throw new IllegalArgumentException(EncodingHelpers.appendSize(seq, StringBuilderFactory.create("invalid sequence: size = ")));
        }
        // Each getInstance call throws if its position holds the wrong type, for example an
        // integer where the seed octet string belongs.
        this.seed = Arrays.clone(ASN1OctetString.getInstance(seq.getObjectAt(0)).getOctets());
        this.prime = ASN1Integer.getInstance(seq.getObjectAt(1)).getValue();
        this.subprime = ASN1Integer.getInstance(seq.getObjectAt(2)).getValue();
        this.generator = ASN1Integer.getInstance(seq.getObjectAt(3)).getValue();
        if (seq.size() == 5) {
            this.cofactor = ASN1Integer.getInstance(seq.getObjectAt(4)).getValue();
        } else {
            // A missing fifth element leaves cofactor null, which toASN1Primitive treats as
            // absent.
            this.cofactor = null;
        }
    }

    public SeededIntegerParameters(byte[] seed, BigInteger prime, BigInteger subprime, BigInteger generator, BigInteger cofactor) {
        // The seed is stored through Arrays.clone, so the caller's array is not kept as given.
        this.seed = Arrays.clone(seed);
        this.prime = prime;
        this.subprime = subprime;
        this.generator = generator;
        this.cofactor = cofactor;
    }

    // Only the last value is given; the other three are zero.
    public SeededIntegerParameters(byte[] seed, int cofactor) {
        // For example, a seed with cofactor 2 encodes as seed, 0, 0, 0, 2, a five-element
        // sequence.
        this(seed, BigInteger.valueOf(0L), BigInteger.valueOf(0L), BigInteger.valueOf(0L), BigInteger.valueOf((long) cofactor));
    }

    @Override
    public final
    ASN1Primitive toASN1Primitive() {
        ASN1EncodableVector vector = new ASN1EncodableVector(5);
        vector.add(new DEROctetString(this.seed));
        vector.add(new ASN1Integer(this.prime));
        vector.add(new ASN1Integer(this.subprime));
        vector.add(new ASN1Integer(this.generator));
        BigInteger cofactor = this.cofactor;
        if (cofactor != null) {
            vector.add(new ASN1Integer(cofactor));
        }
        return new DERSequence(vector);
    }

    /**
     * Returns the seed through Arrays.clone rather than the stored field itself.
     */
    public final byte[] getSeed() {
        return Arrays.clone(this.seed);
    }
}
