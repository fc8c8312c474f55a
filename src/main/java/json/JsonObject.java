/*
 * JSON object that wraps a String-to-JsonElement map and exposes it through the Map interface.
 * Lookups, size, views and iteration delegate to the wrapped map, while every mutating Map method
 * throws UnsupportedOperationException. The map is stored by reference, not copied, so changes
 * made through the original map remain visible here. toString joins the entries with
 * EntryFormatter into text such as {"a":1,"b":true}.
 */
package json;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.Collection;
import java.util.Map;
import java.util.Set;
import java.util.function.BiFunction;
import java.util.function.Function;

import kotlin.jvm.internal.markers.KMappedMarker;

import kotlinx.serialization.Serializable;

@Serializable(with = JsonObjectSerializer.class)
public final class JsonObject extends JsonElement implements Map<String,JsonElement>, KMappedMarker {
    public final Map<String, JsonElement> content;

    /**
     * Entries come straight from the wrapped map in its iteration order, which also sets the order
     * toString prints.
     */
    public Set<Entry<String,JsonElement>> entrySet() {
        return this.content.entrySet();
    }

    /**
     * Delegates to the wrapped map's equals, so a JsonObject equals any Map holding the same
     * entries, including another JsonObject.
     */
    public boolean equals(Object other) {
        return  Intrinsics.areEqual(this.content,other);
    }

    /**
     * Matches equals: hashing the wrapped map gives the same hash as any equal Map.
     */
    public int hashCode() {
        return this.content.hashCode();
    }

    public boolean isEmpty() {
        return this.content.isEmpty();
    }

    public JsonObject(Map<String, ? extends JsonElement> content) {
        super(null);
        // The unchecked cast only narrows the wildcard type; the same map object is stored.
        this.content = (Map<String, JsonElement>) content;
    }

    @Override
    public int size() {
        return content.size();
    }

    @Override
    public boolean containsKey(Object key) {
        // Non-String keys can never be present, so they return false without touching the map.
        if (key instanceof String)
            if (content.containsKey((String)key))
                return true;
        return false;
    }

    @Override
    public boolean containsValue(Object value) {
        // Only JsonElement values are looked up, and anything else is reported absent.
        if (value instanceof JsonElement)
            if (content.containsValue((JsonElement)value))
                return true;
        return false;
    }

    @Override
    public JsonElement get(Object key) {
        // A non-String key yields null, the Map convention for an absent key.
        if (key instanceof String)
            return content.get((String)key);
        return null;
    }

    @Override
    public JsonElement put(String key, JsonElement value) {
        // All mutators share this exception, so the object cannot be altered through these Map
        // methods.
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public JsonElement remove(Object key) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public boolean remove(Object key, Object value) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public void putAll(Map<? extends String, ? extends JsonElement> from) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public JsonElement putIfAbsent(String key, JsonElement value) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public JsonElement compute(String key, BiFunction<? super String, ? super JsonElement, ? extends JsonElement> remappingFunction) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public JsonElement computeIfAbsent(String key, Function<? super String, ? extends JsonElement> mappingFunction) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public JsonElement computeIfPresent(String key, BiFunction<? super String, ? super JsonElement, ? extends JsonElement> remappingFunction) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public JsonElement merge(String key, JsonElement value, BiFunction<? super JsonElement, ? super JsonElement, ? extends JsonElement> remappingFunction) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public JsonElement replace(String key, JsonElement value) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public boolean replace(String key, JsonElement oldValue, JsonElement newValue) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public void replaceAll(BiFunction<? super String, ? super JsonElement, ? extends JsonElement> function) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public void clear() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    /**
     * Returns the wrapped map's key view directly; the cast does nothing at run time.
     */
    public Set<String> keySet() {
        return (Set<String>) content.keySet();
    }


    @Override
    public String toString() {
        // Uses a comma separator, prefix { and suffix }. A limit of -1 means no truncation, so the
        // ... marker never appears, and an empty object prints as {}.
        return CollectionsKt.joinToString(this.content.entrySet(), ",", "{", "}", -1, "...", EntryFormatter.INSTANCE);
    }

    @Override
    public Collection<JsonElement> values() {
        return content.values();
    }
}
