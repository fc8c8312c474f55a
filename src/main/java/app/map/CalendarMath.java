/*
 * Gathers unrelated static helpers in one final class that also serves as a value provider, blob
 * parser, collection event source and database insertion listener. The helpers cover Guava-style
 * argument and index checks, byte escaping, zigzag decoding, LiveData fallbacks, a profile-update
 * mutation builder, a rounded map distance, small polynomial arithmetic over GF(2) packed in ints,
 * and arithmetic on 9-word binary polynomials held in long arrays. For the long-array routines,
 * precompute builds a 288-word table from one operand, multiplyExt XORs an 18-word product into a
 * buffer, and reduce folds that back to 9 words; square and squareN use spreadSquare instead of a
 * multiply. initialize sets up the map factories once per process behind a static flag and the
 * class lock.
 */
package app.map;

import android.content.Context;
import android.location.Location;
import android.os.RemoteException;

import androidx.appcompat.widget.n_2;
import androidx.lifecycle.LiveData;

import app.concurrent.Flag;
import app.concurrent.Flags;
import app.concurrent.ValueProvider;
import app.measurement.proto.StatusServiceHolder;
import app.offline.BlobParser;
import app.offline.ParseResult;
import kotlin.jvm.internal.Intrinsics;


import com.google.android.gms.common.internal.Preconditions;

import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.internal.ICameraUpdateFactoryDelegate;
import com.google.android.gms.maps.internal.zzbz;
import com.google.android.gms.maps.internal.zze;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.RuntimeRemoteException;
import com.google.common.base.Strings;
import com.welvolin.graphql.api.UpdateUserProfileMutation;
import com.welvolin.graphql.api.type.UpdateProfileInput;
import com.instabug.library.internal.storage.cache.db.InstabugDBInsertionListener;
import com.lanletor.location.GeoLoc;

import eventsource.CollectionEventSource;

import com.apollographql.apollo.api.Input;

import textformat.ByteSequence;

import java.util.List;
import java.util.Objects;
import org.bouncycastle.math.raw.Interleave;
import org.bouncycastle.math.raw.Nat;
import kotlin.math.MathKt;

public final class CalendarMath implements ValueProvider<Long>, BlobParser, CollectionEventSource<Object>, InstabugDBInsertionListener {
    /**
     * The class has no instance fields, so these two instances behave the same.
     */
    public static final CalendarMath PRIMARY = new CalendarMath();
    public static final CalendarMath SECONDARY = new CalendarMath();
    public static final long[] TABLE = {3161836309350906777L, -7642453882179322845L, -3821226941089661423L,
            7312758566309945096L, -556661012383879292L, 8945041530681231562L, -4750851271514160027L,
            6847946401097695794L, 541669439031730457L};
    /**
     * Becomes true only after initialize completes both factory calls; initialize holds the class
     * lock while it reads and writes this flag.
     */
    public static boolean initialized;

    @Override
    public ParseResult parse(byte[] data) {
        Intrinsics.checkNotNullParameter(data, "data");
        // Any non-null array counts as a success without its bytes being read; a null array fails
        // the Kotlin null check first.
        return ParseResult.SUCCESS;
    }

    @Override
    public Long provide() {
        Flag<Long> flag = Flags.baseFlag;
        // Reads the status service holder on every call, so the result follows that holder's
        // current value.
        return StatusServiceHolder.INSTANCE.get().getLongValue();
    }

    @Override
    public void onDataInserted(Object value) {
        // The cast assumes a String; any other type throws ClassCastException before the survey
        // cache is read.
        String str = (String) value;
        List surveys = com.instabug.survey.cache.a.b();
        // If there are no cached surveys, nothing is passed on and the cache is left as it was.
        if (surveys == null || surveys.isEmpty()) {
            return;
        }
        com.instabug.survey.common.userInteractions.a.a(surveys, str);
        com.instabug.survey.cache.a.a(surveys);
    }

