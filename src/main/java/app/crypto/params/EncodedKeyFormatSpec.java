/*
 * Encoded key spec whose getFormat returns ASN.1 or OpenSSH, picked from the first key byte.
 */
package app.crypto.params;

import java.security.spec.EncodedKeySpec;

public class EncodedKeyFormatSpec extends EncodedKeySpec {
    public final String format;

    public EncodedKeyFormatSpec(byte[] encoded) {
        super(encoded);
        // the first byte tells the encoding apart
        if (encoded[0] == 48) {
            this.format = "ASN.1";
        } else {
            // Any other first byte throws; an empty array fails before this, at encoded[0].
            if (encoded[0] != 111) {
                throw new IllegalArgumentException("unknown byte encoding");
            }

            this.format = "OpenSSH";
        }

    }

    @Override
    public final String getFormat() {
        return this.format;
    }
}
