/*
 * Bundles several unrelated behaviours in one class. Which one runs depends on the constructor
 * used and on the interface method called: creating engine sessions, signing and verifying with
 * modular exponentiation, judging face-capture frames against ranked quality checks, forwarding
 * signals results to a callback, or running an engine-failure or sync notification. The fields
 * primary and secondary hold different types in each role, and every method casts them to what its
 * role expects. The signature methods need init() first to install the key and the randomness.
 */
package ads2;

import android.os.RemoteException;

import com.google.android.gms.internal.ads.zzama;

import cryptocore.CipherParams;
import cryptocore.RandomProvider;
import cryptocore.SignerWithOrder;
import faceanalysis.AnalysisFlag;
import faceanalysis.FaceAnalyzer;
import flags.FlagStore;
import app.facecapture2.IqaCheck;
import app.facecapture2.IqaResult;
import app.util2.AppUtils;
import signing.DomainParameters;
import signing.KeyParameters;
import signing.RandomizedParameters;
import signing.SigningPrivateKey;
import signing.SigningPublicKey;
import textcodec.ArrayHashing;
import textcodec.RandomIntegers;

import java.lang.ref.WeakReference;
import java.math.BigInteger;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import kotlin.NoWhenBranchMatchedException;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;

public final class DynamicTask implements SessionSource, SessionFactory, SignatureAlgorithm, FutureListener, SignerWithOrder {
    /**
     * Only run() reads this: 0 means engine failure, and any other value means sync dispatch.
     */
    public final int variant;
    public Object secondary;
    public Object primary;

    public DynamicTask() {
        this.variant = 5;
    }

    public DynamicTask(Object obj, Object obj2, int i) {
        this.variant = i;
        this.primary = obj;
        this.secondary = obj2;
    }

    public DynamicTask(FaceAnalyzer.Result analyzerResult, List rankedIqaChecks) {
        this.variant = 4;
        this.primary = analyzerResult;
        this.secondary = rankedIqaChecks;
    }

    public DynamicTask(EngineResult engineResult, EngineHandle engineHandle) {
        this.variant = 0;
        this.primary = engineResult;
        this.secondary = engineHandle;
    }

    /**
     * The order is reversed here: the request goes into secondary and the callback into primary,
     * which is what onSuccess and onFailure read.
     */
    public DynamicTask(SignalsRequest signalsRequest, SignalsCallback signalsCallback) {
        this.variant = 3;
        this.secondary = signalsRequest;
        this.primary = signalsCallback;
    }

    /**
     * Expects primary to be an EngineManager and secondary the string handed to the session. A
     * standalone config gives the session no manager back-reference. The manager keeps only a weak
     * reference to each session it creates, so its list does not keep sessions alive.
     */
    @Override
    public final Session createSession() {
        EngineManager manager = (EngineManager) this.primary;
        String str = (String) this.secondary;
        Objects.requireNonNull(manager);
        EngineConfig config = manager.config;
        EngineSession session = new EngineSession(str, config.standalone ? null : manager, config.context, config.executor, config.metrics);
        manager.sessionRefs.add(new WeakReference(session));
        return session;
    }

    /**
     * Checks a signature (r, s) against message bytes. Both values must lie strictly between 0 and
     * the group order q, or the result is false. With h the digest read as a non-negative integer,
     * v = h^(q-2) mod q, which is h's inverse when q is prime. Then z1 = s·v and z2 = (q−r)·v mod
     * q, and the signature holds when (g^z1 · y^z2 mod p) mod q equals r. Inverse example: q = 5
     * and h = 3 give v = 27 mod 5 = 2, and 3·2 = 6 ≡ 1.
     */
    @Override
    public final boolean verifySignature(byte[] bArr, BigInteger bigInteger, BigInteger bigInteger2) {
        BigInteger bigInteger3 = new BigInteger(1, ArrayHashing.digest(bArr));
        DomainParameters params = (DomainParameters) ((KeyParameters) this.primary).domain;
        BigInteger valueOf = BigInteger.valueOf(0);
        if (!(valueOf.compareTo(bigInteger) < 0 && params.order.compareTo(bigInteger) > 0 && valueOf.compareTo(bigInteger2) < 0 && params.order.compareTo(bigInteger2) > 0)) {
            return false;
        }
        BigInteger modPow = bigInteger3.modPow(params.order.subtract(new BigInteger("2")), params.order);
        BigInteger mod = bigInteger2.multiply(modPow).mod(params.order);
        BigInteger mod2 = params.order.subtract(bigInteger).multiply(modPow).mod(params.order);
        // this.primary is cast both to KeyParameters and to SigningPublicKey, so the object
        // installed by init(false, ...) must be both.
        return params.generator.modPow(mod, params.modulus).multiply(((SigningPublicKey) this.primary).publicValue.modPow(mod2, params.modulus)).mod(params.modulus).mod(params.order).equals(bigInteger);
    }