    /** Escapes quotes, backslashes and control bytes; other non-printable bytes become three-digit octal escapes. */
    public static String escapeBytes(ByteSequence input) {
        // Sized for the unescaped case; each escape adds characters and the builder grows as
        // needed.
        StringBuilder result = new StringBuilder(input.size());
        for (int i = 0; i < input.size(); i++) {
            byte b = input.byteAt(i);
            if (b == 34) {
                result.append("\\\"");
            } else if (b == 39) {
                result.append("\\'");
            } else if (b == 92) {
                result.append("\\\\");
            } else if (b == 7) {
                result.append("\\a");
            } else if (b == 8) {
                result.append("\\b");
            } else if (b == 9) {
                result.append("\\t");
            } else if (b == 10) {
                result.append("\\n");
            } else if (b == 11) {
                result.append("\\v");
            } else if (b == 12) {
                result.append("\\f");
            } else if (b == 13) {
                result.append("\\r");
            } else if (b < 32 || b > 126) {
                result.append('\\');
                // The top octal digit masks the sign-extended int with 3, so only the byte's high
                // two bits count. For byte -1: (−1>>>6)&3 = 3, (−1>>>3)&7 = 7 and −1&7 = 7, which
                // gives \377.
                result.append((char) (((b >>> 6) & 3) + 48));
                result.append((char) (((b >>> 3) & 7) + 48));
                result.append((char) ((b & 7) + 48));
            } else {
                result.append((char) b);
            }
        }
        return result.toString();
    }

    /**
     * Only builds the message; the callers throw it. A negative index is reported before size is
     * checked, so size is validated only when index ≥ 0.
     */
    public static String badPositionIndex(int index, int size, String desc) {
        if (index < 0) {
            return Strings.lenientFormat("%s (%s) must not be negative", desc, Integer.valueOf(index));
        }
        if (size < 0) {
            throw new IllegalArgumentException(n_2.a(26, "negative size: ", size));
        }
        return Strings.lenientFormat("%s (%s) must not be greater than size (%s)", desc, Integer.valueOf(index), Integer.valueOf(size));
    }

    public static void checkArgument(boolean expression) {
        if (!expression) {
            throw new IllegalArgumentException();
        }
    }

    public static int checkElementIndex(int index, int size) {
        String format;
        // The valid range is 0 ≤ index < size, so size 0 rejects every index. For index 3 and size
        // 3 the message is "index (3) must be less than size (3)".
        if (index < 0 || index >= size) {
            if (index >= 0) {
                if (size < 0) {
                    throw new IllegalArgumentException(n_2.a(26, "negative size: ", size));
                }
                format = Strings.lenientFormat("%s (%s) must be less than size (%s)", "index", Integer.valueOf(index), Integer.valueOf(size));
            } else {
                format = Strings.lenientFormat("%s (%s) must not be negative", "index", Integer.valueOf(index));
            }
            throw new IndexOutOfBoundsException(format);
        }
        return index;
    }

    public static void checkPositionIndexes(int start, int end, int size) {
        // Accepts 0 ≤ start ≤ end ≤ size, so start == end == size is a valid empty range. The
        // message names the first bad bound, checking start, then end, then their order. For start
        // 2, end 1 and size 5 it reads "end index (1) must not be less than start index (2)".
        if (start < 0 || end < start || end > size) {
            throw new IndexOutOfBoundsException((start < 0 || start > size) ? badPositionIndex(start, size, "start index") : (end < 0 || end > size) ? badPositionIndex(end, size, "end index") : Strings.lenientFormat("end index (%s) must not be less than start index (%s)", Integer.valueOf(end), Integer.valueOf(start)));
        }
    }

    public static final UpdateUserProfileMutation createUpdateProfileMutation(String firstValue, String secondValue) {
        Object companion = UpdateUserProfileMutation.Companion;
        // Apollo's Input.fromNullable gives a defined input even for null, unlike Input.absent().
        // This null value therefore goes in the fourteenth constructor slot as an explicit null,
        // and null arguments below are sent as null rather than left out.
        Input<String> absent = Input.fromNullable(null);
        Input<String> first = Input.fromNullable(firstValue);
        Input<String> second = Input.fromNullable(secondValue);
        // Only phone, about and email are given; every other field keeps its default, absent.
        Input<UpdateProfileInput> input = Input.fromNullable(new UpdateProfileInput(Input.absent(), Input.absent(), Input.absent(), first, Input.absent(), Input.absent(), Input.absent(), second, Input.absent(), Input.absent(), Input.absent(),
                Input.absent(), Input.absent(), absent, Input.absent(), Input.absent(), Input.absent()));
        return new UpdateUserProfileMutation(input);
    }

    /** Distance in whole meters; anything under one meter counts as 0. */
    public static final int distanceMeters(GeoLoc loc, GeoLoc that) {
        // Only that is null-checked; loc must also be non-null or getLat fails.
        Intrinsics.checkNotNullParameter(that, "that");
        Location location = new Location("");
        location.setLatitude(loc.getLat());
        location.setLongitude(loc.getLng());
        Location other = new Location("");
        other.setLatitude(that.getLat());
        other.setLongitude(that.getLng());
        float distanceTo = location.distanceTo(other);
        // distanceTo gives float meters. A value in [1, 1.1) returns 1 directly, any other value
        // of 1 or more is rounded (1.6 gives 2, 2.4 gives 2), and anything below 1 returns 0.
        return distanceTo >= 1.0F && distanceTo < 1.1 ? 1 : distanceTo >= 1.0F ? MathKt.roundToInt(distanceTo) : 0;
    }

