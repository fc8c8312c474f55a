/*
 * Turns one value of type T, given its declared Type, into a JsonElement.
 */
package json2;

import com.google.gson.JsonElement;

import java.lang.reflect.Type;

public interface JsonSerializer<T> {
    JsonElement serialize(T t, Type type, JsonSerializationContext jsonSerializationContext);
}
