package app.crypto.ec;

import org.bouncycastle.crypto.KeyParser;
import org.bouncycastle.crypto.params.AsymmetricKeyParameter;
import org.bouncycastle.crypto.params.ECDomainParameters;
import org.bouncycastle.crypto.params.ECPublicKeyParameters;
import org.bouncycastle.util.io.Streams;

import java.io.IOException;
import java.io.InputStream;


/**
 * Reads an elliptic curve point that starts with its encoding tag byte: compressed (0x02, 0x03),
 * uncompressed (0x04) or hybrid (0x06, 0x07).
 */

public final class EcPointDecoder
        implements KeyParser {
    public ECDomainParameters curve;


    public EcPointDecoder(ECDomainParameters curve) {
        this.curve = curve;
    }


    @Override
    public AsymmetricKeyParameter readKey(InputStream inStream)
            throws IOException {
        ECPublicKeyParameters result;
        byte[] data;

        // A stream already at its end returns -1 here, which falls to the default branch and is
        // reported as an invalid encoding.
        int flag = inStream.read();

        // A zero tag byte is rejected with its own message before the switch.
        if (flag == 0)
            throw new IOException("Sender's public key invalid.");

        switch (flag) {
            case 2:

            case 3:

                //  compressed: tag byte followed by X only

                data = new byte[1 + (curve.getCurve().getFieldSize() + 7) / 8];

                break;


            case 4:

            case 6:

            case 7:

                //  uncompressed or hybrid: tag byte followed by X and Y

                data = new byte[1 + ((curve.getCurve().getFieldSize() + 7) / 8) * 2];

                break;


            default:
                throw new IOException("Sender's public key has invalid point encoding 0x" + Integer.toString(flag,
                        16));
        }

        // The tag byte was already consumed from the stream, so it is put back at index 0 for
        // decodePoint to see the full encoding.
        data[0] = (byte) flag;

        Streams.readFully(inStream, data, 1, data.length - 1);  // read the remainder

        result = new ECPublicKeyParameters(curve.getCurve().decodePoint(data), curve);

        return result;
    }

}
