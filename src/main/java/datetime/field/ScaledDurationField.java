package datetime.field;

import datetime.DurationField;
import datetime.DurationFieldType;

/**
 * ScaledDurationField multiplies another duration field by a fixed scale of 100.
 */
public final class ScaledDurationField extends BaseDurationField {

  /** Serialization lock */
  private static final long serialVersionUID = -3205227092378684157L;

  /** The scale applied to the wrapped field */
  public final int scale;

  /**
   * Constructor.
   * 
   * @param durationField  the base field
   * @param type  the type of the duration
   */
  public ScaledDurationField(DurationField durationField, DurationFieldType type) {
    super(durationField, type);
    // The scale is always 100, so getUnitMillis and both add overloads multiply by 100.
    scale = 100;
  }

  /**
   * Returns the unit millis of the wrapped field multiplied by the scale.
   * 
   * @return the scaled unit millis of the base field
   */
  public long getUnitMillis() {
    return field.getUnitMillis() * scale;
  }

  public long add(long instant, int value) {
    // Widening to long before multiplying keeps int input from wrapping: 30,000,000 * 100 =
    // 3,000,000,000, which is past the int range.
    long scaled = (long) value * scale;
    return field.add(instant, scaled);
  }

  /**
   * The -1, 0 and 1 cases are handled apart so the division check below never divides by zero, and
   * so that negating Long.MIN_VALUE is caught.
   */
  public long add(long instant, long value) {
    // value * scale, throwing when the product overflows a long
    int scale = this.scale;
    if (scale == -1) {
      if (value == Long.MIN_VALUE) {
        throw new ArithmeticException("Multiplication overflows a long: " + value + " * " + scale);
      }
      value = -value;
    } else if (scale == 0) {
      value = 0L;
    } else if (scale != 1) {
      long product = value * scale;
      // Dividing back recovers value only if the product did not wrap. With scale 100, any value
      // above Long.MAX_VALUE / 100 fails here.
      if (product / scale != value) {
        throw new ArithmeticException("Multiplication overflows a long: " + value + " * " + scale);
      }
      value = product;
    }
    return field.add(instant, value);
  }

  public int hashCode() {
    long scaleBits = scale;
    return field.hashCode() + (int) (scaleBits ^ (scaleBits >>> 32)) + (1 << ((DurationFieldType.Standard) type).ordinal);
  }

  /**
   * Equal only when the wrapped field, the type and the scale all match.
   */
  public boolean equals(Object object) {
    if (this == object) {
      return true;
    }
    if (object instanceof ScaledDurationField) {
      ScaledDurationField other = (ScaledDurationField) object;
      return (field.equals(other.field)) &&
             (type == other.type) &&
             (scale == other.scale);
    }
    return false;
  }

}
