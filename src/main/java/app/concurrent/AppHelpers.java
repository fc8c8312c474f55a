/*
 * Bundles unrelated helpers behind one class whose instances act as callbacks for several
 * interfaces. The static utilities cover a per-lifecycle coroutine scope, lenient "%s" formatting,
 * model serialization, list and set helpers, a null check and a motion-event source test. A second
 * group does 384-bit modular arithmetic on twelve-limb int arrays. addModular and subtractModular
 * correct a single overflow or borrow. multiplyModular and the squaring methods build a 24-limb
 * value and pass it through reduceWide, then reduceCarry, then possibly incrementLimbs. The
 * instance methods parse a JSON module description, unwrap a finished task into a Bundle, and hand
 * out fresh maps and objects.
 */
package app.concurrent;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;
import android.util.JsonReader;
import android.util.Log;
import android.view.MotionEvent;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleCoroutineScopeImpl;
import androidx.lifecycle.LifecycleOwner;

import java.io.IOException;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.ConcurrentSkipListMap;
import java.util.logging.Level;
import java.util.logging.Logger;

import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.Job;

import app.measurement.proto.r9_2;
import dagger.internal.Factory;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.SupervisorKt;
import org.bouncycastle.math.raw.Nat;
import org.bouncycastle.math.raw.Nat384;

public final class AppHelpers implements ValueProvider, f80.m_2, jh.a_2.a_3, r7.n_2, je.c_2, ti.f_2.a_2, Factory, z8.c_2 {
    /**
     * The five constants are distinct instances, but the class has no instance fields, so they
     * behave identically and differ only in identity.
     */
    public static final AppHelpers ADAPTER = new AppHelpers();
    public static final AppHelpers CONVERTER = new AppHelpers();
    public static final AppHelpers PARSER = new AppHelpers();
    public static final AppHelpers MAP_FACTORY = new AppHelpers();
    public static final AppHelpers SCOPE_FACTORY = new AppHelpers();

    // Twelve 32-bit limbs of the field modulus, least significant first.
    public static final int[] MODULUS = {-1, 0, 0, -1, -2, -1, -1, -1, -1, -1, -1, -1};
    /**
     * MODULUS_EXT holds 24 limbs, the width of the double-length values reduceWide accepts;
     * MODULUS_EXT_INV holds 17.
     */
    public static final int[] MODULUS_EXT = {1, -2, 0, 2, 0, -2, 0, 2, 1, 0, 0, 0, -2, 1, 0, -2, -3, -1, -1, -1, -1, -1, -1, -1};
    public static final int[] MODULUS_EXT_INV = {-1, 1, -1, -3, -1, 1, -1, -3, -2, -1, -1, -1, 1, -2, -1, 1, 2};

    /**
     * Returns the scope cached on the lifecycle, creating it on first use from a supervisor job
     * plus dispatcher.Q(); once one is published, callers on any thread get that same instance.
     */
    public static final LifecycleCoroutineScope lifecycleScope(LifecycleOwner owner) {
        Lifecycle lifecycle = owner.getLifecycle();
        Intrinsics.checkNotNullExpressionValue(lifecycle, "lifecycle");
        LifecycleCoroutineScopeImpl lifecycleCoroutineScopeImpl;
        qg0.b1_2 dispatcher;
        // Creates the scope once and publishes it atomically; a concurrent winner is reused.
        do {
            // If another thread wins the compareAndSet race, the loop comes back here, finds the
            // winner's scope and returns it, so the candidate built below is dropped.
            lifecycleCoroutineScopeImpl = (LifecycleCoroutineScopeImpl) lifecycle.a_5.get();
            if (lifecycleCoroutineScopeImpl != null) {
                return lifecycleCoroutineScopeImpl;
            }
            CompletableJob job = SupervisorKt.SupervisorJob(null);
            qg0.n0_2 dispatchers = qg0.f0_2.a;
            dispatcher = vg0.j_2.a;
            qg0.b1_2 immediate = dispatcher.Q();
            CoroutineContext coroutineContext = Job.DefaultImpls.plus((qg0.y0_2) job, immediate);
            lifecycleCoroutineScopeImpl = new LifecycleCoroutineScopeImpl(lifecycle, coroutineContext);
        } while (!lifecycle.a_5.compareAndSet(null, lifecycleCoroutineScopeImpl));
        // Only the thread whose compareAndSet succeeded reaches this call, so it runs once per
        // lifecycle for the published scope.
        ad0.b_2.h(lifecycleCoroutineScopeImpl, dispatcher.Q(), new androidx.lifecycle.r_2(lifecycleCoroutineScopeImpl, null), 2);
        return lifecycleCoroutineScopeImpl;
    }

