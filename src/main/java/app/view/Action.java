package app.view;

/**
 * A unit of work run by SafeRunnable.
 */
public interface Action {
    /**
     * Anything thrown here is caught by SafeRunnable, never seen by the caller.
     */
    void execute();
}
