/*
 * Captures a generic Java type, taken from an anonymous subclass's type argument or given
 * directly, and canonicalizes it with Gson's type utilities; equality and hash follow that
 * canonical type, so two tokens for List<String> are equal.
 */
package app.typeutil;

import com.google.gson.internal.$Gson$Types;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Objects;

public class TypeToken<T> {
  public final Class<? super T> rawType;
  public final Type type;
  public final int hash;

  @SuppressWarnings("unchecked")
  public TypeToken() {
    Type superClass = getClass().getGenericSuperclass();
    // Happens for a direct new TypeToken<String>(), whose superclass is the plain Object class;
    // new TypeToken<List<String>>(){} instead yields a ParameterizedType.
    if (superClass instanceof Class) {
      throw new RuntimeException("Missing type parameter.");
    }
    this.type = $Gson$Types.canonicalize(((ParameterizedType) superClass).getActualTypeArguments()[0]);
    // For List<String> the raw type is List.
    this.rawType = (Class<? super T>) $Gson$Types.getRawType(type);
    // Cached once, since the type field never changes.
    this.hash = type.hashCode();
  }

  @SuppressWarnings("unchecked")
  public TypeToken(Type type) {
    Objects.requireNonNull(type);
    this.type = $Gson$Types.canonicalize(type);
    this.rawType = (Class<? super T>) $Gson$Types.getRawType(this.type);
    this.hash = this.type.hashCode();
  }

  @Override
  public final boolean equals(Object o) {
    return o instanceof TypeToken &&
        $Gson$Types.equals(type, ((TypeToken<?>)o).type);
  }

  @Override
  public final int hashCode() {
    return hash;
  }

  @Override
  public final String toString() {
    return $Gson$Types.typeToString(type);
  }
}