    /**
     * Converts every argument to a string and writes it back into args, so the caller's array is
     * changed; a null argument becomes "null". Each "%s" is then filled in order, extra arguments
     * are appended in brackets, and extra placeholders stay literal. Example: ("a %s b", 1, 2)
     * gives "a 1 b [2]", and ("%s %s", "x") gives "x %s".
     */
    public static String lenientFormat(String template, Object... args) {
        String value;
        int i = 0;
        for (int index = 0; index < args.length; index++) {
            Object arg = args[index];
            try {
                value = String.valueOf(arg);
            } catch (Exception e) {
                String objectToString = arg.getClass().getName() + '@' + Integer.toHexString(System.identityHashCode(arg));
                Logger logger = Logger.getLogger("com.google.common.base.Strings");
                Level level = Level.WARNING;
                StringBuilder message = new StringBuilder(objectToString.length() + 32);
                message.append("Exception during lenientFormat for ");
                message.append(objectToString);
                logger.log(level, message.toString(), e);
                StringBuilder replacement = new StringBuilder();
                replacement.append("<");
                replacement.append(objectToString);
                replacement.append(" threw ");
                replacement.append(e.getClass().getName());
                replacement.append(">");
                value = replacement.toString();
            }
            args[index] = value;
        }
        // The capacity guesses sixteen characters per argument; the builder grows past that when
        // needed.
        StringBuilder builder = new StringBuilder((template.length() + (args.length * 16)));
        int templateStart = 0;
        while (i < args.length) {
            int indexOf = template.indexOf("%s", templateStart);
            if (indexOf == -1) {
                break;
            }
            builder.append(template, templateStart, indexOf);
            builder.append(args[i]);
            i++;
            // Skips the two characters of "%s" so the next search starts after this placeholder.
            templateStart = indexOf + 2;
        }
        builder.append(template, templateStart, template.length());
        if (i < args.length) {
            builder.append(" [");
            builder.append(args[i]);
            for (templateStart = i + 1; templateStart < args.length; templateStart++) {
                builder.append(", ");
                builder.append(args[templateStart]);
            }
            builder.append(']');
        }
        return builder.toString();
    }

    /**
     * Returns the serializer's string encoded with charset pg0.a_2.b. It returns null when the
     * serializer yields null or throws; a throw is reported through internalLogger with the
     * model's simple class name and is not rethrown.
     */
    public static final byte[] serializeModel(l8.h_2 serializer, Object model, a9.a_2 internalLogger) {
        Intrinsics.checkNotNullParameter(serializer, "<this>");
        Intrinsics.checkNotNullParameter(model, "model");
        Intrinsics.checkNotNullParameter(internalLogger, "internalLogger");
        try {
            String str = serializer.a(model);
            if (str != null) {
                return str.getBytes(pg0.a_2.b);
            }
        } catch (Throwable e) {
            String format = String.format(Locale.US, "Error serializing %s model", Arrays.copyOf(new Object[]{model.getClass().getSimpleName()}, 1));
            Intrinsics.checkNotNullExpressionValue(format, "format(locale, this, *args)");
            lv.a_2.z(internalLogger, format, e, 4);
        }
        return null;
    }

    /**
     * Adds the supplied string only when it is neither null nor empty; supplier.a() is called
     * exactly once.
     */
    public static void addIfNotEmpty(List list, id.w0 supplier) {
        String str = (String) supplier.a();
        if (!TextUtils.isEmpty(str)) {
            list.add(str);
        }
    }

