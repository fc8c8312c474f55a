/*
 * Lists three selection modes; the enum has no fields or behavior of its own.
 */
package app.carlist;

public enum SelectionMode {
    ANY,
    REGULAR,
    SELECT
}
