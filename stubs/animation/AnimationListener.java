// Stand-in for the bug-report SDK's feature-requests module (not served): its view-animation
// listener base, which hands a ViewPropertyAnimatorCompat's start and end to the no-argument
// callbacks that subclasses (ui/interaction/SnackbarHideAnimator) override.
package animation;

import android.view.View;

import androidx.core.view.ViewPropertyAnimatorListener;

public abstract class AnimationListener implements ViewPropertyAnimatorListener {
    public void onAnimationStart() {
    }

    public void onAnimationEnd() {
    }

    @Override
    public void onAnimationStart(View view) {
        onAnimationStart();
    }

    @Override
    public void onAnimationEnd(View view) {
        onAnimationEnd();
    }

    @Override
    public void onAnimationCancel(View view) {
    }
}