    /**
     * Returns the index of the highest set bit, not a count: 1 gives 0, 0b1011 gives 3 and 0 gives
     * -1. The unsigned shift makes every negative input give 31.
     */
    public static int bitLength(int x) {
        int bits = -1;
        while (x != 0) {
            bits++;
            x >>>= 1;
        }
        return bits;
    }

    /**
     * Does a carry-less multiply of two bit-packed polynomials, reducing modulo the modulus as it
     * goes. For 3, 3 and 0b111: product 3, then the shifted factor 6 reaches modPow 4 and becomes
     * 6^7 = 1, so product 3^1 = 2.
     */
    public static int multiplyMod(int arg1, int arg2, int modulus) {
        int polyMod = polyMod(arg1, modulus);
        int polyMod2 = polyMod(arg2, modulus);
        int product = 0;
        // A second factor that reduces to zero skips the loop and gives 0.
        if (polyMod2 != 0) {
            // modPow has only the modulus's top bit set. A shifted factor at or above it is
            // brought back below with one XOR, so the factor stays reduced for the next step.
            int modPow = 1 << bitLength(modulus);
            while (polyMod != 0) {
                if (((byte) (polyMod & 1)) == 1) {
                    product ^= polyMod2;
                }
                polyMod >>>= 1;
                polyMod2 <<= 1;
                if (polyMod2 >= modPow) {
                    polyMod2 ^= modulus;
                }
            }
        }
        return product;
    }

    /**
     * Repeatedly XORs gx, aligned under the top bit of x, until x has a lower degree than gx. For
     * 0b1101 mod 0b101: XOR 0b1010 gives 0b0111, then XOR 0b101 gives 0b010, and the loop stops.
     */
    public static int polyMod(int input, int gx) {
        int x = input;
        // A zero divisor prints to stderr and returns 0 instead of throwing.
        if (gx == 0) {
            System.err.println("Error: to be divided by 0");
            return 0;
        }
        while (bitLength(x) >= bitLength(gx)) {
            x ^= gx << (bitLength(x) - bitLength(gx));
        }
        return x;
    }

    /**
     * Adding these polynomials is word-wise XOR. Each word is read before it is written, so z may
     * be the same array as x or y.
     */
    public static void add(long[] x, long[] y, long[] z) {
        for (int i = 0; i < 9; i++) {
            z[i] = x[i] ^ y[i];
        }
    }

    public static void addBothTo(long[] x, long[] y, long[] z) {
        for (int i = 0; i < 9; i++) {
            z[i] = z[i] ^ (x[i] ^ y[i]);
        }
    }

    public static void addExt(long[] xx, long[] yy, long[] zz) {
        for (int i = 0; i < 18; i++) {
            zz[i] = xx[i] ^ yy[i];
        }
    }

    public static void addOne(long[] x, long[] z) {
        // Adding 1 flips only bit 0; the other words are copied unchanged.
        z[0] = x[0] ^ 1;
        for (int i = 1; i < 9; i++) {
            z[i] = x[i];
        }
    }

    /** Folds an 18-word product back into 9 words, keeping 59 bits in the top word. */
    public static void reduce(long[] xx, long[] z) {
        long xx17 = xx[17];
        // Word 17 is folded first. Its right shifts by 59, 57, 54 and 49 go into word 9, and its
        // left shifts by 5, 7, 10 and 15 go into word 8.
        long t = xx[9] ^ ((xx17 >>> 59) ^ ((xx17 >>> 57) ^ ((xx17 >>> 54) ^ (xx17 >>> 49))));
        long xx16 = (xx17 << 15) ^ (xx[8] ^ (((xx17 << 5) ^ (xx17 << 7)) ^ (xx17 << 10)));
        // Works downward from word 16, so xx16 carries the partial lower word and each z word is
        // complete when it is written.
        for (int i = 16; i >= 10; i--) {
            long xxi = xx[i];
            z[i - 8] = xx16 ^ ((xxi >>> 59) ^ ((xxi >>> 57) ^ ((xxi >>> 54) ^ (xxi >>> 49))));
            xx16 = xx[i - 9] ^ (((xxi << 5) ^ (xxi << 7)) ^ ((xxi << 10) ^ (xxi << 15)));
        }
        // Word 9 (t) already holds the spill from word 17, so it is folded last, into words 1 and
        // 0.
        z[1] = xx16 ^ ((t >>> 59) ^ ((t >>> 57) ^ ((t >>> 54) ^ (t >>> 49))));
        long xx82 = (t << 15) ^ (xx[0] ^ (((t << 5) ^ (t << 7)) ^ (t << 10)));
        long z8 = z[8];
        // After folding, word 8 can still hold bits from position 59 up. These few bits are folded
        // into word 0 as the bits XORed with their shifts by 2, 5 and 10.
        long high = z8 >>> 59;
        z[8] = z8 & 576460752303423487L;
        z[0] = (high ^ (high << 2) ^ (high << 5) ^ (high << 10)) ^ xx82;
    }

