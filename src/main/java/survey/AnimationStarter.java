/*
 * Holds a presenter and three animations until Android reports a global layout pass, then starts
 * each animation on a matching presenter view, so the views are measured before they move.
 */
package survey;

import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;

/**
 * Starts the three animations on the presenter's views once layout has happened,
 * provided all three views are present.
 */
public final class AnimationStarter implements ViewTreeObserver.OnGlobalLayoutListener {
    public final com.instabug.survey.ui.j.o.a_2 presenter;
    public final Animation firstAnimation;
    public final Animation secondAnimation;
    public final Animation thirdAnimation;

    /**
     * The animations pair by position: the first goes to presenter.a, the second to b, the third
     * to c.
     */
    public AnimationStarter(com.instabug.survey.ui.j.o.a_2 presenter, Animation firstAnimation, Animation secondAnimation, Animation thirdAnimation) {
        this.presenter = presenter;
        this.firstAnimation = firstAnimation;
        this.secondAnimation = secondAnimation;
        this.thirdAnimation = thirdAnimation;
    }

    @Override
    public final void onGlobalLayout() {
        // All three views must be non-null or none of them animate; this check repeats on every
        // layout pass while the listener stays registered.
        if (presenter.b != null) {
            View firstView = presenter.a;
            if (firstView != null && presenter.c != null) {
                firstView.startAnimation(firstAnimation);
                presenter.b.startAnimation(secondAnimation);
                presenter.c.startAnimation(thirdAnimation);
            }
        }
    }
}
