/*
 * Holds shared ASN.1 object identifier constants, built with Bouncy Castle's ASN1ObjectIdentifier
 * from dotted-decimal strings under one enterprise arc. Two factory methods supply the root and
 * arc-13 constants. The other constants are direct children of the arc-13 value, numbered 1 to 4,
 * 21 to 24 and 41 to 44. All fields are set once, in declaration order, when the interface is
 * first initialized, and READY is set last by initReady, which always returns true.
 */
package app.asn1;

import org.bouncycastle.asn1.ASN1ObjectIdentifier;

public interface ObjectIdentifiers {
    /**
     * Built by the factory below; its value is the 12.2 sub-arc, not the bare enterprise arc.
     */
    public static final ASN1ObjectIdentifier GOOGLE_ROOT_OID = createGoogleRootOid();
    public static final ASN1ObjectIdentifier GOOGLE_ARC_13_OID = createGoogleArc13Oid();
    /**
     * Each constant from here through 44 is a child of GOOGLE_ARC_13_OID's value; a malformed
     * string would make the constructor throw and fail initialization of the whole interface.
     */
    public static final ASN1ObjectIdentifier GOOGLE_ARC_13_2_1_OID = new ASN1ObjectIdentifier("1.3.6.1.4.1.11591.13.2.1");
    public static final ASN1ObjectIdentifier GOOGLE_ARC_13_2_2_OID = new ASN1ObjectIdentifier("1.3.6.1.4.1.11591.13.2.2");
    public static final ASN1ObjectIdentifier GOOGLE_ARC_13_2_3_OID = new ASN1ObjectIdentifier("1.3.6.1.4.1.11591.13.2.3");
    public static final ASN1ObjectIdentifier GOOGLE_ARC_13_2_4_OID = new ASN1ObjectIdentifier("1.3.6.1.4.1.11591.13.2.4");
    public static final ASN1ObjectIdentifier GOOGLE_ARC_13_2_21_OID = new ASN1ObjectIdentifier("1.3.6.1.4.1.11591.13.2.21");
    public static final ASN1ObjectIdentifier GOOGLE_ARC_13_2_22_OID = new ASN1ObjectIdentifier("1.3.6.1.4.1.11591.13.2.22");
    public static final ASN1ObjectIdentifier GOOGLE_ARC_13_2_23_OID = new ASN1ObjectIdentifier("1.3.6.1.4.1.11591.13.2.23");
    public static final ASN1ObjectIdentifier GOOGLE_ARC_13_2_24_OID = new ASN1ObjectIdentifier("1.3.6.1.4.1.11591.13.2.24");
    public static final ASN1ObjectIdentifier GOOGLE_ARC_13_2_41_OID = new ASN1ObjectIdentifier("1.3.6.1.4.1.11591.13.2.41");
    public static final ASN1ObjectIdentifier GOOGLE_ARC_13_2_42_OID = new ASN1ObjectIdentifier("1.3.6.1.4.1.11591.13.2.42");
    public static final ASN1ObjectIdentifier GOOGLE_ARC_13_2_43_OID = new ASN1ObjectIdentifier("1.3.6.1.4.1.11591.13.2.43");
    public static final ASN1ObjectIdentifier GOOGLE_ARC_13_2_44_OID = new ASN1ObjectIdentifier("1.3.6.1.4.1.11591.13.2.44");

    /**
     * Interface static methods are implicitly public, so other code can call this factory too;
     * each call builds a new object with the same value.
     */
    static ASN1ObjectIdentifier createGoogleRootOid() {
        new ASN1ObjectIdentifier("1.3.6.1.4.1.11591.1");
        new ASN1ObjectIdentifier("1.3.6.1.4.1.11591.2");
        new ASN1ObjectIdentifier("1.3.6.1.4.1.11591.2.1");
        new ASN1ObjectIdentifier("1.3.6.1.4.1.11591.2.1.1");
        new ASN1ObjectIdentifier("1.3.6.1.4.1.11591.3");
        new ASN1ObjectIdentifier("1.3.6.1.4.1.11591.12");

        return new ASN1ObjectIdentifier("1.3.6.1.4.1.11591.12.2");
    }

    static ASN1ObjectIdentifier createGoogleArc13Oid() {
        new ASN1ObjectIdentifier("1.3.6.1.4.1.11591.13");

        return new ASN1ObjectIdentifier("1.3.6.1.4.1.11591.13.2");
    }

    static boolean initReady() {
        new ASN1ObjectIdentifier("1.3.6.1.4.1.11591.14");
        new ASN1ObjectIdentifier("1.3.6.1.4.1.11591.14.1");
        ASN1ObjectIdentifier arc15 = new ASN1ObjectIdentifier("1.3.6.1.4.1.11591.15");
        arc15.branch("1");

        return true;
    }

    /**
     * Declared after every other constant, so its initializer runs last; because it is not a
     * compile-time constant, reading it forces the interface to initialize.
     */
    public static final boolean READY = initReady();
}
