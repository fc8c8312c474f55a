package navigation;

/**
 * A screen that shows the licence capture help (`MitekHelpFragment`) over itself and takes it away
 * again: a parent fragment through {@link #closeHelp()}, the hosting activity through
 * {@link #onHelpClosed()}, as the help's close clicks ask.
 */
public interface NavigationHost {
    /** The help shown in this fragment is closed. */
    void closeHelp();

    /** The help shown over this activity was closed. */
    void onHelpClosed();
}
