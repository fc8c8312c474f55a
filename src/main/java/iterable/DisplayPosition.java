/*
 * Enumerates four placement values for a message, carrying no extra data.
 */
package iterable;

public enum DisplayPosition {
    TOP,
    BOTTOM,
    CENTER,
    FULLSCREEN,
}
