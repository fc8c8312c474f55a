// Stand-in (help-centre SDK, not served): a scene's presenter, kept on the scene stack; its view attaches and detaches.
package presenter;

public interface Presenter<V> {
    /** Called when the scene is pushed onto the stack. */
    default void onEnter() {
    }

    /** Called when the scene leaves the stack. */
    void onDestroy();

    default void attach(V view) {
    }

    default void detach(V view) {
    }

    default void trackLaunch() {
    }
}
