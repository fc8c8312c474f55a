/*
 * Transform that copies a list of collected signals into a new ArrayList, dropping null entries
 * and keeping order; for example, [a, null, b] becomes [a, b].
 */
package ads2;

import java.util.ArrayList;
import java.util.List;

public final class NonNullListFilter implements ResultTransform {
  public static final NonNullListFilter INSTANCE = new NonNullListFilter();

  @Override
  public final Object apply(final Object input) {
    final List<CollectedSignal> inputList = (List<CollectedSignal>) input;
    final ArrayList<CollectedSignal> result = new ArrayList<>();
    for (CollectedSignal item : inputList) {
      if (item != null) {
        result.add(item);
      }
    }

    return result;
  }
}
