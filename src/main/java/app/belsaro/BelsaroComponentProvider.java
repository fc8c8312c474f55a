package app.belsaro;

/**
 * Implemented by whatever can hand out the Belsaro dependency set.
 */
public interface BelsaroComponentProvider {
    /**
     * Returns the dependencies used to build the activity component.
     */
    BelsaroDependencies getComponent();
}
