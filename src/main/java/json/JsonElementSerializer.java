/*
 * kotlinx serializer type named by JsonElement's annotation; its class body is empty.
 */
package json;

import kotlinx.serialization.KSerializer;

public final class JsonElementSerializer implements KSerializer<JsonElement> {
}
