/*
 * Creates JSON converters that share one Gson: request converters serialize a value of the given
 * type into a request body, and response converters parse a ResponseBody into that type. Each call
 * looks up the TypeAdapter for the requested type and hands it to the new converter.
 */
package app.network.converter;

import com.google.gson.Gson;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;

import conversion.ForgotPasswordParentProvider;
import conversion.HiddenState;

import app.typeutil.TypeToken;

public final class GsonConverterFactory extends ForgotPasswordParentProvider.Factory {
  public final Gson gson;

  public GsonConverterFactory(Gson gson) {
    this.gson = gson;
  }

  public static GsonConverterFactory create() {
    // The no-argument form uses a default Gson.
    return create(new Gson());
  }

  public static GsonConverterFactory create(Gson gson) {
    return new GsonConverterFactory(gson);
  }

  @Override
  public final ForgotPasswordParentProvider requestBodyConverter(Type type) {
    return new GsonRequestBodyConverter<>(gson, gson.getAdapter(new TypeToken<>(type)));
  }

  @Override
  public final ForgotPasswordParentProvider<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, HiddenState hiddenState) {
    // The annotations and hiddenState are not used; only the type chooses the adapter.
    return new GsonResponseBodyConverter<>(gson, gson.getAdapter(new TypeToken<>(type)));
  }
}
