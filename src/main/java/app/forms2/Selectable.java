/*
 * Marks an object that can report whether it is currently selected.
 */
package app.forms2;

public interface Selectable {
   boolean isSelected();
}
