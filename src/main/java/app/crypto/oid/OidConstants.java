package app.crypto.oid;

import asn1.ObjectIdentifier;

public final class OidConstants {
    // 1.3.6.1.4.1.3029.1.5.1
    public static final ObjectIdentifier ROOT;

    static {
        // Each constructor call appends one arc to its parent, which builds up the dotted ROOT
        // value noted above.
        ObjectIdentifier base = new ObjectIdentifier("1.3.6.1.4.1.3029");
        ObjectIdentifier child = new ObjectIdentifier(base, "1");
        ObjectIdentifier grandchild = new ObjectIdentifier(child, "5");
        ROOT = new ObjectIdentifier(grandchild, "1");
    }
}
