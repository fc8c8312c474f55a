/*
 * Content that can feed a byte range into several MessageDigest states and report its total
 * length.
 */
package ads2;

import java.io.IOException;
import java.security.MessageDigest;

public interface DigestSource {

    void updateDigests(MessageDigest[] states, long outputOffset, int outputLength)throws IOException;

    long size();
}
