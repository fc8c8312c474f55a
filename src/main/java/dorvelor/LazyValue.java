package dorvelor;

/**
 * Creates the parameters on first request and caches them.
 */
public abstract class LazyValue {

    public AppUpdateContext cached;

    // Returns the cached parameters, creating them if not yet present
    public final synchronized AppUpdateContext get() {
        // Synchronized so concurrent callers share one instance. If create() returns null, it is
        // called again on the next request.
        if (cached == null) {
            cached = create();
        }
        return cached;
    }

    // Builds the parameters when they are requested and not cached
    public abstract AppUpdateContext create();
}
