package app.poll;

import android.util.JsonReader;
import android.util.JsonToken;

import java.io.IOException;
import java.io.Reader;

/**
 * A response that contains the amount of time that the client should wait before its next
 * request.
 */
public abstract class PollWaitResponse {

  /**
   * Reads only until the first nextRequestWaitMillis field and returns at once, so any later
   * fields are never read. A string value that is not a valid long throws NumberFormatException,
   * which is not an IOException.
   */
  public static PollWaitResponse parse(final Reader reader) throws IOException {
    final JsonReader jsonReader = new JsonReader(reader);
    try {
      jsonReader.beginObject();
      while (jsonReader.hasNext()) {
        String propertyName = jsonReader.nextName();
        if (propertyName.equals("nextRequestWaitMillis")) {
          // The value may be encoded either as a string or as a number.
          long nextRequestWaitMillis;
          if (jsonReader.peek() == JsonToken.STRING) {
            nextRequestWaitMillis = Long.parseLong(jsonReader.nextString());
          } else {
            nextRequestWaitMillis = jsonReader.nextLong();
          }
          return new PollWaitResponseImpl(nextRequestWaitMillis);
        }

        // Some other field.
        jsonReader.skipValue();
      }
    } finally {
      jsonReader.close();
    }

    // Reached only when the object closes without that field, for example on "{}".
    throw new IOException("Response is missing nextRequestWaitMillis field.");
  };

  /**
   * Returns the interval to wait before the next request in milliseconds.
   */
  public abstract long getNextRequestWaitMillis();
}
