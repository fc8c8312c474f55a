/*
 * Holds a stateless object that serves many unrelated callback and helper roles, alongside static
 * arithmetic on 7-limb numbers kept below the modulus in modulusLimbsA. The numbers are int arrays
 * with the least significant 32-bit limb first, each limb read as unsigned. multiplyMod and
 * squareMod build a 14-limb intermediate and hand it to reduceWide. The one-width operations fix
 * their result with a single subtractModulus call, or, for a subtraction, by adding the modulus
 * back. The type-system overrides forward to ClassicTypeSystemContext.DefaultImpls with this
 * object as the context, while the other overrides log, wrap, filter, stop a listener, or throw.
 */
package crypto.field;

import android.os.Bundle;
import android.util.Log;

import androidx.camera.core.StringBuilderFactory;

import com.instabug.library.internal.storage.cache.db.userAttribute.UserAttributeCacheManager;
import com.instabug.library.util.filters.Filter;

import concurrent.ValueConstants;
import concurrent.ValueHolder;
import app.concurrent.ValueProvider;

import ads2.DefaultVersionHolder;
import ads2.Dispatchable;
import ads2.EventTracker;
import ads2.InstanceMap;
import ads2.JsonEntry;
import ads2.JsonObjectParser;
import ads2.Node;
import ads2.PlaybackListener;
import ads2.SharedCache;
import ads2.VersionHolder;
import ads2.VersionHolderFactory;

import app.bundle.BundleConsumer;
import signals.Registry;

import common.TypedMarker;

import types.CaptureStatus;
import types.CapturedTypeConstructorMarker;
import types.CapturedTypeMarker;
import types.DefinitelyNotNullTypeMarker;
import types.DynamicTypeMarker;
import types.FlexibleTypeMarker;
import types.SimpleTypeMarker;
import types.TypeArgumentListMarker;
import types.TypeArgumentMarker;
import types.TypeConstructorMarker;
import types.TypeMarker;
import types.TypeParameterMarker;
import types.TypeVariableMarker;
import types.TypeVariance;

import runtime.Preconditions;

import java.util.Arrays;
import java.util.Collection;
import java.util.List;

import kotlin.reflect.jvm.internal.impl.types.checker.ClassicTypeSystemContext;

import org.json.JSONObject;

import descriptors.ChannelManager;
import descriptors.MemberDescriptor;
import declarations.NamedDescriptor;

import measurement.FlagSource;
import measurement.MeasurementFlags;
import measurement.MeasurementOptions;

import net.Url;
import net.UrlEventListener;

import errors.ErrorReporter;

import math.LimbMath;

public final class DefaultRequestConfig implements TypedMarker, ValueProvider, ClassicTypeSystemContext, Dispatchable, JsonObjectParser, VersionHolderFactory, FlagSource, BundleConsumer, UrlEventListener, Filter, ErrorReporter {
    /**
     * The class has no instance fields, so FIRST_INSTANCE through SIXTH_INSTANCE behave the same;
     * they are still distinct objects, so reference comparisons between them fail.
     */
    public static final DefaultRequestConfig FIRST_INSTANCE = new DefaultRequestConfig();

    public static final DefaultRequestConfig SECOND_INSTANCE = new DefaultRequestConfig();


    public static final DefaultRequestConfig THIRD_INSTANCE = new DefaultRequestConfig();


    public static final SharedCache cacheInstance = new SharedCache();


    public static final DefaultRequestConfig FOURTH_INSTANCE = new DefaultRequestConfig();


    public static final InstanceMap mapInstance = new InstanceMap();


    public static final DefaultRequestConfig FIFTH_INSTANCE = new DefaultRequestConfig();


    public static final DefaultRequestConfig SIXTH_INSTANCE = new DefaultRequestConfig();


    /**
     * Modulus for the 7-limb arithmetic, least significant limb first. Its top limb is -1 (all
     * ones), so any value whose top limb is not -1 is already below it, and each range check tests
     * that before the full LimbMath.greaterOrEqual comparison.
     */
    public static final int[] modulusLimbsA = {1, 0, 0, -1, -1, -1, -1};

    public static final int[] modulusLimbsB = {1, 0, 0, -2, -1, -1, 0, 2, 0, 0, -2, -1, -1, -1};


    public static final int[] modulusLimbsC = {-1, -1, -1, 1, 0, 0, -1, -3, -1, -1, 1};


