/*
 * Represents a prime-field element as eight 32-bit limbs, least significant word first as in
 * Nat256, and implements f_2.b_2's arithmetic over it. Each operation allocates a new limb array,
 * hands the limbs to static helpers in n_2, Nat256 or AbstractECLookupTable, and wraps the result
 * in a new element. No method here changes an existing element's limbs. Operations that take
 * another element cast it to this class, so mixing element types throws ClassCastException.
 */
package crypto.sm2;

import app.util2.n_2;

import java.math.BigInteger;

import app.crypto.curve.f_2;
import org.bouncycastle.math.ec.AbstractECLookupTable;
import org.bouncycastle.math.raw.Nat256;
import org.bouncycastle.util.Arrays;

public final class Sm2P256FieldElement extends f_2.b_2 {
    public static final BigInteger MODULUS = new BigInteger(1, vl0.c_2.b("FFFFFFFEFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFF00000000FFFFFFFFFFFFFFFF"));
    /**
     * Public and stored by reference: the int[] constructor keeps the caller's array, so later
     * writes to that array change the element.
     */
    public int[] limbs;

    public Sm2P256FieldElement() {
        limbs = new int[8];
    }

    public Sm2P256FieldElement(BigInteger bigInteger) {
        // Accepts only 0 through MODULUS minus 1; null, negative or too-large values throw
        // IllegalArgumentException.
        if (bigInteger == null || bigInteger.signum() < 0 || bigInteger.compareTo(MODULUS) >= 0) {
            throw new IllegalArgumentException("x value invalid for SM2P256V1FieldElement");
        }

        int[] h10 = Nat256.fromBigInteger(bigInteger);

        // Cheap prefilter: h10[7] >>> 1 reaches Integer.MAX_VALUE only when the top word is
        // 0xFFFFFFFE or 0xFFFFFFFF; for example, 0xFFFFFFFD shifts to 0x7FFFFFFE and skips the
        // full Nat256.gte comparison.
        if (h10[7] >>> 1 >= Integer.MAX_VALUE) {
            int[] prime = n_2.h;
            if (Nat256.gte(h10, prime)) {
                // Nat256.subFrom subtracts its first argument from the second in place, so h10
                // becomes h10 minus n_2.h.
                Nat256.subFrom(prime, h10);
            }
        }

        limbs = h10;
    }

    /**
     * No range check or copy; the caller must pass eight limbs already in range.
     */
    public Sm2P256FieldElement(int[] x) {
        limbs = x;
    }

    // Sum
    @Override
    public final f_2 a(f_2 b) {
        int[] r = new int[8];
        // The result goes into a fresh array, so neither operand's limbs are overwritten.
        n_2.l(limbs, ((Sm2P256FieldElement) b).limbs, r);
        return new Sm2P256FieldElement(r);
    }

