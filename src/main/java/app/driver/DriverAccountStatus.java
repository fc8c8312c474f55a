/*
 * An account's state: active, blocked, or unknown.
 */
package app.driver;

public enum DriverAccountStatus {
    ACTIVE,
    BLOCKED,
    UNKNOWN
}
