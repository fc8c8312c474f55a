package datetime.field;

import app.concurrent.ConfigReader;
import datetime.DateTimeField;
import datetime.DateTimeFieldType;
import datetime.DurationField;

/**
 * ZeroIsMaxDateTimeField wraps a DateTimeField such that zero values are
 * mapped as maximum values.
 * 
 */
public final class ZeroIsMaxDateTimeField extends BaseChronology {

  /**
   * Constructor.
   * 
   * @param field the wrapped field
   * @param type  the field type
   */
  public ZeroIsMaxDateTimeField(DateTimeField field, DateTimeFieldType type) {
    super(field, type);
  }

  /**
   * The minimum value is one.
   * 
   * @return one
   */
  public int getMinimumValue() {
    return 1;
  }

  /**
   * Get the maximum value for the field (one more than regular fields).
   * 
   * @return one more than maximum value
   */
  public int getMaximumValue() {
  	// The wrapped zero is shown as this extra top value. For example, wrapped 0–23 becomes 1–24.
  	return field.getMaximumValue() + 1;
  }

  /**
   * If value is the zero-minimum value, the return value is treated as the
   * maximum.
   */
  public int get(long millis) {
    int value = field.get(millis);
    // With a wrapped range of 0–23, a wrapped 0 is returned as 24.
    return value == 0 ? getMaximumValue() : value;
  }

  /**
   * If value is equal to the maximum for this field, it is converted to zero
   * before delegating to the wrapped field.
   */
  public long set(long millis, int value) {
    int max = getMaximumValue();
    // Values outside 1..max are checked here before any mapping.
    ConfigReader.checkBounds(this, value, 1, max);
    // The maximum maps back to 0, so the wrapped field only receives values in its own range.
    if (value == max) {
      value = 0;
    }
    return field.set(millis, value);
  }

  /**
   * Delegates to the wrapped field.
   */
  public long add(long instant, int amount) {
    // Amounts are offsets, so no zero-to-max mapping applies.
    return field.add(instant, amount);
  }

  /**
   * Delegates to the wrapped field.
   */
  public DurationField getDurationField() {
    return field.getDurationField();
  }

  /**
   * Delegates to the wrapped field.
   */
  public boolean isLeap(long instant) {
    return field.isLeap(instant);
  }

  /**
   * Delegates to the wrapped field.
   */
  public long roundFloor(long instant) {
    return field.roundFloor(instant);
  }

  /**
   * Delegates to the wrapped field.
   */
  public long roundCeiling(long instant) {
    return field.roundCeiling(instant);
  }
  
}