    // Quotient: multiplies by the inverse of b
    @Override
    public final f_2 d(f_2 b) {
        int[] r = new int[8];
        // r first receives AbstractECLookupTable.M1 applied to n_2.h and b's limbs, then serves as
        // both an input and the output of n_2.J with this element's limbs.
        AbstractECLookupTable.M1(n_2.h, ((Sm2P256FieldElement) b).limbs, r);
        n_2.J(r, limbs, r);
        return new Sm2P256FieldElement(r);
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof Sm2P256FieldElement)) {
            return false;
        }
        Sm2P256FieldElement o2 = (Sm2P256FieldElement) o;
        // Compares limb by limb, so two elements are equal only when their stored words match.
        return Nat256.eq(limbs, o2.limbs);
    }

    // Field size in bits
    @Override
    public final int f() {
        // Recomputed from MODULUS on every call; the value is the same for all elements.
        return MODULUS.bitLength();
    }

    // Inverse
    @Override
    public final f_2 g() {
        int[] r = new int[8];
        AbstractECLookupTable.M1(n_2.h, limbs, r);
        return new Sm2P256FieldElement(r);
    }

    @Override
    public final int hashCode() {
        // XORing in MODULUS.hashCode shifts every element's hash by the same constant, so equal
        // limbs still give equal hashes, consistent with equals.
        return MODULUS.hashCode() ^ Arrays.hashCode(limbs, 8);
    }

    // Zero test
    @Override
    public final boolean i() {
        // Tests the raw words, so it is reliable only while limbs are kept below the modulus.
        return Nat256.isZero(limbs);
    }

    // One test
    @Override
    public final boolean h() {
        return Nat256.isOne(limbs);
    }

    // Product
    @Override
    public final f_2 j(f_2 b) {
        int[] r = new int[8];
        n_2.J(limbs, ((Sm2P256FieldElement) b).limbs, r);
        return new Sm2P256FieldElement(r);
    }

    // Negation
    @Override
    public final f_2 m() {
        int[] r = new int[8];
        if (Nat256.isZero(limbs)) {
            // Zero is handled apart because subtracting zero from n_2.h would give n_2.h itself,
            // not a zero limb array.
            Nat256.zero(r);
        } else {
            Nat256.sub(n_2.h, limbs, r);
        }
        return new Sm2P256FieldElement(r);
    }

    // This value plus one
    @Override
    public final f_2 b() {
        int[] l = new int[8];
        // Short-circuit order matters: n_2.n runs when z1 returns nonzero, or when the top word
        // passes the 0xFFFFFFFE check and the full comparison finds l at or above n_2.h.
        if (AbstractECLookupTable.z1(8, limbs, l) != 0 || l[7] >>> 1 >= Integer.MAX_VALUE && Nat256.gte(l, n_2.h)) {
            n_2.n(l);
        }
        return new Sm2P256FieldElement(l);
    }

    // Square root by a fixed chain of squarings and products; null when there is none
    @Override
    public final f_2 n() {
        if (Nat256.isZero(limbs) || Nat256.isOne(limbs)) {
            // Zero and one square to themselves, so the element is returned as its own root
            // without running the chain.
            return this;
        }

        int[] l0 = new int[8];
        n_2.T(limbs, l0);
        n_2.J(l0, limbs, l0);
        int[] l1 = new int[8];
        n_2.V(l0, 2, l1);
        n_2.J(l1, l0, l1);
        int[] l2 = new int[8];
        n_2.V(l1, 2, l2);
        n_2.J(l2, l0, l2);
        n_2.V(l2, 6, l0);
        n_2.J(l0, l2, l0);
        int[] l = new int[8];
        n_2.V(l0, 12, l);
        n_2.J(l, l0, l);
        n_2.V(l, 6, l0);
        n_2.J(l0, l2, l0);
        n_2.T(l0, l2);
        n_2.J(l2, limbs, l2);
        n_2.V(l2, 31, l);
        n_2.J(l, l2, l0);
        n_2.V(l, 32, l);
        n_2.J(l, l0, l);
        n_2.V(l, 62, l);
        n_2.J(l, l0, l);
        n_2.V(l, 4, l);
        // l1 still holds its value from the early steps here; only after this read is it reused as
        // the buffer for the final check.
        n_2.J(l, l1, l);
        n_2.V(l, 32, l);
        n_2.J(l, limbs, l);
        n_2.V(l, 62, l);
        n_2.T(l, l1);
        // The last step derives l1 from the candidate l; l is returned only when l1 matches the
        // input, otherwise null signals that there is no root.
        return Nat256.eq(limbs, l1) ? new Sm2P256FieldElement(l) : null;
    }

    // Square
    @Override
    public final f_2 o() {
        int[] r = new int[8];
        n_2.T(limbs, r);
        return new Sm2P256FieldElement(r);
    }

    // Difference
    @Override
    public final f_2 r(f_2 b) {
        int[] r = new int[8];
        n_2.W(limbs, ((Sm2P256FieldElement) b).limbs, r);
        return new Sm2P256FieldElement(r);
    }

    // Lowest bit set
    @Override
    public final boolean s() {
        // Reads the lowest bit of limbs[0], the least significant word, so it reports whether the
        // stored integer is odd.
        return (limbs[0] & 1) == 1;
    }

    @Override
    public final BigInteger t() {
        // Returns a nonnegative BigInteger from the eight limbs, the inverse of the BigInteger
        // constructor for in-range values.
        return Nat256.toBigInteger(limbs);
    }
}
