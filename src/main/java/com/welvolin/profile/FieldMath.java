/*
 * Performs 224-bit modular arithmetic with Nat224 on little-endian arrays of seven 32-bit words,
 * and also implements callbacks for the many interfaces the class declares. Products and squares
 * go first into a temporary 14-word buffer, and reduceModulus folds that buffer back into the
 * caller's 7-word result. addMod and reduceWord compare directly against modulusLimbs. The other
 * methods cover a single-thread executor, screen recording calls forwarded to
 * InternalAutoScreenRecorderHelper, a Map lookup, a Kotlin reflection check on a function's second
 * parameter and a conversion from 1904-based seconds to Date.
 */
package com.welvolin.profile;

import android.net.Uri;

import com.google.android.gms.internal.mlkit_common.s3_2;
import com.google.android.gms.internal.mlkit_common.t3_2;
import com.instabug.library.internal.video.InternalAutoScreenRecorderHelper;
import com.instabug.library.internal.video.ScreenRecordingContract;

import app.concurrent.c1_2;
import app.concurrent.d1_2;
import app.concurrent.e1_2;

import app.types.f0_2;
import app.types.j0_2;
import app.types.x0_2;

import ads2.ps0;
import ads2.r61;
import ads2.u91;

import com.apollographql.apollo.api.ResponseField;

import java.util.Collection;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import kotlin.reflect.jvm.internal.impl.descriptors.ModuleDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.ValueParameterDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.annotations.Annotations;
import kotlin.reflect.jvm.internal.impl.load.kotlin.TypeMappingConfiguration;
import kotlin.reflect.jvm.internal.impl.util.Check;

import l80.c0_2;

import qe0.r0_2;

import sd.ga_2;

import validation.DefaultInputValidator;
import dagger.internal.Factory;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import org.bouncycastle.math.ec.AbstractECLookupTable;
import org.bouncycastle.math.raw.Nat224;

public final class FieldMath implements Factory, c1_2, TypeMappingConfiguration, u91, l80.b_2, Check, bh.g_2, v5.a_2, ScreenRecordingContract {
    public static final int INITIAL_VALUE = 0;
    public static final FieldMath firstHelper = new FieldMath();
    public static final FieldMath fourthHelper = new FieldMath();
    public static final ps0 helper = new ps0();
    public static FieldMath instance;
    public static final int[] modulusLimbs;
    public static final int[] ratioLimbs;
    public static final int[] ratioComplementLimbs;
    public static final FieldMath secondHelper = new FieldMath();
    public static final FieldMath thirdHelper = new FieldMath();
    public static final FieldMath fifthHelper = new FieldMath();

    public FieldMath(r61 settings) {
    }

    public FieldMath() {
    }

    static {
        // Every int is read as unsigned 32 bits. The top word of modulusLimbs is all ones, so a
        // 7-word value can reach the modulus only when its own top word is all ones too, and the
        // checks test that word before paying for a full compare.
        modulusLimbs = new int[]{-6803, -2, -1, -1, -1, -1, -1};
        ratioLimbs = new int[]{46280809, 13606, 1, 0, 0, 0, 0, -13606, -3, -1, -1, -1, -1, -1};
        ratioComplementLimbs = new int[]{-46280809, -13607, -2, -1, -1, -1, -1, 13605, 2};
    }

    /**
     * The correction call runs when Nat224.add returns a carry out of 224 bits, or when the sum is
     * at or above the modulus.
     */
    public static void addMod(int[] first, int[] second, int[] result) {
        if (Nat224.add(first, second, result) != 0 || result[6] == -1 && Nat224.gte(result, modulusLimbs)) {
            AbstractECLookupTable.z3(7, 6803, result);
        }
    }

    public static void multiplyMod(int[] first, int[] second, int[] result) {
        // Two 7-word factors give up to 448 bits, hence 14 words. The inputs are read in full
        // before result is written, so result may be the same array as either input.
        int[] product = new int[14];
        Nat224.mul(first, second, product);
        reduceModulus(product, result);
    }

