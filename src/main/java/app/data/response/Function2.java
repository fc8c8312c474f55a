package app.data.response;

import androidx.annotation.NonNull;

/**
 * {@code Function2<T, R>} is a transformation.
 *
 * @param <T> the type of input
 * @param <R> the result of the function
 */
public interface Function2<T, R> {
  /**
   * Maps a non-null input to a result of type R.
   */
  R apply(@NonNull T input);
}
