package app.crypto.params;

import javax.crypto.spec.PBEKeySpec;
import org.bouncycastle.asn1.ASN1ObjectIdentifier;
import org.bouncycastle.asn1.x509.AlgorithmIdentifier;

/**
 * A PBEKeySpec that also carries a parameters object, stored as given and possibly null.
 */
public final class PbeKeyParameterSpec extends PBEKeySpec {
    public AlgorithmIdentifier parameters;

    static {
        // reads the default identifier so its holder class gets initialised
        ASN1ObjectIdentifier defaultOid = org.bouncycastle.asn1.pkcs.PKCSObjectIdentifiers.id_hmacWithSHA1;
    }

    /**
     * base constructor - for use with PBE.
     *
     * @param password A character array of characters making up the password.
     */
    public PbeKeyParameterSpec(
            char[]         password,
            byte[]              salt,
            int            iterationCount,
            int            keyLength,
            AlgorithmIdentifier parameters) {
        // PBEKeySpec rejects a null or empty salt and a non-positive iteration count or key
        // length, before parameters is assigned.
        super(password, salt, iterationCount, keyLength);

        this.parameters = parameters;
    }
}
