/*
 * Builds the animators for moving one view onto another. createMoveAnimator translates a view by
 * its on-screen offset to a target view, plus half their width difference on both axes.
 * createSizeAnimator runs an int from a start size to an end size and hands each value to a
 * ViewSizeAnimatorListener bound to the view.
 */
package animation;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.graphics.Point;
import android.view.View;

import extensions.ViewExtensionsKt;

public final class TransitionAnimators {

    public static final CubicBezierInterpolator interpolator = new CubicBezierInterpolator(0.25f, 0.1f, 0.3f, 1.0f);

    public static final ObjectAnimator createMoveAnimator(View movingView, View target) {
        // This is negative when the moving view is wider than the target, and the integer division
        // rounds toward zero, so a difference of -5 gives -2.
        int hDelta = target.getWidth() - movingView.getWidth();
        int translationDelta = hDelta / 2;

        Point targetPosition = ViewExtensionsKt.onScreenPosition(target);
        Point movingViewPosition = ViewExtensionsKt.onScreenPosition(movingView);

        // Subtracting the moving view's position from the target's gives the offset between them;
        // a target at (300, 500) and a view at (100, 200) give (200, 300).
        Point delta = new Point(targetPosition.x, targetPosition.y);
        delta.offset(-movingViewPosition.x, -movingViewPosition.y);

        // Half the width difference is added on both axes
        Point margin = new Point(translationDelta, translationDelta);

        Point endTranslation = new Point(delta.x, delta.y);
        endTranslation.offset(margin.x, margin.y);

        PropertyValuesHolder translateX = PropertyValuesHolder.ofFloat(
                View.TRANSLATION_X, (float) endTranslation.x
        );

        PropertyValuesHolder translateY = PropertyValuesHolder.ofFloat(
                View.TRANSLATION_Y, (float) endTranslation.y
        );

        // Each holder has only an end value, so when the animator starts it reads the view's
        // current translation as the start value.
        return ObjectAnimator.ofPropertyValuesHolder(
                movingView, translateX, translateY
        );
    }

    public static final ValueAnimator createSizeAnimator(View movingView, int startSize, int endSize) {
        ValueAnimator animator = ValueAnimator.ofInt(startSize, endSize);
        animator.addUpdateListener(new ViewSizeAnimatorListener(movingView));

        return animator;
    }
}
