/*
 * Abstract JSON primitive whose subclasses supply their text through getContent. toString returns
 * that text unchanged unless a subclass overrides it, as JsonLiteral does to quote strings.
 */
package json;

import kotlin.jvm.internal.DefaultConstructorMarker;

import kotlinx.serialization.Serializable;

@Serializable(with = JsonPrimitiveSerializer.class)
public abstract class JsonPrimitive extends JsonElement {

    public JsonPrimitive() {
        super(null);
    }

    public JsonPrimitive(DefaultConstructorMarker marker) {
        super(null);
    }

    abstract public String getContent();

    @Override
    public String toString() {
        return getContent();
    }

}
