/*
 * Marker interface with no methods, passed along to JsonSerializer.serialize.
 */
package json2;

public interface JsonSerializationContext {
}
