/*
 * Holds one ASN.1 primitive describing curve parameters and returns it unchanged from
 * toASN1Primitive. The constructors set it to the DER NULL value, an object identifier, any
 * primitive, or the encoding of an X9ECParameters. fromObject turns loose input into an instance.
 */
package dorvelor;

import app.belsaro.config.StringFormats;

import androidx.camera.core.StringBuilderFactory;

import org.bouncycastle.asn1.ASN1Encodable;
import org.bouncycastle.asn1.ASN1Object;
import org.bouncycastle.asn1.ASN1Primitive;
import org.bouncycastle.asn1.DERNull;
import org.bouncycastle.asn1.x9.X9ECParameters;
import org.bouncycastle.asn1.ASN1ObjectIdentifier;

/**
 * Wraps the ASN.1 value that describes the curve parameters: a default
 * value, an object identifier or the explicit parameters.
 */
public final class EcKeyInfo extends ASN1Object implements ASN1Encodable {


    /* -- DATA -- */

    public ASN1Primitive value;


    /* -- CONSTRUCTORS -- */

    public EcKeyInfo() {
        super();
        // With no argument, the value is the shared DER NULL primitive.
        value = DERNull.INSTANCE;
    }

    public EcKeyInfo(ASN1ObjectIdentifier objectIdentifier) {
        super();
        value = objectIdentifier;
    }

    public EcKeyInfo(ASN1Primitive asn1Primitive) {
        super();
        value = asn1Primitive;
    }

    public EcKeyInfo(final X9ECParameters numericValue) {
        super();
        this.value = null;
        // The stored value is the primitive encoding of numericValue, which must be non-null.
        this.value = numericValue.toASN1Primitive();
    }


    /* -- CONVERSION -- */

    public static EcKeyInfo fromObject(Object value) {
        // A null input returns null instead of throwing, and an existing EcKeyInfo is returned as
        // the same object.
        if ((value == null) || value instanceof EcKeyInfo) {
            return (EcKeyInfo) value;
        }

        if (value instanceof ASN1Primitive) {
            return new EcKeyInfo((ASN1Primitive) value);
        }

        // The bytes are parsed as one ASN.1 object, and any parse exception becomes an
        // IllegalArgumentException whose message is built from the caught exception.
        if (value instanceof byte[]) {
            try {
                return new EcKeyInfo(
                        ASN1Primitive.fromByteArray((byte[]) value)
                );
            } catch (Exception e) {
                throw new IllegalArgumentException(
                        StringFormats.appendExceptionMessage(
                                e,
                                StringBuilderFactory.create(
                                        "unable to parse encoded " +
                                                "data: "
                                )
                        )
                );
            }
        }

        // Input of any other type, such as a String, is rejected.
        throw new IllegalArgumentException(
                "unknown object in getInstance()"
        );
    }

    @Override
    public final ASN1Primitive toASN1Primitive() {
        return value;
    }
}
