/*
 * Forwards each frame of a value animation to the collapsing toolbar layout as its toolbar tint.
 */
package toolbar;

import android.animation.ValueAnimator;

import com.salesforce.android.knowledge.ui.internal.views.TintedCollapsingToolbarLayout;

public final class ToolbarTintListener implements ValueAnimator.AnimatorUpdateListener {

    public final TintedCollapsingToolbarLayout layout;

    public ToolbarTintListener(TintedCollapsingToolbarLayout layout) {
        this.layout = layout;
    }

    @Override public final void onAnimationUpdate(ValueAnimator anim) {
        // The animator is expected to produce Integer values such as ARGB colors. Other value
        // types fail the cast, and a null value fails on unboxing.
        layout.setToolbarTint((Integer) anim.getAnimatedValue());
    }
}
