/*
 * Single-method contract for anything whose contents can be emptied by calling clear().
 */
package app.photopicker;

public interface Clearable {
    void clear();
}
