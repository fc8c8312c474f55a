/*
 * Three connection states: connecting, open and closed.
 */
package app.notification;

public enum ConnectionState2 {
  CONNECTING,
  OPEN,
  CLOSED
}
