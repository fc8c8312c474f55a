/*
 * kotlinx serializer type for JsonPrimitive; its class body is empty.
 */
package json;

import kotlinx.serialization.KSerializer;

public final class JsonPrimitiveSerializer implements KSerializer<JsonPrimitive> {
}
