/*
 * A deprecated Point subclass that only passes x and y to Point; MercatorProjection.toPoint
 * returns it.
 */
package geo;

import com.google.maps.android.geometry.Point;

@Deprecated
public final class LegacyPoint
extends Point {
    public LegacyPoint(double x, double y) {
        super(x, y);
    }
}
