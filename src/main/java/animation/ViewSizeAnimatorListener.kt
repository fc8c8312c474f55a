/*
 * Resizes a view on every animation frame, setting both width and height to the animator's current
 * Int value so the view stays square.
 */
package animation

import android.animation.ValueAnimator
import android.view.View
import android.view.ViewGroup

class ViewSizeAnimatorListener(val view: View) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animator: ValueAnimator) {
        val layoutParams: ViewGroup.LayoutParams = view.layoutParams
        layoutParams.width = animator.animatedValue as Int
        layoutParams.height = animator.animatedValue as Int
        // Changing layout params alone does not re-measure the view, so this applies the new size.
        view.requestLayout()
    }
}
