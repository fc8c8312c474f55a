package app.binding2;

import android.util.SparseArray;

/**
 * Defaults for the bindings of {@link android.widget.TextView} and its subclasses.
 */
public final class TextBindingDefaults {
  /** Default flags for text view bindings. */
  public static final int DEFAULT_FLAGS = 0;

  static {
    // The array is built and then discarded.
    new SparseArray<>();
  }
}