    public DefaultRequestConfig() {
    }

    /**
     * The options are ignored, so this gives the same object as the no-argument constructor.
     */
    public DefaultRequestConfig(MeasurementOptions options) {
    }

    /**
     * Returns true only when both arguments are non-null and tracker.enabled is set; only then is
     * the node recorded, stamped with the current time from Registry.instance.clock. A disabled
     * tracker or a null argument records nothing and returns false.
     */
    public static boolean logIfEnabled(EventTracker tracker, Node node, String... values) {
        if (tracker != null && node != null) {
            if (!tracker.enabled) {
                return false;
            }
            tracker.record(node, Registry.instance.clock.now(), values);
            return true;
        }
        return false;
    }

    /**
     * Returns null for a null tracker or a disabled one, otherwise a new Node stamped with the
     * current clock time. The clock is read before the enabled check, so a disabled tracker still
     * costs one clock call.
     */
    public static Node createEventIfEnabled(EventTracker tracker) {
        if (tracker == null) {
            return null;
        }
        long timestamp = Registry.instance.clock.now();
        Node node = null;
        if (tracker.enabled) {
            node = new Node(timestamp, null, null);
        }
        return node;
    }

    @Override
    public Object apply(Object obj) {
        // Casts to String, so any other type throws ClassCastException. A string whose
        // UserAttributeCacheManager type is 1 is filtered out by returning null; every other
        // string passes through unchanged.
        String str = (String) obj;
        if (UserAttributeCacheManager.getType(str) == 1) {
            return null;
        }
        return str;
    }

    @Override
    public void flush(Object obj) {
        ((PlaybackListener) obj).onStop();
    }

    @Override
    public void reportIncompleteHierarchy(ChannelManager descriptor, List unresolvedList) {
        // This method never returns normally; it always ends in an IllegalStateException naming
        // the class and listing the unresolved classes. The descriptor must also be a
        // NamedDescriptor, or the cast throws ClassCastException while the message is being built.
        Preconditions.checkParameterNotNull(descriptor, "descriptor");
        throw new IllegalStateException(StringBuilderFactory.create("Incomplete hierarchy for class ")
                .append(((NamedDescriptor) descriptor).getName()).append(", unresolved classes ").append(unresolvedList).toString());
    }

    @Override
    public void onBundle(Bundle bundle) {
        // Level 3 is Log.DEBUG, so the message is written only when debug logging is on for the
        // tag; the bundle itself is never read.
        if (Log.isLoggable("FirebaseCrashlytics", 3)) {
            Log.d("FirebaseCrashlytics", "Skipping logging Crashlytics event to Firebase, no Firebase Analytics", null);
        }
    }

    @Override
    public Object provide() {
        ValueHolder<Long> flag = ValueConstants.LONG_VALUE;
        // Calls the MeasurementFlags supplier each time instead of keeping its result, so every
        // call reads the current value.
        return MeasurementFlags.INSTANCE.supplier.get().getValue();
    }

    // Doubles x into z; on overflow or a result not below the modulus, the modulus is taken off.
    public static void squareInto(int[] x, int[] z) {
        // shiftLeftOneBit returns the bit pushed out of the top limb. A nonzero bit means the
        // doubled value no longer fits in 7 limbs, so the modulus must be taken off once. With no
        // carry, the modulus is still taken off when the top limb is -1 and z is at least the
        // modulus.
        if (LimbMath.shiftLeftOneBit(7, x, 0, z) == 0 && (z[6] != -1 || !LimbMath.greaterOrEqual(z, modulusLimbsA))) {
            return;
        }
        subtractModulus(z);
    }

    /**
     * Adds x and y limb by limb rather than multiplying them. For inputs below the modulus the sum
     * stays below twice the modulus, so one conditional subtraction brings it back into range.
     */
    public static void multiplyInto(int[] x, int[] y, int[] z) {
        if (LimbMath.add(x, y, z) == 0 && (z[6] != -1 || !LimbMath.greaterOrEqual(z, modulusLimbsA))) {
            return;
        }
        subtractModulus(z);
    }

    public static void squareOnce(int[] x, int[] z) {
        // Adds one to x rather than squaring it. For x below the modulus, only x equal to the
        // modulus minus one reaches the modulus, and subtractModulus turns that into zero.
        if (LimbMath.increment(7, x, z) == 0 && (z[6] != -1 || !LimbMath.greaterOrEqual(z, modulusLimbsA))) {
            return;
        }
        subtractModulus(z);
    }

