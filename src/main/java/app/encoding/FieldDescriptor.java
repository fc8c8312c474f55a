/*
 * Describes one encoded field as a name plus a map of properties keyed by class; equality and
 * hashing cover both parts, so two descriptors built from equal names and equal maps match.
 */
package app.encoding;

import java.util.Collections;
import java.util.Map;

public final class FieldDescriptor {
    public final String name;
    public final Map<Class<?>, Object> properties;

    public FieldDescriptor(String str, Map<Class<?>, Object> map) {
        name = str;
        properties = map;
    }

    public static FieldDescriptor of(String str) {
        return new FieldDescriptor(str, Collections.emptyMap());
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof FieldDescriptor)) {
            return false;
        }
        FieldDescriptor fieldDescriptor = (FieldDescriptor) other;
        if (!name.equals(fieldDescriptor.name) || !properties.equals(fieldDescriptor.properties)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // Combines the same two parts that equals compares, so equal descriptors hash alike.
        return properties.hashCode() + (name.hashCode() * 31);
    }

    public String toString() {
        // Prints only the property values, not their class keys.
        return "FieldDescriptor{name=" + name + ", properties=" + properties.values() + "}";
    }
}