    /**
     * Builds a new 288-word table from y on every call; to multiply by the same y again, keep
     * precompute(y) and pass it to multiplyReduce.
     */
    public static void multiply(long[] x, long[] y, long[] z) {
        long[] tt = new long[18];
        multiplyExt(x, precompute(y), tt);
        reduce(tt, z);
    }

    public static void multiplyAddToExt(long[] x, long[] y, long[] zz) {
        long[] tt = new long[18];
        multiplyExt(x, precompute(y), tt);
        addExt(zz, tt, zz);
    }

    /** Multiplies x by a precomputed table, one byte of x at a time (odd words first, then even words). */
    public static void multiplyExt(long[] x, long[] yy, long[] zz) {
        for (int k = 56; k >= 0; k -= 8) {
            for (int j = 1; j < 9; j += 2) {
                int bits = (int) (x[j] >>> k);
                // The low nibble picks table row (bits & 15) and the high nibble picks row 16 plus
                // its value, which holds the same entry shifted left by 4. Each row is 9 words
                // wide, hence the factor of 9.
                addMul(yy, (bits & 15) * 9, yy, (((bits >>> 4) & 15) + 16) * 9, zz, j - 1);
            }
            // This runs after every byte, including the last, so the odd-word sums end up 64 bits
            // higher. That makes up for writing them at offset j-1.
            Nat.shiftUpBits64(16, zz, 0, 8, 0L);
        }
        for (int k = 56; k >= 0; k -= 8) {
            for (int j = 0; j < 9; j += 2) {
                int bits = (int) (x[j] >>> k);
                addMul(yy, (bits & 15) * 9, yy, (((bits >>> 4) & 15) + 16) * 9, zz, j);
            }
            // Byte 0 needs no shift after it, so the even pass skips the final shift.
            if (k > 0) {
                Nat.shiftUpBits64(18, zz, 0, 8, 0L);
            }
        }
    }

    /**
     * y must already be a 288-word table from precompute; a plain 9-word value makes addMul index
     * past its end.
     */
    public static void multiplyReduce(long[] x, long[] y, long[] z) {
        long[] tt = new long[18];
        multiplyExt(x, y, tt);
        reduce(tt, z);
    }

    /**
     * Squaring these polynomials only spreads bits, moving bit i to bit 2i, so no table is needed
     * before the reduction.
     */
    public static void square(long[] x, long[] z) {
        long[] tt = new long[18];
        spreadSquare(x, tt);
        reduce(tt, z);
    }

    public static void squareAddToExt(long[] xx, long[] zz) {
        long[] tt = new long[18];
        spreadSquare(xx, tt);
        addExt(zz, tt, zz);
    }

    /**
     * Squares n times, but n ≤ 0 still squares once because the count is checked after the first
     * round. From the second round on it squares z, so xx is read only once.
     */
    public static void squareN(long[] xx, int n, long[] z) {
        long[] tt = new long[18];
        spreadSquare(xx, tt);
        while (true) {
            reduce(tt, z);
            n--;
            if (n > 0) {
                spreadSquare(z, tt);
            } else {
                return;
            }
        }
    }

    /**
     * Inserts a zero bit after each bit of a word, so word i becomes two words, at 2i and 2i+1.
     */
    public static void spreadSquare(long[] x, long[] zz) {
        Interleave.expand64To128(x[0], zz, 0);
        Interleave.expand64To128(x[1], zz, 2);
        Interleave.expand64To128(x[2], zz, 4);
        Interleave.expand64To128(x[3], zz, 6);
        Interleave.expand64To128(x[4], zz, 8);
        Interleave.expand64To128(x[5], zz, 10);
        Interleave.expand64To128(x[6], zz, 12);
        Interleave.expand64To128(x[7], zz, 14);
        Interleave.expand64To128(x[8], zz, 16);
    }

    public static long zigzagDecode64(long u) {
        // The low bit is the sign: 3 gives -2 and 4 gives 2.
        return (-(u & 1)) ^ (u >>> 1);
    }