    // Reduces a 14-word value to 7 words modulo the prime held in modulusLimbs.
    public static void reduceModulus(int[] ext, int[] result) {
        // Each high word ext[7+i] is added twice: once times 6803 at word i, and once unchanged at
        // word i+1. The top half of each long sum carries into the next word. The factor is below
        // 2^13, so no sum comes near overflowing a long. Example: ext holding only ext[7] = 1
        // leaves result[0] = 6803, result[1] = 1 and every other word 0.
        long factor = 6803 & 0xffffffffL;
        long high0 = ext[7] & 0xffffffffL;
        long sum0 = factor * high0 + (ext[0] & 0xffffffffL) + 0L;
        result[0] = (int) sum0;
        long high1 = ext[8] & 0xffffffffL;
        long sum1 = factor * high1 + high0 + (ext[1] & 0xffffffffL) + (sum0 >>> 32);
        result[1] = (int) sum1;
        long high2 = ext[9] & 0xffffffffL;
        long sum2 = factor * high2 + high1 + (ext[2] & 0xffffffffL) + (sum1 >>> 32);
        result[2] = (int) sum2;
        long high3 = ext[10] & 0xffffffffL;
        long sum3 = factor * high3 + high2 + (ext[3] & 0xffffffffL) + (sum2 >>> 32);
        result[3] = (int) sum3;
        long high4 = ext[11] & 0xffffffffL;
        long sum4 = factor * high4 + high3 + (ext[4] & 0xffffffffL) + (sum3 >>> 32);
        result[4] = (int) sum4;
        long high5 = ext[12] & 0xffffffffL;
        long sum5 = factor * high5 + high4 + (ext[5] & 0xffffffffL) + (sum4 >>> 32);
        result[5] = (int) sum5;
        long high6 = ext[13] & 0xffffffffL;
        long sum6 = factor * high6 + high5 + (ext[6] & 0xffffffffL) + (sum5 >>> 32);
        result[6] = (int) sum6;
        // The carry past word 6, plus high6 (which belongs at word 7), is folded the same way a
        // second time. overflowLow goes times 6803 into word 0 and as is into word 1. overflowHigh
        // goes times 6803 into word 1 and as is into word 2.
        long overflow = (sum6 >>> 32) + high6;
        long overflowLow = overflow & 0xffffffffL;
        long fold0 = factor * overflowLow + (result[0] & 0xffffffffL) + 0L;
        result[0] = (int) fold0;
        long overflowHigh = overflow >>> 32;
        long fold1 = factor * overflowHigh + overflowLow + (result[1] & 0xffffffffL) + (fold0 >>> 32);
        result[1] = (int) fold1;
        long fold2 = overflowHigh + (result[2] & 0xffffffffL) + (fold1 >>> 32);
        result[2] = (int) fold2;
        // After the second fold the carry only ripples from word 3. Any carry left after word 3
        // goes to the C1 call starting at word 4. The correction runs when that call returns
        // nonzero, or when the value is at or above the modulus.
        long fold3 = (fold2 >>> 32) + (0xffffffffL & result[3]);
        result[3] = (int) fold3;
        if ((fold3 >>> 32 == 0L ? 0 : AbstractECLookupTable.C1(7, result, 4)) != 0 || result[6] == -1 && Nat224.gte(result, modulusLimbs)) {
            AbstractECLookupTable.u(7, 6803, result);
        }
    }

    // Folds a single overflow word back into a 7-word value.
    public static void reduceWord(int word, int[] result) {
        // A zero word skips the fold but still gets the final compare. Otherwise the word goes
        // times 6803 into word 0 and as is into word 1, the carry ripples through word 2, and any
        // remaining carry goes to C1 from word 3.
        if (word != 0) {
            long wordBits = word & 0xffffffffL;
            long sum0 = (6803 & 0xffffffffL) * wordBits + (result[0] & 0xffffffffL) + 0L;
            result[0] = (int) sum0;
            long sum1 = wordBits + (result[1] & 0xffffffffL) + (sum0 >>> 32);
            result[1] = (int) sum1;
            long sum2 = (sum1 >>> 32) + (0xffffffffL & result[2]);
            result[2] = (int) sum2;
            // When that call returns nonzero, the correction is applied and the method returns
            // without the final compare.
            if ((sum2 >>> 32 != 0L ? AbstractECLookupTable.C1(7, result, 3) : 0) != 0) {
                AbstractECLookupTable.u(7, 6803, result);
                return;
            }
        }
        // This uses the same top-word shortcut as addMod before the full Nat224.gte compare.
        if (result[6] != -1 || !Nat224.gte(result, modulusLimbs)) {
            return;
        }
        AbstractECLookupTable.u(7, 6803, result);
    }

    public static void squareMod(int[] value, int[] result) {
        int[] square = new int[14];
        Nat224.square(value, square);
        reduceModulus(square, result);
    }

    /**
     * Computes value raised to 2^times by repeated squaring, so times 3 gives value^8. The count
     * is tested only after the first square, so a times of 0 or below still squares once. value is
     * read only by the first square, so it may be the same array as result.
     */
    public static void squareTimes(int[] value, int times, int[] result) {
        int[] square = new int[14];
        Nat224.square(value, square);
        while (true) {
            reduceModulus(square, result);
            if (--times <= 0) {
                return;
            }
            Nat224.square(result, square);
        }
    }

    // 2082844800 is the number of seconds between 1904-01-01 and 1970-01-01.
    public static Date macTimeToDate(long seconds) {
        // Example: 2082844800 maps to Date(0), the Unix epoch, and smaller values give dates
        // before 1970.
        long epochOffset = 2082844800L;
        return new Date((seconds - epochOffset) * 1000L);
    }

    @Override
    public Object create(bh.d_2 container) {
        return new t3_2(((bh.v_2) container).a(s3_2.class));
    }

    @Override
    public Object f(Object source, ResponseField field) {
        // The source must be a Map. The value stored under field.b is returned, or null when the
        // map holds no such entry.
        return ((Map) source).get(field.b);
    }

