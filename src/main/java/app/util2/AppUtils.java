/*
 * Provides unrelated static helpers plus one stateless object that implements several callback
 * interfaces. The largest groups are field arithmetic on 8-word values modulo P256 and on 17-word
 * values modulo P521, scrypt key derivation, and mapping of Kotlin type descriptors to JVM types.
 * In the field arithmetic, every multiply or square writes a double-width product into a scratch
 * array and then calls the matching reduce method. scrypt runs singleIterationPbkdf2, then sMix on
 * each block (each sMix calls blockMix), then singleIterationPbkdf2 again, zeroing its buffers.
 * The type mapping goes through mapTypeToDescriptor and setInstanceFactory, and the logging
 * helpers all pass through isLoggable with the tag "Ads".
 */
package app.util2;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.media.MulAdd;
import android.util.Log;

import androidx.camera.core.CollectionLifecycle;
import androidx.camera.core.StringBuilderFactory;

import builtins.ContinuationDescriptors;
import builtins.FunctionTypeFactory;
import builtins.KotlinBuiltIns;
import builtins.PrimitiveType;
import builtins.StandardNames;

import channels.BufferOverflow;

import kotlin.collections.EmptySet;
import collections.Iterables;
import collections.Lists;
import collections.Sets;

import com.google.firebase.iid.Registrar;
import com.google.gson.Gson;
import com.welvolin.profile.PriceFormatter;
import com.welvolin.profile.StringBuilders;
import com.welvolin.profile.TypeMappingConfigurationImpl;
import com.instabug.library.core.InstabugCore;
import com.instabug.library.internal.storage.cache.db.InstabugDBInsertionListener;
import com.instabug.survey.announcements.cache.AnnouncementCacheManager;
import com.instabug.survey.common.userInteractions.UserInteractionCacheManager;
import com.lanletor.coremodule.db.AuthRegisEmailRemote;
import com.lanletor.coremodule.db.CachedRCParams;

import components.ComponentContainer;
import components.ComponentFactory;
import components.SimpleClassicTypeSystemContext;

import concurrent.Dispatcher;
import concurrent.ValueConstants;
import concurrent.ValueHolder;
import app.concurrent.ValueProvider;

import coroutines.CoroutineExceptionHandlerImpl;

import defaults.DefaultValueSource;

import dependency.DependencyProvider;

import descriptorimpl.MutableClassDescriptor;

import descriptors.ClassDescriptor;
import descriptors.ClassKind;
import descriptors.ClassifierDescriptor;
import descriptors.DeclarationDescriptor;
import descriptors.PackageFragmentDescriptor;
import descriptors.TypeAliasDescriptor;
import descriptors.TypeParameterDescriptor;

import detection.DetectionResult;

import digests.DigestEngine;

import engines.SalsaCore;

import executors.BackgroundExecutor;
import executors.HandlerScheduledExecutor;
import executors.IoExecutor;
import executors.MainThreadSchedulerHolder;

import ads2.GadsFlags;

import app.flow.CollectableFlow;
import app.flow.Flow;

import flowimpl.ChannelFlowOperatorImpl;

import functions.GenericTypeWriter;
import functions.UnaryAction;

import generators.Pbkdf2Generator;

import instance.BeanDefinition;

import kotlin.jvm.internal.Intrinsics;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.InvocationTargetException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.TreeMap;
import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;

import json.ConfigurationBuilder;
import json.Json;
import json.StreamingJson;

import jsonconfig.JsonConfiguration;

import jvmtypes.JvmClassName;
import jvmtypes.JvmPrimitiveType;

import kotlin.NoWhenBranchMatchedException;
import kotlin.coroutines.CoroutineContext;
import kotlin.reflect.jvm.internal.calls.Caller;
import kotlin.reflect.jvm.internal.impl.descriptors.annotations.Annotations;
import kotlin.reflect.jvm.internal.impl.load.kotlin.TypeMappingConfiguration;
import kotlin.reflect.jvm.internal.impl.types.checker.ClassicTypeSystemContext;

import kotlinx.coroutines.CoroutineExceptionHandler;

import app.libinfo.LibraryVersionComponents;

import mapping.TypeMappingUtils;

import math.LimbOps;

import model.TypeConstructorMarker;

import modules.KoinModule;

import names.ClassId;
import names.FqName;
import names.FqNameUnsafe;
import names.Name;
import names.SpecialNames;

import netinfo.NetworkInfo;

import app.network.info.NetworkInfoSource;

import org.koin.core.error.DefinitionOverrideException;

import params.NotInIdListWriter;

import platform.JavaToKotlinClassMap;

import navigation.RemoteConfigSource;

import resolve.InlineClassesUtils;

import measurement.ServiceLocator;

import serialization.JsonBuilderAction;

import app.camera.StringConcatUtils;

import app.text.regex.StringPrefixMatcher;

import app.threadcontext.SentinelMarker;

import typemapping.JvmType;
import typemapping.JvmTypeFactoryImpl;
import typemapping.TypeMappingMode;

import types.ErrorUtils;
import types.FlexibleType;
import types.HiddenState;
import types.IntersectionTypeConstructor;
import types.KotlinTypeFactory;
import types.SimpleType;
import types.TypeConstructor;
import types.TypeProjection;
import types.UnwrappedType;
import types.Variance;

import version.VersionProvider;

import writers.NoOpTypeWriter;

/**
 * The class declares no instance fields, so the interface methods near the end behave the same on
 * each of the public instances declared below.
 */
