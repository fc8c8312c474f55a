// Stand-in (help-centre SDK, not served): a scene view with a toolbar, whose up button shows
// when the scene can go back to home.
package mvp;

import androidx.appcompat.widget.Toolbar;

public interface PresenterView {
    Toolbar getToolbar();

    default void setUpButtonVisible(boolean visible) {
        Toolbar toolbar = getToolbar();
        if (toolbar == null) return;
        if (visible) {
            toolbar.setNavigationIcon(androidx.appcompat.R.drawable.abc_ic_ab_back_material);
        } else {
            toolbar.setNavigationIcon(null);
        }
    }
}
