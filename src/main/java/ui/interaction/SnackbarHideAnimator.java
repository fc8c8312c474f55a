/*
 * Listener for the snackbar's hide animation. When that animation starts, it fades the layout's
 * views a and b from fully opaque to transparent over 180 ms with no delay. When the animation
 * ends, it calls the controller's onViewHidden.
 */
package ui.interaction;

import android.view.View;

import androidx.core.view.ViewCompat;
import androidx.core.view.ViewPropertyAnimatorCompat;

import animation.AnimationListener;

import com.instabug.featuresrequest.ui.custom.SnackbarLayout;
import com.instabug.featuresrequest.ui.custom.Snackbar;

public final class SnackbarHideAnimator extends AnimationListener {
    public final Snackbar controller;
    public final int overrideDismissDuration;

    public SnackbarHideAnimator(Snackbar controller, int overrideDismissDuration) {
        this.controller = controller;
        this.overrideDismissDuration = overrideDismissDuration;
    }

    // Fades out the snackbar's content views while it is being hidden.
    @Override
    public void onAnimationStart() {
        final SnackbarLayout snackbarLayout = controller.view;
        if (snackbarLayout.a != null) {
            // Alpha is forced to 1 first, so the fade always runs from fully opaque even if an
            // earlier animation left the view part-faded.
            snackbarLayout.a.setAlpha(1F);

            final ViewPropertyAnimatorCompat ViewPropertyAnimatorCompat = ViewCompat.animate(snackbarLayout.a);
            ViewPropertyAnimatorCompat.alpha(0F);
            ViewPropertyAnimatorCompat.setDuration(180);
            ViewPropertyAnimatorCompat.setStartDelay(0);
            ViewPropertyAnimatorCompat.start();
        }

        // b is faded only while visible; when hidden or gone, it is left untouched.
        if (snackbarLayout.b != null && snackbarLayout.b.getVisibility() == View.VISIBLE) {
            snackbarLayout.b.setAlpha(1F);

            final ViewPropertyAnimatorCompat ViewPropertyAnimatorCompat = ViewCompat.animate(snackbarLayout.b);
            ViewPropertyAnimatorCompat.alpha(0F);
            ViewPropertyAnimatorCompat.setDuration(180);
            ViewPropertyAnimatorCompat.setStartDelay(0);
            ViewPropertyAnimatorCompat.start();
        }
    }

    @Override
    public void onAnimationEnd() {
        // Fires at the end of the listened animation, independently of the two 180 ms fades
        // started above.
        controller.onViewHidden();
    }
}