    // Takes the 7-limb modulus off z by adding its two's complement.
    public static void subtractModulus(int[] z) {
        // Taking off the modulus is done as adding 2^224 minus the modulus, which is -1 at limb 0
        // and +1 at limb 3. The carry out of the top limb is dropped, which cancels the overflow
        // or excess that led to the call.
        long sum0 = (4294967295L & ((long) z[0])) - 1;
        z[0] = (int) sum0;
        // The arithmetic shift gives -1 on a borrow and 0 otherwise. Limbs 1 and 2 change only
        // when limb 0 borrowed; for example, z[0] equal to 0 becomes all ones and passes -1
        // upward.
        long carry = sum0 >> 32;
        if (carry != 0) {
            long sum1 = carry + (4294967295L & ((long) z[1]));
            z[1] = (int) sum1;
            long sum2 = (sum1 >> 32) + (((long) z[2]) & 4294967295L);
            z[2] = (int) sum2;
            carry = sum2 >> 32;
        }
        // Applies the +1 at limb 3 together with any borrow left from limbs 0 to 2. The sum is
        // never negative, so its carry is 0 or 1, and a 1 is passed to limbs 4 to 6 by
        // LimbMath.incrementAt.
        long sum3 = (((long) z[3]) & 4294967295L) + 1 + carry;
        z[3] = (int) sum3;
        if (sum3 >> 32 != 0) {
            LimbMath.incrementAt(7, z, 4);
        }
    }

    public static void multiplyMod(int[] x, int[] y, int[] z) {
        // Holds the full double-width product, which reduceWide folds back to 7 limbs. A new
        // buffer is allocated on every call.
        int[] product = new int[14];
        LimbMath.multiply(x, y, product);
        reduceWide(product, z);
    }

    public static void inverseOrNegate(int[] x, int[] z) {
        // Zero stays zero rather than becoming the modulus itself, which keeps the result below
        // the modulus. Any other x must already be below the modulus for modulusLimbsA minus x to
        // stay in range.
        if (LimbMath.isZero(x)) {
            LimbMath.setZero(z);
        } else {
            LimbMath.subtract(modulusLimbsA, x, z);
        }
    }

    // Reduces a 14-limb value xx into the 7-limb result z.
    public static void reduceWide(int[] xx, int[] z) {
        // Limbs 7 to 13 hold the part at or above 2^224. They are folded into limbs 0 to 6 in one
        // pass using signed 64-bit sums, each shifted right by 32 to carry or borrow into the next
        // limb.
        long xx10 = xx[10] & 4294967295L;
        long xx11 = xx[11] & 4294967295L;
        long xx12 = xx[12] & 4294967295L;
        long xx13 = xx[13] & 4294967295L;
        // The -1 here puts +1 on limb 0 (through cc0) and -1 on limb 3 (through cc3). The +1 added
        // into overflow below makes the opposite change, so the two cancel and the value is
        // unchanged.
        long t0 = (xx[7] & 4294967295L) + xx11 - 1;
        long t1 = (xx[8] & 4294967295L) + xx12;
        long t2 = (xx[9] & 4294967295L) + xx13;
        long cc0 = (xx[0] & 4294967295L) - t0 + 0;
        // Limbs 0 and 3 are kept in longs rather than stored, because the top-carry correction
        // below changes both of them.
        long z0 = cc0 & 4294967295L;
        long cc1 = (xx[1] & 4294967295L) - t1 + (cc0 >> 32);
        z[1] = (int) cc1;
        long cc2 = (xx[2] & 4294967295L) - t2 + (cc1 >> 32);
        z[2] = (int) cc2;
        long cc3 = (xx[3] & 4294967295L) + t0 - xx10 + (cc2 >> 32);
        long cc4 = (xx[4] & 4294967295L) + t1 - xx11 + (cc3 >> 32);
        z[4] = (int) cc4;
        long cc5 = (xx[5] & 4294967295L) + t2 - xx12 + (cc4 >> 32);
        z[5] = (int) cc5;
        long cc6 = (xx[6] & 4294967295L) + xx10 - xx13 + (cc5 >> 32);
        z[6] = (int) cc6;
        // cc6 >> 32 is the signed count of 2^224 units still above limb 6. Each unit is folded
        // back by taking it off limb 0 and adding it to limb 3, the same pattern subtractModulus
        // uses with a count of one.
        long overflow = (cc6 >> 32) + 1;
        long z3 = (cc3 & 4294967295L) + overflow;
        long low = z0 - overflow;
        z[0] = (int) low;
        long carry = low >> 32;
        // A carry or borrow from the new limb 0 moves into limbs 1 and 2 only when it is present.
        // Anything that comes out of limb 2 is gathered into z3 before limb 3 is stored.
        if (carry != 0) {
            long sum1 = carry + (z[1] & 4294967295L);
            z[1] = (int) sum1;
            long sum2 = (sum1 >> 32) + (4294967295L & z[2]);
            z[2] = (int) sum2;
            z3 += sum2 >> 32;
        }
        z[3] = (int) z3;
        // A final subtraction is needed when limb 3's carry runs out through the top after
        // incrementAt, or when the result is still at least the modulus. The top-limb test skips
        // the full comparison whenever z[6] is not -1.
        if (z3 >> 32 != 0 && LimbMath.incrementAt(7, z, 4) != 0 || z[6] == -1 && LimbMath.greaterOrEqual(z, modulusLimbsA)) {
            subtractModulus(z);
        }
    }

