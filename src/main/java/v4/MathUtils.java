/*
 * Small numeric and key-path helpers, including the integer floor modulus that GraphicsUtils uses
 * to wrap trim positions into the path length.
 */
package v4;

import android.graphics.PointF;

import com.airbnb.lottie.animation.content.KeyPathElementContent;

import java.util.List;

import com.airbnb.lottie.model.KeyPath;

public final class MathUtils {
    public static PointF origin = new PointF();

    // Floor modulus of both values truncated to int.
    public static int floorMod(float x, float y) {
        int floor;
        int dividend = (int) x;
        int divisor = (int) y;
        // A y below 1 truncates to 0, and this division then throws ArithmeticException.
        int quotient = dividend / divisor;
        boolean sameSign = false;
        // The XOR is non-negative when the signs match, and truncating division already floors in
        // that case.
        if ((divisor ^ dividend) >= 0) {
            sameSign = true;
        }
        if (!sameSign) {
            // Opposite signs with a remainder lower the quotient by one: floorMod(-30, 100) has
            // quotient 0 and floor -1, giving 70.
            if (dividend % divisor != 0) {
                floor = quotient - 1;
                return dividend - (divisor * floor);
            }
        }
        floor = quotient;
        return dividend - (divisor * floor);
    }

    public static void addKeyPathIfMatches(KeyPath keyPath, int depth, List<KeyPath> list, KeyPath partialKeyPath, KeyPathElementContent content) {
        // The resolved path is added only when the content's name matches the key path at this
        // depth.
        if (keyPath.matches(content.getName(), depth)) {
            list.add(partialKeyPath.addKey(content.getName()).resolve(content));
        }
    }

    public static PointF addPoints(PointF first, PointF second) {
        return new PointF(first.x + second.x, first.y + second.y);
    }

    public static float clamp(float value, float min, float max) {
        return Math.max(min, Math.min(max, value));
    }

    public static int clampChannel(int value) {
        return Math.max(0, Math.min(255, value));
    }
}
