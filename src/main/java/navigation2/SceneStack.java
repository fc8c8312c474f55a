package navigation2;

import android.os.Bundle;

import scene.Scene;
import presenter.Presenter;

import java.util.concurrent.LinkedBlockingDeque;

/**
 * A [Deque] (implemented as a stack) of [Scene]s. Each entry also holds an instance of its
 * corresponding [Presenter].
 */
public final class SceneStack extends LinkedBlockingDeque<SceneStack.SceneEntry> {
    // Destroys the presenter of the entry that is removed.
    @Override
    public final SceneEntry pop() {
        // Throws NoSuchElementException on an empty stack, before any presenter is touched;
        // callers check isEmpty first.
        SceneEntry entry = super.pop();
        entry.presenter.onDestroy();
        return entry;
    }

    /**
     * Same as push: the entry is at the head before onEnter runs, so onEnter sees it on top.
     */
    public final void pushEntry(SceneEntry entry) {
        super.push(entry);
        entry.presenter.onEnter();
    }

    /**
     * A single entry in the [SceneStack]. The [scene] field denotes the scene [Scene],
     * while the [presenter] field holds an instance of its [Presenter]. This class also offers the
     * [extras] bundle that is kept together with the entry.
     */
    public static final class SceneEntry {

        /**
         * Neither argument is checked for null, yet pop, push and openSearch dereference
         * presenter.
         */
        public SceneEntry(Scene scene, Presenter<?> presenter) {
            this.scene = scene;
            this.presenter = presenter;
        }

        public final Scene scene;
        public final Presenter<?> presenter;
        /**
         * Each entry starts with its own empty Bundle, dropped together with the entry when it is
         * popped.
         */
        public final Bundle extras = new Bundle();
    }

    @Override
    public final void push(SceneEntry entry) {
        /* The entry is put into the stack first, then [onEnter] is called to inform the
        [Presenter]. */
        super.push(entry);
        entry.presenter.onEnter();
    }
}
