package json2;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * Writes a null value as JSON null and reads JSON null as null, so the delegate never sees null
 * either way.
 */
public final class NullSafeTypeAdapter extends TypeAdapter2<Object> {
    public final TypeAdapter2 delegate;

    public NullSafeTypeAdapter(TypeAdapter2 delegate) {
        this.delegate = delegate;
    }

    @Override // json2.TypeAdapter2
    public final Object read(JsonReader jsonReader) throws IOException {
        // The NULL token must be consumed here, or the reader stays positioned on it.
        if (jsonReader.peek() != JsonToken.NULL) {
            return this.delegate.read(jsonReader);
        }
        jsonReader.nextNull();
        return null;
    }

    @Override // json2.TypeAdapter2
    public final void write(JsonWriter jsonWriter, Object value) throws IOException {
        if (value == null) {
            jsonWriter.nullValue();
        } else {
            this.delegate.write(jsonWriter, value);
        }
    }
}
