/*
 * Contract for keys that add their identity to a disk-cache digest and compare by value.
 */
package app.cache3;

import java.nio.charset.Charset;
import java.security.MessageDigest;

public interface CacheKey {
    Charset CHARSET = Charset.forName("UTF-8");
    void updateDiskCacheKey(MessageDigest diskCacheKey);
    @Override boolean equals(Object additionalOptions);
    @Override int hashCode();
}
