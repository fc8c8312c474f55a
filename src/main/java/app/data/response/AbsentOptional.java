/*
 * Represents an Optional with no value through a shared ABSENT instance: isPresent is false,
 * orNull gives null and get throws IllegalStateException. ifPresent, map and flatMap never call
 * their function and return ABSENT.
 */
package app.data.response;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.apollographql.apollo.api.internal.Action;
import com.apollographql.apollo.api.internal.Function;

public final class AbsentOptional<T> extends Optional<T> {
  private static final long serialVersionUID = 0L;
  public static final AbsentOptional<Object> ABSENT = new AbsentOptional<>();

  @Override
  public boolean isPresent() {
    return false;
  }

  @NonNull
  @Override
  public T get() {
    throw new IllegalStateException("Optional.get() cannot be called on an absent value");
  }

  @Override
  @Nullable
  public T orNull() {
    return null;
  }

  @NonNull
  @Override
  public Optional<T> ifPresent(@NonNull Action<T> consumer) {
      // The unchecked cast holds because the absent instance stores no value of any type.
      return (Optional<T>) ABSENT;
  }

  @NonNull
  @Override
  public <V> Optional<V> map(@NonNull Function<? super T, V> function) {
      return (Optional<V>) ABSENT;
  }

  @NonNull
  @Override
  public <V> Optional<V> flatMap(@NonNull Function<? super T, Optional<V>> function) {
      return (Optional<V>) ABSENT;
  }

  @Override
  public boolean equals(@Nullable Object object) {
    return object == this;
  }

  @Override
  public int hashCode() {
    return 0x79a31aac;
  }

  @Override
  public String toString() {
    return "Optional.absent()";
  }

  /**
   * Deserialization returns the shared ABSENT instead of a new copy, so identity comparison
   * against ABSENT keeps working.
   */
  private Object readResolve() {
    return ABSENT;
  }
}
