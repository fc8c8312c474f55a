package asn1.x509.extension;

import qi0.b1_2;
import qi0.k_2;
import qi0.m_2;
import qi0.o_2;
import qi0.r_2;
import qi0.s;
import qi0.x0_2;

/**
 * Holds a key identifier and a serial number, always in that order.
 */
public final class KeyIdAndSerial extends m_2 {
    public o_2 keyIdentifier;
    public k_2 serialNumber;

    /**
     * Reads index 0 as the key identifier and index 1 as the serial number; e() writes them in the
     * same order.
     */
    public KeyIdAndSerial(s seq) {
        keyIdentifier = (o_2) seq.F(0);
        serialNumber = (k_2) seq.F(1);
    }

    /**
     * The key bytes go through ul0.a_2.b before wrapping, so later edits to keyId do not reach
     * this object.
     */
    public KeyIdAndSerial(byte[] keyId, int serial) {
        keyIdentifier = new x0_2(ul0.a_2.b(keyId));
        serialNumber = new k_2(serial);
    }

    @Override
    public final r_2 e() {
        qi0.f_2 vector = new qi0.f_2(2);
        vector.a(keyIdentifier);
        vector.a(serialNumber);
        return new b1_2(vector);
    }
}
