package app.crypto.ec;

import org.bouncycastle.crypto.KeyParser;
import org.bouncycastle.crypto.params.AsymmetricKeyParameter;
import org.bouncycastle.crypto.params.DHParameters;
import org.bouncycastle.crypto.params.DHPublicKeyParameters;
import org.bouncycastle.util.io.Streams;

import java.io.IOException;
import java.io.InputStream;
import java.math.BigInteger;


/**
 * Reads a public value written as an unsigned big-endian integer that is as long, in bytes, as the group's modulus.
 */

public final class ScalarDecoder
        implements KeyParser {
    public DHParameters params;


    public ScalarDecoder(DHParameters params) {
        this.params = params;
    }


    @Override
    public AsymmetricKeyParameter readKey(InputStream inStream)
            throws IOException {
        DHPublicKeyParameters result;
        // Byte length is the modulus bit length rounded up to whole bytes, for example a 255-bit
        // modulus gives (255 + 7) / 8 = 32 bytes.
        byte[] data = new byte[(params.getP().bitLength() + 7) / 8];
        Streams.readFully(inStream, data, 0, data.length);
        // Signum 1 makes the bytes read as a non-negative magnitude, so a leading byte with its
        // high bit set still gives a positive value.
        result = new DHPublicKeyParameters(new BigInteger(1, data), params);

        return result;
    }

}
