/*
 * Moves a floating view inside a CoordinatorLayout so it stays above a Snackbar, slides it down on
 * downward scrolling and brings it back on upward scrolling. The snackbar callbacks compute a
 * vertical offset, store it in snackbarOffset and apply it unless the view is hidden. The
 * nested-scroll callbacks add scroll distance to scrollOffset and call hide or show. The flags
 * isHidden, isHiding and isShowing are shared by these callbacks and by the animation listeners,
 * which start the opposite animation when one is cancelled.
 */
package com.salesforce.android.cases.ui.internal.utils;

import android.animation.Animator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewPropertyAnimator;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.ViewCompat;

import com.google.android.material.snackbar.Snackbar;

import interpolation.AnimationInterpolator;

public class QuickReturnFabBehavior extends CoordinatorLayout.Behavior<View> {

    public static final AnimationInterpolator interpolator = new AnimationInterpolator();
    /**
     * isHiding and isShowing are true only while their animation runs. isHidden flips at the start
     * of hide and show, not when they finish.
     */
    public boolean isHiding;
    public boolean isShowing;
    public boolean isHidden;

    /**
     * Running vertical scroll distance since the last change of direction. Positive values are
     * downward, negative values upward.
     */
    public int scrollOffset;
    public float snackbarOffset;

    public QuickReturnFabBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public final boolean layoutDependsOn(CoordinatorLayout parent, View child, View dependency) {
        return dependency instanceof Snackbar.SnackbarLayout;
    }

    @Override
    public final boolean onDependentViewChanged(CoordinatorLayout parent, View child, View dependency) {
        if (dependency instanceof Snackbar.SnackbarLayout) {
            // The offset is the snackbar's visible height, turned upward and clamped to at most 0.
            // For example, height 144 with translationY 0 gives -144, while a snackbar still
            // translated down by 144 gives 0.
            float translationY = Math.min(0, dependency.getTranslationY() - dependency.getHeight());
            snackbarOffset = translationY;
            // While hidden, only the offset is stored, so the next show slides the view to it.
            if (!isHidden) {
                child.setTranslationY(translationY);
            }
            return true;
        }
        return false;
    }

    @Override
    public final void onDependentViewRemoved(CoordinatorLayout parent, View child, View dependency) {
        if (dependency instanceof Snackbar.SnackbarLayout) {
            // When the child's bottom is at or above the parent's bottom, min returns 0 (e.g. 1920
            // - 1880 = 40 gives 0), which returns the view to its resting place.
            float translationY = Math.min(0, parent.getBottom() - child.getBottom());
            snackbarOffset = translationY;
            if (!isHidden) {
                child.animate().translationY(translationY).start();
            }
        }
    }


    /**
     * Returns true here to let the parent know that we want to accept the nested scroll.
     */
    @Override
    public final boolean onStartNestedScroll(CoordinatorLayout parent, View child, View directTargetChild, View target, int nestedScrollAxes, int type) {
        // Ensure we react to vertical scrolling
        return (nestedScrollAxes & ViewCompat.SCROLL_AXIS_VERTICAL) != 0;
    }

    /**
     * Hides the view after scrolling down far enough and shows it again when scrolling back up.
     */
    @Override
    public final void onNestedPreScroll(CoordinatorLayout parent, View child, View target, int dx, int dy, int[] consumed, int type) {
        // A change of direction restarts the count and cancels the running animation. The cancel
        // listener then starts the opposite animation.
        if ((dy > 0 && scrollOffset < 0) || (dy < 0 && scrollOffset > 0)) {
            child.animate().cancel();
            scrollOffset = 0;
        }

        // For example, an offset of 150 plus dy 60 gives 210, which reaches the 200 threshold
        // below.
        scrollOffset += dy;

        if (scrollOffset >= 200) {
            // Hiding is skipped while a snackbar has pushed the view up, that is, while
            // snackbarOffset is not 0.
            if (!isHidden && !isHiding && snackbarOffset == 0.0f) {
                hide(child);
            }
        } else if (scrollOffset < 0) {
            if (isHidden && !isShowing) {
                show(child);
            }
        }
    }

    public final void hide(final View view) {
        isHiding = true;
        isHidden = true;

        ViewPropertyAnimator animator = view.animate()
                .translationY(view.getHeight() * 2)
                .setInterpolator(interpolator)
                .setDuration(200);
        animator.setListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                isHiding = false;

            }

            // A cancelled hide turns straight into a show, unless a show is already running.
            @Override
            public void onAnimationCancel(Animator animation) {
                isHiding = false;
                if (!isShowing) {
                    show(view);
                }
            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        animator.start();
    }

    public final void show(final View view) {
        isShowing = true;
        isHidden = false;

        ViewPropertyAnimator animator = view.animate()
                .translationY(snackbarOffset)
                .setInterpolator(interpolator)
                .setDuration(200);
        animator.setListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                isShowing = false;

            }

            @Override
            public void onAnimationCancel(Animator animation) {
                // A cancelled show turns into a hide, unless a hide is already under way.
                isShowing = false;
                if (!isHiding) {
                    hide(view);
                }
            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        animator.start();
    }
}
