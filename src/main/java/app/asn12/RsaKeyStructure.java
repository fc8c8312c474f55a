package app.asn12;

import java.math.BigInteger;
import java.util.Enumeration;

import qi0.b1_2;
import qi0.e1_2;
import qi0.e_2;
import qi0.f_2;
import qi0.k_2;
import qi0.m_2;
import qi0.o0_2;
import qi0.o_2;
import qi0.r_2;
import qi0.s;
import qi0.x0_2;
import qi0.z_2;

public final class RsaKeyStructure
    extends m_2
{
    public s  seq;

    /**
     * Returns the contents of the first z_2 element whose a equals tagNo, or null when none
     * matches.
     */
    public final r_2 findTagged(int tagNo) {
        for (Enumeration e = seq.G(); e.hasMoreElements();) {
            e_2 o = (e_2) e.nextElement();
            if (o instanceof z_2 && ((z_2) o).a == tagNo) {
                return ((z_2) o).E();
            }
        }
        return null;
    }

    /**
     * An existing instance is returned as is. null yields null.
     */
    public static RsaKeyStructure getInstance(
        Object o)
    {
        if (o instanceof RsaKeyStructure) {
            return (RsaKeyStructure) o;
        } else if (o != null) {
            return new RsaKeyStructure(s.C(o));
        }

        return null;
    }

    public RsaKeyStructure(
        s seq)
    {
        this.seq = seq;
    }

    public RsaKeyStructure(
        int modulusBitLength,
        BigInteger modulus, o0_2 extensions,
        e_2 privateExp) {
        // Byte length rounds the bit length up: 2047 or 2048 bits both give 256.
        byte[] m = ul0.b_2.a((modulusBitLength + 7) / 8, modulus);
        f_2 v = new f_2(4);
        // Element order matters: getModulus reads index 1, so the modulus must stay second.
        v.a(new k_2(1L));
        v.a(new x0_2(m));
        // Optional parts carry tags 0 and 1, and findTagged finds them by tag, not position.
        if (privateExp != null) {
            v.a(new e1_2(true, 0, privateExp));
        }
        if (extensions != null) {
            v.a(new e1_2(true, 1, extensions));
        }
        seq = new b1_2(v);
    }

    @Override
    public final r_2 e() {
        return seq;
    }

    public final BigInteger getModulus() {
        o_2 n = (o_2) seq.F(1);
        // Signum 1 reads the bytes as unsigned, so a set high bit still gives a positive modulus.
        return new BigInteger(1, n.F());
    }

    public final o0_2 getExtraParams() {
        return (o0_2) findTagged(1);
    }
}
