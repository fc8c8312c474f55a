/*
 * One class serves four callback roles, and value holds whatever the current role needs. That is
 * an X25519 private key for key agreement, an Event for dispatch, a cancel forwarder for
 * cancellation, or an instance-ID RPC object when parsing a task result. Each role casts value to
 * its own type, so calling a method that does not match what value holds fails with
 * ClassCastException. init stores the private key that calculateAgreement later reads. Checked
 * exceptions from the result parser leave through sneakyThrow without being declared.
 */
package ads2;

import android.os.BaseBundle;
import android.os.Bundle;
import android.util.Log;

import java.io.IOException;
import java.util.Objects;

/**
 * Shared callback object: X25519 key agreement, event dispatch, task cancellation and
 * instance-ID response parsing, depending on what {@link #value} holds.
 */
public final class TokenResultHandler implements Dispatchable, tasks.TaskContinuation, tasks.CancelListener, CryptoApi.KeyAgreementEngine {

    /**
     * Set by the constructors or by init; its type must match the method that reads it.
     */
    public Object value;

    public TokenResultHandler(Object value) {
        this.value = value;
    }

    /**
     * Computes the X25519 shared secret of the held private key and the given public key
     * into {@code out} at {@code offset}.
     */
    @Override
    public final void calculateAgreement(CryptoApi.KeyParameters publicParameters, byte[] out, int offset) {
        // Fails with ClassCastException unless init or a constructor stored an X25519 private key.
        X25519Keys.PrivateKey privateKey = (X25519Keys.PrivateKey) this.value;
        X25519Keys.PublicKey publicKey = (X25519Keys.PublicKey) publicParameters;
        Objects.requireNonNull(privateKey);
        byte[] uBytes = new byte[32];
        // Only the first 32 bytes of the public key are used, copied into a fresh array.
        System.arraycopy(publicKey.bytes, 0, uBytes, 0, 32);
        byte[] kBytes = privateKey.bytes;
        // decode the scalar as little-endian words and clamp it
        int[] scalar = new int[8];
        // Each of the 8 words takes 4 key bytes, lowest first: bytes 01 02 03 04 give the word
        // 0x04030201. The top byte needs no mask because shifting it left by 24 pushes its
        // sign-extension bits out.
        for (int word = 0; word < 8; word++) {
            int pos = word * 4 + 0;
            int low8 = kBytes[pos] & 0xff;
            int pos1 = pos + 1;
            int low16 = low8 | (kBytes[pos1] & 0xff) << 8;
            int pos2 = pos1 + 1;
            int low24 = low16 | (kBytes[pos2] & 0xff) << 16;
            scalar[word] = kBytes[pos2 + 1] << 24 | low24;
        }
        // Clears the three lowest scalar bits, which makes the scalar a multiple of 8.
        scalar[0] &= ~7;
        // Clears bit 255 and sets bit 254, so every scalar has its highest set bit at 254.
        scalar[7] &= 0x7fffffff;
        scalar[7] |= 0x40000000;
        // x1 is the input u coordinate in the field's 10-limb form. The starting values are (x2,
        // z2) = (u, 1) and (x3, z3) = (1, 0), with swap = 1 marking that the pair is held in
        // swapped order for the always-set bit 254.
        int[] x1 = new int[10];
        CurveMath.FieldMath.decode(uBytes, x1);
        int[] x2 = new int[10];
        CurveMath.FieldMath.copy(x1, x2, 0);
        int[] z2 = new int[10];
        z2[0] = 1;
        int[] x3 = new int[10];
        x3[0] = 1;
        int[] z3 = new int[10];
        int[] t1 = new int[10];
        int[] t2 = new int[10];
        int bit = 254;
        int swap = 1;
        // Montgomery ladder
        while (true) {
            // Each pass doubles the point in (x2, z2) and adds it to the one in (x3, z3), using
            // their known difference x1. No branch depends on a key bit; the order of the points
            // changes only through conditionalSwap.
            CurveMath.FieldMath.addSub(x3, z3, t1, x3);
            CurveMath.FieldMath.addSub(x2, z2, z3, x2);
            CurveMath.FieldMath.multiply(t1, x2, t1);
            CurveMath.FieldMath.multiply(x3, z3, x3);
            CurveMath.FieldMath.square(z3, z3);
            CurveMath.FieldMath.square(x2, x2);
            CurveMath.FieldMath.subtract(z3, x2, t2);
            CurveMath.FieldMath.multiplyByA24(t2, z2);
            CurveMath.FieldMath.add(z2, x2, z2);
            CurveMath.FieldMath.multiply(z2, t2, z2);
            CurveMath.FieldMath.multiply(x2, z3, x2);
            CurveMath.FieldMath.addSub(t1, x3, x3, z3);
            CurveMath.FieldMath.square(x3, x3);
            CurveMath.FieldMath.square(z3, z3);
            CurveMath.FieldMath.multiply(z3, x1, z3);
            bit--;
            // Reads scalar bit number bit: bit >>> 5 picks the word and bit & 31 the position
            // within it, so bit 253 is bit 29 of word 7.
            int keyBit = scalar[bit >>> 5] >>> (bit & 0x1f) & 1;
            // The points are swapped only when the new bit differs from the previous one, which
            // leaves them in the order the next pass expects.
            int doSwap = swap ^ keyBit;
            CurveMath.FieldMath.conditionalSwap(doSwap, x2, x3);
            CurveMath.FieldMath.conditionalSwap(doSwap, z2, z3);
            // The swap just done used bit 2, which is always 0, so it only puts the points back in
            // normal order; bit 3 was the last bit to get a ladder pass.
            if (bit < 3) {
                // the three low scalar bits are cleared, so finish with three doublings
                for (int round = 0; round < 3; round++) {
                    int[] sum = new int[10];
                    int[] difference = new int[10];
                    CurveMath.FieldMath.addSub(x2, z2, sum, difference);
                    CurveMath.FieldMath.square(sum, sum);
                    CurveMath.FieldMath.square(difference, difference);
                    CurveMath.FieldMath.multiply(sum, difference, x2);
                    CurveMath.FieldMath.subtract(sum, difference, sum);
                    CurveMath.FieldMath.multiplyByA24(sum, z2);
                    CurveMath.FieldMath.add(z2, difference, z2);
                    CurveMath.FieldMath.multiply(z2, sum, z2);
                }
                // Converts from projective form by multiplying x2 by the inverse of z2, giving the
                // affine x coordinate.
                CurveMath.FieldMath.invert(z2, z2);
                CurveMath.FieldMath.multiply(x2, z2, x2);
                // Reduces x2 fully before it is written as 32 bytes at out[offset].
                CurveMath.FieldMath.normalize(x2);
                CurveMath.FieldMath.encode(x2, out, offset);
                // OR-ing all 32 output bytes gives 0 only if every byte is 0, and all bytes are
                // read with no early exit. An all-zero result throws, and the zero bytes stay in
                // out.
                int accumulated = 0;
                for (int index = 0; index < 32; index++) {
                    accumulated |= out[offset + index];
                }
                if (accumulated == 0) {
                    throw new IllegalStateException("X25519 agreement failed");
                }
                return;
            }
            swap = keyBit;
        }
    }

