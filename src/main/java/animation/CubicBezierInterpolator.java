package animation;

import android.graphics.PointF;
import android.view.animation.Interpolator;

/**
 * Class able to interpolate typical Bezier curves.
 * 3-th order (cubic) curves are the most common ones, requiring two points (called control points)
 * to determine their curvature and the start/end points.
 * The 2 control points are used to determine:
 * - ax: Ax = 1 - Cx - Bx
 * - bx: Bx = 3.0 * (endC.x - startC.x) - Cx
 * - cx: Cx = 3.0 * startC.x
 * where startC and endC are the start and end control points.
 *
 * Within the interpolation loop, Newton's method searches the t for which x(t) equals the input, with:
 * x(t) = t * (t * (At + B) + C)
 *
 * The returned value is the y component:
 * y(t) = t * (t * (At + B) + C)
 *
 * Only cubic curves are supported.
 */
public final class CubicBezierInterpolator implements Interpolator {
    /**
     * ITERATIONS bounds the Newton loop, which runs at most 13 times because it starts at 1.
     */
    private static final class Constants {
        static final double FLOAT_PRECISION = 0.001;
        static final int ITERATIONS = 14;
        static final int THREE = 3;
    }

    public PointF startControl;
    public PointF endControl;

    // Components of the Bezier polynomial
    public PointF polyA;
    public PointF polyB;
    public PointF polyC;

    /**
     * @param startX The x-coord of the 1st Bezier control point
     * @param startY The y-coord of the 1st Bezier control point
     * @param endX   The x-coord of the 2nd Bezier control point
     * @param endY   The y-coord of the 2nd Bezier control point
     */
    public CubicBezierInterpolator(float startX, float startY, float endX, float endY) {
        startControl = new PointF(startX, startY);
        endControl = new PointF(endX, endY);

        polyA = new PointF();
        polyB = new PointF();
        polyC = new PointF();

        // Only x is range-checked, which keeps x(t) monotonic so that each input time has one
        // parameter t; y may leave [0, 1] and overshoot.
        if (startControl.x < 0 || startControl.x > 1) {
            throw new IllegalArgumentException("startX value must be in the range [0, 1]");
        }

        if (endControl.x < 0 || endControl.x > 1) {
            throw new IllegalArgumentException("endX value must be in the range [0, 1]");
        }
    }

    @Override
    public final float getInterpolation(float targetTime) {
        // The input time is the first guess for t, which is exact when the curve is linear in x.
        float timeSlice = targetTime;

        // Calculate the parametric form of the curve
        for (int i = 1; i < Constants.ITERATIONS; i++) {
            // These coefficients depend only on the control points, so each pass recomputes the
            // same values.
            polyC.x = Constants.THREE * startControl.x;
            polyB.x = Constants.THREE * (endControl.x - startControl.x) - polyC.x;
            polyA.x = 1.0f - polyC.x - polyB.x;

            float xError = ((polyA.x * timeSlice + polyB.x) * timeSlice + polyC.x) * timeSlice - targetTime;

            // Break if within float-error bounds
            if (Math.abs(xError) < Constants.FLOAT_PRECISION) {
                break;
            }

            // Newton step t -= x(t) / x'(t) with x'(t) = 3At² + 2Bt + C; a near-zero derivative
            // can make the step large.
            timeSlice -= xError / ((polyA.x * Constants.THREE * timeSlice
                    + 2 * polyB.x) * timeSlice + polyC.x);
        }

        // If the loop ends without converging, the last timeSlice is used as it stands.
        polyC.y = Constants.THREE * startControl.y;
        polyB.y = Constants.THREE * (endControl.y - startControl.y) - polyC.y;
        polyA.y = 1.0f - polyC.y - polyB.y;

        return ((polyA.y * timeSlice + polyB.y) * timeSlice + polyC.y) * timeSlice;
    }
}
