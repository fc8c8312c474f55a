/*
 * Verification states; the mapper sends any unmatched value to UNKNOWN.
 */
package app.driver;

public enum DriverVerificationStatus {
    NOTAPPLIED,
    APPLIED,
    VERIFIED,
    REJECTED,
    UNRESPONSIVE,
    UNKNOWN
}
