/*
 * Serializes a value into a JSON request body: its TypeAdapter writes it through a JsonWriter2
 * into an in-memory DataBuffer as UTF-8, and the buffered bytes become a RequestBody labelled
 * application/json with UTF-8.
 */
package app.network.converter;

import buffers.DataBuffer;
import buffers.DataBufferOutputStream;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import java.io.IOException;
import java.io.OutputStreamWriter;
import java.nio.charset.Charset;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import app.json.JsonWriter2;

import conversion.ForgotPasswordParentProvider;

public final class GsonRequestBodyConverter<T> implements ForgotPasswordParentProvider {
  public static final MediaType JSON_MEDIA_TYPE = MediaType.get("application/json; charset=UTF-8");
  public static final Charset UTF_8 = Charset.forName("UTF-8");
  public final TypeAdapter<T> adapter;
  public final Gson gson;

  public GsonRequestBodyConverter(Gson gson, TypeAdapter<T> typeAdapter) {
    this.gson = gson;
    this.adapter = typeAdapter;
  }

  @Override
  public final Object convert(Object obj) throws IOException {
    DataBuffer bufferedData = new DataBuffer();
    OutputStreamWriter outputStreamWriter = new OutputStreamWriter(new DataBufferOutputStream(bufferedData), UTF_8);
    JsonWriter2 jsonWriter = gson.newJsonWriter(outputStreamWriter);
    adapter.write(jsonWriter, (T) obj);
    // The writer is closed before readByteString so that text still held in the
    // OutputStreamWriter's buffer can reach the DataBuffer before its bytes are taken.
    jsonWriter.close();
    return RequestBody.create(JSON_MEDIA_TYPE, bufferedData.readByteString());
  }
}
