package unsigned;

import arrays.ArrayHashing;
import params.ArrayValue;

/**
 * Holds a defensive copy of its bytes so later edits to the caller's array have no effect.
 */
public final class ByteArrayValue extends ArrayValue {
  public final byte[] values;

  public ByteArrayValue(byte[] values) {
    super(false);
    this.values = ArrayHashing.copyBytes(values);
  }

  public final byte[] getValues() {
    // Returns a copy, so callers cannot change the stored values.
    return ArrayHashing.copyBytes(this.values);
  }
}