    @Override
    public final void dispatch(Object chain) {
        // Fails with ClassCastException unless value holds an Event; chain must be a Handler2.
        Event event = (Event) value;
        ((Handler2) chain).onEvent(event);
    }

    /**
     * value must hold a CancelForwarder, whose target is the one cancelled.
     */
    @Override
    public final void onCanceled() {
        ((tasks.CancelForwarder)value).target.cancel();
    }

    /**
     * Extracts the registration id from the instance-ID response bundle.
     */
    @Override
    public final Object then(tasks.PendingTask task) {
        String string;
        String valueOf;
        try {
            // The RPC object is only checked for null here; the result itself comes from the task.
            util.InstanceIdRpc s4 = (util.InstanceIdRpc)this.value;
            Objects.requireNonNull(s4);
            BaseBundle resultBundle = (Bundle) task.getResult(IOException.class);
            // Throws on its first pass, so this loop works as a null check that reports service
            // not available.
            while (resultBundle == null) {
                final IOException iOException = new IOException("SERVICE_NOT_AVAILABLE");
                throw iOException;
            }
            // The keys are checked in order: a registration id wins, then an unregistered value,
            // and only if both are absent is error read. A bundle with error RST and no id throws
            // INSTANCE_ID_RESET, while any other error string becomes the IOException message.
            string = resultBundle.getString("registration_id");
            if (string != null) {
                return string;
            }
            String string1 = resultBundle.getString("unregistered");
            if (string1 != null) {
                return string1;
            }
            String string2 = resultBundle.getString("error");
            if ("RST".equals(string2)) {
                throw new IOException("INSTANCE_ID_RESET");
            }
            if (string2 != null) {
                throw new IOException(string2);
            }
            // A bundle with none of the three keys is logged with a stack trace and reported as
            // service not available.
            valueOf = String.valueOf(resultBundle);
            int length = valueOf.length();
            // 21 is the length of the prefix "Unexpected response: ", so the builder is sized for
            // the prefix plus the bundle text.
            Log.w("FirebaseInstanceId", text.StringUtil.concat(new StringBuilder(length + 21), "Unexpected response: ", valueOf),
                    new Throwable());
            final IOException iOException22 = new IOException("SERVICE_NOT_AVAILABLE");
            throw iOException22;
        } catch (Throwable thrown) {
            // Every throwable, including the IOExceptions above, is rethrown unchanged and
            // unwrapped, even though then declares no checked exceptions.
            throw sneakyThrow(thrown);
        }
    }

    public TokenResultHandler(TaskResult value) {
        this.value = value;
    }

    public TokenResultHandler() {
        super();
    }

    /**
     * 32 bytes, the length that calculateAgreement writes into out.
     */
    @Override
    public final int getAgreementSize() { return 32; }

    @Override
    public final void init(final CryptoApi.KeyParameters ha) {
        // A key that is not an X25519 private key fails here with ClassCastException, before any
        // agreement is attempted; whatever value held before is replaced.
        value = (X25519Keys.PrivateKey) ha;
    }

    // rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Because of erasure the cast to T checks nothing, so any throwable is thrown as is. The
        // RuntimeException return type lets callers write throw sneakyThrow(...).
        throw (T) thrown;
    }
}
