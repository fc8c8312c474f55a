package dorvelor;

import org.bouncycastle.asn1.ASN1Object;

/** Holds the shared {@link EcCoding} instance. */
public final class EcUtilHolder extends ASN1Object {

    /**
     * One instance is shared by all callers. EcCoding holds no fields.
     */
    public static EcCoding util = new EcCoding();
}
