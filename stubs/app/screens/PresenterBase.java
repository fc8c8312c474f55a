// Stand-in (help-centre SDK, not served): the presenter of a scene view: its view attaches and detaches; the up button goes back.
package app.screens;

public interface PresenterBase<V> {
    void attach(Object view);

    void detach(Object view);

    void onBackSelected();
}
