// Stand-in (help-centre SDK, not served): a view the knowledge UI lays over its scenes (such as the minimized article).
package sdk;

import android.animation.Animator;
import android.view.View;

public interface SceneItem {
    View createView();

    boolean isShown();

    void attach();

    Animator showAnimator();

    Animator hideAnimator();
}
