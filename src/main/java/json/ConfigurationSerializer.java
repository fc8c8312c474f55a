/*
 * Serializer type for JsonArray under the kotlinx KSerializer interface; its class body is empty.
 */
package json;

import kotlinx.serialization.KSerializer;

public final class ConfigurationSerializer implements KSerializer<JsonArray> {
}
