package app.belsaro;

/**
 * Supplies the activity-level Belsaro dependencies.
 */
public interface BelsaroDependenciesProvider {
    /**
     * Returns the dependencies for the current activity.
     */
    BelsaroActivityDependencies getDependencies();
}