    /**
     * Returns 0 on success or when already initialized, and returns the services error code when
     * map services are unavailable. A RemoteException is rethrown as RuntimeRemoteException.
     */
    public static synchronized int initialize(Context context) {
        Preconditions.checkNotNull(context, "Context is null");
        if (initialized) {
            return 0;
        }
        try {
            zze state = zzbz.zza(context);
            try {
                ICameraUpdateFactoryDelegate delegate = state.zze();
                Objects.requireNonNull(delegate, "null reference");
                CameraUpdateFactory.zza(delegate);
                com.google.android.gms.internal.maps.zze provider = state.zzf();
                // An existing provider is kept (BitmapDescriptorFactory checks it); only the first
                // successful initialization sets it.
                BitmapDescriptorFactory.zza(provider);
                // Set only after both factory calls succeed, so a failure leaves the flag false
                // and a later call tries again.
                initialized = true;
                return 0;
            } catch (RemoteException e) {
                throw new RuntimeRemoteException(e);
            }
        } catch (GooglePlayServicesNotAvailableException e2) {
            // The code is returned rather than thrown, and initialized stays false.
            return e2.errorCode;
        }
    }

    public static int zigzagDecode32(int n) {
        // Same decoding as the 64-bit form, for ints: 1 gives -1.
        return (-(n & 1)) ^ (n >>> 1);
    }

    public static void checkState(boolean expression, Object errorMessage) {
        if (!expression) {
            // String.valueOf turns a null message into the text "null".
            throw new IllegalStateException(String.valueOf(errorMessage));
        }
    }

    public static boolean equalsNullable(Object left, Object right) {
        // Two nulls are equal. A null left with a non-null right is unequal, and equals is not
        // called.
        return left == right || (left != null && left.equals(right));
    }

    public static final <T> T valueOrDefault(LiveData<T> liveData, T t) {
        Intrinsics.checkNotNullParameter(liveData, "<this>");
        T value = liveData.getValue();
        // getValue is null both before any value is set and after null is set, so both cases fall
        // back to t.
        return value == null ? t : value;
    }

    public static final String valueOrEmpty(LiveData<String> liveData) {
        Intrinsics.checkNotNullParameter(liveData, "<this>");
        String value = liveData.getValue();
        return value == null ? "" : value;
    }

    /** Builds the 288-word shift table for a 9-word multiplicand; the upper half holds the entries shifted by 4 bits. */
    public static long[] precompute(long[] p) {
        long[] aa = new long[288];
        // Row 0 stays zero and row 1 is p itself.
        System.arraycopy(p, 0, aa, 9, 9);
        int tPos = 0;
        for (int i = 7; i > 0; i--) {
            tPos += 18;
            // Row 2k is built from row k by one left shift, and row 2k+1 is row 1 XOR row 2k. So
            // row r holds p times the polynomial with r's bits; for example, row 5 is p shifted by
            // 2, XOR p.
            int srcPos = tPos >>> 1;
            long carry = 0;
            for (int j = 0; j < 9; j++) {
                long next = aa[srcPos + j];
                aa[tPos + j] = (carry >>> 63) | (next << 1);
                carry = next;
            }
            long o = aa[tPos + 8];
            // Bits shifted to position 59 or above in the top word fold into word 0 with the same
            // shifts of 0, 2, 5 and 10 as reduce.
            long mask = o >>> 59;
            aa[tPos + 0] = (mask << 10) ^ ((mask << 2) ^ mask ^ (mask << 5)) ^ aa[tPos + 0];
            aa[tPos + 8] = o & 576460752303423487L;
            for (int j3 = 0; j3 < 9; j3++) {
                aa[tPos + 9 + j3] = aa[9 + j3] ^ aa[tPos + j3];
            }
        }
        long carry2 = 0;
        int tPos2 = 144;
        for (int k = 0; k < 144; k++) {
            long next2 = aa[0 + k];
            // In Java a long shift by -4 is a shift by 60, since the count is masked to 6 bits.
            // The carry across rows is empty because each lower row's top word keeps only 59 bits.
            aa[tPos2 + k] = (carry2 >>> (-4)) | (next2 << 4);
            carry2 = next2;
        }
        return aa;
    }

    /**
     * XORs two 9-word rows, one from x and one from yy, into zz at zOff; multiplyExt passes the
     * same table as both x and yy.
     */
    public static void addMul(long[] x, int xOff, long[] yy, int yOff, long[] zz, int zOff) {
        for (int i = 0; i < 9; i++) {
            zz[zOff + i] = zz[zOff + i] ^ (x[i + xOff] ^ yy[i + yOff]);
        }
    }
}
