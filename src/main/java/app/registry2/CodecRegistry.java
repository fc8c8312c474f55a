/*
 * Ordered list of type and ResourceEncoder pairs, searched for the first entry that can handle a
 * requested class.
 */
package app.registry2;

import app.cache3.ResourceEncoder;

import java.util.ArrayList;

public final class CodecRegistry {

    public final ArrayList<CodecEntry<?>> entries = new ArrayList<>();

    public static final class CodecEntry<T> {

        public final Class<T> type;

        public final ResourceEncoder<T> decoder;

        public CodecEntry(Class<T> type, ResourceEncoder<T> decoder) {
            this.type = type;
            this.decoder = decoder;
        }
    }

    public final synchronized <Z> ResourceEncoder<Z> findDecoder(Class<Z> targetClass) {
        for (int i = 0; i < entries.size(); i++) {
            CodecRegistry.CodecEntry<?> entry = entries.get(i);

            // An entry matches when its type is the requested class or a supertype of it, and the
            // first match wins, so registration order decides. With entries for Object then
            // String, a lookup for String returns the Object entry. If nothing matches, null is
            // returned.
            if (entry.type.isAssignableFrom(targetClass)) {
                return (ResourceEncoder<Z>) entry.decoder;
            }
        }
        return null;
    }
}
