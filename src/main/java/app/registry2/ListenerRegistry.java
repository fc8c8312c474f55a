/*
 * Groups ResourceDecoder entries, each with its input and output class, under string keys, and
 * remembers the order in which keys were first seen. getOrCreateListeners hands out the live list
 * for a key so callers can add entries to it. findConverters scans all keys in that order and
 * lists which output classes can be produced from a given input.
 */
package app.registry2;

import app.cache3.ResourceDecoder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public final class ListenerRegistry {

    public final ArrayList<String> keys = new ArrayList<>();

    public final HashMap<String, List<app.registry2.ListenerRegistry.ListenerEntry<?, ?>>> byKey = new HashMap<>();

    public static final class ListenerEntry<T, R> {

        public final Class<T> inputType;

        public final Class<R> outputType;

        public final ResourceDecoder<T, R> converter;

        public ListenerEntry(Class<T> inputType, Class<R> outputType, ResourceDecoder<T, R> converter) {
            this.inputType = inputType;
            this.outputType = outputType;
            this.converter = converter;
        }
    }

    public final synchronized List<app.registry2.ListenerRegistry.ListenerEntry<?, ?>> getOrCreateListeners(
            String key) {
        // Each key is recorded once, in first-use order, and that order sets the scan order of
        // findConverters.
        if (!keys.contains(key)) {
            keys.add(key);
        }
        List<app.registry2.ListenerRegistry.ListenerEntry<?, ?>> existing = byKey.get(key);
        if (existing == null) {
            existing = new ArrayList<>();
            byKey.put(key, existing);
        }
        // The returned list is the stored one, so anything a caller adds is seen by later lookups.
        return existing;
    }

    public final synchronized <T, R> List<Class<R>> findConverters(
            Class<T> inputType, Class<R> outputType) {
        ArrayList<Class<R>> result = new ArrayList<>();

        for (String key : keys) {
            List<app.registry2.ListenerRegistry.ListenerEntry<?, ?>> listeners = byKey.get(key);
            if (listeners == null) {
                continue;
            }
            for (app.registry2.ListenerRegistry.ListenerEntry<?, ?> entry : listeners) {
                boolean matches = false;
                // The entry's input must accept the given input type, and the entry's output must
                // fit the requested output. Example: an entry from Object to String matches
                // inputType InputStream with outputType CharSequence.
                if (entry.inputType.isAssignableFrom(inputType)
                        && outputType.isAssignableFrom(entry.outputType)) {
                    matches = true;
                }

                // Each output class appears once, in the order it is first found.
                if (matches && !result.contains(entry.outputType)) {
                    result.add((Class<R>) entry.outputType);
                }
            }
        }
        return result;
    }
}
