// Stand-in (help-centre SDK, not served): a presenter whose view attaches as an object; entering the scene creates it.
package mvp;

public interface Presenter<V> extends presenter.Presenter<V> {
    void attachView(Object view);

    void detachView(Object view);

    void onCreate();

    void onBackSelected();

    void onSearchSelected();

    @Override
    default void onEnter() {
        onCreate();
    }
}
