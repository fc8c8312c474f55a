/*
 * Collects ASN1ObjectIdentifier constants as interface fields: most under the 1.3.14.3.2 arc, plus
 * one under 1.3.14.7.2.1.1. Interface fields are implicitly public, static and final, so each is
 * built once when the interface is initialized.
 */
package crypto.oid;

import org.bouncycastle.asn1.ASN1ObjectIdentifier;

public interface SecsigOids {
    ASN1ObjectIdentifier desEcbOid = createDesEcbOid();

    /**
     * A static interface method called from the desEcbOid initializer. Because it is public, other
     * callers can invoke it too, and each call returns a new identifier equal to desEcbOid.
     */
    static ASN1ObjectIdentifier createDesEcbOid()
    {
        // Only the last of these identifiers is kept.
        new ASN1ObjectIdentifier("1.3.14.3.2.2");
        new ASN1ObjectIdentifier("1.3.14.3.2.3");
        new ASN1ObjectIdentifier("1.3.14.3.2.4");
        ASN1ObjectIdentifier desEcbOid = new ASN1ObjectIdentifier("1.3.14.3.2.6");
        return desEcbOid;
    }

    ASN1ObjectIdentifier desCbcOid = new ASN1ObjectIdentifier("1.3.14.3.2.7");

    ASN1ObjectIdentifier desOfbOid = new ASN1ObjectIdentifier("1.3.14.3.2.8");

    ASN1ObjectIdentifier desCfbOid = new ASN1ObjectIdentifier("1.3.14.3.2.9");

    ASN1ObjectIdentifier desMacOid = new ASN1ObjectIdentifier("1.3.14.3.2.17");

    ASN1ObjectIdentifier sha1Oid = new ASN1ObjectIdentifier("1.3.14.3.2.26");

    ASN1ObjectIdentifier dsaSha1Oid = new ASN1ObjectIdentifier("1.3.14.3.2.27");

    ASN1ObjectIdentifier rsaSha1Oid = new ASN1ObjectIdentifier("1.3.14.3.2.29");

    ASN1ObjectIdentifier ecdsaOid = new ASN1ObjectIdentifier("1.3.14.7.2.1.1");
}
