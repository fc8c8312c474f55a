/*
 * Parses JSON text into a Gson JsonElement tree. parseString wraps the string in a reader for
 * parse, and parse reads one value through parseReader. It then maps low-level failures to Gson's
 * syntax or I/O exceptions.
 */
package json2;

import com.google.gson.JsonElement;
import com.google.gson.JsonIOException;
import com.google.gson.JsonNull;
import com.google.gson.JsonParseException;
import com.google.gson.JsonSyntaxException;
import com.google.gson.stream.MalformedJsonException;

import com.google.gson.internal.Streams;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;

import java.io.IOException;
import java.io.Reader;
import java.io.StringReader;
import java.util.Objects;

public final class JsonParser {
    public static JsonElement parse(Reader reader) throws JsonIOException, JsonSyntaxException {
        try {
            JsonReader jsonReader = new JsonReader(reader);
            JsonElement parseReader = parseReader(jsonReader);
            Objects.requireNonNull(parseReader);
            // After a non-null value, any further token is rejected (for example "{} 1"); after a
            // JSON null result, the rest of the input is not checked.
            if (!(parseReader instanceof JsonNull)) {
                if (jsonReader.peek() != JsonToken.END_DOCUMENT) {
                    throw new JsonSyntaxException("Did not consume the entire document.");
                }
            }
            return parseReader;
        } catch (MalformedJsonException e) {
            throw new JsonSyntaxException(e);
        } catch (IOException e) {
            throw new JsonIOException(e);
        } catch (NumberFormatException e) {
            throw new JsonSyntaxException(e);
        }
    }

    public static JsonElement parseReader(JsonReader jsonReader) throws JsonIOException, JsonSyntaxException {
        boolean wasLenient = jsonReader.isLenient();
        // Parsing is always lenient, whatever the caller set; the finally block restores the
        // caller's flag even when parsing fails.
        jsonReader.setLenient(true);
        try {
            return Streams.parse(jsonReader);
        } catch (StackOverflowError e) {
            throw new JsonParseException("Failed parsing JSON source: " + jsonReader + " to Json", e);
        } catch (OutOfMemoryError e) {
            throw new JsonParseException("Failed parsing JSON source: " + jsonReader + " to Json", e);
        } finally {
            jsonReader.setLenient(wasLenient);
        }
    }

    public static JsonElement parseString(String json) throws JsonSyntaxException {
        return parse(new StringReader(json));
    }
}