public final class AppUtils implements ComponentFactory, InstabugDBInsertionListener, Dispatcher, ValueProvider,
        VersionProvider, DefaultValueSource, NetworkInfoSource, DependencyProvider,
        LibraryVersionComponents.VersionExtractor {
    public static final AppUtils INSTANCE = new AppUtils();
    public static final AppUtils DEFAULT = new AppUtils();
    public static final AppUtils SHARED = new AppUtils();
    public static final AppUtils COMMON = new AppUtils();
    public static final SentinelMarker NO_VALUE = new SentinelMarker("NO_VALUE");
    public static final AppUtils GLOBAL = new AppUtils();
    public static final SentinelMarker CONDITION_FALSE = new SentinelMarker("CONDITION_FALSE");
    // Prime of the 256-bit field, as eight little-endian 32-bit words.
    public static final int[] P256 = {-1, -1, 0, -1, -1, -1, -1, -2};
    public static final int[] P256_EXT = {1, 0, -2, 1, 1, -2, 0, 2, -2, -3, 3, -2, -1, -1, 0, -2};
    // Prime 2^521 - 1, as seventeen little-endian 32-bit words.
    public static final int[] P521 = {-1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, 511};

    // Squares a 17-word value into a 33-word product.
    public static void implSquare521(int[] x, int[] zz) {
        // The low eight words x[0..7] are squared first into zz[0..15]. The steps below build the
        // square of x[8..15] in zz[16..31], and the last steps combine the halves and add the top
        // word x[16].
        LimbOps.nat256Square(x, zz);
        long x8 = x[8] & 0xffffffffL;
        int j = 16;
        int c = 0;
        int i = 7;
        while (true) {
            // Each pass squares x[i+8], for i from 7 down to 1, and stores the 64-bit square
            // shifted right one bit in two words of zz. The bit shifted out is kept in c and
            // becomes the top bit of the next lower word on the following pass.
            int next = i - 1;
            long xi = 0xffffffffL & x[i + 8];
            long p = xi * xi;
            j--;
            zz[16 + j] = c << 31 | (int) (p >>> 33);
            j--;
            zz[16 + j] = (int) (p >>> 1);
            c = (int) p;
            // After i = 1 the loop exits here, and x[8], the lowest word of the high half, is
            // squared outside the loop so its words can be merged directly with the cross
            // products.
            if (next <= 0) {
                long sq8 = x8 * x8;
                zz[16] = (int) sq8;
                long x9 = x[9] & 0xffffffffL;
                long zz18 = 0xffffffffL & zz[18];
                // From here each cross product x[a]*x[b] of the high half (a > b ≥ 8) is
                // accumulated once onto the halved squares. Every finished column is then shifted
                // left one bit (w << 1 | previous >>> 31), which doubles the cross products and
                // restores the squares, so zz[16..31] ends up as the full square of x[8..15].
                long sum9 = x9 * x8 + (c << 31 & 0xffffffffL | sq8 >>> 33);
                int w9 = (int) sum9;
                zz[17] = (int) (sq8 >>> 32) & 1 | w9 << 1;
                long x10 = x[10] & 0xffffffffL;
                int zz19 = zz[19];
                long zz20 = zz[20] & 0xffffffffL;
                long sum10 = x10 * x8 + (zz18 + (sum9 >>> 32));
                int w10 = (int) sum10;
                zz[18] = w9 >>> 31 | w10 << 1;
                long acc1 = MulAdd.compute(x10, x9, sum10 >>> 32, zz19 & 0xffffffffL);
                long t20 = zz20 + (acc1 >>> 32);
                long x11 = x[11] & 0xffffffffL;
                long zz21 = (zz[21] & 0xffffffffL) + (t20 >>> 32);
                long zz22 = (zz[22] & 0xffffffffL) + (zz21 >>> 32);
                long sum11 = x11 * x8 + (acc1 & 0xffffffffL);
                int w11 = (int) sum11;
                zz[19] = w10 >>> 31 | w11 << 1;
                long acc2 = MulAdd.compute(x11, x9, sum11 >>> 32, t20 & 0xffffffffL);
                long acc3 = MulAdd.compute(x11, x10, acc2 >>> 32, zz21 & 0xffffffffL);
                long t22 = zz22 + (acc3 >>> 32);
                long x12 = x[12] & 0xffffffffL;
                long zz23 = (zz[23] & 0xffffffffL) + (t22 >>> 32);
                long zz24 = (zz[24] & 0xffffffffL) + (zz23 >>> 32);
                long sum12 = x12 * x8 + (acc2 & 0xffffffffL);
                int w12 = (int) sum12;
                zz[20] = w11 >>> 31 | w12 << 1;
                long acc4 = MulAdd.compute(x12, x9, sum12 >>> 32, acc3 & 0xffffffffL);
                long acc5 = MulAdd.compute(x12, x10, acc4 >>> 32, t22 & 0xffffffffL);
                long acc6 = MulAdd.compute(x12, x11, acc5 >>> 32, zz23 & 0xffffffffL);
                long t24 = zz24 + (acc6 >>> 32);
                long x13 = x[13] & 0xffffffffL;
                long zz25 = (zz[25] & 0xffffffffL) + (t24 >>> 32);
                long zz26 = (zz[26] & 0xffffffffL) + (zz25 >>> 32);
                long sum13 = x13 * x8 + (acc4 & 0xffffffffL);
                int w13 = (int) sum13;
                zz[21] = w12 >>> 31 | w13 << 1;
                long acc7 = MulAdd.compute(x13, x9, sum13 >>> 32, acc5 & 0xffffffffL);
                long acc8 = MulAdd.compute(x13, x10, acc7 >>> 32, acc6 & 0xffffffffL);
                long acc9 = MulAdd.compute(x13, x11, acc8 >>> 32, t24 & 0xffffffffL);
                long acc10 = MulAdd.compute(x13, x12, acc9 >>> 32, zz25 & 0xffffffffL);
                long t26 = zz26 + (acc10 >>> 32);
                long x14 = x[14] & 0xffffffffL;
                long zz27 = (zz[27] & 0xffffffffL) + (t26 >>> 32);
                long zz28 = (zz[28] & 0xffffffffL) + (zz27 >>> 32);
                long sum14 = x14 * x8 + (acc7 & 0xffffffffL);
                int w14 = (int) sum14;
                zz[22] = w13 >>> 31 | w14 << 1;
                long acc11 = MulAdd.compute(x14, x9, sum14 >>> 32, acc8 & 0xffffffffL);
                long acc12 = MulAdd.compute(x14, x10, acc11 >>> 32, acc9 & 0xffffffffL);
                long acc13 = MulAdd.compute(x14, x11, acc12 >>> 32, acc10 & 0xffffffffL);
                long acc14 = MulAdd.compute(x14, x12, acc13 >>> 32, t26 & 0xffffffffL);
                long acc15 = MulAdd.compute(x14, x13, acc14 >>> 32, zz27 & 0xffffffffL);
                long t28 = zz28 + (acc15 >>> 32);
                long x15 = x[15] & 0xffffffffL;
                long zz29 = (zz[29] & 0xffffffffL) + (t28 >>> 32);
                int zz30 = zz[30];
                long sum15 = x8 * x15 + (acc11 & 0xffffffffL);
                int w15 = (int) sum15;
                zz[23] = w14 >>> 31 | w15 << 1;
                long acc16 = MulAdd.compute(x15, x9, sum15 >>> 32, acc12 & 0xffffffffL);
                long acc17 = MulAdd.compute(x15, x10, acc16 >>> 32, acc13 & 0xffffffffL);
                long acc18 = MulAdd.compute(x15, x11, acc17 >>> 32, acc14 & 0xffffffffL);
                long acc19 = MulAdd.compute(x15, x12, acc18 >>> 32, acc15 & 0xffffffffL);
                long acc20 = MulAdd.compute(x15, x13, acc19 >>> 32, t28 & 0xffffffffL);
                long acc21 = MulAdd.compute(x15, x14, acc20 >>> 32, zz29 & 0xffffffffL);
                long t30 = (zz30 & 0xffffffffL) + (zz29 >>> 32) + (acc21 >>> 32);
                int w16 = (int) acc16;
                zz[24] = w15 >>> 31 | w16 << 1;
                int w17 = (int) acc17;
                zz[25] = w16 >>> 31 | w17 << 1;
                int w18 = (int) acc18;
                zz[26] = w17 >>> 31 | w18 << 1;
                int w19 = (int) acc19;
                zz[27] = w18 >>> 31 | w19 << 1;
                int w20 = (int) acc20;
                zz[28] = w19 >>> 31 | w20 << 1;
                int w21 = (int) acc21;
                zz[29] = w20 >>> 31 | w21 << 1;
                int w22 = (int) t30;
                zz[30] = w21 >>> 31 | w22 << 1;
                zz[31] = w22 >>> 31 | zz[31] + (int) (t30 >>> 32) << 1;
                // These steps add the two eight-word squares into the middle band starting at word
                // 8 and then subtract the square m of the half difference dx. This is the a² + b²
                // − (a − b)² way of getting the cross term 2ab with one extra 8-word square, and
                // carry gathers the overflow that addWordAt pushes into the top words.
                int c24 = LimbOps.nat256AddToEachOther(zz, zz);
                int carry = LimbOps.nat256AddTo(zz, 24, zz, 16, LimbOps.nat256AddTo(zz, 0, zz, 8, 0) + c24) + c24;
                int[] dx = new int[8];
                LimbOps.nat256Diff(x, x, dx);
                int[] m = new int[16];
                LimbOps.nat256Square(dx, m);
                LimbOps.addWordAt(32, LimbOps.subFrom(16, m, zz, 8) + carry, zz, 24);
                // The top word of a reduced 521-bit value is at most 511, so x16 * x16 is below
                // 2^18 and fits in one int. mulWordAddTo adds 2 * x16 times the low sixteen words
                // at word 16, and its carry joins that square in zz[32].
                int x16 = x[16];
                zz[32] = x16 * x16 + LimbOps.mulWordAddTo(16, x16 << 1, x, zz, 16);
                return;
            }
            i = next;
        }
    }

    /**
     * Uses double-checked lazy creation. The common path reads IoExecutor.instance without
     * locking, and only when it is null does the method lock on the IoExecutor class and check
     * again, so two threads racing on the first call do not each construct an executor.
     */
    public static Executor getIoExecutor() {
        IoExecutor executor;
        if (IoExecutor.instance != null) {
            executor = IoExecutor.instance;
        } else {
            synchronized (IoExecutor.class) {
                if (IoExecutor.instance == null) {
                    IoExecutor.instance = new IoExecutor();
                }
            }
            executor = IoExecutor.instance;
        }
        return executor;
    }

    /**
     * Returns the lower bound when the unwrapped type is flexible and the type itself when it is
     * simple; any other unwrapped kind throws NoWhenBranchMatchedException.
     */
    public static final SimpleType isIdentical(HiddenState type) {
        Intrinsics.checkNotNullParameter(type, "<this>");
        UnwrappedType unwrapped = type.unwrap();
        SimpleType lowerBound;
        if (unwrapped instanceof FlexibleType) {
            lowerBound = ((FlexibleType) unwrapped).lowerBound;
        } else {
            if (!(unwrapped instanceof SimpleType)) {
                throw new NoWhenBranchMatchedException();
            }
            lowerBound = (SimpleType) unwrapped;
        }
        return lowerBound;
    }

    /**
     * Uses the same double-checked creation as getIoExecutor, but the singleton wraps a Handler
     * bound to the main Looper, so the first call may come from any thread.
     */
    public static ScheduledExecutorService getMainThreadScheduler() {
        HandlerScheduledExecutor scheduler;
        if (MainThreadSchedulerHolder.instance != null) {
            scheduler = MainThreadSchedulerHolder.instance;
        } else {
            synchronized (MainThreadSchedulerHolder.class) {
                if (MainThreadSchedulerHolder.instance == null) {
                    MainThreadSchedulerHolder.instance = new HandlerScheduledExecutor(new Handler(Looper.getMainLooper()));
                }
            }
            scheduler = MainThreadSchedulerHolder.instance;
        }
        return scheduler;
    }

    /**
     * Maps a Kotlin type to a JVM type object through a chain of cases, many of which end by
     * calling this method again on a simpler type. A type the configuration preprocesses is
     * remapped, a suspend function type becomes a plain function type, and class types found in
     * the primitive, primitive-array and kotlin-package tables are built directly. Everything else
     * is decided by the classifier descriptor: intersection, error class, array, inline class,
     * class, type parameter or type alias. The table path and the class path report their result
     * to writeGenericType before returning.
     */
    public static final Object mapTypeToDescriptor(HiddenState kotlinType, TypeMappingMode mode,
            GenericTypeWriter writeGenericType) {
        // Kept as the fallback when the mode has no specific mode for an array element's variance.
        TypeMappingMode defaultMode = mode;
        JvmTypeFactoryImpl factory = JvmTypeFactoryImpl.INSTANCE;
        TypeMappingConfigurationImpl configuration = TypeMappingConfigurationImpl.INSTANCE;
        Intrinsics.checkNotNullParameter(kotlinType, "kotlinType");
        Intrinsics.checkNotNullParameter(writeGenericType, "writeGenericType");
        // A non-null result from the configuration replaces the type entirely and is mapped by the
        // recursive call at the end of the method.
        HiddenState preprocessed = TypeMappingConfiguration.DefaultImpls.preprocessType(configuration, kotlinType);
        if (preprocessed == null) {
            // A suspend function type is rewritten and mapped again. For example, suspend (Int) ->
            // String becomes a function type taking (Int, Continuation<String>) and returning
            // Any?, keeping the receiver, the annotations and the original nullability.
            if (FunctionTypeFactory.isSuspendFunctionType(kotlinType)) {
                // Chooses between the release and the experimental Continuation type constructor
                // for the added parameter.
                boolean releaseCoroutines = TypeMappingConfiguration.DefaultImpls.releaseCoroutines(configuration);
                MutableClassDescriptor experimentalContinuation = ContinuationDescriptors.EXPERIMENTAL;
                FunctionTypeFactory.isSuspendFunctionType(kotlinType);
                KotlinBuiltIns builtIns = TypeUtils.getBuiltIns(kotlinType);
                Annotations annotations = kotlinType.getAnnotations();
                HiddenState receiverType = FunctionTypeFactory.getReceiverType(kotlinType);
                Iterable parameters = FunctionTypeFactory.getValueParameterTypes(kotlinType);
                ArrayList parameterTypes = new ArrayList<>(Iterables.collectionSizeOrDefault(parameters, 10));
                for (TypeProjection projection : (Iterable<TypeProjection>) parameters) {
                    parameterTypes.add(projection.getType());
                }
                KotlinTypeFactory typeFactory = KotlinTypeFactory.INSTANCE;
                List parametersWithContinuation = Lists.plusElement(parameterTypes,
                        KotlinTypeFactory.simpleType(Annotations.Companion.EMPTY,
                                releaseCoroutines ? ContinuationDescriptors.RELEASE.getTypeConstructor()
                                        : ContinuationDescriptors.EXPERIMENTAL.getTypeConstructor(),
                                CollectionLifecycle.listOf(TypeUtils.asTypeProjection(FunctionTypeFactory.getReturnType(kotlinType))),
                                false, null));
                SimpleType nullableAnyType = TypeUtils.getBuiltIns(kotlinType).getNullableAnyType();
                Intrinsics.checkNotNullExpressionValue(nullableAnyType, "suspendFunType.builtIns.nullableAnyType");
                return mapTypeToDescriptor(FunctionTypeFactory.createFunctionType(builtIns, annotations, receiverType,
                        parametersWithContinuation, nullableAnyType, false).makeNullableAsSpecified(kotlinType.isMarkedNullable()),
                        mode, writeGenericType);
            }
            SimpleClassicTypeSystemContext context = SimpleClassicTypeSystemContext.INSTANCE;
            TypeConstructorMarker constructorMarker = ClassicTypeSystemContext.DefaultImpls.typeConstructor(context, kotlinType);
            Object jvmType;
            // Only class type constructors can hit the fast tables; any other constructor leaves
            // jvmType null for the descriptor-based path.
            if (ClassicTypeSystemContext.DefaultImpls.isClassTypeConstructor(context, constructorMarker)) {
                PrimitiveType primitiveType = ClassicTypeSystemContext.DefaultImpls.getPrimitiveType(context, constructorMarker);
                if (primitiveType != null) {
                    jvmType = factory.createPrimitiveType(primitiveType);
                    // A primitive is boxed when the Kotlin type is nullable or carries enhanced
                    // nullability, so Int maps to the primitive type and Int? to its boxed type.
                    int nullable = !ClassicTypeSystemContext.DefaultImpls.isNullableType(context, kotlinType)
                            && !TypeMappingUtils.hasEnhancedNullability(kotlinType) ? 0 : 1;
                    Intrinsics.checkNotNullParameter(jvmType, "possiblyPrimitiveType");
                    if (nullable != 0) {
                        jvmType = factory.boxType(jvmType);
                    }
                } else {
                    PrimitiveType primitiveArrayType = ClassicTypeSystemContext.DefaultImpls.getPrimitiveArrayType(context, constructorMarker);
                    if (primitiveArrayType != null) {
                        // Primitive arrays become "[" plus the element descriptor, so IntArray
                        // yields "[I".
                        jvmType = factory.createFromString(Intrinsics.stringPlus("[", JvmPrimitiveType.get(primitiveArrayType).getDesc()));
                    } else if (ClassicTypeSystemContext.DefaultImpls.isUnderKotlinPackage(context, constructorMarker)) {
                        // Classes under the kotlin package are looked up in the Kotlin-to-Java
                        // class map. A missing name or no match leaves jvmType null.
                        FqNameUnsafe classFqNameUnsafe = ClassicTypeSystemContext.DefaultImpls.getClassFqNameUnsafe(context, constructorMarker);
                        ClassId classId;
                        if (classFqNameUnsafe == null) {
                            classId = null;
                        } else {
                            classId = JavaToKotlinClassMap.INSTANCE.mapKotlinToJava(classFqNameUnsafe);
                        }
                        if (classId != null) {
                            String internalName;
                            // When collections are not to be converted, a class that appears as
                            // the Java side of a mutability mapping is not built here. jvmType
                            // stays null, so the descriptor path names the Kotlin class instead.
                            if (!mode.kotlinCollectionsToJavaCollections) {
                                JavaToKotlinClassMap classMap = JavaToKotlinClassMap.INSTANCE;
                                List<JavaToKotlinClassMap.PlatformMutabilityMapping> mappings = JavaToKotlinClassMap.mutabilityMappings;
                                int found;
                                // The labeled blocks form a linear search. found becomes 1 on the
                                // first mapping whose javaClass equals classId, and 0 when the
                                // list is empty or nothing matches.
                                matched: {
                                    notFound: {
                                        if (!(mappings instanceof Collection) || !mappings.isEmpty()) {
                                            Iterator<JavaToKotlinClassMap.PlatformMutabilityMapping> iterator = mappings.iterator();
                                            do {
                                                if (!iterator.hasNext()) {
                                                    break notFound;
                                                }
                                            } while (!Intrinsics.areEqual(iterator.next().javaClass, classId));
                                            found = 1;
                                            break matched;
                                        }
                                    }
                                    found = 0;
                                }
                                if (found != 0) {
                                    jvmType = null;
                                } else {
                                    internalName = JvmClassName.byClassId(classId).getInternalName();
                                    Intrinsics.checkNotNullExpressionValue(internalName, "byClassId(classId).internalName");
                                    jvmType = factory.createObjectType(internalName);
                                }
                            } else {
                                internalName = JvmClassName.byClassId(classId).getInternalName();
                                Intrinsics.checkNotNullExpressionValue(internalName, "byClassId(classId).internalName");
                                jvmType = factory.createObjectType(internalName);
                            }
                        } else {
                            jvmType = null;
                        }
                    } else {
                        jvmType = null;
                    }
                }
            } else {
                jvmType = null;
            }
            // A null jvmType means no fast table applied, and the classifier of the type
            // constructor decides the mapping.
            if (jvmType == null) {
                TypeConstructor constructor = kotlinType.getConstructor();
                // Intersection types are mapped through their alternative type, with all arguments
                // replaced by star projections.
                if (constructor instanceof IntersectionTypeConstructor) {
                    IntersectionTypeConstructor intersection = (IntersectionTypeConstructor) constructor;
                    HiddenState alternative = intersection.alternativeType;
                    if (alternative == null) {
                        configuration.commonSupertype(intersection.intersectedTypes);
                        throw null;
                    }
                    return mapTypeToDescriptor(TypeUtils.replaceArgumentsWithStarProjections(alternative), mode, writeGenericType);
                }
                // A constructor without a declaration descriptor cannot be mapped and raises
                // UnsupportedOperationException.
                ClassifierDescriptor classifier = constructor.getDeclarationDescriptor();
                if (classifier == null) {
                    throw new UnsupportedOperationException(Intrinsics.stringPlus("no descriptor for type constructor of ", kotlinType));
                }
                if (ErrorUtils.isError(classifier)) {
                    // Error classes map to the placeholder object type "error/NonExistentClass"
                    // and return without calling writeGenericType.
                    JvmType.ObjectType errorType = factory.createObjectType("error/NonExistentClass");
                    ClassDescriptor errorClass = (ClassDescriptor) classifier;
                    return errorType;
                }
                boolean isClass = classifier instanceof ClassDescriptor;
                // Arrays need exactly one type argument, and an in-projected element maps to
                // java/lang/Object. Any other element is mapped recursively with the mode chosen
                // for its variance, falling back to the caller's mode when that mode is null or
                // when mapping an annotation parameter. The result is "[" followed by the
                // element's string form.
                if (isClass && KotlinBuiltIns.isArray(kotlinType)) {
                    if (kotlinType.getArguments().size() != 1) {
                        throw new UnsupportedOperationException("arrays must have one type argument");
                    }
                    TypeProjection memberProjection = (TypeProjection) kotlinType.getArguments().get(0);
                    HiddenState memberType = memberProjection.getType();
                    Intrinsics.checkNotNullExpressionValue(memberType, "memberProjection.type");
                    Object elementType;
                    if (memberProjection.getProjectionKind() == Variance.IN_VARIANCE) {
                        elementType = factory.createObjectType("java/lang/Object");
                    } else {
                        Variance projectionKind = memberProjection.getProjectionKind();
                        Intrinsics.checkNotNullExpressionValue(projectionKind, "memberProjection.projectionKind");
                        TypeMappingMode argumentMode;
                        if (!mode.isForAnnotationParameter) {
                            switch (projectionKind) {
                                case IN_VARIANCE:
                                    argumentMode = mode.genericContravariantArgumentMode;
                                    if (argumentMode == null) {
                                        argumentMode = defaultMode;
                                    }
                                    break;
                                case INVARIANT:
                                    argumentMode = mode.genericInvariantArgumentMode;
                                    if (argumentMode == null) {
                                        argumentMode = defaultMode;
                                    }
                                    break;
                                default:
                                    argumentMode = mode.genericArgumentMode;
                                    if (argumentMode == null) {
                                        argumentMode = defaultMode;
                                    }
                                    break;
                            }
                        } else {
                            argumentMode = defaultMode;
                        }
                        elementType = mapTypeToDescriptor(memberType, argumentMode, writeGenericType);
                    }
                    return factory.createFromString(Intrinsics.stringPlus("[", factory.toString(elementType)));
                }
                if (isClass) {
                    // Inline classes are replaced by their expanded underlying type unless the
                    // mode asks for wrapping, and the recursive call uses a copy of the mode whose
                    // second constructor flag is true. If no expanded type is found, the class is
                    // mapped like any other class.
                    if (InlineClassesUtils.isInlineClass(classifier) && !mode.needInlineClassWrapping) {
                        HiddenState expandedType = (HiddenState) TypeMappingUtils.computeExpandedType(kotlinType, new HashSet<>());
                        if (expandedType != null) {
                            return mapTypeToDescriptor(expandedType, new TypeMappingMode(mode.needPrimitiveBoxing, true,
                                    mode.isForAnnotationParameter, mode.skipDeclarationSiteWildcards,
                                    mode.skipDeclarationSiteWildcardsIfPossible, mode.genericArgumentMode,
                                    mode.kotlinCollectionsToJavaCollections, mode.genericContravariantArgumentMode,
                                    mode.genericInvariantArgumentMode, false, 512), writeGenericType);
                        }
                    }
                    Object objectType;
                    // Inside annotation parameters a KClass maps to java.lang.Class.
                    if (mode.isForAnnotationParameter) {
                        ClassDescriptor classDescriptor = (ClassDescriptor) classifier;
                        Name builtInsPackageName = KotlinBuiltIns.BUILT_INS_PACKAGE_NAME;
                        if (KotlinBuiltIns.classFqNameEquals(classDescriptor, StandardNames.FqNames.KCLASS)) {
                            objectType = factory.getJavaLangClassType();
                            writeGenericType.write(kotlinType, objectType, mode);
                            return objectType;
                        }
                    }
                    ClassDescriptor descriptor = (ClassDescriptor) classifier;
                    Intrinsics.checkNotNullExpressionValue(descriptor.getOriginal(), "descriptor.original");
                    // An enum entry maps to its containing enum class, and the original descriptor
                    // is used before setInstanceFactory builds the internal name.
                    ClassDescriptor enumClassIfEnumEntry = (descriptor.getKind() == ClassKind.ENUM_ENTRY
                            ? (ClassDescriptor) descriptor.getContainingDeclaration() : descriptor).getOriginal();
                    Intrinsics.checkNotNullExpressionValue(enumClassIfEnumEntry, "enumClassIfEnumEntry.original");
                    objectType = factory.createObjectType(setInstanceFactory(enumClassIfEnumEntry, configuration));
                    writeGenericType.write(kotlinType, objectType, mode);
                    return objectType;
                }
                // A type parameter maps as its representative upper bound, so T : Number maps as
                // Number. The no-op writer keeps the bound from being reported as the generic
                // signature.
                if (classifier instanceof TypeParameterDescriptor) {
                    return mapTypeToDescriptor(TypeUtils.getRepresentativeUpperBound((TypeParameterDescriptor) classifier),
                            mode, NoOpTypeWriter.INSTANCE);
                }
                // Type aliases are expanded only when the mode enables mapTypeAliases; any other
                // classifier kind ends in "Unknown type".
                if (!(classifier instanceof TypeAliasDescriptor) || !mode.mapTypeAliases) {
                    throw new UnsupportedOperationException(Intrinsics.stringPlus("Unknown type ", kotlinType));
                }
                return mapTypeToDescriptor(((TypeAliasDescriptor) classifier).getExpandedType(), mode, writeGenericType);
            }
            // Only results of the fast tables reach this point. They are boxed if the mode
            // requires it and then reported to writeGenericType.
            if (mode.needPrimitiveBoxing) {
                jvmType = factory.boxType(jvmType);
            }
            writeGenericType.write(kotlinType, jvmType, mode);
            return jvmType;
        }
        try {
            return mapTypeToDescriptor(preprocessed, mode, writeGenericType);
        } catch (Throwable e) {
            throw e;
        }
    }

    // Multiplies two 17-word values and reduces the product into z.
    public static void implMultiply521(int[] x, int[] y, int[] z) {
        // The low eight words x[0..7] * y[0..7] go into tt[0..15], and the rows below form
        // x[8..15] * y[8..15] in tt[16..31]. The halves are then combined, the top words x[16] and
        // y[16] are added in, and reduce521 folds the 33-word product into z.
        int[] tt = new int[33];
        LimbOps.nat256Mul(x, y, tt);
        long y8 = y[8] & 0xffffffffL;
        long y9 = y[9] & 0xffffffffL;
        long y10 = y[10] & 0xffffffffL;
        long y11 = y[11] & 0xffffffffL;
        long y12 = y[12] & 0xffffffffL;
        int y13Word = y[13];
        int y14Word = y[14];
        long y13 = y13Word & 0xffffffffL;
        int y15Word = y[15];
        long y14 = y14Word & 0xffffffffL;
        long y15 = y15Word & 0xffffffffL;
        long x8 = x[8] & 0xffffffffL;
        long c = 0L;
        // This first row of the high product multiplies x[8] by y[8..15], carried word by word
        // into tt[16..24].
        long p16 = x8 * y8 + 0L;
        tt[16] = (int) p16;
        long p17 = x8 * y9 + (p16 >>> 32);
        tt[17] = (int) p17;
        long p18 = x8 * y10 + (p17 >>> 32);
        tt[18] = (int) p18;
        long p19 = x8 * y11 + (p18 >>> 32);
        tt[19] = (int) p19;
        long p20 = x8 * y12 + (p19 >>> 32);
        tt[20] = (int) p20;
        long p21 = x8 * y13 + (p20 >>> 32);
        tt[21] = (int) p21;
        long p22 = x8 * y14 + (p21 >>> 32);
        tt[22] = (int) p22;
        long p23 = x8 * y15 + (p22 >>> 32);
        tt[23] = (int) p23;
        tt[24] = (int) (p23 >>> 32);
        int off = 16;
        // Each further row multiplies x[i+8] by y[8..15] and adds into tt starting at word 16 + i,
        // writing its final carry one word above the row. After i = 7 the high product fills
        // tt[16..31].
        for (int i = 1; i < 8; i++) {
            off++;
            long xi = x[i + 8] & 0xffffffffL;
            int k0 = off + 0;
            long s0 = xi * y8 + (tt[k0] & 0xffffffffL) + 0L;
            tt[k0] = (int) s0;
            int k1 = off + 1;
            long s1 = xi * y9 + (tt[k1] & 0xffffffffL) + (s0 >>> 32);
            tt[k1] = (int) s1;
            int k2 = off + 2;
            long s2 = xi * y10 + (tt[k2] & 0xffffffffL) + (s1 >>> 32);
            tt[k2] = (int) s2;
            int k3 = off + 3;
            long s3 = xi * y11 + (tt[k3] & 0xffffffffL) + (s2 >>> 32);
            tt[k3] = (int) s3;
            int k4 = off + 4;
            long s4 = xi * y12 + (tt[k4] & 0xffffffffL) + (s3 >>> 32);
            tt[k4] = (int) s4;
            int k5 = off + 5;
            long s5 = xi * y13 + (tt[k5] & 0xffffffffL) + (s4 >>> 32);
            tt[k5] = (int) s5;
            int k6 = off + 6;
            long s6 = xi * y14 + (tt[k6] & 0xffffffffL) + (s5 >>> 32);
            tt[k6] = (int) s6;
            int k7 = off + 7;
            long s7 = xi * y15 + (tt[k7] & 0xffffffffL) + (s6 >>> 32);
            tt[k7] = (int) s7;
            tt[off + 8] = (int) (s7 >>> 32);
        }
        int c24 = LimbOps.nat256AddToEachOther(tt, tt);
        int j = 0;
        int carry = LimbOps.nat256AddTo(tt, 24, tt, 16, LimbOps.nat256AddTo(tt, 0, tt, 8, 0) + c24) + c24;
        int[] dx = new int[8];
        int[] dy = new int[8];
        // Subtracting (x_lo − x_hi)(y_lo − y_hi) from x_lo*y_lo + x_hi*y_hi gives the cross term.
        // dx and dy hold the magnitudes of the differences, so when the two diff results differ
        // (negate is 1) the product m is added at word 8 instead of subtracted.
        int negate = LimbOps.nat256Diff(x, x, dx) != LimbOps.nat256Diff(y, y, dy) ? 1 : 0;
        int[] m = new int[16];
        LimbOps.nat256Mul(dx, dy, m);
        LimbOps.addWordAt(32, carry + (negate != 0 ? LimbOps.addToOffset(16, m, tt, 8) : LimbOps.subFrom(16, m, tt, 8)), tt, 24);
        int x16 = x[16];
        int y16 = y[16];
        long x16Long = x16 & 0xffffffffL;
        long y16Long = y16 & 0xffffffffL;
        // Adds x[16]*y[j] + y[16]*x[j] into tt[16+j] for the sixteen low words. With 9-bit top
        // words each product is below 2^41, so the sum plus a 32-bit word and the carry stays well
        // inside a long.
        do {
            long p1 = (y[j] & 0xffffffffL) * x16Long;
            long p2 = (x[j] & 0xffffffffL) * y16Long + p1;
            int k = j + 16;
            long sum = p2 + (tt[k] & 0xffffffffL) + c;
            tt[k] = (int) sum;
            c = sum >>> 32;
        } while (++j < 16);
        // The product of the two top words is below 2^18 and absorbs the last carry, completing
        // the 33-word product.
        tt[32] = x16 * y16 + (int) c;
        reduce521(tt, z);
    }

    /**
     * Always ends in an exception. After the null checks it throws DefinitionOverrideException
     * with a message such as "Already existing definition for <definition> at <mapping>", and the
     * catch passes that throwable on unchanged through rethrow.
     */
    public static final void createDefinition(BeanDefinition factory, String mapping) {
        try {
            Intrinsics.checkNotNullParameter(factory, "factory");
            Intrinsics.checkNotNullParameter(mapping, "mapping");
            throw new DefinitionOverrideException(StringBuilderFactory.create("Already existing definition for ")
                    .append(factory.definition).append(" at ").append(mapping).toString());
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * The key is appended as given, and only the value is encoded. After form encoding, "+"
     * (URLEncoder's form of a space) becomes %20 and the escapes for ! ' ( ) ~ turn back into
     * literal characters. So "a b!" yields "a%20b!", while a literal plus in the input, already
     * escaped as %2B, is left alone.
     */
    public static String encodeParam(String key, String value) {
        StringBuilder builder = new StringBuilder().append(key).append("=");
        try {
            value = URLEncoder.encode(value, "UTF-8").replaceAll("\\+", "%20").replaceAll("%21", "!").replaceAll("%27", "'")
                    .replaceAll("%28", "(").replaceAll("%29", ")").replaceAll("%7E", "~");
        } catch (UnsupportedEncodingException e) {}
        // UTF-8 is always supported by the JVM; had encoding failed, value would still hold the
        // raw input here.
        return builder.append(value).toString();
    }

    /**
     * Writes booleans as single letters: booleanParam("x", true) gives "x=t".
     */
    public static String booleanParam(String key, boolean value) {
        return StringBuilders.fromStrings(key, "=").append(value ? "t" : "f").toString();
    }

    /**
     * Uses 2^521 ≡ 1 modulo P521. The loop shifts the bits of the 33-word xx from bit 521 upward
     * down into z[0..15]; shifting an int by -9 is a shift by 23. The next step adds the low 521
     * bits to those words.
     */
    public static void reduce521(int[] xx, int[] z) {
        int last;
        int xx32 = last = xx[32];
        int i = 16;
        while (--i >= 0) {
            int next = xx[16 + i];
            z[i + 0] = last << -9 | next >>> 9;
            last = next;
        }
        // c collects the top word from three parts: the carry out of the 16-word addition, the low
        // nine bits of xx[16] (last << 23 >>> 23), and the bits of xx[32] above bit 9, which form
        // the top word of the shifted part.
        int c = LimbOps.addTo(16, xx, z) + ((last << -9 >>> 23) + (xx32 >>> 9));
        // A result of 2^521 or more (c > 511), or exactly P521 (c == 511 with all low words equal
        // to those of P521), is reduced by adding one and dropping bit 521. For P521 itself, inc
        // carries out of the low words, and (1 + 511) & 0x1ff gives 0, leaving an all-zero result.
        z[16] = c > 511 || c == 511 && LimbOps.eq(16, z, P521) ? LimbOps.inc(z) + c & 0x1ff : c;
    }

    /**
     * Subtracts with the borrow carried into the top word. A negative c means x < y, so P521 =
     * 2^521 − 1 is added by subtracting one from the low words and masking the top word to nine
     * bits. For example, x = 0 and y = 1 give all low words -1 and c = -1; the decrement turns
     * z[0] into -2 and stops, and c becomes 511, which is P521 − 1.
     */
    public static void subtract521(int[] x, int[] y, int[] z) {
        int c = LimbOps.sub(16, x, y, z) + x[16] - y[16];
        if (c < 0) {
            int borrow = 0;
            int i = 0;
            while (true) {
                if (i < 16) {
                    // A word equal to -1 after the decrement was 0 before, so the borrow moves to
                    // the next word; if all sixteen wrap, the borrow is taken from the top word.
                    if (--z[i] == -1) {
                        i++;
                        continue;
                    }
                } else {
                    borrow = -1;
                }
                c = c + borrow & 0x1ff;
                break;
            }
        }
        z[16] = c;
    }

    // Rotates and optionally mirrors the detected points within a frame of the given size.
    public static void rotateCoordinates(DetectionResult result, int rotation, int width, int height, boolean mirrored) {
        // Only points[0..1] and corners[0..3] are transformed, each replaced by a new two-element
        // array, so the arrays need at least that many entries. Unmirrored rotation 90 maps (x, y)
        // to (height − y, x): with height 100, (10, 20) becomes (80, 10). Rotation 180 maps to
        // (width − x, height − y) and 270 to (y, width − x). Mirrored variants use the formula in
        // their own branch, and any other rotation only flips x to width − x when mirrored.
        int[][] points = result.points;
        if (rotation == 90) {
            int i = 0;
            if (mirrored) {
                for (; i < 2; i++) {
                    points[i] = new int[]{points[i][0], width - points[i][1]};
                }
            } else {
                for (; i < 2; i++) {
                    points[i] = new int[]{height - points[i][1], points[i][0]};
                }
            }
        } else if (rotation == 180) {
            int i = 0;
            if (mirrored) {
                for (; i < 2; i++) {
                    points[i] = new int[]{points[i][0], height - points[i][1]};
                }
            } else {
                for (; i < 2; i++) {
                    points[i] = new int[]{width - points[i][0], height - points[i][1]};
                }
            }
        } else if (rotation == 270) {
            int i = 0;
            if (mirrored) {
                for (; i < 2; i++) {
                    points[i] = new int[]{height - points[i][0], points[i][1]};
                }
            } else {
                for (; i < 2; i++) {
                    points[i] = new int[]{points[i][1], width - points[i][0]};
                }
            }
        } else if (mirrored) {
            for (int i = 0; i < 2; i++) {
                points[i] = new int[]{width - points[i][0], points[i][1]};
            }
        }
        // The corner block below repeats the same branch formulas for four corners.
        result.points = points;
        int[][] corners = result.corners;
        if (rotation == 90) {
            int i = 0;
            if (mirrored) {
                for (; i < 4; i++) {
                    corners[i] = new int[]{corners[i][0], width - corners[i][1]};
                }
            } else {
                for (; i < 4; i++) {
                    corners[i] = new int[]{height - corners[i][1], corners[i][0]};
                }
            }
        } else if (rotation == 180) {
            int i = 0;
            if (mirrored) {
                for (; i < 4; i++) {
                    corners[i] = new int[]{corners[i][0], height - corners[i][1]};
                }
            } else {
                for (; i < 4; i++) {
                    corners[i] = new int[]{width - corners[i][0], height - corners[i][1]};
                }
            }
        } else if (rotation == 270) {
            int i = 0;
            if (mirrored) {
                for (; i < 4; i++) {
                    corners[i] = new int[]{height - corners[i][0], corners[i][1]};
                }
            } else {
                for (; i < 4; i++) {
                    corners[i] = new int[]{corners[i][1], width - corners[i][0]};
                }
            }
        } else if (mirrored) {
            for (int i = 0; i < 4; i++) {
                corners[i] = new int[]{width - corners[i][0], corners[i][1]};
            }
        }
        result.corners = corners;
    }

    /**
     * Does the same unwrapping as isIdentical but returns the upper bound of a flexible type.
     */
    public static final SimpleType isClassTypeConstructor(HiddenState type) {
        Intrinsics.checkNotNullParameter(type, "<this>");
        UnwrappedType unwrapped = type.unwrap();
        SimpleType upperBound;
        if (unwrapped instanceof FlexibleType) {
            upperBound = ((FlexibleType) unwrapped).upperBound;
        } else {
            if (!(unwrapped instanceof SimpleType)) {
                throw new NoWhenBranchMatchedException();
            }
            upperBound = (SimpleType) unwrapped;
        }
        return upperBound;
    }

    /**
     * Verbose output needs both the platform log level and the GadsFlags.VERBOSE flag, through
     * isVerboseLoggable.
     */
    public static void logVerboseWithThrowable(String message, Throwable throwable) {
        if (isVerboseLoggable()) {
            Log.v("Ads", message, throwable);
        }
    }

    /**
     * The integers passed to isLoggable are the android.util.Log priorities: 2 verbose, 3 debug, 4
     * info, 5 warn, 6 error.
     */
    public static void logDebugWithThrowable(String message, Throwable throwable) {
        if (isLoggable(3)) {
            Log.d("Ads", message, throwable);
        }
    }

    public static void logErrorWithThrowable(String message, Throwable throwable) {
        if (isLoggable(6)) {
            Log.e("Ads", message, throwable);
        }
    }

    // scrypt BlockMix step using the Salsa20/8 core.
    public static void blockMix(int[] b, int[] x1, int[] x2, int[] y, int r) {
        // x1 starts as the last 16-word (64-byte) sub-block of b and carries the running state.
        // Each of the 2r sub-blocks is XORed into it through x2 and then run through the
        // eight-round Salsa core.
        System.arraycopy(b, b.length - 16, x1, 0, 16);
        int half = b.length >>> 1;
        int bOff = 0;
        int yOff = 0;
        for (int i = r * 2; i > 0; i--) {
            int length = x2.length;
            while (--length >= 0) {
                x2[length] = x1[length] ^ b[bOff + length];
            }
            SalsaCore.transform(8, x2, x1);
            System.arraycopy(x1, 0, y, yOff, 16);
            // Alternates output positions so that even-numbered sub-blocks land in the first half
            // of y and odd ones in the second half. With r = 2 (half = 32), the four outputs go to
            // offsets 0, 32, 16 and 48.
            yOff = half + bOff - yOff;
            bOff += 16;
        }
    }

    public static void logWarningWithThrowable(String message, Throwable throwable) {
        if (isLoggable(5)) {
            Log.w("Ads", message, throwable);
        }
    }

    /**
     * Adds a line number from the current stack to the message before logging, with or without the
     * throwable. Nothing is computed when warnings are not loggable.
     */
    public static void logWarningAtLine(String message, Throwable throwable) {
        if (isLoggable(5)) {
            if (throwable != null) {
                logWarningWithThrowable(appendLineNumber(message), throwable);
                return;
            }
            logWarning(appendLineNumber(message));
        }
    }

    /**
     * Starts from the configuration of Json.DEFAULT and lets builderAction, which must be a
     * JsonBuilderAction or the cast fails, modify a builder. It then validates the result and
     * freezes it into a JsonConfiguration. The checks reject a class discriminator other than
     * "type" together with array polymorphism, and an indent other than four spaces when pretty
     * printing is off. When pretty printing is on, they reject an indent containing anything but
     * space, tab, CR and LF.
     */
    public static Json buildJson(UnaryAction builderAction) {
        Json from = Json.DEFAULT;
        Intrinsics.checkNotNullParameter(from, "from");
        Intrinsics.checkNotNullParameter(builderAction, "builderAction");
        ConfigurationBuilder builder = new ConfigurationBuilder(from.configuration);
        ((JsonBuilderAction) builderAction).invoke(builder);
        if (builder.useArrayPolymorphism && !Intrinsics.areEqual(builder.classDiscriminator, "type")) {
            throw new IllegalArgumentException("Class discriminator should not be specified when array polymorphism is specified"
                    .toString());
        }
        if (!builder.prettyPrint) {
            if (!Intrinsics.areEqual(builder.prettyPrintIndent, "    ")) {
                throw new IllegalArgumentException("Indent should not be specified when default printing mode is used"
                        .toString());
            }
        } else {
            boolean defaultIndent = Intrinsics.areEqual(builder.prettyPrintIndent, "    ");
            int allWhitespace = 1;
            if (!defaultIndent) {
                String indent = builder.prettyPrintIndent;
                // For example, an indent of "\t" passes, while "--" stops at the first '-' and
                // raises IllegalArgumentException naming the indent.
                for (int i = 0; i < indent.length(); i++) {
                    char charAt = indent.charAt(i);
                    if ((charAt != ' ' && charAt != '\t' && charAt != '\r' && charAt != '\n' ? 0 : 1) == 0) {
                        allWhitespace = 0;
                        break;
                    }
                }
                if (allWhitespace == 0) {
                    String message = StringBuilderFactory.create("Only whitespace, tab, newline and carriage return are allowed as pretty print symbols. Had ")
                            .append(builder.prettyPrintIndent).toString();
                    throw new IllegalArgumentException(message.toString());
                }
            }
        }
        JsonConfiguration configuration = new JsonConfiguration(builder.encodeDefaults, builder.ignoreUnknownKeys,
                builder.isLenient, builder.allowStructuredMapKeys, builder.prettyPrint, builder.prettyPrintIndent,
                builder.coerceInputValues, builder.useArrayPolymorphism, builder.classDiscriminator,
                builder.allowSpecialFloatingPointValues, builder.useAlternativeNames);
        return new StreamingJson(configuration);
    }

    public static void logDebug(String message) {
        if (isLoggable(3)) {
            Log.d("Ads", message);
        }
    }

    // scrypt ROMix step over one block of the working buffer.
    public static void sMix(int[] b, int bOff, int n, int r) {
        // Each block is 32r ints (128r bytes), and v holds n of them, so v alone takes n * 128r
        // bytes: n = 16384 and r = 8 need 16 MiB.
        int blockWords = r * 32;
        int[] x1 = new int[16];
        int[] x2 = new int[16];
        int[] y = new int[blockWords];
        int[] x = new int[blockWords];
        int[] v = new int[n * blockWords];
        int i = 0;
        try {
            System.arraycopy(b, bOff, x, 0, blockWords);
            int off = 0;
            // Fills v with the successive states of X, two blocks per pass, by letting x and y
            // swap roles as source and destination of blockMix, which avoids a copy. This needs n
            // to be even, which the power-of-two check in scrypt guarantees.
            for (int j = 0; j < n; j += 2) {
                System.arraycopy(x, 0, v, off, blockWords);
                int next = off + blockWords;
                blockMix(x, x1, x2, y, r);
                System.arraycopy(y, 0, v, next, blockWords);
                off = next + blockWords;
                blockMix(y, x1, x2, x, r);
            }
            // n is a power of two, so & mask equals the index modulo n. The index is the first
            // word of the last 64-byte sub-block of X, and the chosen block of v is XORed with X
            // and mixed again.
            int mask = n - 1;
            for (int j = 0; j < n; j++) {
                System.arraycopy(v, (x[blockWords - 16] & mask) * blockWords, y, 0, blockWords);
                for (int k = blockWords - 1; k >= 0; k--) {
                    y[k] ^= x[0 + k];
                }
                blockMix(y, x1, x2, x, r);
            }
            // The result overwrites the same block of b. The finally block zeroes v and all
            // scratch buffers whether or not mixing completed.
            System.arraycopy(x, 0, b, bOff, blockWords);
        } finally {
            wipe(v);
            int[][] buffers = {x, x1, x2, y};
            for (; i < 4; i++) {
                wipe(buffers[i]);
            }
        }
    }

    public static void logVerbose(String message) {
        if (isVerboseLoggable()) {
            Log.v("Ads", message);
        }
    }

    /**
     * Runs PBKDF2 with one iteration over the DigestEngine digest. length is in bytes and is
     * converted to bits for the generator, and the key field of the result is returned.
     */
    public static byte[] singleIterationPbkdf2(byte[] password, byte[] salt, int length) {
        Pbkdf2Generator generator = new Pbkdf2Generator(new DigestEngine());
        generator.init(password, salt, 1);
        return ((NotInIdListWriter) generator.generateDerivedParameters(length * 8)).key;
    }

    public static void logError(String message) {
        if (isLoggable(6)) {
            Log.e("Ads", message);
        }
    }

    /**
     * Each [label](url) becomes an HTML link wrapped in a font tag, coloured with the low 24 bits
     * of the primary colour written as six hex digits. For example, "[Help](u)" becomes <font
     * color="#RRGGBB"><a href="u">Help</a></font>. The literal replacement of target by
     * replacement is applied afterwards, to the converted text.
     */
    public static String applyMarkdownLinkFormat(String text, String target, String replacement) {
        return text.replaceAll("\\[([^\\]]+)\\]\\(([^\\]]+)\\)",
                String.format("<font color=\"#%06X\"><a href=\"$2\">$1</a></font>",
                Integer.valueOf(InstabugCore.getPrimaryColor() & 0xffffff))).replace(target, replacement);
    }

    public static void logInfo(String message) {
        if (isLoggable(4)) {
            Log.i("Ads", message);
        }
    }

    public static void logWarning(String message) {
        if (isLoggable(5)) {
            Log.w("Ads", message);
        }
    }

    /**
     * Appends " @" and a line number taken from the fourth element of the current stack trace.
     * Which method that element belongs to depends on the depth of the call chain, so adding or
     * removing a wrapper shifts the reported line. The 13 extra characters of capacity cover " @"
     * plus the longest int, and with fewer than four frames the message is returned unchanged.
     */
    public static String appendLineNumber(String message) {
        StackTraceElement[] stackTrace = Thread.currentThread().getStackTrace();
        if (stackTrace.length >= 4) {
            int lineNumber = stackTrace[3].getLineNumber();
            int capacity = message.length() + 13;
            message = new StringBuilder(capacity).append(message).append(" @").append(lineNumber).toString();
        }
        return message;
    }

    public static boolean isVerboseLoggable() {
        return isLoggable(2) && GadsFlags.VERBOSE.get().booleanValue();
    }

    /**
     * Builds a JVM internal class name, and a predefined name from the configuration wins. A
     * top-level class in package a.b gives "a/b/Name", or just "Name" in the root package. A
     * nested class gives its container's internal name, computed recursively, plus '$' and its own
     * name, e.g. "a/b/Outer$Inner". Special names are replaced by SAFE_IDENTIFIER_FOR_NO_NAME, and
     * a container that is neither a package fragment nor a class raises IllegalArgumentException.
     */
    public static final String setInstanceFactory(ClassDescriptor klass, TypeMappingConfiguration typeMappingConfiguration) {
        Intrinsics.checkNotNullParameter(klass, "klass");
        Intrinsics.checkNotNullParameter(typeMappingConfiguration, "typeMappingConfiguration");
        String predefined = typeMappingConfiguration.getPredefinedFullInternalNameForClass(klass);
        if (predefined == null) {
            DeclarationDescriptor container = klass.getContainingDeclaration();
            Intrinsics.checkNotNullExpressionValue(container, "klass.containingDeclaration");
            Name name = klass.getName();
            Name noNameProvided = SpecialNames.NO_NAME_PROVIDED;
            if (name == null || name.isSpecial) {
                name = SpecialNames.SAFE_IDENTIFIER_FOR_NO_NAME;
            }
            ClassDescriptor containerClass = null;
            if (name == null) {
                SpecialNames.reportNull(0);
                throw null;
            }
            String identifier = name.getIdentifier();
            Intrinsics.checkNotNullExpressionValue(identifier, "safeIdentifier(klass.name).identifier");
            if (container instanceof PackageFragmentDescriptor) {
                FqName fqName = ((PackageFragmentDescriptor) container).getFqName();
                if (!fqName.isRoot()) {
                    String packageName = fqName.asString();
                    Intrinsics.checkNotNullExpressionValue(packageName, "fqName.asString()");
                    identifier = StringPrefixMatcher.replace(packageName, '.', '/') + "/" + identifier;
                }
                return identifier;
            }
            if (container instanceof ClassDescriptor) {
                containerClass = (ClassDescriptor) container;
            }
            if (containerClass == null) {
                throw new IllegalArgumentException("Unexpected container: " + container + " for " + klass);
            }
            typeMappingConfiguration.getPredefinedInternalNameForClass(containerClass);
            return StringConcatUtils.concat(setInstanceFactory(containerClass, typeMappingConfiguration), '$', identifier);
        }
        return predefined;
    }

    /**
     * Uses the same double-checked creation as getIoExecutor, for the BackgroundExecutor
     * singleton.
     */
    public static Executor getBackgroundExecutor() {
        BackgroundExecutor executor;
        if (BackgroundExecutor.instance != null) {
            executor = BackgroundExecutor.instance;
        } else {
            synchronized (BackgroundExecutor.class) {
                if (BackgroundExecutor.instance == null) {
                    BackgroundExecutor.instance = new BackgroundExecutor(0);
                }
            }
            executor = BackgroundExecutor.instance;
        }
        return executor;
    }

    // Collects the given modules and all modules they include.
    public static Set flatten(List list) {
        // Works as a stack: the head module is removed, its included modules are placed in front
        // of the remaining list, and the module is added to the result, so includes are visited
        // depth first. A module reached twice is expanded again but stored once by the set. A null
        // element in the list raises IllegalStateException.
        Set result = EmptySet.INSTANCE;
        while (!list.isEmpty()) {
            KoinModule module = (KoinModule) Lists.firstOrNull(list);
            if (module == null) {
                throw new IllegalStateException("Flatten - No head element in list".toString());
            }
            list = list.subList(1, list.size());
            if (module.includedModules.isEmpty()) {
                result = Sets.plus(result, module);
                continue;
            }
            list = Lists.plusAll(module.includedModules, list);
            result = Sets.plus(result, module);
        }
        return result;
    }

    public static final Flow asChannelFlow(CollectableFlow flow, CoroutineContext context, int capacity,
            BufferOverflow onBufferOverflow) {
        // The flow is returned unwrapped only when capacity is 0 or -3 and overflow handling is
        // SUSPEND. Any other combination wraps it in a ChannelFlowOperatorImpl carrying the
        // context, capacity and overflow mode.
        if (capacity != 0 && capacity != -3 || onBufferOverflow != BufferOverflow.SUSPEND) {
            return new ChannelFlowOperatorImpl<>(flow, context, capacity, onBufferOverflow);
        }
        return flow;
    }

    /**
     * Validates N, r, p and dkLen, then expands the passphrase and salt into p blocks of 128r
     * bytes with single-iteration PBKDF2. It runs sMix on each block as little-endian words, and
     * the mixed bytes become the salt of a second PBKDF2 that yields keyLength bytes. Intermediate
     * bytes and words are zeroed on both success and failure.
     */
    public static byte[] scrypt(byte[] passphrase, byte[] salt, int cost, int blockSize, int parallelization,
            int keyLength) {
        if (salt == null) {
            throw new IllegalArgumentException("Salt S must be provided.");
        }
        // (cost − 1) & cost is zero only for powers of two, so 1024 passes and 1000 fails; 1 is
        // rejected by the first test.
        if (cost <= 1 || ((cost - 1 & cost) == 0 ? 1 : 0) == 0) {
            throw new IllegalArgumentException("Cost parameter N must be > 1 and a power of 2");
        }
        if (blockSize == 1 && cost >= 65536) {
            throw new IllegalArgumentException("Cost parameter N must be > 1 and < 65536.");
        }
        if (blockSize < 1) {
            throw new IllegalArgumentException("Block size r must be >= 1.");
        }
        int blockBytes = blockSize * 128;
        // Bounds p so that p * 128r * 8 stays within an int: with r = 8 the limit is
        // Integer.MAX_VALUE / 8192 = 262143.
        int maxParallelization = Integer.MAX_VALUE / (blockBytes * 8);
        if (parallelization < 1 || parallelization > maxParallelization) {
            throw new IllegalArgumentException("Parallelisation parameter p must be >= 1 and <= " + maxParallelization
                    + " (based on block size r of " + blockSize + ")");
        }
        if (keyLength < 1) {
            throw new IllegalArgumentException("Generated key length dkLen must be >= 1.");
        }
        byte[] bytes = singleIterationPbkdf2(passphrase, salt, parallelization * blockBytes);
        int[] words = null;
        byte[] key;
        try {
            // The PBKDF2 output length p * 128r is a multiple of 4, so every byte belongs to a
            // word.
            int wordCount = bytes.length >>> 2;
            words = new int[wordCount];
            int byteOff = 0;
            for (int i = 0; i < wordCount; i++) {
                words[i] = LimbOps.littleEndianToInt(bytes, byteOff);
                byteOff += 4;
            }
            int blockWords = blockBytes >>> 2;
            // Each sMix call works in place on one block of 32r words.
            for (int i = 0; i < wordCount; i += blockWords) {
                sMix(words, i, cost, blockSize);
            }
            LimbOps.intToLittleEndian(words, bytes);
            key = singleIterationPbkdf2(passphrase, bytes, keyLength);
        } catch (Throwable e) {
            if (bytes != null) {
                Arrays.fill(bytes, (byte) 0);
            }
            wipe(words);
            throw e;
        }
        Arrays.fill(bytes, (byte) 0);
        wipe(words);
        return key;
    }

    /**
     * Reads a value through reflection on android.os.SystemProperties.get(key, def). A null or
     * empty value gives defaultValue. Any of the four reflection failures is logged as a warning
     * under the tag "Heap" and also gives defaultValue.
     */
    public static String getSystemProperty(String key, String defaultValue) {
        try {
            String value = (String) Class.forName("android.os.SystemProperties")
                    .getDeclaredMethod("get", String.class, String.class).invoke(null, key, defaultValue);
            if (value != null && value.length() != 0) {
                return value;
            }
            return defaultValue;
        } catch (ClassNotFoundException e) {
            Log.w("Heap", "Failed to override system property: " + key, e);
            return defaultValue;
        } catch (NoSuchMethodException e) {
            Log.w("Heap", "Failed to override system property: " + key, e);
            return defaultValue;
        } catch (IllegalAccessException e) {
            Log.w("Heap", "Failed to override system property: " + key, e);
            return defaultValue;
        } catch (InvocationTargetException e) {
            Log.w("Heap", "Failed to override system property: " + key, e);
            return defaultValue;
        }
    }

    /**
     * Parses the cached remote-config value for "auth_email_register_email" with Gson and marks
     * the result as not default. Any Exception, including a parse error or a null parse result
     * (which makes set_isDefault throw), yields a fallback object built from null fields and
     * false.
     */
    public static final AuthRegisEmailRemote getAuthRegisterEmailRemote(RemoteConfigSource remoteConfig) {
        Intrinsics.checkNotNullParameter(remoteConfig, "remoteConfig");
        AuthRegisEmailRemote remote;
        try {
            CachedRCParams params = remoteConfig.getCachedRCParamAndUpdate("auth_email_register_email");
            Object parsed = new Gson().fromJson(params.getValue(), AuthRegisEmailRemote.class);
            ((AuthRegisEmailRemote) parsed).set_isDefault(false);
            Intrinsics.checkNotNullExpressionValue(parsed,
                    "{\n        val cachedParams = remoteConfig.getCachedRCParamAndUpdate(\"auth_email_register_email\")\n        Gson().fromJson(cachedParams.value,AuthRegisEmailRemote::class.java ).apply { _isDefault=false }\n    }");
            remote = (AuthRegisEmailRemote) parsed;
        } catch (Exception e) {
            remote = new AuthRegisEmailRemote(null, null, null, null, null, null, null, null, null, null, null, false,
                    4095, null);
        }
        return remote;
    }

    /**
     * The value is in hundredths: 1500 returns "15" without decimals, while 1550 is passed as 15.5
     * to PriceFormatter.format.
     */
    public static final String formatHundredths(int value) {
        if (value % 100 == 0) {
            return String.valueOf(value / 100);
        }
        return PriceFormatter.format((double) value / 100);
    }

    /**
     * Builds a path starting with '$'. Stack entries 1 and 2 append the index as "[n]", entries 3,
     * 4 and 5 append "." followed by the name when one is set, and other values add nothing. For
     * example, stack {1, 3} with pathIndices[0] = 2 and pathNames[1] = "id" gives "$[2].id".
     */
    public static String getPath(int stackSize, int[] stack, String[] pathNames, int[] pathIndices) {
        StringBuilder builder = StringBuilders.fromChar('$');
        for (int i = 0; i < stackSize; i++) {
            int scope = stack[i];
            if (scope != 1 && scope != 2) {
                if (scope == 3 || scope == 4 || scope == 5) {
                    builder.append('.');
                    if (pathNames[i] != null) {
                        builder.append(pathNames[i]);
                    }
                }
            } else {
                builder.append('[');
                builder.append(pathIndices[i]);
                builder.append(']');
            }
        }
        return builder.toString();
    }

    /**
     * Passes the exception to the CoroutineExceptionHandler in the context when there is one;
     * otherwise, or when that handler throws, the exception goes to handleCoroutineExceptionImpl.
     * A different throwable from the handler is wrapped in a RuntimeException with the original
     * exception added as suppressed, so neither is lost.
     */
    public static final void handleCoroutineException(CoroutineContext context, Throwable exception) {
        try {
            int keyOrdinal = CoroutineExceptionHandler.KEY_ORDINAL;
            CoroutineExceptionHandler handler = context.get(CoroutineExceptionHandler.Key.INSTANCE);
            if (handler != null) {
                handler.handleException(context, exception);
                return;
            }
        } catch (Throwable handlerError) {
            if (exception != handlerError) {
                RuntimeException wrapped = new RuntimeException("Exception while trying to handle coroutine exception", handlerError);
                CollectionLifecycle.addSuppressed(wrapped, exception);
                exception = wrapped;
            }
            CoroutineExceptionHandlerImpl.handleCoroutineExceptionImpl(context, exception);
            return;
        }
        CoroutineExceptionHandlerImpl.handleCoroutineExceptionImpl(context, exception);
    }

    /**
     * Checks device-type features in a fixed order and returns the first match: "tv", "watch",
     * "auto", then "embedded" (checked only on API 26 and above), else an empty string. The
     * argument must be a Context.
     */
    @Override
    public String extractVersion(Object o) {
        Context context = (Context) o;
        int sdk = Build.VERSION.SDK_INT;
        return context.getPackageManager().hasSystemFeature("android.hardware.type.television") ? "tv"
                : context.getPackageManager().hasSystemFeature("android.hardware.type.watch") ? "watch"
                : context.getPackageManager().hasSystemFeature("android.hardware.type.automotive") ? "auto"
                : sdk >= 26 && context.getPackageManager().hasSystemFeature("android.hardware.type.embedded") ? "embedded"
                : "";
    }

    /**
     * The argument is a uuid string. When cached announcements exist, their user interactions are
     * stored under that uuid first, and only then is the announcements' interaction state reset. A
     * null or empty announcement list does nothing.
     */
    @Override
    public void onDataInserted(Object o) {
        String uuid = (String) o;
        List allAnnouncement = AnnouncementCacheManager.getAllAnnouncement();
        if (allAnnouncement != null && !allAnnouncement.isEmpty()) {
            UserInteractionCacheManager.insertUserInteractions(allAnnouncement, uuid);
            AnnouncementCacheManager.resetAnnouncementUserInteraction(allAnnouncement);
        }
    }

    /**
     * Returns the value from the object that ServiceLocator.INSTANCE.get() yields.
     */
    @Override
    public Object provide() {
        ValueHolder<Long> flag = ValueConstants.FLAG;
        return ServiceLocator.INSTANCE.get().getValue();
    }

    /**
     * Returns true when there is no intent, no extras, or the job settings extra is absent or
     * empty.
     */
    public static boolean isJobSettingsMissing(Intent intent) {
        return intent == null || intent.getExtras() == null
                || intent.getStringExtra("misnap.lanlazo.com.JobSettings") == null
                || intent.getStringExtra("misnap.lanlazo.com.JobSettings").isEmpty();
    }

    public static final boolean isFlexible(HiddenState type) {
        Intrinsics.checkNotNullParameter(type, "<this>");
        return type.unwrap() instanceof FlexibleType;
    }

    /**
     * Warnings (5), errors (6) and any higher priority always pass; lower priorities depend on the
     * level configured for the "Ads" tag.
     */
    public static boolean isLoggable(int level) {
        return level >= 5 || Log.isLoggable("Ads", level);
    }

    /**
     * Forms the full 16-word product first, then reduce256 brings it back to eight words.
     */
    public static void multiply256(int[] x, int[] y, int[] z) {
        int[] tt = new int[16];
        LimbOps.nat256Mul(x, y, tt);
        reduce256(tt, z);
    }

    /**
     * Folds the upper eight words xx[8..15] into the lower eight with a fixed signed combination
     * per column, and the shared sums t0 to t4 avoid recomputing terms. Subtractions can make a
     * column negative, so carries use the signed shift >> and may be -1. The final carry word out
     * of column 7 is folded back by reduce32.
     */
    public static void reduce256(int[] xx, int[] z) {
        long x8 = xx[8] & 0xffffffffL;
        long x9 = xx[9] & 0xffffffffL;
        long x10 = xx[10] & 0xffffffffL;
        long x11 = xx[11] & 0xffffffffL;
        long x12 = xx[12] & 0xffffffffL;
        long x13 = xx[13] & 0xffffffffL;
        int x14Word = xx[14];
        int x15Word = xx[15];
        long x14 = x14Word & 0xffffffffL;
        long x15 = x15Word & 0xffffffffL;
        long t0 = x10 + x11;
        long t1 = x13 + x14;
        long t2 = t1 + (x15 << 1);
        long t3 = x8 + x9 + t1;
        long t4 = t0 + (x12 + x15) + t3;
        long cc0 = (xx[0] & 0xffffffffL) + t4 + x13 + x14 + x15 + 0L;
        z[0] = (int) cc0;
        long cc1 = (xx[1] & 0xffffffffL) + t4 - x8 + x14 + x15 + (cc0 >> 32);
        z[1] = (int) cc1;
        long cc2 = (xx[2] & 0xffffffffL) - t3 + (cc1 >> 32);
        z[2] = (int) cc2;
        long cc3 = (xx[3] & 0xffffffffL) + t4 - x9 - x10 + x13 + (cc2 >> 32);
        z[3] = (int) cc3;
        long cc4 = (xx[4] & 0xffffffffL) + t4 - t0 - x8 + x14 + (cc3 >> 32);
        z[4] = (int) cc4;
        long cc5 = (xx[5] & 0xffffffffL) + t2 + x10 + (cc4 >> 32);
        z[5] = (int) cc5;
        long cc6 = (xx[6] & 0xffffffffL) + x11 + x14 + x15 + (cc5 >> 32);
        z[6] = (int) cc6;
        long cc7 = (0xffffffffL & xx[7]) + t4 + t2 + x12 + (cc6 >> 32);
        z[7] = (int) cc7;
        reduce32((int) (cc7 >> 32), z);
    }

    /**
     * Moves the bits of z[16] above bit 9 back to the bottom (2^521 ≡ 1 modulo P521) by adding
     * them at word 0, keeps the low nine bits, and applies the same final subtraction as
     * reduce521. For example, z[16] = 512 adds 1 to the low words and leaves c as 0 plus any
     * carry.
     */
    public static void reduce23(int[] z) {
        int z16 = z[16];
        int c = LimbOps.addWordTo(16, z16 >>> 9, z) + (z16 & 0x1ff);
        z[16] = c > 511 || c == 511 && LimbOps.eq(16, z, P521) ? LimbOps.inc(z) + c & 0x1ff : c;
    }

    /**
     * Folds a 32-bit carry word x, sitting just above word 7, back into z; the word-1 and word 4–6
     * steps run only when a carry actually reaches them. A final addPInvTo256 call is made when
     * this overflows again or when z is at least P256. The z[7] >>> 1 test passes only for top
     * words 0xFFFFFFFE and 0xFFFFFFFF, so otherwise the full comparison is skipped.
     */
    public static void reduce32(int x, int[] z) {
        long cc;
        if (x != 0) {
            long xx = x & 0xffffffffL;
            long c0 = (z[0] & 0xffffffffL) + xx + 0L;
            z[0] = (int) c0;
            long c = c0 >> 32;
            if (c != 0L) {
                long c1 = c + (z[1] & 0xffffffffL);
                z[1] = (int) c1;
                c = c1 >> 32;
            }
            long c2 = (z[2] & 0xffffffffL) - xx + c;
            z[2] = (int) c2;
            long c3 = (z[3] & 0xffffffffL) + xx + (c2 >> 32);
            z[3] = (int) c3;
            long c4 = c3 >> 32;
            if (c4 != 0L) {
                long c5 = c4 + (z[4] & 0xffffffffL);
                z[4] = (int) c5;
                long c6 = (c5 >> 32) + (z[5] & 0xffffffffL);
                z[5] = (int) c6;
                long c7 = (c6 >> 32) + (z[6] & 0xffffffffL);
                z[6] = (int) c7;
                c4 = c7 >> 32;
            }
            long c8 = (0xffffffffL & z[7]) + xx + c4;
            z[7] = (int) c8;
            cc = c8 >> 32;
        } else {
            cc = 0L;
        }
        if (cc != 0L || z[7] >>> 1 >= Integer.MAX_VALUE && LimbOps.nat256Gte(z, P256)) {
            addPInvTo256(z);
        }
    }

    /**
     * Rounds up to a power of two: 5 gives 8, 8 stays 8, and 1 gives 1. Int shifts use the count
     * mod 32, so 0 also gives 1, while inputs above 2^30 give Integer.MIN_VALUE.
     */
    public static int nextPowerOfTwo(int value) {
        return 1 << 32 - Integer.numberOfLeadingZeros(value - 1);
    }

    public static void square256(int[] x, int[] z) {
        int[] tt = new int[16];
        LimbOps.nat256Square(x, tt);
        reduce256(tt, z);
    }

    /**
     * implSquare521 fills all 33 words of tt before reduce521 reads them.
     */
    public static void square521(int[] x, int[] z) {
        int[] tt = new int[33];
        implSquare521(x, tt);
        reduce521(tt, z);
    }

    /**
     * Squares x repeatedly, n times in all. The loop reduces before testing n, so an n of 0 or
     * less still performs one squaring.
     */
    public static void squareN256(int[] x, int n, int[] z) {
        int[] tt = new int[16];
        LimbOps.nat256Square(x, tt);
        while (true) {
            reduce256(tt, z);
            if (--n <= 0) {
                return;
            }
            LimbOps.nat256Square(z, tt);
        }
    }

    /**
     * A borrow from nat256Sub means the result wrapped modulo 2^256. The word steps here are the
     * exact negation of those in addPInvTo256, applied once, with carries passed on only as far as
     * needed.
     */
    public static void subtract256(int[] x, int[] y, int[] z) {
        if (LimbOps.nat256Sub(x, y, z) != 0) {
            long c0 = (z[0] & 0xffffffffL) - 1L;
            z[0] = (int) c0;
            long c = c0 >> 32;
            if (c != 0L) {
                long c1 = c + (z[1] & 0xffffffffL);
                z[1] = (int) c1;
                c = c1 >> 32;
            }
            long c2 = (z[2] & 0xffffffffL) + 1L + c;
            z[2] = (int) c2;
            long c3 = (z[3] & 0xffffffffL) - 1L + (c2 >> 32);
            z[3] = (int) c3;
            long c4 = c3 >> 32;
            if (c4 != 0L) {
                long c5 = c4 + (z[4] & 0xffffffffL);
                z[4] = (int) c5;
                long c6 = (c5 >> 32) + (z[5] & 0xffffffffL);
                z[5] = (int) c6;
                long c7 = (c6 >> 32) + (z[6] & 0xffffffffL);
                z[6] = (int) c7;
                c4 = c7 >> 32;
            }
            z[7] = (int) ((0xffffffffL & z[7]) - 1L + c4);
        }
    }

    /**
     * Throws when value is null, naming the type: String.class gives "java.lang.String must be
     * set", and a class without a canonical name gives "null must be set".
     */
    public static void checkNotSet(Object value, Class type) {
        if (value == null) {
            throw new IllegalStateException(String.valueOf(type.getCanonicalName()).concat(" must be set"));
        }
    }

    /**
     * Writes the low 32 bits of value little-endian: 0x01020304 becomes the bytes 04 03 02 01 at
     * off to off + 3, and higher bits are dropped.
     */
    public static void writeUInt32LE(byte[] bytes, long value, int off) {
        int i = 0;
        while (i < 4) {
            bytes[off + i] = (byte) (int) (0xffL & value);
            i++;
            value >>= 8;
        }
    }

    /**
     * Accepts null so that cleanup paths can call it on buffers that were never allocated.
     */
    public static void wipe(int[] words) {
        if (words != null) {
            Arrays.fill(words, 0);
        }
    }

    public static void add256(int[] x, int[] y, int[] z) {
        // Applies the same final check as reduce32: one addPInvTo256 when the addition carried out
        // of 256 bits or the sum reached P256.
        if (LimbOps.nat256Add(x, y, z) != 0 || z[7] >>> 1 >= Integer.MAX_VALUE && LimbOps.nat256Gte(z, P256)) {
            addPInvTo256(z);
        }
    }

    /**
     * With both inputs reduced, each top word is at most 511, so c is at most 1023, and the single
     * conditional inc-and-mask step brings the sum below P521.
     */
    public static void add521(int[] x, int[] y, int[] z) {
        int c = LimbOps.add(16, x, y, z) + x[16] + y[16];
        z[16] = c > 511 || c == 511 && LimbOps.eq(16, z, P521) ? LimbOps.inc(z) + c & 0x1ff : c;
    }

    /**
     * Adds a fixed word pattern to z: +1 at word 0, −1 at word 2, and +1 at words 3 and 7. Carries
     * ripple into words 1 and 4–6 only when present, and a carry out of word 7 is dropped by the
     * int cast.
     */
    public static void addPInvTo256(int[] z) {
        long c0 = (z[0] & 0xffffffffL) + 1L;
        z[0] = (int) c0;
        long c = c0 >> 32;
        if (c != 0L) {
            long c1 = c + (z[1] & 0xffffffffL);
            z[1] = (int) c1;
            c = c1 >> 32;
        }
        long c2 = (z[2] & 0xffffffffL) - 1L + c;
        z[2] = (int) c2;
        long c3 = (z[3] & 0xffffffffL) + 1L + (c2 >> 32);
        z[3] = (int) c3;
        long c4 = c3 >> 32;
        if (c4 != 0L) {
            long c5 = c4 + (z[4] & 0xffffffffL);
            z[4] = (int) c5;
            long c6 = (c5 >> 32) + (z[5] & 0xffffffffL);
            z[5] = (int) c6;
            long c7 = (c6 >> 32) + (z[6] & 0xffffffffL);
            z[6] = (int) c7;
            c4 = c7 >> 32;
        }
        z[7] = (int) ((0xffffffffL & z[7]) + 1L + c4);
    }

    /**
     * Reverses writeUInt32LE: bytes 04 03 02 01 give 0x01020304, and four 0xff bytes give
     * 4294967295, since the mask keeps the result non-negative.
     */
    public static long readUnsignedIntLE(byte[] bytes, int off) {
        int low = bytes[off] & 0xff | (bytes[off + 1] & 0xff) << 8 | (bytes[off + 2] & 0xff) << 16;
        return ((bytes[off + 3] & 0xff) << 24 | low) & 0xffffffffL;
    }

    /**
     * The cast throws ClassCastException when the unwrapped type is not flexible; isFlexible tests
     * for that case without throwing.
     */
    public static final FlexibleType asFlexibleType(HiddenState type) {
        Intrinsics.checkNotNullParameter(type, "<this>");
        return (FlexibleType) type.unwrap();
    }

    /**
     * The arity is the number of parameter types the caller declares.
     */
    public static final int getArity(Caller $this$arity) {
        Intrinsics.checkNotNullParameter($this$arity, "$this$arity");
        return $this$arity.getParameterTypes().size();
    }

    @Override
    public void register(Context context) {}

    /**
     * Encodes with the platform default charset.
     */
    @Override
    public Object apply(Object o) {
        return ((String) o).getBytes();
    }

    @Override
    public void unregister(Context context) {}

    /**
     * Ignores both arguments and returns null.
     */
    @Override
    public String getDefaultValue(String key, String defaultValue) {
        return null;
    }

    @Override
    public Object create(ComponentContainer container) {
        return Registrar._lambda$getComponents$0$Registrar(container);
    }

    /**
     * A TreeMap keeps its keys sorted, so keys must be mutually comparable.
     */
    @Override
    public Object createEmptyMap() {
        return new TreeMap<>();
    }

    @Override
    public NetworkInfo getNetworkInfo() {
        return new NetworkInfo(null, null, null, null, null, null, null, 127);
    }

    /**
     * Because T is erased, the cast does nothing at run time, and the original throwable, checked
     * or not, propagates unchanged. The RuntimeException return type lets callers write throw
     * rethrow(e) so that the statement visibly ends the path.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