    /**
     * Takes i off limb 0 and adds i to limb 3, which adds i times (2^224 minus the modulus), then
     * makes at most one conditional subtraction. i is read as unsigned. With i equal to 0, z is
     * unchanged, but the final range check still runs.
     */
    public static void addSmall(int i, int[] z) {
        boolean overflow;
        if (i != 0) {
            long value = i & 4294967295L;
            long sum0 = (4294967295L & ((long) z[0])) - value + 0;
            z[0] = (int) sum0;
            long carry = sum0 >> 32;
            if (carry != 0) {
                long sum1 = carry + (4294967295L & ((long) z[1]));
                z[1] = (int) sum1;
                long sum2 = (sum1 >> 32) + (((long) z[2]) & 4294967295L);
                z[2] = (int) sum2;
                carry = sum2 >> 32;
            }
            long sum3 = (((long) z[3]) & 4294967295L) + value + carry;
            z[3] = (int) sum3;
            // Only a carry out of limb 3 is kept. The check below passes it through limbs 4 to 6,
            // and a carry out of limb 6 forces the subtraction.
            overflow = sum3 >> 32 != 0;
        } else {
            overflow = false;
        }
        if ((!overflow || LimbMath.incrementAt(7, z, 4) == 0) && (z[6] != -1 || !LimbMath.greaterOrEqual(z, modulusLimbsA))) {
            return;
        }
        subtractModulus(z);
    }

    public static void squareMod(int[] x, int[] z) {
        // Follows the same two steps as multiplyMod, but uses LimbMath.square to build the 14-limb
        // intermediate.
        int[] wide = new int[14];
        LimbMath.square(x, wide);
        reduceWide(wide, z);
    }

    // Subtracts y from x into z; on borrow, the modulus is added back.
    public static void addThenIncrement(int[] x, int[] y, int[] z) {
        // A nonzero return from LimbMath.subtract means y exceeded x and z wrapped. Adding the
        // modulus back is applied as +1 at limb 0 and -1 at limb 3, the mirror of subtractModulus.
        // For example, 0 minus 1 wraps to all ones, and the fix gives {0,0,0,-1,-1,-1,-1}, the
        // modulus minus one.
        if (LimbMath.subtract(x, y, z) != 0) {
            long sum0 = (((long) z[0]) & 4294967295L) + 1;
            z[0] = (int) sum0;
            long carry = sum0 >> 32;
            if (carry != 0) {
                long sum1 = carry + (4294967295L & ((long) z[1]));
                z[1] = (int) sum1;
                long sum2 = (sum1 >> 32) + (((long) z[2]) & 4294967295L);
                z[2] = (int) sum2;
                carry = sum2 >> 32;
            }
            // Applies the -1 at limb 3 together with any carry from limbs 0 to 2. A borrow out of
            // limb 3 is passed to limbs 4 to 6 by LimbMath.decrementAt, and a borrow out of the
            // top cancels the wrap from the subtraction.
            long sum3 = (4294967295L & ((long) z[3])) - 1 + carry;
            z[3] = (int) sum3;
            if (sum3 >> 32 != 0) {
                LimbMath.decrementAt(7, z, 4);
            }
        }
    }

