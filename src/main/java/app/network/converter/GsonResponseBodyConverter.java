/*
 * Parses a ResponseBody into a value with a TypeAdapter and requires the JSON to end right after
 * that value.
 */
package app.network.converter;

import com.google.gson.Gson;
import com.google.gson.JsonIOException;
import com.google.gson.TypeAdapter;

import java.io.IOException;

import okhttp3.ResponseBody;

import app.json.JsonReader2;
import app.json.JsonToken2;

import conversion.ForgotPasswordParentProvider;

public final class GsonResponseBodyConverter<T> implements ForgotPasswordParentProvider {
  public final TypeAdapter<T> adapter;
  public final Gson gson;

  public GsonResponseBodyConverter(Gson gson, TypeAdapter<T> typeAdapter) {
    this.gson = gson;
    this.adapter = typeAdapter;
  }

  @Override
  public final Object convert(Object value) throws IOException {
    ResponseBody body = (ResponseBody) value;
    JsonReader2 jsonReader = this.gson.newJsonReader(body.charStream());
    try {
      T result = this.adapter.read(jsonReader);
      // Any token left after the value, such as a second value following the first, raises
      // JsonIOException instead of being ignored.
      if (jsonReader.peek() == JsonToken2.END_DOCUMENT)
        return result;
      throw new JsonIOException("JSON document was not fully consumed.");
    } finally {
      // The body is closed on every path, including parse failures and the not-fully-consumed
      // case.
      body.close();
    }
  }
}
