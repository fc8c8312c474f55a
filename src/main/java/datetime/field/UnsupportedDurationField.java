package datetime.field;

import datetime.DurationField;
import datetime.DurationFieldType;

import java.io.Serializable;
import java.util.HashMap;

/**
 * UnsupportedDurationField provides a basic implementation of a
 * duration field that is not supported.
 */
public final class UnsupportedDurationField extends DurationField implements Serializable {

  /** Serialization version */
  private static final long serialVersionUID = -6390301302770925357L;
  
  /** Main cache */
  public static HashMap<DurationFieldType, UnsupportedDurationField> cache;

  /**
   * Get an instance. If one doesn't exist for that type, one is
   * created and cached.
   * 
   * @param type  the duration type
   * @return the instance
   */
  public static synchronized UnsupportedDurationField getInstance(DurationFieldType type) {
    // Synchronizing on the class makes the lazy map creation and the lookup-or-insert one step.
    // Calls through here therefore get one instance per type.
    UnsupportedDurationField instance;
    // On the first call the map is created and the lookup is skipped, so a new instance is always
    // made.
    if (cache == null) {
      cache = new HashMap<DurationFieldType, UnsupportedDurationField>(7);
      instance = null;
    } else {
      instance = cache.get(type);
    }
    if (instance == null) {
      instance = new UnsupportedDurationField(type);
      // Later calls with an equal type return this same instance.
      cache.put(type, instance);
    }
    return instance;
  }

  /** The duration type */
  public final DurationFieldType type;

  /**
   * Constructor.
   * 
   * @param _type  the duration type
   */
  public UnsupportedDurationField(DurationFieldType _type) {
    super();
    this.type = _type;
  }

  /**
   * Gets the duration type.
   * 
   * @return the type this field represents
   */
  public DurationFieldType getType() {
    return type;
  }

  /**
   * @return true always
   */
  public boolean isPrecise() {
    return true;
  }

  /**
   * False as this field is unsupported.
   */
  public boolean isSupported() {
    return false;
  }

  /**
   * @return zero as this field is unsupported
   */
  public long getUnitMillis() {
    return 0;
  }

  public long add(long instant, int value) {
    // Both add overloads always throw, so callers must check isSupported before adding.
    throw newUnsupportedException();
  }

  public long add(long instant, long value) {
    throw newUnsupportedException();
  }

  public int compareTo(Object other) {
    // Every comparison returns 0, so all unsupported fields rank equal.
    return 0;
  }

  public int hashCode() {
    return type.name.hashCode();
  }
  
  /**
   * Equality depends only on the type's name. Two null names count as equal.
   */
  public boolean equals(Object other) {
    if (this == other) return true;
    if (other instanceof UnsupportedDurationField) {
      String name1 = ((UnsupportedDurationField)other).type.name;
      if (name1 == null) {
        return type.name == null;
      }
      return name1.equals(type.name);
    }
    return false;
  }

  /**
   * Returns "UnsupportedDurationField[" followed by the type name and "]".
   */
  public String toString() {
    return "UnsupportedDurationField[" + type.name + ']';
  }

  /**
   * Ensures that only one UnsupportedDurationField instance exists
   * for each DurationFieldType.
   */
  private Object readResolve() {
    // Deserialization swaps the read object for the cached one of its type. This keeps identity
    // comparisons with getInstance results valid.
    return getInstance(type);
  }

  /**
   * Helper method to return a new UnsupportedOperationException.
   *
   * @return unsupported exception
   */
  public UnsupportedOperationException newUnsupportedException() {
    return new UnsupportedOperationException(type + " field is unsupported");
  }

}
