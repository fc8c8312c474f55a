/*
 * Primitive whose content is always the text null. INSTANCE provides a shared instance, and
 * toString comes from JsonPrimitive.
 */
package json;

import kotlinx.serialization.Serializable;

@Serializable(with = JsonNullSerializer.class)
public final class JsonNull extends JsonPrimitive {
    public static final JsonNull INSTANCE = new JsonNull();

    public JsonNull() {
        super(null);
    }

    @Override
    public String getContent() {
        return "null";
    }

}
