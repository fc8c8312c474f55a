// Stand-in (help-centre SDK, not served): the base of a scene view bound to an mvp presenter; its state goes through the
// instance-state methods.
package mvp;

import android.os.Bundle;

import base.SceneView;

public abstract class BasePresenterView implements SceneView, PresenterView {
    public final Presenter<?> presenter;

    public BasePresenterView(Presenter<?> presenter) {
        this.presenter = presenter;
    }

    /** The toolbar's up button goes back a scene. */
    @Override
    public void onViewCreated() {
        androidx.appcompat.widget.Toolbar toolbar = getToolbar();
        if (toolbar != null) toolbar.setNavigationOnClickListener(v -> presenter.onBackSelected());
    }

    public abstract void onRestoreInstanceState(Bundle savedInstanceState);

    public abstract void onSaveInstanceState(Bundle outState);

    @Override
    public void saveState(Bundle state) {
        onSaveInstanceState(state);
    }

    @Override
    public void restoreState(Bundle state) {
        onRestoreInstanceState(state);
    }
}
