/*
 * kotlinx serializer type for JsonNull; its class body is empty.
 */
package json;

import kotlinx.serialization.KSerializer;

public final class JsonNullSerializer implements KSerializer<JsonNull> {
}