    /**
     * Sums element hash codes, letting int overflow wrap and counting null elements as zero, which
     * is the value Set.hashCode specifies; an empty set gives 0.
     */
    public static int setHashCode(Set set) {
        Iterator it = set.iterator();
        int i = 0;
        while (it.hasNext()) {
            Object next = it.next();
            i += next != null ? next.hashCode() : 0;
        }
        return i;
    }

    @Override
    public String A(Object obj) {
        ApplicationInfo applicationInfo = ((Context) obj).getApplicationInfo();
        return applicationInfo != null ? String.valueOf(applicationInfo.targetSdkVersion) : "";
    }

    @Override
    public Object a(Object obj) {
        ja.a_2 event = (ja.a_2) obj;
        Intrinsics.checkNotNullParameter(event, "event");
        return event;
    }

    @Override
    public Object e(JsonReader jsonReader) throws IOException {
        vh.d_2 sharedInstance = jh.a_2.a;
        ih.m_2.a_2 builder = new ih.m_2.a_2();
        jsonReader.beginObject();
        while (jsonReader.hasNext()) {
            String nextString;
            String nextName = jsonReader.nextName();
            Objects.requireNonNull(nextName);
            switch (nextName) {
                case "name":
                    nextString = jsonReader.nextString();
                    Objects.requireNonNull(nextString, "Null name");
                    builder.c_5 = nextString;
                    break;
                case "size":
                    builder.b = jsonReader.nextLong();
                    break;
                case "uuid":
                    nextString = jsonReader.nextString();
                    // Flag 2 is Base64.NO_WRAP; the decoded bytes become a string in charset
                    // ih.v_2.a.
                    byte[] decode = Base64.decode(nextString, 2);
                    String str = new String(decode, ih.v_2.a);
                    builder.d = str;
                    break;
                case "baseAddress":
                    builder.a = jsonReader.nextLong();
                    break;
                default:
                    jsonReader.skipValue();
                    break;
            }
        }
        jsonReader.endObject();
        return builder.a();
    }

    @Override
    public Object then(je.j_2 task) throws IOException {
        int constant = sc.c_2.h;
        if (task.q()) {
            return (Bundle) task.m();
        }
        if (Log.isLoggable("Rpc", 3)) {
            String valueOf = String.valueOf(task.l());
            Log.d("Rpc", new StringBuilder(valueOf.length() + 22).append("Error making request: ").append(valueOf).toString());
        }
        throw new IOException("SERVICE_NOT_AVAILABLE", task.l());
    }

    @Override
    public Object zza() {
        ValueHolder<Long> holder = ValueConstants.longValue;
        return r9_2.b.zza().zzb();
    }

    /**
     * Adds two field elements. A carry out of 384 bits, or a sum at least MODULUS, is corrected
     * once through incrementLimbs. The top limb of MODULUS is all ones, so checking z[11] == -1
     * first lets the full Nat.gte comparison run only when the sum could be that large.
     */
    public static void addModular(int[] x, int[] y, int[] z) {
        if (Nat.add(12, x, y, z) != 0 || z[11] == -1 && Nat.gte(12, z, MODULUS)) {
            incrementLimbs(z);
        }
    }

    // Adds the two's complement of the modulus to the low limbs, propagating the carry.
    public static void incrementLimbs(int[] z) {
        long c = 1 + (((long) z[0]) & 4294967295L);
        z[0] = (int) c;
        c = ((((long) z[1]) & 4294967295L) + (1 + (c >> 32))) - 1;
        z[1] = (int) c;
        long carry = c >> 32;
        // Limb 2 receives only the running carry, so it is updated just when that carry is
        // nonzero.
        if (carry != 0) {
            carry += 4294967295L & ((long) z[2]);
            z[2] = (int) carry;
            carry >>= 32;
        }
        c = carry + (((long) z[3]) & 4294967295L) + 1;
        z[3] = (int) c;
        c = (4294967295L & ((long) z[4])) + (1 + (c >> 32));
        z[4] = (int) c;
        // A carry out of limb 4 ripples upward from limb 5 through Nat.incAt.
        if (c >> 32 != 0) {
            Nat.incAt(12, z, 5);
        }
    }

