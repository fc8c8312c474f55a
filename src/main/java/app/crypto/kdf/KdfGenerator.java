/*
 * Derives a requested number of key bytes from a shared secret and fixed info. For each
 * digest-sized block it hashes a 4-byte big-endian counter, then the secret, then the info, with
 * the counter starting at 1. init must run first, because it is the only place the secret and info
 * are set; generateBytes then fills the output from outOff.
 */
package app.crypto.kdf;

import org.bouncycastle.crypto.params.KDFParameters;

import org.bouncycastle.crypto.DataLengthException;
import org.bouncycastle.crypto.DerivationFunction;
import org.bouncycastle.crypto.DerivationParameters;
import org.bouncycastle.crypto.Digest;
import org.bouncycastle.crypto.OutputLengthException;

public final class KdfGenerator implements DerivationFunction {
    public byte[] sharedSecret;
    public byte[] fixedInfo;
    public Digest digest;
    public int digestLength;

    @Override // org.bouncycastle.crypto.DerivationFunction
    public final void init(DerivationParameters derivationParameters) {
        if (!(derivationParameters instanceof KDFParameters)) {
            throw new IllegalArgumentException("KDF parameters required for generator");
        }
        KDFParameters kdfParameters = (KDFParameters) derivationParameters;
        this.sharedSecret = kdfParameters.getSharedSecret();
        this.fixedInfo = kdfParameters.getIV();
    }

    public KdfGenerator(Digest digest) {
        this.digest = digest;
        this.digestLength = digest.getDigestSize();
    }

    /**
     * Writes the counter big-endian into the first four bytes of out; for example, 258 gives 00 00
     * 01 02.
     */
    public final void writeCounter(int counter, byte[] out) {
        out[0] = (byte) (counter >>> 24);
        out[1] = (byte) (counter >>> 16);
        out[2] = (byte) (counter >>> 8);
        out[3] = (byte) ((counter >>> 0) & 255);
    }

    // Bytes are written starting at index outOff.
    @Override // org.bouncycastle.crypto.DerivationFunction
    public final int generateBytes(byte[] out, int outOff, int len) throws DataLengthException, IllegalArgumentException {
        // The space after outOff is compared with len.
        if (out.length - outOff - len < 0) {
            throw new OutputLengthException("output buffer too small");
        }
        byte[] hashBuf = new byte[this.digestLength];
        byte[] counterBytes = new byte[4];
        int counter = 1;
        int outputLen = 0;
        // Clears any partial input; each doFinal also resets the digest, so every block starts
        // from an empty state.
        this.digest.reset();
        // Full blocks: with a 32-byte digest and len 70, counters 1 and 2 fill 64 bytes, and the
        // loop stops because 3 exceeds 70 / 32 = 2. When len is at most one digest length, the
        // loop is skipped.
        if (len > this.digestLength) {
            do {
                writeCounter(counter, counterBytes);
                this.digest.update(counterBytes, 0, 4);
                Digest digest = this.digest;
                byte[] secret = this.sharedSecret;
                digest.update(secret, 0, secret.length);
                Digest digest2 = this.digest;
                byte[] info = this.fixedInfo;
                digest2.update(info, 0, info.length);
                this.digest.doFinal(hashBuf, 0);
                System.arraycopy(hashBuf, 0, out, outOff + outputLen, this.digestLength);
                outputLen += this.digestLength;
                counter++;
            } while (counter <= len / this.digestLength);
        }
        // Counter 3 then supplies the last 6 bytes, copied from the start of its hash. With len 64
        // this step is skipped, with len 32 it writes the single whole block, and with len 0
        // nothing is written.
        if (outputLen < len) {
            writeCounter(counter, counterBytes);
            this.digest.update(counterBytes, 0, 4);
            Digest digest3 = this.digest;
            byte[] secret2 = this.sharedSecret;
            digest3.update(secret2, 0, secret2.length);
            Digest digest4 = this.digest;
            byte[] info2 = this.fixedInfo;
            digest4.update(info2, 0, info2.length);
            this.digest.doFinal(hashBuf, 0);
            System.arraycopy(hashBuf, 0, out, outOff + outputLen, len - outputLen);
        }
        return len;
    }
}
