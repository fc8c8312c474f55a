/*
 * Contract for items that expose a title and a selected flag that may be null.
 */
package navigation;

public interface TitledItem {
    String getTitle();

    Boolean isSelected();
}
