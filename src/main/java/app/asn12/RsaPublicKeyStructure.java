package app.asn12;

import java.math.BigInteger;

import qi0.b1_2;
import qi0.e1_2;
import qi0.e_2;
import qi0.f_2;
import qi0.k_2;
import qi0.m_2;
import qi0.o0_2;
import qi0.r_2;
import qi0.s;
import qi0.x0_2;

public final class RsaPublicKeyStructure
        extends m_2
{
    public s  seq;

    public RsaPublicKeyStructure(
            BigInteger modulus, o0_2 extensions, e_2 publicExponent) {
        byte[] m = ul0.b_2.b(modulus);

        f_2 v = new f_2(4);
        // Same order as RsaKeyStructure: 1, modulus, tag 0, then optional tag 1.
        v.a(new k_2(1L));
        v.a(new x0_2(m));
        // Tag 0 is always written. publicExponent is not null-checked here.
        v.a(new e1_2(true, 0, publicExponent));
        if (extensions != null) {
            v.a(new e1_2(true, 1, extensions));
        }
        seq = new b1_2(v);
    }

    @Override
    public final r_2 e() {
        return seq;
    }
}
