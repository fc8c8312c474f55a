/*
 * Wraps a single int code fixed at construction.
 */
package config.values;

public final class CodeValue {
  public final int code;

  public CodeValue(int code) {
    this.code = code;
  }
}