    /**
     * Returns reference when it is non-null; otherwise throws a NullPointerException whose message
     * is String.valueOf(errorMessage), so a null message reads "null".
     */
    public static Object checkNotNull(Object reference, Object errorMessage) {
        if (reference != null) {
            return reference;
        }
        throw new NullPointerException(String.valueOf(errorMessage));
    }

    /**
     * True only when every bit of source is set in the event's source. For example, with source
     * 0x1002, an event carrying only 0x0002 gives false.
     */
    public static boolean hasSource(MotionEvent motionEvent, int source) {
        return (motionEvent.getSource() & source) == source;
    }

    /**
     * The product goes to its own 24-limb buffer before reduceWide writes z, so z may be the same
     * array as x or y.
     */
    public static void multiplyModular(int[] x, int[] y, int[] z) {
        int[] product = new int[24];
        Nat384.mul(x, y, product);
        reduceWide(product, z);
    }

    // Reduces a 24-limb value to 12 limbs modulo MODULUS.
    public static void reduceWide(int[] xx, int[] z) {
        long xx16 = xx[16] & 0xffffffffL;
        long xx17 = xx[17] & 0xffffffffL;
        long xx18 = xx[18] & 0xffffffffL;
        long xx19 = xx[19] & 0xffffffffL;
        long xx20 = xx[20] & 0xffffffffL;
        long xx21 = xx[21] & 0xffffffffL;
        long xx22 = xx[22] & 0xffffffffL;
        long xx23 = xx[23] & 0xffffffffL;
        // The -1 in t0 reaches the limbs through t6 and the -t0 term with weights +1 at limb 0, -1
        // at limb 1, +1 at limbs 3 and 4. The +1 added to the final carry word is folded back by
        // reduceCarry with those same weights, so the net value is unchanged.
        long t0 = (xx[12] & 0xffffffffL) + xx20 - 1L;
        long t1 = (xx[13] & 0xffffffffL) + xx22;
        long t2 = (xx[14] & 0xffffffffL) + xx22 + xx23;
        long t3 = (xx[15] & 0xffffffffL) + xx23;
        long t4 = xx17 + xx21;
        long t5 = xx21 - xx23;
        long t6 = t0 + t5;
        long t7 = xx22 - xx23;
        // Each step accumulates one output limb. cc >> 32 is an arithmetic shift, so a negative
        // intermediate passes a borrow into the next limb.
        long cc = (xx[0] & 0xffffffffL) + t6 + 0L;
        z[0] = (int) cc;
        cc = (xx[1] & 0xffffffffL) + xx23 - t0 + t1 + (cc >> 32);
        z[1] = (int) cc;
        cc = (xx[2] & 0xffffffffL) - xx21 - t1 + t2 + (cc >> 32);
        z[2] = (int) cc;
        cc = (xx[3] & 0xffffffffL) - t2 + t3 + t6 + (cc >> 32);
        z[3] = (int) cc;
        cc = (xx[4] & 0xffffffffL) + xx16 + xx21 + t1 - t3 + t6 + (cc >> 32);
        z[4] = (int) cc;
        cc = (xx[5] & 0xffffffffL) - xx16 + t1 + t2 + t4 + (cc >> 32);
        z[5] = (int) cc;
        cc = (xx[6] & 0xffffffffL) + xx18 - xx17 + t2 + t3 + (cc >> 32);
        z[6] = (int) cc;
        cc = (xx[7] & 0xffffffffL) + xx16 + xx19 - xx18 + t3 + (cc >> 32);
        z[7] = (int) cc;
        cc = (xx[8] & 0xffffffffL) + xx16 + xx17 + xx20 - xx19 + (cc >> 32);
        z[8] = (int) cc;
        cc = (xx[9] & 0xffffffffL) + xx18 - xx20 + t4 + (cc >> 32);
        z[9] = (int) cc;
        cc = (xx[10] & 0xffffffffL) + xx18 + xx19 - t5 + t7 + (cc >> 32);
        z[10] = (int) cc;
        cc = (xx[11] & 0xffffffffL) + xx19 + xx20 - t7 + (cc >> 32);
        z[11] = (int) cc;
        // The carry out of limb 11, raised by one to balance the -1 in t0, is folded back into the
        // low limbs by reduceCarry.
        reduceCarry((int) ((cc >> 32) + 1L), z);
    }

