package datelocation;

/**
 * The date and location screen's component; it holds its parent component.
 */
public final class SelectDateAndLocationComponent {
    public final SelectDateAndLocationParentComponent parent;

    public SelectDateAndLocationComponent(SelectDateAndLocationParentComponent parent) {
        this.parent = parent;
    }
}
