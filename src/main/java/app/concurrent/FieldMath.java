/*
 * Implements modular arithmetic on 160-bit values held as five 32-bit limbs, with ten-limb
 * products. High parts fold back into the low limbs because 2^160 is congruent to 2^31 + 1 modulo
 * the modulus. Results are brought below the modulus by adding 2^31 + 1 and dropping the carry out
 * of bit 160, which subtracts the modulus once. The class also acts as a value provider and a
 * factory.
 */
package app.concurrent;

import com.welvolin.utils.android.ActivityResultDispatcher;

import ads2.AddHelper;
import ads2.MulHelper;
import ads2.ScalarHelper;

import dagger.internal.Factory;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.bouncycastle.math.raw.Nat;
import org.bouncycastle.math.raw.Nat160;

import measurement.Sdk;

// Arithmetic on 5-limb little-endian values modulo 2^160 - 2^31 - 1.
public final class FieldMath implements ValueProvider, Factory {
    public static final FieldMath INSTANCE = new FieldMath();
    public static final MulHelper multiplier;
    public static final AddHelper adder;
    public static final ScalarHelper scalar;
    public static final FieldMath identity;
    public static final int[] modulusLimbs;
    public static final int[] doubleLimbs;
    public static final int[] negLimbs;

    static {
        MulHelper multiplyHelper = new MulHelper();
        multiplier = multiplyHelper;
        AddHelper additionHelper = new AddHelper();
        adder = additionHelper;
        scalar = new ScalarHelper(1);
        identity = new FieldMath();
        modulusLimbs = new int[]{Integer.MAX_VALUE, -1, -1, -1, -1};
        doubleLimbs = new int[]{1, 1073741825, 0, 0, 0, -2, -2, -1, -1, -1};
        negLimbs = new int[]{-1, -1073741826, -1, -1, -1, 1, 1};
    }

    /**
     * Writes the modular negation of x into z, and expects x to be reduced. Zero stays zero; any
     * other x gives the modulus minus x. For example, x = 1 yields limbs {0x7FFFFFFE, -1, -1, -1,
     * -1}.
     */
    public static void square(int[] x, int[] z) {
        if (Nat160.isZero(x)) {
            z[0] = 0;
            z[1] = 0;
            z[2] = 0;
            z[3] = 0;
            z[4] = 0;
            return;
        }
        Nat160.sub(modulusLimbs, x, z);
    }

    /**
     * Folds a carry word from above bit 160 back in as overflow * (2^31 + 1), added into limbs 0
     * and 1 and rippled upward. A further carry out of limb 4, or a result still at or above the
     * modulus, is fixed by one more subtraction of the modulus.
     */
    public static void reduceCarry(int overflow, int[] z) {
        if (overflow != 0) {
            long word = ((long) overflow) & 4294967295L;
            long low = ((long) z[0]) & 4294967295L;
            long factor = 4294967295L & 2147483649L;
            long c0 = (word * factor) + low + 0;
            z[0] = (int) c0;
            long c1 = (c0 >>> 32) + (((long) z[1]) & 4294967295L);
            z[1] = (int) c1;
            int carry;
            if ((c1 >>> 32) != 0) {
                carry = Nat.incAt(5, z, 2);
            } else {
                carry = 0;
            }
            if (carry != 0) {
                Nat.addWordTo(5, -2147483647, z);
                return;
            }
        }
        // Only a top limb of all ones can be at or above the modulus, so the full comparison is
        // skipped otherwise.
        if (z[4] == -1 && Nat160.gte(z, modulusLimbs)) {
            Nat.addWordTo(5, -2147483647, z);
        }
    }

    /**
     * Adds the two elements modulo the modulus. A carry out of the 160-bit sum, or a sum at or
     * above the modulus, triggers one subtraction, which is enough when both inputs are already
     * reduced.
     */
    public static void multiplyMod(int[] currentElem, int[] nextElem,
            int[] result) {
        if (Nat160.add(currentElem, nextElem, result)
                != 0
                || result[4] == -1
                && Nat160.gte(result, modulusLimbs)) {
            Nat.addWordTo(5, -2147483647, result);
        }
    }

    public static final List copyList(Collection collection) {
        ArrayList arrayList;
        if (collection == null) {
            return null;
        }
        arrayList = new ArrayList<>(collection);
        return arrayList;
    }

    public static void multiplyWide(int[] currentElem, int[] nextElem,
            int[] result) {
        int[] product = new int[10];
        Nat160.mul(currentElem, nextElem, product);
        reduceWide(product, result);
    }

    /**
     * Each high limb x5..x9 is added to the matching low limb as x + (x << 31), with carries
     * chained upward. For example, wide[5] = 1 with everything else zero gives reduced[0] = 2^31 +
     * 1. The carry out of limb 4 goes to reduceCarry.
     */
    public static void reduceWide(int[] wide, int[] reduced) {
        long x5 = ((long) wide[5]) & 4294967295L;
        long x6 = ((long) wide[6]) & 4294967295L;
        long x7 = ((long) wide[7]) & 4294967295L;
        long x8 = ((long) wide[8]) & 4294967295L;
        long x9 = ((long) wide[9]) & 4294967295L;
        long x0 = ((long) wide[0]) & 4294967295L;
        long c0 = x0 + x5 + (x5 << 31) + 0;
        reduced[0] = (int) c0;
        long c1 =
                (((long) wide[1]) & 4294967295L) + x6 + (x6 << 31) + (c0 >>> 32);
        reduced[1] = (int) c1;
        long c2 =
                (((long) wide[2]) & 4294967295L) + x7 + (x7 << 31) + (c1 >>> 32);
        reduced[2] = (int) c2;
        long c3 =
                (4294967295L & ((long) wide[3])) + x8
                        + (x8 << 31) + (c2 >>> 32);
        reduced[3] = (int) c3;
        long c4 =
                (4294967295L & ((long) wide[4])) + x9
                        + (x9 << 31) + (c3 >>> 32);
        reduced[4] = (int) c4;
        reduceCarry((int) (c4 >>> 32), reduced);
    }

    public static void squareWide(int[] wide, int[] reduced) {
        int[] product = new int[10];
        Nat160.square(wide, product);
        reduceWide(product, reduced);
    }

    /**
     * Squares e count2 times, so count2 = 3 gives e^8. Zero or a negative count still squares
     * once.
     */
    public static void squareRepeated(int[] e, int count2, int[] res) {
        int[] tmp = new int[10];
        Nat160.square(e, tmp);
        while (true) {
            reduceWide(tmp, res);
            count2--;
            if (count2 > 0) {
                Nat160.square(res, tmp);
            } else {
                return;
            }
        }
    }

    /**
     * A borrow means the raw difference wrapped by 2^160, so subtracting 2^31 + 1 adds the modulus
     * back. If limb 0 itself borrows, the decrement continues from limb 1.
     */
    public static void subtractMod(int[] e1, int[] e2, int[] res) {
        if (Nat160.sub(e1, e2, res) != 0) {
            long low = ((long) res[0]) & 4294967295L;
            long factor = 4294967295L & 2147483649L;
            long diff = low - factor;
            res[0] = (int) diff;
            if (diff >> 32 != 0) {
                Nat.decAt(5, res, 1);
            }
        }
    }

    @Override
    public Object provide() {
        Flag<Long> flag = Flags.baseFlag;
        return (int) Sdk.source.get().value();
    }

    @Override
    public Object get() {
        // Each call returns a new ActivityResultDispatcher.
        return new ActivityResultDispatcher();
    }
}
