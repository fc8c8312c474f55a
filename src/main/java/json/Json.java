/*
 * Base JSON format that holds a JsonConfiguration and decodes text into values. decodeFromString
 * builds a reader over the whole string and wraps it in a decoder in object write mode. It hands
 * that decoder to AppUtils.decodePolymorphic with the given strategy, then checks that the input
 * was fully consumed. Default is a shared instance built from a fixed configuration.
 */
package json;

import json.internal.JsonConfiguration;
import json.internal.JsonDecoderImpl;
import json.internal.JsonReader;
import json.internal.WriteMode;

import app.support.AppUtils;

import kotlinx.serialization.DeserializationStrategy;

public abstract class Json {
    public final JsonConfiguration configuration;

    public static final Default DEFAULT = new Default();

    public Json(JsonConfiguration configuration) {
        this.configuration = configuration;
    }

    public final <T> T decodeFromString(DeserializationStrategy<T> deserializer, String string) {
        JsonReader reader = new JsonReader(string);
        Object result = AppUtils.decodePolymorphic(
                new JsonDecoderImpl(this, WriteMode.OBJ, reader), deserializer);
        // token class 12 means the reader has reached the end of the input
        if (reader.tokenClass == 12) {
            return (T) result;
        } else {
            // Any input left after the decoded value makes decoding fail here instead of being
            // silently dropped.
            throw new IllegalStateException("Reader has not consumed the whole input: " + reader);
        }
    }

    public static final class Default extends Json {

        public Default() {
            super(new JsonConfiguration(false,
                    false,
                    false,
                    false,
                    false,
                    null,
                    false,
                    false,
                    null,
                    false,
                    null,
                    2047,
                    null));
        }

    }

}
