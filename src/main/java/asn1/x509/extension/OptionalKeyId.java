package asn1.x509.extension;

import qi0.b1_2;
import qi0.m_2;
import qi0.o_2;
import qi0.r_2;
import qi0.s;
import qi0.x0_2;

/**
 * Holds a key identifier that may be absent.
 */
public final class OptionalKeyId extends m_2 {
    public o_2 value;

    public OptionalKeyId(s seq) {
        // Any size other than exactly 1, including 0, leaves value null.
        value = seq.size() == 1 ? (o_2) seq.F(0) : null;
    }

    public OptionalKeyId(byte[] keyId) {
        value = new x0_2(keyId);
    }

    @Override
    public final r_2 e() {
        qi0.f_2 vector = new qi0.f_2(1);
        o_2 v = value;
        // A null value encodes as an empty sequence.
        if (v != null) {
            vector.a(v);
        }
        return new b1_2(vector);
    }
}
