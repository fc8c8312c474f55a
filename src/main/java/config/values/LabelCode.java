/*
 * Pairs a string label with an int code, both final.
 */
package config.values;

public final class LabelCode {
  public final String label;
  public final int code;

  public LabelCode(String label, int code) {
    this.code = code;
    this.label = label;
  }
}
