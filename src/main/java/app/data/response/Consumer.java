package app.data.response;

import androidx.annotation.NonNull;

/**
 * {@code Consumer<T>} accepts a value.
 *
 * @param <T> the type of input
 */
public interface Consumer<T> {

  /**
   * Receives a value that is marked non-null.
   */
  void apply(@NonNull T input);
}
