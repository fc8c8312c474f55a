package geometry;

import android.graphics.PointF;

/**
 * Plane-geometry helpers of the screenshot annotation shapes (points turned about a centre, the
 * angle at a corner, a corner put back on a side at a given direction).
 */
public final class DriversRemoteFactory {

    private DriversRemoteFactory() {
    }

    /** Turns point about (centerX, centerY) by degrees, in place. */
    public static void rotatePoint(float centerX, float centerY, float degrees, PointF point) {
        double radians = Math.toRadians(degrees);
        double cos = Math.cos(radians);
        double sin = Math.sin(radians);
        float dx = point.x - centerX;
        float dy = point.y - centerY;
        point.set((float) (centerX + dx * cos - dy * sin), (float) (centerY + dx * sin + dy * cos));
    }

    /** The angle in degrees (0..180) at vertex between the rays to first and last. */
    public static double angleBetween(PointF first, PointF vertex, PointF last) {
        double a = Math.atan2(first.y - vertex.y, first.x - vertex.x);
        double b = Math.atan2(last.y - vertex.y, last.x - vertex.x);
        double degrees = Math.abs(Math.toDegrees(a - b));
        return degrees > 180.0 ? 360.0 - degrees : degrees;
    }

    /**
     * Puts neighbor on the line from moved at direction degrees, at the foot of its perpendicular,
     * so that the side moved-neighbor runs at that direction. A degenerate corner (angle not a
     * number) leaves neighbor as it is.
     */
    public static void adjustPoint(float cornerAngle, float degrees, PointF moved, PointF neighbor) {
        if (Float.isNaN(cornerAngle)) {
            return;
        }
        double radians = Math.toRadians(degrees);
        double ux = Math.cos(radians);
        double uy = Math.sin(radians);
        double length = (neighbor.x - moved.x) * ux + (neighbor.y - moved.y) * uy;
        neighbor.set((float) (moved.x + ux * length), (float) (moved.y + uy * length));
    }

    /** The point at radius from center in the direction degrees. */
    public static PointF pointAtAngle(float radius, float degrees, PointF center) {
        double radians = Math.toRadians(degrees);
        return new PointF((float) (center.x + radius * Math.cos(radians)), (float) (center.y + radius * Math.sin(radians)));
    }
}
