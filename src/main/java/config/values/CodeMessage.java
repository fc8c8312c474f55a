/*
 * Pairs an int code with a message, storing a null message as an empty string.
 */
package config.values;

public final class CodeMessage {
  public final int code;
  public final String message;

  public CodeMessage(int code, String message) {
    this.code = code;
    this.message = message == null ? "" : message;
  }
}
