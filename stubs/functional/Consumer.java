// Stand-in (help-centre SDK, not served): takes the value an activity holder holds. The tree names its one
// action both close (knowledge.ui.ActivityCloser) and accept (the minimized view's binders); an implementer
// overrides one of the two, and each name runs it.
package functional;

public interface Consumer {
    default void close(Object o) {
        accept(o);
    }

    default void accept(Object o) {
        close(o);
    }
}