    public ExecutorService o(ThreadFactory factory) {
        // One core thread, one maximum thread and an unbounded queue run tasks one at a time in
        // submission order. allowCoreThreadTimeOut lets that thread end after 60 idle seconds. The
        // unconfigurable wrapper stops callers from casting back to ThreadPoolExecutor to change
        // these settings.
        ThreadPoolExecutor executor = new ThreadPoolExecutor(1, 1, 60L, TimeUnit.SECONDS, new LinkedBlockingQueue(),
                factory);
        executor.allowCoreThreadTimeOut(true);
        return Executors.unconfigurableExecutorService(executor);
    }

    @Override
    public Object zza() {
        d1_2<Long> flag = e1_2.b;
        return ga_2.b.a.zza().zza();
    }

    /**
     * clear, delete, isEnabled and getAutoScreenRecordingFileUri forward to the
     * InternalAutoScreenRecorderHelper singleton, so the recording state lives there and not in
     * this object.
     */
    @Override
    public void clear() {
        InternalAutoScreenRecorderHelper
                .getInstance()
                .clear();
    }

    @Override
    public String d(qe0.t_2 functionDescriptor) {
        return Check.DefaultImpls.invoke(this, functionDescriptor);
    }

    @Override
    public void delete() {
        InternalAutoScreenRecorderHelper
                .getInstance()
                .delete();
    }

    @Override
    public String e(qe0.e_2 classDescriptor) {
        return TypeMappingConfiguration.DefaultImpls.getPredefinedFullInternalNameForClass(this, classDescriptor);
    }

    @Override
    public Object get() {
        // Each call returns a new DefaultInputValidator.
        return new DefaultInputValidator();
    }

    @Override
    public Uri getAutoScreenRecordingFileUri() {
        return InternalAutoScreenRecorderHelper
                .getInstance()
                .getAutoScreenRecordingFileUri();
    }

    @Override
    public String getDescription() {
        return "second parameter must be of type KProperty<*> or its supertype";
    }

    public fg0.y_2 h(Collection types) {
        Intrinsics.checkNotNullParameter(types, "types");
        // Always throws, with a message listing the given types, so no value is ever returned.
        throw new AssertionError(Intrinsics.stringPlus("There should be no intersection type in existing descriptors, but found: ",
                od0.q.H0(types, null, null, null, null, 63)));
    }

    @Override
    public boolean isEnabled() {
        return InternalAutoScreenRecorderHelper
                .getInstance()
                .isEnabled();
    }

    public static FieldMath getInstance() {
        if (instance == null)
            instance = new FieldMath();
        return instance;
    }

    @Override
    public final void a(qe0.e_2 classDescriptor) {
    }

    @Override
    public final boolean c(qe0.t_2 functionDescriptor) {
        Intrinsics.checkNotNullParameter(functionDescriptor, "functionDescriptor");
        // Element 1 of the descriptor's list is taken as the second parameter. A list with fewer
        // than two entries makes get(1) throw.
        ValueParameterDescriptor secondParameter = (ValueParameterDescriptor) functionDescriptor.h().get(1);
        ne0.j_2.b_2 builtInsCompanion = ne0.j_2.d;
        Intrinsics.checkNotNullExpressionValue(secondParameter, "secondParameter");
        ModuleDescriptor moduleDescriptor = vf0.a_2.j(secondParameter);
        Objects.requireNonNull(builtInsCompanion);
        qe0.e_2 kPropertyClass = qe0.s.a(moduleDescriptor, ne0.k_2.a_2.R);
        f0_2 kPropertyType;
        // A null class lookup leaves kPropertyType null, and the method then returns false.
        // Otherwise the type is built from the class, using its type parameter as the one argument
        // and empty annotations.
        if (kPropertyClass == null) {
            kPropertyType = null;
        } else {
            fg0.z_2 typeFactory = fg0.z_2.a_5;
            Annotations.a_2.a emptyAnnotations = Annotations.a_2.b;
            List<r0_2> parameters = kPropertyClass.j().getParameters();
            Intrinsics.checkNotNullExpressionValue(parameters, "kPropertyClass.typeConstructor.parameters");
            Object singleParameter = od0.q.X0(parameters);
            Intrinsics.checkNotNullExpressionValue(singleParameter, "kPropertyClass.typeConstructor.parameters.single()");
            r0_2 typeParameter = (r0_2) singleParameter;
            kPropertyType = fg0.z_2.e(emptyAnnotations, kPropertyClass, CollectionsKt.listOf(new j0_2(typeParameter)));
        }
        boolean isSupertype;
        if (kPropertyType == null) {
            isSupertype = false;
        } else {
            fg0.y_2 type = secondParameter.getType();
            Intrinsics.checkNotNullExpressionValue(type, "secondParameter.type");
            fg0.y_2 notNullType = x0_2.i(type);
            Intrinsics.checkNotNullExpressionValue(notNullType, "makeNotNullable(this)");
            isSupertype = gg0.c_2.a.e(kPropertyType, notNullType);
        }
        return isSupertype;
    }

    @Override
    public final void b(l80.f0_2 call, c0_2 response) {
        // Only null-checks the response and does nothing more.
        Intrinsics.checkNotNullParameter(response, "response");
    }
}
