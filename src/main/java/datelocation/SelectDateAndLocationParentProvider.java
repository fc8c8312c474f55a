package datelocation;

/**
 * Implemented by the activity that hosts the date and location screen; gives the screen its parent component.
 */
public interface SelectDateAndLocationParentProvider {
    SelectDateAndLocationParentComponent selectDateAndLocationParent();
}
