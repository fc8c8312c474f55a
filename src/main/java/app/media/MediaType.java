/*
 * Kinds of media a JSON payload can report, with UNKNOWN covering unrecognised codes.
 */
package app.media;

public enum MediaType {
    VIDEO,
    DISPLAY,
    UNKNOWN;
}
