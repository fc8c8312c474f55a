package dorvelor;

import java.math.BigInteger;

import org.bouncycastle.math.ec.ECAlgorithms;
import org.bouncycastle.math.ec.ECCurve;
import org.bouncycastle.math.ec.ECFieldElement;

import org.bouncycastle.asn1.ASN1EncodableVector;
import org.bouncycastle.asn1.ASN1Object;
import org.bouncycastle.asn1.ASN1Primitive;
import org.bouncycastle.asn1.DEROctetString;
import org.bouncycastle.asn1.DERSequence;
import org.bouncycastle.asn1.ASN1ObjectIdentifier;
import org.bouncycastle.asn1.x9.X9ObjectIdentifiers;

import org.bouncycastle.util.Arrays;

/**
 * ASN.1 encoding of a curve: its a- and b-coefficients as octet strings,
 * followed by the seed when one is present.
 */
public final class EcCurveParams extends ASN1Object implements X9ObjectIdentifiers {

    public ECCurve curve;
    public byte[] seed;
    public ASN1ObjectIdentifier curveType = null;

    public EcCurveParams(ECCurve curve, byte[] seed) {
        super();
        this.curve = curve;
        // An absent seed stays null, so the encoding gets no seed element.
        this.seed = Arrays.clone(seed);
        /**
         * Set the CurveType according to the type of ECCurve we have
         */
        if (ECAlgorithms.isFpCurve(this.curve)) {
            this.curveType = X9ObjectIdentifiers.prime_field;
        } else if (ECAlgorithms.isF2mCurve(this.curve)) {
            this.curveType = X9ObjectIdentifiers.characteristic_two_field;
        } else {
            throw new IllegalArgumentException("This type of ECCurve is " + "not implemented");
        }
    }


    @Override
    public final ASN1Primitive toASN1Primitive() {
        DEROctetString octet;
        // Room for a, b and the optional seed, in that order.
        ASN1EncodableVector pubValue = new ASN1EncodableVector(3);

        /**
         * parameter: byte length of a coefficient, derived from its field size
         */
        int len;

        /**
         * parameter: used to keep the bigInteger value
         */
        BigInteger bigIntCoefficient;

        /**
         * parameter: used for storing the a field coefficient
         */
        ECFieldElement aJsTpCoef;

        /**
         * parameter: used for storing the b field coefficient
         */
        ECFieldElement bJsTpCoef;

        // Both field types encode the same way: a, then b, each padded to the field's byte width.
        if (this.curveType.equals(X9ObjectIdentifiers.prime_field)) {

            /**
             * The first member would be a content octet that
             * represents the a-coefficient of the underlying
             * elliptical curve.
             */
            aJsTpCoef = this.curve.getA();
            bigIntCoefficient = aJsTpCoef.toBigInteger();
            // The field size in bits is rounded up to whole bytes, e.g. 256 bits give 32 bytes and
            // 233 bits give (233+7)/8 = 30.
            len = (aJsTpCoef.getFieldSize() + 7) / 8;
            // A fixed width keeps small coefficients at full length, e.g. a = 0 on a 256-bit field
            // encodes as 32 zero bytes.
            octet = new DEROctetString(
                    EcUtilHolder.util.toFixedBytes(
                            bigIntCoefficient,
                            len
                    )
            );
            pubValue.add(octet);

            /**
             * The second member is the octet string of the b-coefficient
             * of the curve.
             */
            bJsTpCoef = this.curve.getB();
            bigIntCoefficient = bJsTpCoef.toBigInteger();
            len = (bJsTpCoef.getFieldSize() + 7) / 8;
            octet = new DEROctetString(
                    EcUtilHolder.util.toFixedBytes(
                            bigIntCoefficient,
                            len
                    )
            );
            pubValue.add(octet);

        } else if (this.curveType.equals(X9ObjectIdentifiers.characteristic_two_field)) {

            /**
             * The first member would be a content octet that
             * represents the a-coefficient of the underlying
             * elliptical curve.
             */
            aJsTpCoef = this.curve.getA();
            bigIntCoefficient = aJsTpCoef.toBigInteger();
            len = (aJsTpCoef.getFieldSize() + 7) / 8;
            octet = new DEROctetString(
                    EcUtilHolder.util.toFixedBytes(
                            bigIntCoefficient,
                            len
                    )
            );
            pubValue.add(octet);

            /**
             * The second member is the octet string of the b-coefficient
             * of the curve.
             */
            bJsTpCoef = this.curve.getB();
            bigIntCoefficient = bJsTpCoef.toBigInteger();
            len = (bJsTpCoef.getFieldSize() + 7) / 8;
            octet = new DEROctetString(
                    EcUtilHolder.util.toFixedBytes(
                            bigIntCoefficient,
                            len
                    )
            );
            pubValue.add(octet);
        }

        /**
         * The seed is appended only when one was given
         */
        if (this.seed != null) {
            // The seed comes after both coefficients. A null seed leaves a two-element sequence.
            pubValue.add(
                    new DEROctetString(this.seed)
            );
        }

        /**
         * returns our ASN.1 primitive which represents our instance
         */
        return (new DERSequence(pubValue));
    }
}
