package asn1.x509.extension;

import androidx.camera.core.m0_2;

import java.math.BigInteger;

import qi0.b1_2;
import qi0.k_2;
import qi0.m_2;
import qi0.o_2;
import qi0.r_2;
import qi0.s;
import qi0.x0_2;

/**
 * Seed plus four integers; the fifth, cofactor, is optional.
 */
public final class SeededIntegerParameters extends m_2 {
    public final byte[] seed;
    public final BigInteger prime;
    public final BigInteger subprime;
    public final BigInteger generator;
    public final BigInteger cofactor;

    /**
     * An instance of this class is returned as is, and null gives null. Anything else is parsed as
     * a sequence.
     */
    public static SeededIntegerParameters getInstance(Object obj) {
        if (obj instanceof SeededIntegerParameters) {
            return (SeededIntegerParameters) obj;
        }

        if (obj != null) {
            return new SeededIntegerParameters(s.C(obj));
        }

        return null;
    }

    public SeededIntegerParameters(s seq) {
        // Only sizes 4 and 5 are accepted. Any other size throws, with the size in the message.
        if (seq.size() != 4 && seq.size() != 5) {
            throw new IllegalArgumentException(EncodingHelpers.appendSize(seq, m0_2.c("invalid sequence: size = ")));
        }
        // Index 0 holds the seed bytes and indexes 1 to 3 the three required integers. This order
        // must match e().
        this.seed = ul0.a_2.b(o_2.C(seq.F(0)).F());
        this.prime = k_2.C(seq.F(1)).G();
        this.subprime = k_2.C(seq.F(2)).G();
        this.generator = k_2.C(seq.F(3)).G();
        // Index 4 is present only in the 5-element form; otherwise cofactor stays null.
        if (seq.size() == 5) {
            this.cofactor = k_2.C(seq.F(4)).G();
        } else {
            this.cofactor = null;
        }
    }

    public SeededIntegerParameters(byte[] seed, BigInteger prime, BigInteger subprime, BigInteger generator, BigInteger cofactor) {
        // The seed is stored through ul0.a_2.b, so the caller's array is not kept as given.
        this.seed = ul0.a_2.b(seed);
        this.prime = prime;
        this.subprime = subprime;
        this.generator = generator;
        this.cofactor = cofactor;
    }

    // Only the last value is given; the other three are zero.
    public SeededIntegerParameters(byte[] seed, int cofactor) {
        this(seed, BigInteger.valueOf(0L), BigInteger.valueOf(0L), BigInteger.valueOf(0L), BigInteger.valueOf((long) cofactor));
    }

    @Override
    public final
    r_2 e() {
        qi0.f_2 vector = new qi0.f_2(5);
        vector.a(new x0_2(this.seed));
        vector.a(new k_2(this.prime));
        vector.a(new k_2(this.subprime));
        vector.a(new k_2(this.generator));
        BigInteger cofactor = this.cofactor;
        // A null cofactor is left out, so the output round-trips as the 4-element form.
        if (cofactor != null) {
            vector.a(new k_2(cofactor));
        }
        return new b1_2(vector);
    }

    /**
     * Returns the seed through ul0.a_2.b rather than the stored field itself.
     */
    public final byte[] getSeed() {
        return ul0.a_2.b(this.seed);
    }
}
