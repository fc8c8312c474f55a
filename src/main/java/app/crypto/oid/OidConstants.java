/*
 * Defines one object identifier constant, built once in the static initializer by appending arcs
 * 1, 5 and 1 to a fixed base.
 */
package app.crypto.oid;

import org.bouncycastle.asn1.ASN1ObjectIdentifier;

public final class OidConstants {
    // 1.3.6.1.4.1.3029.1.5.1
    public static final ASN1ObjectIdentifier ROOT;

    static {
        ASN1ObjectIdentifier base = new ASN1ObjectIdentifier("1.3.6.1.4.1.3029");
        ASN1ObjectIdentifier child = base.branch("1");
        ASN1ObjectIdentifier grandchild = child.branch("5");
        ROOT = grandchild.branch("1");
    }
}
