/*
 * Holds a list of class and FileEncoder pairs. The class defines no lookup, so entries are added
 * and read directly through the public list.
 */
package app.registry2;

import java.util.ArrayList;

public final class TypeRegistry {

    public final ArrayList<app.registry2.TypeRegistry.TypeRegistryEntry<?>> entries = new ArrayList<>();

    public static final class TypeRegistryEntry<T> {

        public final Class<T> type;

        public final app.cache3.FileEncoder<T> serializer;

        public TypeRegistryEntry(Class<T> type, app.cache3.FileEncoder<T> serializer) {
            this.type = type;
            this.serializer = serializer;
        }
    }

    public TypeRegistry() {
    }
}
