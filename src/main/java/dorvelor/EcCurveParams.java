package dorvelor;

import java.math.BigInteger;

import eccurve.ECAlgorithms;
import eccurve.ECCurve;
import eccurve.FieldElement;

import asn1.ASN1EncodableVector;
import org.bouncycastle.asn1.ASN1Object;
import org.bouncycastle.asn1.ASN1Primitive;
import asn1.AndListWriter;
import asn1.DEROctetString;
import asn1.DERSequence;
import org.bouncycastle.asn1.ASN1ObjectIdentifier;

import textcodec.ArrayHashing;

/**
 * ASN.1 encoding of a curve: its a- and b-coefficients as octet strings,
 * followed by the seed when one is present.
 */
public final class EcCurveParams extends ASN1Object implements EcObjectIdentifiers {

    public ECCurve curve;
    public byte[] seed;
    public ASN1ObjectIdentifier curveType = null;

    public EcCurveParams(ECCurve curve, byte[] seed) {
        super();
        this.curve = curve;
        // An absent seed stays null, so the encoding gets no seed element.
        this.seed = ArrayHashing.copyOf(seed);
        /**
         * Set the CurveType according to the type of ECCurve we have
         */
        if (ECAlgorithms.isFpCurve(this.curve)) {
            this.curveType = EcObjectIdentifiers.PRIME_FIELD;
        } else if (ECAlgorithms.isF2mCurve(this.curve)) {
            this.curveType = EcObjectIdentifiers.CHARACTERISTIC_TWO_FIELD;
        } else {
            throw new IllegalArgumentException("This type of ECCurve is " + "not implemented");
        }
    }


    @Override
    public final ASN1Primitive toASN1Primitive() {
        AndListWriter octet;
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
        FieldElement aJsTpCoef;

        /**
         * parameter: used for storing the b field coefficient
         */
        FieldElement bJsTpCoef;

        // Both field types encode the same way: a, then b, each padded to the field's byte width.
        if (this.curveType.matches(EcObjectIdentifiers.PRIME_FIELD)) {

            /**
             * The first member would be a content octet that
             * represents the a-coefficient of the underlying
             * elliptical curve.
             */
            aJsTpCoef = this.curve.coefficientA;
            bigIntCoefficient = aJsTpCoef.toBigInteger();
            // The field size in bits is rounded up to whole bytes, e.g. 256 bits give 32 bytes and
            // 233 bits give (233+7)/8 = 30.
            len = (aJsTpCoef.getFieldSize() + 7) / 8;
            // A fixed width keeps small coefficients at full length, e.g. a = 0 on a 256-bit field
            // encodes as 32 zero bytes.
            octet = new AndListWriter(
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
            bJsTpCoef = this.curve.coefficientB;
            bigIntCoefficient = bJsTpCoef.toBigInteger();
            len = (bJsTpCoef.getFieldSize() + 7) / 8;
            octet = new AndListWriter(
                    EcUtilHolder.util.toFixedBytes(
                            bigIntCoefficient,
                            len
                    )
            );
            pubValue.add(octet);

        } else if (this.curveType.matches(EcObjectIdentifiers.CHARACTERISTIC_TWO_FIELD)) {

            /**
             * The first member would be a content octet that
             * represents the a-coefficient of the underlying
             * elliptical curve.
             */
            aJsTpCoef = this.curve.coefficientA;
            bigIntCoefficient = aJsTpCoef.toBigInteger();
            len = (aJsTpCoef.getFieldSize() + 7) / 8;
            octet = new AndListWriter(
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
            bJsTpCoef = this.curve.coefficientB;
            bigIntCoefficient = bJsTpCoef.toBigInteger();
            len = (bJsTpCoef.getFieldSize() + 7) / 8;
            octet = new AndListWriter(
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
