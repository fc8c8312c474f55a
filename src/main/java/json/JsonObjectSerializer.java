/*
 * kotlinx serializer type for JsonObject; its class body is empty.
 */
package json;

import kotlinx.serialization.KSerializer;

public final class JsonObjectSerializer implements KSerializer<JsonObject> {
}
