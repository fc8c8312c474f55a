// Stand-in (help-centre case SDK, not served): the interpolator its quick-return button slides
// with: the material fast-out, slow-in curve.
package interpolation;

import androidx.interpolator.view.animation.FastOutSlowInInterpolator;

public class AnimationInterpolator extends FastOutSlowInInterpolator {
}
