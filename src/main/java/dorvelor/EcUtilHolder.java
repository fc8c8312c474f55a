package dorvelor;

/** Holds the shared {@link EcCoding} instance. */
public final class EcUtilHolder {

    /**
     * One instance is shared by all callers. EcCoding holds no fields.
     */
    public static EcCoding util = new EcCoding();
}
