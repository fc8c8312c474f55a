package dorvelor;

import java.math.BigInteger;

import org.bouncycastle.asn1.ASN1EncodableVector;
import org.bouncycastle.asn1.ASN1Integer;
import org.bouncycastle.asn1.ASN1Object;
import org.bouncycastle.asn1.ASN1Primitive;
import org.bouncycastle.asn1.DERSequence;
import org.bouncycastle.asn1.ASN1ObjectIdentifier;
import org.bouncycastle.asn1.x9.X9ObjectIdentifiers;
import org.bouncycastle.asn1.ASN1Sequence;

/**
 * Field identifier of a curve:
 * <p>
 * <pre>
 * FieldId ::= SEQUENCE {
 *          fieldType   OBJECT IDENTIFIER,
 *          parameters  ANY DEFINED BY fieldType
 *  }
 * </pre>
 * <ul>
 * <li><b>fieldType</b>
 * identifies the finite field of definition
 * <li><b>parameters</b>
 * the prime of a prime field or the description of a characteristic-two field
 * </ul>
 */
public final class EcFieldParams extends ASN1Object implements X9ObjectIdentifiers {

    /* -- DATA -- */

    /**
     * This fieldType field Identifies the finite field of definition
     */
    public ASN1ObjectIdentifier fieldType;

    /**
     * The parameters belonging to the field type
     */
    public ASN1Primitive parameters;


    /* -- CONSTRUCTORS -- */

    /**
     * Prime field with the given prime.
     *
     * @param integer the prime
     */
    public EcFieldParams(BigInteger integer) {
        super();
        this.fieldType = X9ObjectIdentifiers.prime_field;
        // The prime is stored as an ASN.1 integer.
        this.parameters = new ASN1Integer(integer);
    }

    /**
     * Characteristic-two field of degree m, with a trinomial basis
     * when k2 and k3 are 0 and a pentanomial basis otherwise.
     */
    public EcFieldParams(int m, int k1, int k2, int k3) {
        super();
        this.fieldType = X9ObjectIdentifiers.characteristic_two_field;

        /* The degree, followed by the basis type and its parameters.
         */
        ASN1EncodableVector seq = new ASN1EncodableVector(3);
        // The degree m always comes first, followed by the basis identifier and its parameters.
        seq.add(new ASN1Integer(m));

        // k2 == 0 selects the trinomial basis. k3 must then be 0 as well, and only k1 is written.
        if (k2 == 0) {
            if (k3 != 0) {
                throw new IllegalArgumentException(
                        "inconsistent k values"
                );
            }
            seq.add(X9ObjectIdentifiers.tpBasis);
            seq.add(new ASN1Integer(k1));
        } else {
            // A pentanomial needs strictly increasing values k1 < k2 < k3, e.g. 3, 6, 7. Equal or
            // descending values throw.
            if (k2 <= k1 || k3 <= k2) {
                throw new IllegalArgumentException(
                        "inconsistent k values"
                );
            }
            seq.add(X9ObjectIdentifiers.ppBasis);
            // The three k values are nested in their own sequence after the basis identifier.
            ASN1EncodableVector pentanomial = new ASN1EncodableVector(3);
            pentanomial.add(new ASN1Integer(k1));
            pentanomial.add(new ASN1Integer(k2));
            pentanomial.add(new ASN1Integer(k3));
            seq.add(new DERSequence(pentanomial));
        }

        this.parameters = new DERSequence(seq);
    }

    /**
     * Reads the field type and parameters from a sequence.
     *
     * @param sequence the encoded field identifier
     */
    public EcFieldParams(ASN1Sequence sequence) {
        super();
        // Element 0 must be an object identifier. Element 1 is kept as is and is not checked
        // against the field type.
        this.fieldType = ASN1ObjectIdentifier.getInstance(
                sequence.getObjectAt(0)
        );
        this.parameters = sequence.getObjectAt(1).toASN1Primitive();
    }


    /**
     * Returns the associated ASN.1 object form of
     * this instance.
     */
    @Override
    public final ASN1Primitive toASN1Primitive() {
        // fieldType always comes first, then its parameters, matching the FieldId layout.
        ASN1EncodableVector seq = new ASN1EncodableVector(2);
        seq.add(this.fieldType);
        seq.add(this.parameters);
        return new DERSequence(seq);
    }
}
