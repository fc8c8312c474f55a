/*
 * Collects unrelated static helpers plus a few stateless interface callbacks. One group resolves
 * types in a compact function, property and parameter model: it takes a type inline when present
 * and otherwise looks its id up in a TypeTable. Other groups swap fragments in and out of a single
 * container, convert ad results to slots, check permissions together with app ops, and map digest
 * names to identifiers and digests. The largest group does 256-bit arithmetic modulo the modulus
 * in c_5 on 8-word little-endian int arrays. L, M and x produce a 16-word intermediate that C
 * reduces and hands its top carry to D; D and f end with at most one subtraction by g, and N with
 * at most one inline addition of the modulus. Results go into caller-supplied arrays, scratch
 * buffers are allocated per call, and c_5 is only read.
 */
package androidx.camera.core;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.JsonReader;

import androidx.core.app.AppOpsManagerCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.FragmentManager;

import com.instabug.bug.view.reporting.ReportingContainerActivity;
import com.lanletor.hyrecarandroid.R;

import ads2.AdRequest;
import ads2.AdResult;

import ads.AdSlot;

import flags.ValueKey;
import flags.ValueKeys;
import app.concurrent.ValueProvider;
import math.Nat256;
import nist.NistOids;
import crypto.oid.SecsigOids;
import measurement.ConfigHolder;
import measurement.NamedComponent;
import descriptors.PackageFragmentProvider;
import descriptors.LazyPackageFragmentProvider;
import names.FqName;
import proto.ProtoFunction;
import proto.ProtoProperty;
import proto.ProtoType;
import proto.ProtoValueParameter;
import typetable.TypeTable;
import types.FlexibleOriginType;
import types.FlexibleType;
import types.KotlinType;
import types.OriginHolder;
import types.SimpleOriginType;
import types.SimpleType;
import types.TypeOrigin;
import strings.StringUtils;
import app.text.regex.StringPrefixMatcher;
import crypto.Digest;
import compat.SignatureChecker;
import threading.NamedThreadFactory;
import model.KeyValuePair;
import json.JsonPrimitive;
import report.ReportJsonTransform;
import encoding.ReportEncoder;
import callbacks.CallbackListener;
import callbacks.CallbackHandle;
import events.EventListener;
import scheduling.Scheduler;
import cert.holder.KdfParameters;
import params.NullParameters;
import digests.Sha1Digest;
import digests.Sha224Digest;
import digests.Sha256Digest;
import digests.Sha384Digest;
import digests.Sha512Digest;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import kotlin.NoWhenBranchMatchedException;

/**
 * The class has no instance fields, so every instance behaves the same; the static helpers below
 * need no instance at all.
 */