    /**
     * Returns {r, s} with r = (g^k mod p) mod q and s = (k·h + x·r) mod q, where x is the private
     * value and h the digest as a non-negative integer.
     */
    @Override
    public final BigInteger[] generateSignature(byte[] bArr) {
        byte[] digest = ArrayHashing.digest(bArr);
        BigInteger bigInteger = new BigInteger(1, digest);
        DomainParameters params = (DomainParameters) ((KeyParameters) this.primary).domain;
        BigInteger bigInteger2;
        // Redraws until k < q, because a value with q's bit length can still be q or larger.
        do {
            // secondary must be the SecureRandom installed by init(true, ...).
            bigInteger2 = RandomIntegers.create(params.order.bitLength(), (SecureRandom) this.secondary);
        } while (bigInteger2.compareTo(params.order) >= 0);
        BigInteger mod = params.generator.modPow(bigInteger2, params.modulus).mod(params.order);
        return new BigInteger[]{mod, bigInteger2.multiply(bigInteger).add(((SigningPrivateKey) this.primary).privateValue.multiply(mod)).mod(params.order)};
    }

    /**
     * Maps each quality check to one flag of the analyzer result in primary. SINGLE_FACE passes
     * when the multi-face flag is absent, and any check not listed here throws
     * NoWhenBranchMatchedException.
     */
    public final boolean isCheckPassed(IqaCheck iqaCheck) {
        boolean z;
        switch (iqaCheck) {
            case FACE_PRESENT:
                z = ((FaceAnalyzer.Result) this.primary).flags.contains(AnalysisFlag.IS_FACE_FOUND);
                break;
            case SINGLE_FACE:
                z = !((FaceAnalyzer.Result) this.primary).flags.contains(AnalysisFlag.IS_MULTI_FACE_DETECTED);
                break;
            case STRAIGHT_FACE:
                z = ((FaceAnalyzer.Result) this.primary).flags.contains(AnalysisFlag.IS_FACE_WITHIN_MAX_TILT);
                break;
            case FACE_CLOSE_ENOUGH:
                z = ((FaceAnalyzer.Result) this.primary).flags.contains(AnalysisFlag.IS_FACE_WITHIN_MIN_FILL);
                break;
            case FACE_WITHIN_BOUNDS:
                z = ((FaceAnalyzer.Result) this.primary).flags.contains(AnalysisFlag.IS_FACE_WITHIN_MIN_PADDING);
                break;
            case EYES_OPEN:
                z = ((FaceAnalyzer.Result) this.primary).flags.contains(AnalysisFlag.IS_WITH_EYES_OPEN);
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        return z;
    }

    /**
     * The frame is good only when every check in the secondary list passes, so an empty list
     * yields FRAME_GOOD with no actions. Otherwise the list is walked a second time to collect
     * each failed check in list order, and each failed check becomes a user action in the
     * FRAME_BAD result.
     */
    public final IqaResult evaluate() {
        boolean z;
        Iterator it = ((List) this.secondary).iterator();
        // Stops at the first failing check, without evaluating the checks after it.
        while (true) {
            if (!it.hasNext()) {
                z = true;
                break;
            } else if (!isCheckPassed((IqaCheck) it.next())) {
                z = false;
                break;
            }
        }
        if (z) {
            return new IqaResult(IqaResult.FrameStatus.FRAME_GOOD, ((FaceAnalyzer.Result) this.primary).flags, EmptyList.INSTANCE);
        }
        // Collect the failed checks and report their user actions.
        ArrayList arrayList = new ArrayList();
        for (Object next : (List) this.secondary) {
            if (!isCheckPassed((IqaCheck) next)) {
                arrayList.add(next);
            }
        }
        // Sizes the action list to the number of failed checks.
        ArrayList arrayList2 = new ArrayList(CollectionsKt.collectionSizeOrDefault(arrayList, 10));
        Iterator it2 = arrayList.iterator();
        while (it2.hasNext()) {
            arrayList2.add(((IqaCheck) it2.next()).toUserAction$facialcapturecontroller_release());
        }
        return new IqaResult(IqaResult.FrameStatus.FRAME_BAD, ((FaceAnalyzer.Result) this.primary).flags, arrayList2);
    }

    /**
     * Reads q from the installed key's domain parameters, so init must have run first.
     */
    @Override
    public final BigInteger getOrder() {
        return ((DomainParameters) ((KeyParameters) this.primary).domain).order;
    }

    /**
     * For signing (true), the private key goes to primary and the randomness to secondary; the
     * randomness comes from RandomizedParameters when supplied, or from a fresh secure random
     * otherwise. For verifying, only primary is replaced with the public key, and secondary keeps
     * its previous value.
     */
    @Override
    public final void init(boolean z, CipherParams cipherParams) {
        if (z) {
            if (cipherParams instanceof RandomizedParameters) {
                RandomizedParameters randomized = (RandomizedParameters) cipherParams;
                this.secondary = randomized.random;
                this.primary = (SigningPrivateKey) randomized.parameters;
                return;
            }
            this.secondary = RandomProvider.secureRandom();
            this.primary = (SigningPrivateKey) cipherParams;
            return;
        }
        this.primary = (SigningPublicKey) cipherParams;
    }

    /**
     * Reports the failure to the callback in primary. A null message produces "Internal error.
     * null", because String.valueOf renders null as that text; the bare prefix is sent only for an
     * empty message. A RemoteException from the callback is logged, not rethrown.
     */
    @Override
    public final void onFailure(Throwable th) {
        try {
            SignalsCallback callback = (SignalsCallback) this.primary;
            String valueOf = String.valueOf(th.getMessage());
            callback.onError(valueOf.length() != 0 ? "Internal error. ".concat(valueOf) : new String("Internal error. "));
        } catch (RemoteException e) {
            AppUtils.logError("", e);
        }
    }

    @Override
    public final void onSuccess(Object obj) {
        SignalsData data = (SignalsData) obj;
        try {
            // Versioned signals go out only when the feature flag is on and the request's client
            // version reaches the flag's minimum. Otherwise the two-argument legacy form is used,
            // which carries no payload. Null data sends nulls in either form.
            if (FlagStore.current.get(AdFlags.VERSIONED_SIGNALS_ENABLED).booleanValue() && ((SignalsRequest) this.secondary).clientInfo.version >= FlagStore.current.get(AdFlags.VERSIONED_SIGNALS_MIN_VERSION).intValue()) {
                if (data == null) {
                    ((SignalsCallback) this.primary).onSignals(null, null, null);
                } else {
                    ((SignalsCallback) this.primary).onSignals(data.query, data.extras, data.payload);
                }
            } else if (data == null) {
                ((SignalsCallback) this.primary).onLegacySignals(null, null);
            } else {
                ((SignalsCallback) this.primary).onLegacySignals(data.query, data.extras);
            }
        } catch (RemoteException e) {
            AppUtils.logError("", e);
        }
    }

    @Override
    public final void run() {
        // Any throwable, checked or not, is rethrown unchanged through sneakyThrow, so run() can
        // keep the Runnable signature.
        try {
            switch (this.variant) {
                // Fails the pending engine result before releasing the handle.
                case 0:
                    ((EngineResult) this.primary).setException(new zzama("Unable to obtain a JavascriptEngine."));
                    ((EngineHandle) this.secondary).release();
                    return;
                // Every variant other than 0 reaches this branch, so primary must be a
                // SyncDispatcher and secondary a SyncState.
                default:
                    ((SyncDispatcher) this.primary).listener.onSync((SyncState) this.secondary);
                    return;
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions unchanged from a method that cannot declare them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
