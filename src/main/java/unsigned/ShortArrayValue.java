package unsigned;

import arrays.ArrayHashing;
import params.ArrayValue;

/**
 * Holds a defensive copy of its shorts so later edits to the caller's array have no effect.
 */
public final class ShortArrayValue extends ArrayValue {
  public final short[] values;

  public ShortArrayValue(short[] values) {
    super(true);
    this.values = ArrayHashing.copyShorts(values);
  }

  public final short[] getValues() {
    // Returns a copy, so callers cannot change the stored values.
    return ArrayHashing.copyShorts(this.values);
  }
}
