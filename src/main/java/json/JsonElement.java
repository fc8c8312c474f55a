package json;

import kotlin.jvm.internal.DefaultConstructorMarker;

import kotlinx.serialization.Serializable;

/**
 * Base class for JSON elements such as [JsonObject] and [JsonPrimitive].
 */
@Serializable(with = JsonElementSerializer.class)
public abstract class JsonElement {
    public JsonElement() {
    }

    /**
     * The marker argument is ignored; subclasses pass null.
     */
    public JsonElement(DefaultConstructorMarker marker) {
    }
}
