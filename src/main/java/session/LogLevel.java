/*
 * Two log severities; DEBUG is declared first, so its ordinal is 0.
 */
package session;

public enum LogLevel {
    DEBUG,
    ERROR
}
