/*
 * Strategy for reading the next JSON number token as a Number.
 */
package json2;

import com.google.gson.stream.JsonReader;

import java.io.IOException;

public interface ToNumberStrategy {
    Number readNumber(JsonReader jsonReader) throws IOException;
}
