package app.crypto.ec;

import keys.DecodedScalar;
import keys.DecodedValue;
import keys.GroupParameters;

import java.io.IOException;
import java.io.InputStream;
import java.math.BigInteger;

import parsers.PublicKeyReader;
import streams.StreamUtils;

/**
 * Reads a public value written as an unsigned big-endian integer that is as long, in bytes, as the group's modulus.
 */

public final class ScalarDecoder
        implements PublicKeyReader {
    public GroupParameters params;


    public ScalarDecoder(GroupParameters params) {
        this.params = params;
    }


    @Override
    public DecodedValue decode(InputStream inStream)
            throws IOException {
        DecodedScalar result;
        // Byte length is the modulus bit length rounded up to whole bytes, for example a 255-bit
        // modulus gives (255 + 7) / 8 = 32 bytes.
        byte[] data = new byte[(params.modulus.bitLength() + 7) / 8];
        StreamUtils.readFully(inStream, data, 0, data.length);
        // Signum 1 makes the bytes read as a non-negative magnitude, so a leading byte with its
        // high bit set still gives a positive value.
        result = new DecodedScalar(new BigInteger(1, data), params);

        return result;
    }

}
