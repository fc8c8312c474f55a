/*
 * Holds a concurrent map of entries, a key manager registry and a UTF-8 charset; the constructor
 * always sets keyClass to Aead.class.
 */
package ads2;

import java.nio.charset.Charset;
import java.util.concurrent.ConcurrentHashMap;

public final class KeyRegistry<P> {
    public ConcurrentHashMap entries = new ConcurrentHashMap();
    public final Class<P> keyClass;

    public static final Charset UTF8_CHARSET = Charset.forName("UTF-8");
    public KeyManagerRegistry<P> registry;

    public KeyRegistry() {
        this.keyClass = (Class<P>) Aead.class;
    }
}