    @Override
    public boolean isDefinitelyNotNullType(TypeMarker type) {
        // Every type-system override in this class forwards to
        // ClassicTypeSystemContext.DefaultImpls with this object as the context. Their behaviour
        // therefore comes from those defaults, which call back into these same forwarding methods.
        return ClassicTypeSystemContext.DefaultImpls.isDefinitelyNotNullType(this, type);
    }

    @Override
    public void reportVisibilityError(MemberDescriptor descriptor) {
        Preconditions.checkParameterNotNull(descriptor, "descriptor");
        // This method always throws after the null check, so a caller never gets a visibility
        // back.
        throw new IllegalStateException(Preconditions.concat("Cannot infer visibility for ", descriptor));
    }

    @Override
    public FlexibleTypeMarker asFlexibleType(TypeMarker type) {
        return ClassicTypeSystemContext.DefaultImpls.asFlexibleType(this, type);
    }

    @Override
    public TypeVariance getVariance(TypeArgumentMarker argument) {
        return ClassicTypeSystemContext.DefaultImpls.getVariance(this, argument);
    }

    @Override
    public TypeArgumentMarker projection(CapturedTypeConstructorMarker constructor) {
        return ClassicTypeSystemContext.DefaultImpls.projection(this, constructor);
    }

    @Override
    public DefinitelyNotNullTypeMarker asDefinitelyNotNullType(SimpleTypeMarker type) {
        return ClassicTypeSystemContext.DefaultImpls.asDefinitelyNotNullType(this, type);
    }

    @Override
    public TypeMarker getType(TypeArgumentMarker argument) {
        return ClassicTypeSystemContext.DefaultImpls.getType(this, argument);
    }

    @Override
    public DynamicTypeMarker asDynamicType(FlexibleTypeMarker type) {
        return ClassicTypeSystemContext.DefaultImpls.asDynamicType(this, type);
    }

    @Override
    public TypeConstructorMarker typeConstructor(TypeMarker type) {
        return ClassicTypeSystemContext.DefaultImpls.typeConstructor(this, type);
    }

    @Override
    public boolean isClassTypeConstructor(TypeConstructorMarker constructor) {
        return ClassicTypeSystemContext.DefaultImpls.isClassTypeConstructor(this, constructor);
    }

    @Override
    public Collection supertypes(TypeConstructorMarker constructor) {
        return ClassicTypeSystemContext.DefaultImpls.supertypes(this, constructor);
    }

    @Override
    public boolean isAnyConstructor(TypeConstructorMarker constructor) {
        return ClassicTypeSystemContext.DefaultImpls.isAnyConstructor(this, constructor);
    }

    @Override
    public boolean isDenotable(TypeConstructorMarker constructor) {
        return ClassicTypeSystemContext.DefaultImpls.isDenotable(this, constructor);
    }

    @Override
    public boolean isNothingConstructor(TypeConstructorMarker constructor) {
        return ClassicTypeSystemContext.DefaultImpls.isNothingConstructor(this, constructor);
    }

    @Override
    public boolean isError(TypeMarker type) {
        return ClassicTypeSystemContext.DefaultImpls.isError(this, type);
    }

    @Override
    public TypeMarker lowerType(CapturedTypeMarker type) {
        return ClassicTypeSystemContext.DefaultImpls.lowerType(this, type);
    }

    @Override
    public Object parseJson(JSONObject jsonObject) {
        // Wraps the JSON object in a new JsonEntry on each call; the object is not read here.
        return new JsonEntry(jsonObject);
    }

    @Override
    public boolean isCommonFinalClassConstructor(TypeConstructorMarker constructor) {
        return ClassicTypeSystemContext.DefaultImpls.isCommonFinalClassConstructor(this, constructor);
    }

    @Override
    public int parametersCount(TypeConstructorMarker constructor) {
        return ClassicTypeSystemContext.DefaultImpls.parametersCount(this, constructor);
    }

    @Override
    public SimpleTypeMarker original(DefinitelyNotNullTypeMarker type) {
        return ClassicTypeSystemContext.DefaultImpls.original(this, type);
    }

    @Override
    public SimpleTypeMarker captureFromArguments(SimpleTypeMarker type, CaptureStatus status) {
        return ClassicTypeSystemContext.DefaultImpls.captureFromArguments(this, type, status);
    }

    @Override
    public TypeMarker intersectTypes(List list) {
        return ClassicTypeSystemContext.DefaultImpls.intersectTypes(this, list);
    }

