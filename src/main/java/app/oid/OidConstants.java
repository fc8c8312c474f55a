package app.oid;

import org.bouncycastle.asn1.ASN1ObjectIdentifier;

/**
 * Constants are evaluated once when the interface is initialized; vendorOid and enabled depend on
 * helper methods that run at that time.
 */
public interface OidConstants {
    public static final ASN1ObjectIdentifier productOid = new ASN1ObjectIdentifier("1.2.410.200004.1.4");
    public static final ASN1ObjectIdentifier sourceOid = new ASN1ObjectIdentifier("1.2.410.200004.1.7");
    public static final ASN1ObjectIdentifier vendorOid = createVendorOid();

    static ASN1ObjectIdentifier createVendorOid() {
        // Only the second identifier is kept; the first one is created and discarded.
        new ASN1ObjectIdentifier("1.2.410.200004.1.15");
        return new ASN1ObjectIdentifier("1.2.410.200004.7.1.1.1");
    }

    boolean enabled = checkEnabled();

    static boolean checkEnabled() {
        // The identifier is created and discarded; the flag is always true.
        new ASN1ObjectIdentifier("1.2.840.113549.1.9.16.0.24");
        return true;
    }
}