    // Folds a single overflow word back into the 12 limbs and normalizes below MODULUS.
    public static void reduceCarry(int carry, int[] z) {
        long c;
        if (carry != 0) {
            long word = carry & 0xffffffffL;
            long cc = (z[0] & 0xffffffffL) + word + 0L;
            z[0] = (int) cc;
            cc = (z[1] & 0xffffffffL) - word + (cc >> 32);
            z[1] = (int) cc;
            long propagated = cc >> 32;
            // Limb 2 gets only the propagated carry, so it is touched just when that carry is
            // nonzero.
            if (propagated != 0L) {
                long sum = propagated + (z[2] & 0xffffffffL);
                z[2] = (int) sum;
                propagated = sum >> 32;
            }
            long limb3 = (z[3] & 0xffffffffL) + word + propagated;
            z[3] = (int) limb3;
            long limb4 = (0xffffffffL & z[4]) + word + (limb3 >> 32);
            z[4] = (int) limb4;
            c = limb4 >> 32;
        } else {
            c = 0L;
        }
        // A carry past limb 4 is rippled up from limb 5. If that overflows all twelve limbs, or
        // the top limb is all ones and the value is at least MODULUS, incrementLimbs runs once
        // more.
        if (c != 0L && Nat.incAt(12, z, 5) != 0 || z[11] == -1 && Nat.gte(12, z, MODULUS)) {
            incrementLimbs(z);
        }
    }

    /**
     * Same as multiplyModular, using Nat384.square to form x·x.
     */
    public static void squareModular(int[] x, int[] z) {
        int[] square = new int[24];
        Nat384.square(x, square);
        reduceWide(square, z);
    }

    /**
     * Squares x n times in a row, reducing after each step, so n = 3 leaves x^8 in z. Any n of 1
     * or less still squares once, because n is tested only after the first reduction.
     */
    public static void squareRepeated(int[] x, int n, int[] z) {
        int[] square = new int[24];
        Nat384.square(x, square);
        while (true) {
            reduceWide(square, z);
            n--;
            if (n <= 0) {
                return;
            }
            Nat384.square(z, square);
        }
    }

    /**
     * Subtracts y from x. When Nat.sub reports a borrow, MODULUS is added back modulo 2^384 as -1
     * at limb 0, +1 at limb 1 and -1 at limbs 3 and 4, with a further borrow rippled from limb 5
     * by Nat.decAt.
     */
    public static void subtractModular(int[] x, int[] y, int[] z) {
        int borrow = 0;
        if (Nat.sub(12, x, y, z) != 0) {
            borrow = 1;
        }
        if (borrow != 0) {
            long c;
            c = (4294967295L & ((long) z[0])) - 1;
            z[0] = (int) c;
            c >>= 32;
            c = ((c + (1 + (4294967295L & ((long) z[1])))) + 0) + 0;
            z[1] = (int) c;
            c >>= 32;
            // Limb 2 takes only the running carry, so it changes only when that carry is nonzero.
            if (c != 0) {
                c += 4294967295L & ((long) z[2]);
                z[2] = (int) c;
                c >>= 32;
            }
            c = c + (4294967295L & ((long) z[3])) - 1;
            z[3] = (int) c;
            c = (c >> 32) + (4294967295L & ((long) z[4])) - 1;
            z[4] = (int) c;
            if (c >> 32 != 0) {
                Nat.decAt(12, z, 5);
            }
        }
    }

    @Override
    public ja.a_2 b(ja.a_2 event) {
        Intrinsics.checkNotNullParameter(event, "event");
        return event;
    }

    @Override
    public Object d() {
        // Each call yields a new empty ConcurrentSkipListMap, kept sorted by key and usable from
        // several threads.
        return new ConcurrentSkipListMap();
    }

    @Override
    public Object get() {
        // Each call constructs a new ya0.k_2; nothing is cached between calls.
        return new ya0.k_2();
    }
}
