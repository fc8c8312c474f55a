/*
 * Enumerates three kinds of click action, with no fields or behavior attached.
 */
package iterable;

public enum ClickAction {
    PUSH, APP_LINK, IN_APP
}
