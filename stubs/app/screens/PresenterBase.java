// Stand-in (help-centre SDK, not served): the presenter of a scene view, kept on the scene stack: its view attaches and
// detaches; entering the scene tracks its selection; the activity's start and stop reach it.
package app.screens;

public interface PresenterBase<V> extends presenter.Presenter<Object> {
    @Override
    void attach(Object view);

    @Override
    void detach(Object view);

    default void onStart() {
    }

    default void onStop() {
    }

    /** Tracks that the user opened this scene. */
    default void trackArticleSelect() {
    }

    @Override
    default void onEnter() {
        trackArticleSelect();
    }
}
