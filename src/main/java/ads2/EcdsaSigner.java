/*
 * Serves several roles, picked by kind. For kind 0, get resolves a request key; for other kinds,
 * get builds an app router from two injected handles. dispatch posts playback events, and the
 * signature methods sign and verify with an elliptic-curve key. init must run before sign or
 * verify: it puts the key in signer and, for signing, a random source in random.
 */
package ads2;

import android.os.Handler;

import androidx.fragment.app.FragmentActivity;

import com.lanletor.coremodule.core.AppNavigator;

import java.math.BigInteger;
import java.security.SecureRandom;
import java.util.Objects;

public final class EcdsaSigner implements ValueSupplier, Dependencies.DependencyProvider, CryptoApi.SignatureAlgorithm {

    /**
     * Holds a Handler, a Request, an injected handle or an EC key, depending on role; random
     * likewise holds the listener, Resolver, handle or SecureRandom.
     */
    public Object signer;
    public Object random;
    public final int kind;

    public EcdsaSigner(Handler signer, PlaybackListener random) {
        this.kind = 1;
        // The handler is required only when a listener is given; with no listener both stay null
        // and dispatch posts nothing.
        this.signer = random != null ? Objects.requireNonNull(signer) : null;
        this.random = random;
    }

    public EcdsaSigner(Object signer, Object random, int kind) {
        this.kind = kind;
        this.signer = signer;
        this.random = random;
    }

    public EcdsaSigner() {
        kind = 3;
    }

    public final void dispatch(int first, int second, int third, float scale) {
        if ((PlaybackListener) random != null) {
            ((Handler) signer).post(new ListenerEvent(this, first, second, third, scale));
        }
    }

    @Override
    public final Object get() {
        switch (kind) {
            case 0: {
                Request request = (Request) this.signer;
                return ((Resolver) this.random).resolve(request.key);
            }
            default: {
                FragmentActivity activity = (FragmentActivity) ((Injection.Handle) this.signer).get();
                AppNavigator appNavigator = (AppNavigator) ((Injection.Handle) this.random).get();

                Checks.NullChecks.checkParameter(activity, "activity");
                Checks.NullChecks.checkParameter(appNavigator, "appNavigator");
                return new Routing.AppRouterImpl(activity, appNavigator);
            }
        }
    }

    @Override
    public final BigInteger getOrder() {
        return ((EcKeys.KeyBase) this.signer).domain.order;
    }

    @Override
    public final void init(boolean forSigning, CryptoApi.KeyParameters parameters) {
        EcKeys.KeyBase sink;

        // A RandomizedKey brings its own random source along with the private key; a bare private
        // key gets a fresh secure one.
        if (forSigning) {
            if (parameters instanceof EcKeys.RandomizedKey) {
                EcKeys.RandomizedKey withRandom = (EcKeys.RandomizedKey) parameters;
                this.random = withRandom.random;
                this.signer = (EcKeys.PrivateKey) withRandom.key;
                return;
            }

            this.random = CryptoApi.RandomSource.secureRandom();
            sink = (EcKeys.PrivateKey) parameters;
        } else {
            sink = (EcKeys.PublicKey) parameters;
        }
        this.signer = sink;
    }

    @Override
    public final BigInteger[] sign(byte[] array) {
        byte[] hashBytes = CryptoUtil.ArrayHashing.apply(array);
        BigInteger messageBigInt = new BigInteger(1, hashBytes);

        EcKeys.KeyBase signerKey = (EcKeys.KeyBase) this.signer;
        EcKeys.Domain domainParams = signerKey.domain;
        BigInteger order = domainParams.order;
        BigInteger privateKey = ((EcKeys.PrivateKey) signerKey).value;
        Multipliers.PointMultiplier basePointMultiplier = new EcMath.FixedPointMultiplier();

        while (true) {
            // Nonce k has the order's bit length; k = 0, r = 0 or s = 0 each cause a fresh draw.
            BigInteger k = CryptoUtil.RandomNumbers.randomBigInteger(order.bitLength(), (SecureRandom) this.random);
            if (k.equals(EcMath.BigIntegerConstants.ZERO)) {
                continue;
            }

            BigInteger xCoord = basePointMultiplier.multiply(domainParams.generator, k)
                .normalize()
                .affineX()
                .toBigInteger()
                .mod(order);

            if (xCoord.equals(EcMath.BigIntegerConstants.ZERO)) {
                continue;
            }

            // s = (k·e + d·r) mod n, where e is the unreduced digest; with n = 7, k = 3, e = 5, d
            // = 2, r = 4 this gives (15 + 8) mod 7 = 2.
            BigInteger s = k.multiply(messageBigInt)
                .add(privateKey.multiply(xCoord))
                .mod(order);

            if (!s.equals(EcMath.BigIntegerConstants.ZERO)) {
                BigInteger[] signature = {xCoord, s};
                return signature;
            }
        }
    }

    @Override
    public final boolean verify(byte[] array, BigInteger r, BigInteger s) {
        byte[] hashBytes = CryptoUtil.ArrayHashing.apply(array);
        BigInteger e0 = new BigInteger(1, hashBytes);
        EcKeys.KeyBase key = (EcKeys.KeyBase) this.signer;
        BigInteger order = key.domain.order;

        // r and s must both lie in [1, n−1]; otherwise verification fails before any curve work.
        if (r.compareTo(EcMath.BigIntegerConstants.ONE) < 0 ||
            r.compareTo(order) >= 0 ||
            s.compareTo(EcMath.BigIntegerConstants.ONE) < 0 ||
            s.compareTo(order) >= 0) {
            return false;
        }

        // v = e⁻¹ mod n; modInverse throws ArithmeticException when e has no inverse, as when the
        // digest is a multiple of n.
        BigInteger c = e0.modInverse(order);
        BigInteger u1 = c.multiply(s).mod(order);
        // u1 = s·v and u2 = −r·v; for a valid signature u1·G + u2·Q = k·G, because s − d·r = k·e.
        BigInteger u2 = c.multiply(order.subtract(r)).mod(order);

        EcKeys.KeyBase publicKeyBase = (EcKeys.KeyBase) this.signer;
        EcMath.Point point = EcMath.Algorithms.sumOfMultiplies(publicKeyBase.domain.generator, u1,
                ((EcKeys.PublicKey) publicKeyBase).point, u2).normalize();

        // The point at infinity is rejected; otherwise its x coordinate mod n must equal r.
        return point.isInfinity() ? false : point.affineX().toBigInteger().mod(order).equals(r);
    }
}