    @Override
    public int size(TypeArgumentListMarker arguments) {
        return ClassicTypeSystemContext.DefaultImpls.size(this, arguments);
    }

    @Override
    public TypeParameterMarker getTypeParameter(TypeVariableMarker variable) {
        return ClassicTypeSystemContext.DefaultImpls.getTypeParameter(this, variable);
    }

    @Override
    public TypeArgumentMarker asTypeArgument(TypeMarker type) {
        return ClassicTypeSystemContext.DefaultImpls.asTypeArgument(this, type);
    }

    @Override
    public TypeMarker createFlexibleType(SimpleTypeMarker lowerBound, SimpleTypeMarker upperBound) {
        return ClassicTypeSystemContext.DefaultImpls.createFlexibleType(this, lowerBound, upperBound);
    }

    @Override
    public TypeConstructorMarker typeConstructor(SimpleTypeMarker type) {
        return ClassicTypeSystemContext.DefaultImpls.typeConstructor(this, type);
    }

    @Override
    public boolean isDynamic(TypeMarker type) {
        return ClassicTypeSystemContext.DefaultImpls.isDynamic(this, type);
    }

    @Override
    public SimpleTypeMarker upperBound(FlexibleTypeMarker type) {
        return ClassicTypeSystemContext.DefaultImpls.upperBound(this, type);
    }

    @Override
    public CaptureStatus captureStatus(CapturedTypeMarker type) {
        return ClassicTypeSystemContext.DefaultImpls.captureStatus(this, type);
    }

    @Override
    public byte[] copyOfRange(byte[] bytes, int offset, int length) {
        // The third argument is a length, turned into an exclusive end index; offset 2 and length
        // 3 copy bytes 2, 3 and 4. If offset plus length goes past the array end,
        // Arrays.copyOfRange pads the copy with zeros.
        return Arrays.copyOfRange(bytes, offset, length + offset);
    }

    @Override
    public SimpleTypeMarker asSimpleType(TypeMarker type) {
        return ClassicTypeSystemContext.DefaultImpls.asSimpleType(this, type);
    }

    @Override
    public void onUrlEvent(Url url, List list) {
        // Only checks that url is given; the list is ignored and nothing else happens.
        Preconditions.checkParameterNotNull(url, "url");
    }

    @Override
    public SimpleTypeMarker withNullability(SimpleTypeMarker type, boolean nullable) {
        return ClassicTypeSystemContext.DefaultImpls.withNullability(this, type, nullable);
    }

    @Override
    public List fastCorrespondingSupertypes(SimpleTypeMarker type, TypeConstructorMarker constructor) {
        return ClassicTypeSystemContext.DefaultImpls.fastCorrespondingSupertypes(this, type, constructor);
    }

    @Override
    public SimpleTypeMarker lowerBound(FlexibleTypeMarker type) {
        return ClassicTypeSystemContext.DefaultImpls.lowerBound(this, type);
    }

    @Override
    public int argumentsCount(TypeMarker type) {
        return ClassicTypeSystemContext.DefaultImpls.argumentsCount(this, type);
    }

    @Override
    public TypeMarker makeDefinitelyNotNullOrNotNull(TypeMarker type) {
        return ClassicTypeSystemContext.DefaultImpls.makeDefinitelyNotNullOrNotNull(this, type);
    }

    @Override
    public boolean isClassType(SimpleTypeMarker type) {
        return ClassicTypeSystemContext.DefaultImpls.isClassType(this, type);
    }

    @Override
    public TypeArgumentMarker get(TypeArgumentListMarker arguments, int i) {
        return ClassicTypeSystemContext.DefaultImpls.get(this, arguments, i);
    }

    @Override
    public boolean isNullableType(TypeMarker type) {
        return ClassicTypeSystemContext.DefaultImpls.isNullableType(this, type);
    }

    @Override
    public boolean isIntersection(TypeConstructorMarker constructor) {
        return ClassicTypeSystemContext.DefaultImpls.isIntersection(this, constructor);
    }

    @Override
    public TypeArgumentMarker getArgument(TypeMarker type, int i) {
        return ClassicTypeSystemContext.DefaultImpls.getArgument(this, type, i);
    }

    @Override
    public SimpleTypeMarker upperBoundIfFlexible(TypeMarker type) {
        return ClassicTypeSystemContext.DefaultImpls.upperBoundIfFlexible(this, type);
    }