public final class e_2 implements ValueProvider, ReportJsonTransform.JsonReaderFactory, CallbackListener,
        NamedComponent, Scheduler, EventListener
{
    /**
     * One of two shared instances; a and b are distinct objects, but with no instance state they
     * differ only in identity.
     */
    public static final e_2 a = new e_2();

    public static final e_2 b = new e_2();

    // Field modulus as little-endian 32-bit words.
    public static final int[] c_5 = {-1, -1, -1, 0, 0, 0, 1, -1};

    // Square of the modulus as 16 little-endian 32-bit words.
    public static final int[] d = {1, 0, 0, -2, -1, -1, -2, 1, -2, 1, -2, 1, 1, -2, 2, -2};

    /**
     * Returns a new ArrayList filled by k; an fqName with no fragments gives an empty list, which
     * v relies on for non-lazy providers.
     */
    public static final List A(PackageFragmentProvider $this$packageFragments, FqName fqName) {
        ArrayList packageFragments = new ArrayList();
        e_2.k($this$packageFragments, fqName, (Collection)packageFragments);
        return packageFragments;
    }

    /**
     * Picks the inline receiverType first, then a lookup of receiverTypeId through typeTable.a,
     * and otherwise returns null; unlike H it never throws when both are absent.
     */
    public static final ProtoType B(ProtoFunction $this$receiverType, TypeTable typeTable) {
        Object object;
        if ($this$receiverType.hasReceiver()) {
            object = $this$receiverType.receiverType;
        } else if ($this$receiverType.hasReceiverTypeId()) {
            object = typeTable.a($this$receiverType.receiverTypeId);
        } else {
            object = null;
        }
        return (ProtoType)object;
    }

    /**
     * Opens and commits a separate transaction for each matching fragment, then calls
     * fragmentManager.F() once after the loop. A null manager returns before anything runs. Tags
     * match by substring, so "Overlay" matches any tag containing it. fragmentTag must be non-null
     * whenever a non-null fragment is listed, because isEmpty is called on it.
     */
    public static void E(String fragmentTag, FragmentManager fragmentManager) {
        if (fragmentManager == null) {
            return;
        }
        List<Fragment> fragmentList = fragmentManager.O();
        if (fragmentList != null) {
            for (Fragment fragment : fragmentList) {
                // An empty fragmentTag matches every fragment, with or without a tag. K
                // relies on this to act on every non-null fragment.
                if (fragment != null && (fragmentTag.isEmpty() || fragment.getTag() != null && fragment.getTag().contains(fragmentTag))) {
                    FragmentTransaction transaction = fragmentManager.beginTransaction();
                    transaction.o(fragment);
                    transaction.commit();
                }
            }
        }
        fragmentManager.F();
    }

    /**
     * Prefers the inline returnType. Otherwise bit 0x10 of bitField must be set before
     * returnTypeId is looked up, or IllegalStateException is thrown. Example: bitField 0x12 has
     * that bit, so the lookup runs; 0x02 throws.
     */
    public static final ProtoType H(ProtoFunction $this$returnType, TypeTable typeTable) {
        ProtoType protoType;
        if ($this$returnType.hasReturnType()) {
            protoType = $this$returnType.returnType;
        } else {
            if ((($this$returnType.bitField & 0x10) == 16 ? 1 : 0) == 0) {
                throw new IllegalStateException("No returnType in ProtoBuf.Function".toString());
            }
            protoType = typeTable.a($this$returnType.returnTypeId);
        }
        return protoType;
    }

    /**
     * Same resolution as H, applied to a property, with the same 0x10 gate on returnTypeId.
     */
    public static final ProtoType I(ProtoProperty $this$returnType, TypeTable typeTable) {
        ProtoType protoType;
        if ($this$returnType.hasReturnType()) {
            protoType = $this$returnType.returnType;
        } else {
            if ((($this$returnType.bitField & 0x10) == 16 ? 1 : 0) == 0) {
                throw new IllegalStateException("No returnType in ProtoBuf.Property".toString());
            }
            protoType = typeTable.a($this$returnType.returnTypeId);
        }
        return protoType;
    }

    /**
     * Adds fragment once, under a tag built from a fixed prefix plus its class name. If a listed
     * fragment already carries exactly that tag, it returns true without adding a second copy. It
     * returns false only for a null manager, and true both when the fragment was already present
     * and when it was newly added, so callers cannot tell the two apart. A null fragment throws at
     * getClass.
     */
    public static boolean J(FragmentManager fragmentManager, Fragment fragment) {
        if (fragmentManager == null) {
            return false;
        }
        // The tag is keyed on the class, so two instances of the same fragment class count as
        // duplicates.
        String overlayTag = StringBuilderFactory.create("MISNAP_OVERLAY_TAG").append(fragment.getClass().getName()).toString();
        List<Fragment> fragmentList = fragmentManager.O();
        if (fragmentList != null) {
            for (Fragment existing : fragmentList) {
                if (existing != null && overlayTag.equals(existing.getTag())) {
                    return true;
                }
            }
        }
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.add(R.id.misnapWorkflowFragmentContainer, fragment, overlayTag);
        fragmentTransaction.commit();
        fragmentManager.F();
        return true;
    }

    /**
     * Makes fragment the only content. E with an empty tag first acts on every listed fragment,
     * then replace puts fragment into the container tagged with its bare class name. That tag
     * lacks J's prefix, so J's duplicate check does not see fragments added here.
     */
    public static boolean K(FragmentManager fragmentManager, Fragment fragment) {
        if (fragmentManager == null || fragment == null) {
            return false;
        }
        e_2.E("", fragmentManager);
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(R.id.misnapWorkflowFragmentContainer, fragment, fragment.getClass().getName());
        fragmentTransaction.commit();
        fragmentManager.F();
        return true;
    }

    /**
     * Same pattern as H for a value parameter, except that the bit gating typeId is 8.
     */
    public static final ProtoType O(ProtoValueParameter $this$type, TypeTable typeTable) {
        ProtoType protoType;
        if ($this$type.hasType()) {
            protoType = $this$type.type;
        } else {
            if ((($this$type.bitField & 8) == 8 ? 1 : 0) == 0) {
                throw new IllegalStateException("No type in ProtoBuf.ValueParameter".toString());
            }
            protoType = typeTable.a($this$type.typeId);
        }
        return protoType;
    }

    /**
     * Attaches origin by wrapping: simple types become SimpleOriginType and flexible types
     * FlexibleOriginType. A null origin returns the input unchanged, and any other subtype throws
     * NoWhenBranchMatchedException.
     */
    public static final KotlinType P(KotlinType $this$applyOrigin, TypeOrigin origin) {
        KotlinType kotlinType;
        if (origin == null) {
            return $this$applyOrigin;
        }
        boolean bl = $this$applyOrigin instanceof SimpleType;
        if (bl) {
            kotlinType = new SimpleOriginType((SimpleType)$this$applyOrigin, origin);
        } else {
            if (!($this$applyOrigin instanceof FlexibleType)) {
                throw new NoWhenBranchMatchedException();
            }
            kotlinType = new FlexibleOriginType((FlexibleType)$this$applyOrigin, origin);
        }
        return kotlinType;
    }

    /**
     * Maps each AdResult to one AdSlot, keeping list order; an empty list gives an empty slots
     * array. Elements must be AdResult instances, or the cast in the loop throws
     * ClassCastException.
     */
    public static AdRequest Q(Context context, List list) {
        final ArrayList<AdSlot> arrayList = new ArrayList<>();
        for (AdResult adResult : (List<AdResult>) list) {
            // All placeholder results share the single AdSlot.placeholder instance instead of
            // getting a sized slot.
            AdSlot adSlot = adResult.placeholder ? AdSlot.placeholder : new AdSlot(adResult.width, adResult.height);
            arrayList.add(adSlot);
        }
        AdSlot[] slots = arrayList.toArray(new AdSlot[arrayList.size()]);
        return new AdRequest(context, slots);
    }

    /**
     * Converts in the opposite direction to Q. A placeholder request gives width -3, height 0 and
     * the flag true; any other request copies its width and height with the flag false.
     */
    public static AdResult R(AdRequest adRequest) {
        if (adRequest.placeholder) {
            return new AdResult(-3, 0, true);
        }
        int n = adRequest.width;
        return new AdResult(n, adRequest.height, false);
    }

    /**
     * A capacity of 0 yields an empty array; a negative capacity throws IllegalArgumentException
     * before allocation, rather than NegativeArraySizeException.
     */
    public static final Object[] h(int capacity) {
        int n;
        if (capacity >= 0) {
            n = 1;
        } else {
            n = 0;
        }
        if (n == 0) {
            throw new IllegalArgumentException("capacity must be non-negative.".toString());
        }
        return new Object[capacity];
    }

    /**
     * Returns -1, 0 or -2. It returns -1 when checkPermission reports -1 for pid n and uid n2, or
     * when no package is found for the uid. It returns 0 when the permission maps to no app op or
     * the op check returns 0, and -2 for any other op result. When str2 is null, the first package
     * listed for uid n2 is used.
     */
    public static int i(Context context, String str, int n, int n2, String str2) {
        if (context.checkPermission(str, n, n2) == -1) {
            return -1;
        }
        String opName = AppOpsManagerCompat.permissionToOp(str);
        if (opName == null) {
            return 0;
        }
        if (str2 == null) {
            String[] packagesForUid = context.getPackageManager().getPackagesForUid(n2);
            if (packagesForUid == null || packagesForUid.length <= 0) {
                return -1;
            }
            str2 = packagesForUid[0];
        }
        int myUid = android.os.Process.myUid();
        String ownPackageName = context.getPackageName();
        int result;
        // checkOrNoteProxyOp is used only when n2 is this process's uid and
        // SignatureChecker.verify accepts the own package name with str2; otherwise
        // noteProxyOpNoThrow decides.
        if (myUid == n2 && SignatureChecker.verify(ownPackageName, str2)) {
            result = AppOpsManagerCompat.checkOrNoteProxyOp(context, n2, opName, str2);
        } else {
            result = AppOpsManagerCompat.noteProxyOpNoThrow(context, opName, str2);
        }
        return result != 0 ? -2 : 0;
    }

    /**
     * Checks str for the calling process itself. Because n2 is always myUid here, the branch in i
     * depends only on whether verify accepts the own package name against itself.
     */
    public static int j(Context context, String str) {
        return e_2.i(context, str, android.os.Process.myPid(), android.os.Process.myUid(), context.getPackageName());
    }

    /**
     * Lazy providers add into collection themselves, while other providers have their a(fqName)
     * result appended with addAll. The collection is never cleared, so repeated calls accumulate
     * entries.
     */
    public static final void k(PackageFragmentProvider $this$collectPackageFragments, FqName fqName, Collection collection) {
        if ($this$collectPackageFragments instanceof LazyPackageFragmentProvider) {
            ((LazyPackageFragmentProvider)$this$collectPackageFragments).collectPackageFragments(fqName, collection);
        } else {
            collection.addAll($this$collectPackageFragments.a(fqName));
        }
    }

    /**
     * Targets the imported reporting activity with an integer extra of 167 and two launch flags;
     * context is used only to resolve the component.
     */
    public static Intent l(Context context) {
        Intent intent = new Intent(context, ReportingContainerActivity.class);
        intent.putExtra("com.instabug.library.process", 167);
        intent.addFlags(65536);
        intent.addFlags(268435456);
        return intent;
    }

    /**
     * Accepts exact, case-sensitive names only: "SHA-256" works, while "sha-256" or "SHA256" throw
     * IllegalArgumentException. SHA-1 takes its identifier from SecsigOids and the others from
     * NistOids. o tests the same constants, so n followed by o round-trips; for example "SHA-384"
     * leads to a Sha384Digest.
     */
    public static KdfParameters n(String algorithm) {
        if (algorithm.equals("SHA-1")) {
            return new KdfParameters(SecsigOids.sha1Oid, NullParameters.instance);
        }
        if (algorithm.equals("SHA-224")) {
            return new KdfParameters(NistOids.sha224, NullParameters.instance);
        }
        if (algorithm.equals("SHA-256")) {
            return new KdfParameters(NistOids.sha256, NullParameters.instance);
        }
        if (algorithm.equals("SHA-384")) {
            return new KdfParameters(NistOids.sha384, NullParameters.instance);
        }
        if (algorithm.equals("SHA-512")) {
            return new KdfParameters(NistOids.sha512, NullParameters.instance);
        }
        throw new IllegalArgumentException(StringUtils.concat("unrecognised digest algorithm: ", algorithm));
    }

    /**
     * Creates a new digest on each call. sha512 is the last test, and any other identifier throws,
     * with the identifier in the message.
     */
    public static Digest o(KdfParameters kdfParameters) {
        if (kdfParameters.algorithm.matches(SecsigOids.sha1Oid)) {
            return new Sha1Digest();
        }
        if (kdfParameters.algorithm.matches(NistOids.sha224)) {
            return new Sha224Digest();
        }
        if (kdfParameters.algorithm.matches(NistOids.sha256)) {
            return new Sha256Digest();
        }
        if (kdfParameters.algorithm.matches(NistOids.sha384)) {
            return new Sha384Digest();
        }
        if (!kdfParameters.algorithm.matches(NistOids.sha512)) {
            throw new IllegalArgumentException(StringBuilderFactory.create("unrecognised OID in digest algorithm identifier: ")
                    .append(kdfParameters.algorithm).toString());
        }
        return new Sha512Digest();
    }

    /**
     * Lazy providers are asked directly. For other providers A builds the full fragment list only
     * so its emptiness can be tested.
     */
    public static final boolean v(PackageFragmentProvider $this$isEmpty, FqName fqName) {
        boolean bl = $this$isEmpty instanceof LazyPackageFragmentProvider ? ((LazyPackageFragmentProvider)$this$isEmpty).isEmpty(fqName) : e_2.A($this$isEmpty, fqName).isEmpty();
        return bl;
    }

    /**
     * True only for a non-null URI whose scheme is exactly "content" and whose authority is
     * exactly "media". The comparison is case-sensitive, and a null scheme or authority gives
     * false.
     */
    public static boolean w(Uri uri) {
        boolean bl;
        block2: {
            block1: {
                if (uri == null || !"content".equals((Object)uri.getScheme()) || !"media".equals((Object)uri.getAuthority())) break block1;
                bl = true;
                break block2;
            }
            bl = false;
        }
        return bl;
    }

    /**
     * Like H, but when there is neither an inline expandedType nor bit 0x200 it returns null
     * instead of throwing.
     */
    public static final ProtoType z(ProtoType $this$expandedType, TypeTable typeTable) {
        ProtoType protoType = $this$expandedType.hasExpandedType() ? $this$expandedType.expandedType : ($this$expandedType.bitField & 0x200) == 512 ? typeTable.a($this$expandedType.expandedTypeId) : (ProtoType)null;
        return protoType;
    }

    /**
     * Reads one JSON object into a KeyValuePair. Only "key" and "value" are kept, other names are
     * skipped, and a repeated name overwrites the earlier value. Both must be JSON strings for
     * nextString to succeed. After endObject any missing properties are reported together: an
     * object with only "key" throws "Missing required properties: value", and an empty object
     * throws with " key value".
     */
    @Override
    public Object read(JsonReader jsonReader) throws IOException {
        ReportEncoder encoder = ReportJsonTransform.encoder;
        jsonReader.beginObject();
        String key = null;
        String value = null;
        while (jsonReader.hasNext()) {
            String name = jsonReader.nextName();
            if (!name.equals("key")) {
                if (!name.equals("value")) {
                    jsonReader.skipValue();
                    continue;
                }
                value = jsonReader.nextString();
                Objects.requireNonNull(value, "Null value");
                continue;
            }
            key = jsonReader.nextString();
            Objects.requireNonNull(key, "Null key");
        }
        jsonReader.endObject();
        String missing = "";
        if (key == null) {
            missing = " key";
        }
        if (value == null) {
            missing = StringUtils.concat(missing, " value");
        }
        if (!missing.isEmpty()) {
            IllegalStateException illegalStateException = new IllegalStateException(StringUtils.concat("Missing required properties:", missing));
            throw illegalStateException;
        }
        KeyValuePair keyValuePair = new KeyValuePair(key, value);
        return keyValuePair;
    }

    /**
     * Fetches the value afresh from the supplier held by ConfigHolder.instance on each call;
     * nothing is cached here.
     */
    @Override
    public Object provide() {
        ValueKey<Long> flag = ValueKeys.longKey;
        return ConfigHolder.instance.supplier.get().getValue();
    }

    // Reduces the 16-word value xx modulo the field modulus into the 8 words of zz.
    public static void C(int[] xx, int[] zz) {
        // Words 8 to 15 are copied into longs up front, and each low word xx[i] is read before
        // zz[i] is written, so zz may be the same array as xx.
        long x8 = xx[8] & 0xffffffffL;
        long x9 = xx[9] & 0xffffffffL;
        long x10 = xx[10] & 0xffffffffL;
        long x11 = xx[11] & 0xffffffffL;
        long x12 = xx[12] & 0xffffffffL;
        long x13 = xx[13] & 0xffffffffL;
        long x14 = xx[14] & 0xffffffffL;
        long x15 = xx[15] & 0xffffffffL;
        // x8 is lowered by 6 here. Through t0 and t7 this removes 6 at words 0 and 7 and adds 6 at
        // words 3 and 6. The final call adds 6 back to the carry given to D, whose fold applies
        // the opposite word pattern, so the two offsets cancel.
        long t0 = x8 - 6L;
        long t1 = x9 + x10;
        long t2 = x10 + x11 - x15;
        long t3 = x11 + x12;
        long t4 = x12 + x13;
        long t5 = x13 + x14;
        long t6 = x14 + x15;
        long t7 = t5 - (t0 + x9);
        // cc holds signed sums and >> 32 is an arithmetic shift, so a negative running total
        // passes its borrow on as a negative carry into the next word.
        long cc = (xx[0] & 0xffffffffL) - t3 - t7 + 0L;
        zz[0] = (int) cc;
        cc = (xx[1] & 0xffffffffL) + t1 - t4 - t6 + (cc >> 32);
        zz[1] = (int) cc;
        cc = (xx[2] & 0xffffffffL) + t2 - t5 + (cc >> 32);
        zz[2] = (int) cc;
        cc = (xx[3] & 0xffffffffL) + (t3 << 1) + t7 - t6 + (cc >> 32);
        zz[3] = (int) cc;
        cc = (xx[4] & 0xffffffffL) + (t4 << 1) + x14 - t1 + (cc >> 32);
        zz[4] = (int) cc;
        cc = (xx[5] & 0xffffffffL) + (t5 << 1) - t2 + (cc >> 32);
        zz[5] = (int) cc;
        cc = (xx[6] & 0xffffffffL) + (t6 << 1) + t7 + (cc >> 32);
        zz[6] = (int) cc;
        cc = (xx[7] & 0xffffffffL) + (x15 << 1) + t0 - t2 - t4 + (cc >> 32);
        zz[7] = (int) cc;
        e_2.D((int) ((cc >> 32) + 6L), zz);
    }

    // Folds the overflow word x back into z and brings z below the modulus.
    public static void D(int x, int[] z) {
        // Adds x at word 0, subtracts it at words 3 and 6 and adds it at word 7. This is g's
        // pattern scaled by x, so each unit of overflow becomes one subtraction of the modulus
        // modulo 2^256. x is read as unsigned, so a carry word with its top bit set is not
        // sign-extended.
        long overflow;
        if (x != 0) {
            long addend = x & 0xffffffffL;
            long cc = (z[0] & 0xffffffffL) + addend + 0L;
            z[0] = (int) cc;
            cc >>= 32;
            // Words 1 and 2 change only when word 0 carried; otherwise the block is skipped and cc
            // stays 0.
            if (cc != 0L) {
                cc += z[1] & 0xffffffffL;
                z[1] = (int) cc;
                cc = (cc >> 32) + (z[2] & 0xffffffffL);
                z[2] = (int) cc;
                cc >>= 32;
            }
            // After the subtraction at word 3, cc may be -1 as a borrow, and words 4 and 5 are
            // touched only when it is non-zero.
            cc = (z[3] & 0xffffffffL) - addend + cc;
            z[3] = (int) cc;
            cc >>= 32;
            if (cc != 0L) {
                cc += z[4] & 0xffffffffL;
                z[4] = (int) cc;
                cc = (cc >> 32) + (z[5] & 0xffffffffL);
                z[5] = (int) cc;
                cc >>= 32;
            }
            cc = (z[6] & 0xffffffffL) - addend + cc;
            z[6] = (int) cc;
            cc = (0xffffffffL & z[7]) + addend + (cc >> 32);
            z[7] = (int) cc;
            overflow = cc >> 32;
        } else {
            overflow = 0L;
        }
        // g runs when word 7 carried out, or when the top word is all ones and Nat256.y1(z, c_5)
        // holds. Short-circuiting means y1 is consulted only in that second case. When x is 0,
        // only this check runs.
        if (overflow != 0L || z[7] == -1 && Nat256.y1(z, c_5)) {
            e_2.g(z);
        }
    }

    /**
     * index must be within the array, or ArrayIndexOutOfBoundsException is thrown.
     */
    public static final void F(Object[] $this$clearElement, int index) {
        $this$clearElement[index] = null;
    }

    /**
     * Clears the half-open range from fromIndex up to but not including toIndex; for example (2,
     * 5) nulls indices 2, 3 and 4. When fromIndex is not below toIndex the array is left
     * untouched.
     */
    public static final void G(Object[] $this$clearRange, int fromIndex, int toIndex) {
        while (fromIndex < toIndex) {
            $this$clearRange[fromIndex] = null;
            ++fromIndex;
        }
    }

    /**
     * Passes xx through Nat256.n3 into a fresh 16-word buffer, which C reduces into zz. xx is not
     * read after n3, so zz may be the same array as xx.
     */
    public static void L(int[] xx, int[] zz) {
        int[] tt = new int[16];
        Nat256.n3(xx, tt);
        e_2.C(tt, zz);
    }

    /**
     * Repeats the L step, feeding each reduced result back through n3. The first pass runs before
     * n is tested, so an n of 0 or less behaves like n = 1. Trace for n = 3: n3 then C, then two
     * more rounds of n3 and C, giving three of each.
     */
    public static void M(int[] xx, int n, int[] zz) {
        int[] tt = new int[16];
        Nat256.n3(xx, tt);
        while (true) {
            e_2.C(tt, zz);
            if (--n <= 0) {
                return;
            }
            Nat256.n3(zz, tt);
        }
    }

    // On borrow, adds the modulus back to zz (modulo 2^256).
    public static void N(int[] xx, int[] yy, int[] zz) {
        // A non-zero return from Nat256.y3(xx, yy, zz) triggers the fix-up below. It applies -1 at
        // word 0, +1 at words 3 and 6 and -1 at word 7, the opposite of g's pattern, and the carry
        // out of word 7 is dropped.
        if (Nat256.y3(xx, yy, zz) != 0) {
            long cc = (zz[0] & 0xffffffffL) - 1L;
            zz[0] = (int) cc;
            cc >>= 32;
            if (cc != 0L) {
                cc += zz[1] & 0xffffffffL;
                zz[1] = (int) cc;
                cc = (cc >> 32) + (zz[2] & 0xffffffffL);
                zz[2] = (int) cc;
                cc >>= 32;
            }
            cc = (zz[3] & 0xffffffffL) + 1L + cc;
            zz[3] = (int) cc;
            cc >>= 32;
            if (cc != 0L) {
                cc += zz[4] & 0xffffffffL;
                zz[4] = (int) cc;
                cc = (cc >> 32) + (zz[5] & 0xffffffffL);
                zz[5] = (int) cc;
                cc >>= 32;
            }
            cc = (zz[6] & 0xffffffffL) + 1L + cc;
            zz[6] = (int) cc;
            zz[7] = (int) ((0xffffffffL & zz[7]) - 1L + (cc >> 32));
        }
    }

    /**
     * Returns null for a null string or one that StringPrefixMatcher.isBlank reports as blank; any
     * other string is returned unchanged.
     */
    public static final String d(String returnIfBlank) {
        boolean bl;
        block1: {
            block0: {
                if (returnIfBlank != null && !StringPrefixMatcher.isBlank(returnIfBlank)) break block0;
                bl = true;
                break block1;
            }
            bl = false;
        }
        returnIfBlank = bl != false ? null : returnIfBlank;
        return returnIfBlank;
    }

    /**
     * Ends with the same check as D: g runs once when Nat256.t returns non-zero, or when the top
     * word of zz is all ones and y1 holds against c_5.
     */
    public static void f(int[] xx, int[] yy, int[] zz) {
        if (Nat256.t(xx, yy, zz) != 0 || zz[7] == -1 && Nat256.y1(zz, c_5)) {
            e_2.g(zz);
        }
    }

    // Subtracts the modulus from z (modulo 2^256).
    public static void g(int[] z) {
        // Applies +1 at word 0, -1 at words 3 and 6 and +1 at word 7. Carries through words 1 to 2
        // and 4 to 5 run only when the word below overflowed or borrowed, and dropping the carry
        // out of word 7 gives the modulo 2^256.
        long cc = (z[0] & 0xffffffffL) + 1L;
        z[0] = (int) cc;
        cc >>= 32;
        if (cc != 0L) {
            cc += z[1] & 0xffffffffL;
            z[1] = (int) cc;
            cc = (cc >> 32) + (z[2] & 0xffffffffL);
            z[2] = (int) cc;
            cc >>= 32;
        }
        cc = (z[3] & 0xffffffffL) - 1L + cc;
        z[3] = (int) cc;
        cc >>= 32;
        if (cc != 0L) {
            cc += z[4] & 0xffffffffL;
            z[4] = (int) cc;
            cc = (cc >> 32) + (z[5] & 0xffffffffL);
            z[5] = (int) cc;
            cc >>= 32;
        }
        cc = (z[6] & 0xffffffffL) - 1L + cc;
        z[6] = (int) cc;
        z[7] = (int) ((0xffffffffL & z[7]) + 1L + (cc >> 32));
    }

    /**
     * True for the same reference, including both null. Otherwise the result comes from
     * expected.equals, so an asymmetric equals decides it with expected as the receiver.
     */
    public static boolean m(Object expected, Object actual) {
        return expected == actual || expected != null && expected.equals(actual);
    }

    /**
     * Returns the origin held by an OriginHolder, and null for any other input, including null.
     */
    public static final TypeOrigin q(TypeOrigin $this$unwrapOrigin) {
        TypeOrigin origin;
        if ($this$unwrapOrigin instanceof OriginHolder) {
            origin = ((OriginHolder)$this$unwrapOrigin).getOrigin();
        } else {
            origin = null;
        }
        return origin;
    }

    /**
     * Parses the string returned by b() as a signed decimal int; non-numeric or out-of-range text
     * throws NumberFormatException.
     */
    public static final int r(JsonPrimitive $this$int) {
        return Integer.parseInt($this$int.b());
    }

    /**
     * True when the receiver type is present inline or by id, the same two tests B uses to pick
     * its result.
     */
    public static final boolean s(ProtoFunction $this$hasFunctionTypeInfo) {
        return $this$hasFunctionTypeInfo.hasReceiver() || $this$hasFunctionTypeInfo.hasReceiverTypeId();
    }

    /**
     * Applies the same two receiver tests to a property.
     */
    public static final boolean t(ProtoProperty $this$hasPropertyTypeInfo) {
        boolean bl = $this$hasPropertyTypeInfo.hasReceiver();
        if (bl) return true;
        boolean bl2 = $this$hasPropertyTypeInfo.hasReceiverTypeId();
        if (bl2 == false) return false;
        return true;
    }

    /**
     * Wraps only when origin is an OriginHolder; for any other origin q yields null and P returns
     * the type unchanged.
     */
    public static final KotlinType u(KotlinType $this$applyOriginFrom, TypeOrigin origin) {
        $this$applyOriginFrom = e_2.P($this$applyOriginFrom, e_2.q(origin));
        return $this$applyOriginFrom;
    }

    /**
     * Works like L with two inputs: Nat256.y2 fills a fresh 16-word buffer from xx and yy, and C
     * reduces it into zz.
     */
    public static void x(int[] xx, int[] yy, int[] zz) {
        int[] tt = new int[16];
        Nat256.y2(xx, yy, tt);
        e_2.C(tt, zz);
    }

    /**
     * Uses core size 0, maximum 1 and an unbounded queue, so tasks run one at a time in submission
     * order on a single on-demand worker that exits after 30 seconds idle. Each call creates a
     * separate executor, whose threads are named by NamedThreadFactory with a fixed label.
     */
    public static ExecutorService y() {
        LinkedBlockingQueue<Runnable> linkedBlockingQueue = new LinkedBlockingQueue<Runnable>();
        NamedThreadFactory namedThreadFactory = new NamedThreadFactory("firebase-iid-executor");
        ThreadPoolExecutor threadPoolExecutor = new ThreadPoolExecutor(0, 1, 30L, TimeUnit.SECONDS, linkedBlockingQueue, namedThreadFactory);
        return threadPoolExecutor;
    }

    @Override
    public void onEvent(String event) {
    }

    @Override
    public void onDetach(CallbackHandle handle) {
    }

    /**
     * Starts the handle as soon as it is attached; onDetach and onEvent do nothing, so attaching
     * is the only callback with an effect.
     */
    @Override
    public void onAttach(CallbackHandle handle) {
        handle.onStart();
    }

    @Override
    public String name() {
        return "";
    }
}
