package app.oid;

import asn1.ObjectIdentifier;

/**
 * Constants are evaluated once when the interface is initialized; vendorOid and enabled depend on
 * helper methods that run at that time.
 */
public interface OidConstants {
    public static final ObjectIdentifier productOid = new ObjectIdentifier("1.2.410.200004.1.4");
    public static final ObjectIdentifier sourceOid = new ObjectIdentifier("1.2.410.200004.1.7");
    public static final ObjectIdentifier vendorOid = createVendorOid();

    static ObjectIdentifier createVendorOid() {
        // Only the second identifier is kept; the first one is created and discarded.
        new ObjectIdentifier("1.2.410.200004.1.15");
        return new ObjectIdentifier("1.2.410.200004.7.1.1.1");
    }

    boolean enabled = checkEnabled();

    static boolean checkEnabled() {
        // The identifier is created and discarded; the flag is always true.
        new ObjectIdentifier("1.2.840.113549.1.9.16.0.24");
        return true;
    }
}