    @Override
    public boolean hasFlexibleNullability(TypeMarker type) {
        return ClassicTypeSystemContext.DefaultImpls.hasFlexibleNullability(this, type);
    }

    @Override
    public TypeVariance getVariance(TypeParameterMarker parameter) {
        return ClassicTypeSystemContext.DefaultImpls.getVariance(this, parameter);
    }

    @Override
    public CapturedTypeConstructorMarker typeConstructor(CapturedTypeMarker type) {
        return ClassicTypeSystemContext.DefaultImpls.typeConstructor(this, type);
    }

    @Override
    public VersionHolder[] createVersionHolders() {
        // Returns a one-element array holding a new DefaultVersionHolder on every call.
        return new VersionHolder[]{new DefaultVersionHolder()};
    }

    @Override
    public boolean isIntegerLiteralTypeConstructor(TypeConstructorMarker constructor) {
        return ClassicTypeSystemContext.DefaultImpls.isIntegerLiteralTypeConstructor(this, constructor);
    }

    @Override
    public boolean areEqualTypeConstructors(TypeConstructorMarker first, TypeConstructorMarker second) {
        return ClassicTypeSystemContext.DefaultImpls.areEqualTypeConstructors(this, first, second);
    }

    @Override
    public boolean identicalArguments(SimpleTypeMarker first, SimpleTypeMarker second) {
        return ClassicTypeSystemContext.DefaultImpls.identicalArguments(this, first, second);
    }

    @Override
    public TypeMarker n0(TypeMarker type) {
        // Same as withNullability with nullable set to true, but it accepts any TypeMarker.
        return ClassicTypeSystemContext.DefaultImpls.withNullability(this, type, true);
    }

    @Override
    public TypeArgumentMarker getArgumentOrNull(SimpleTypeMarker type, int i) {
        return ClassicTypeSystemContext.DefaultImpls.getArgumentOrNull(this, type, i);
    }

    @Override
    public boolean isMarkedNullable(SimpleTypeMarker type) {
        return ClassicTypeSystemContext.DefaultImpls.isMarkedNullable(this, type);
    }

    @Override
    public boolean isIntegerLiteralType(SimpleTypeMarker type) {
        return ClassicTypeSystemContext.DefaultImpls.isIntegerLiteralType(this, type);
    }

    @Override
    public boolean isNothing(TypeMarker type) {
        return ClassicTypeSystemContext.DefaultImpls.isNothing(this, type);
    }

    @Override
    public TypeArgumentListMarker asArgumentList(SimpleTypeMarker type) {
        return ClassicTypeSystemContext.DefaultImpls.asArgumentList(this, type);
    }

    @Override
    public boolean isStubType(SimpleTypeMarker type) {
        return ClassicTypeSystemContext.DefaultImpls.isStubType(this, type);
    }

    @Override
    public boolean hasRecursiveBounds(TypeParameterMarker parameter, TypeConstructorMarker constructor) {
        return ClassicTypeSystemContext.DefaultImpls.hasRecursiveBounds(this, parameter, constructor);
    }

    @Override
    public CapturedTypeMarker asCapturedType(SimpleTypeMarker type) {
        return ClassicTypeSystemContext.DefaultImpls.asCapturedType(this, type);
    }

    @Override
    public Collection possibleIntegerTypes(SimpleTypeMarker type) {
        return ClassicTypeSystemContext.DefaultImpls.possibleIntegerTypes(this, type);
    }

    @Override
    public SimpleTypeMarker lowerBoundIfFlexible(TypeMarker type) {
        return ClassicTypeSystemContext.DefaultImpls.lowerBoundIfFlexible(this, type);
    }

    @Override
    public TypeParameterMarker getParameter(TypeConstructorMarker constructor, int i) {
        return ClassicTypeSystemContext.DefaultImpls.getParameter(this, constructor, i);
    }

    @Override
    public boolean isProjectionNotNull(CapturedTypeMarker type) {
        return ClassicTypeSystemContext.DefaultImpls.isProjectionNotNull(this, type);
    }

    @Override
    public void onUrlLoaded(Url url) {
        // As with onUrlEvent, only the null check runs and the url is not otherwise used.
        Preconditions.checkParameterNotNull(url, "url");
    }

    @Override
    public boolean isStarProjection(TypeArgumentMarker argument) {
        return ClassicTypeSystemContext.DefaultImpls.isStarProjection(this, argument);
    }
}
