package geo;

import com.google.android.gms.maps.model.LatLng;

import com.google.maps.android.geometry.Point;

public final class MercatorProjection {
    public final double worldSize;

    public MercatorProjection(double worldSize) {
        this.worldSize = worldSize;
    }

    // Spherical Mercator: maps a point on the square world of side worldSize back to a latitude/longitude
    public final LatLng toLatLng(Point point) {
        double x = point.x;
        double worldSize = this.worldSize;
        // The y axis grows southward: y of 0 gives about 85.05 degrees north, y of worldSize/2
        // gives the equator, and x of 0 gives longitude -180.
        return new LatLng(90.0 - Math.toDegrees(Math.atan(Math.exp((-(0.5 - point.y / worldSize)) * 2.0 * Math.PI)) * 2.0), (x / worldSize - 0.5) * 360.0);
    }

    // Spherical Mercator: maps a latitude/longitude onto the square world of side worldSize
    public final LegacyPoint toPoint(LatLng latLng) {
        double x = latLng.longitude / 360.0 + 0.5;
        double sinLatitude = Math.sin(Math.toRadians(latLng.latitude));
        // Half of ln((1+sin)/(1-sin)) is the Mercator northing; at latitude 90 the denominator is
        // zero and the result is infinite.
        double halfLog = Math.log((sinLatitude + 1.0) / (1.0 - sinLatitude)) * 0.5;
        double worldSize = this.worldSize;
        // With worldSize 256, latitude 0 and longitude 0 map to the point (128, 128).
        return new LegacyPoint(x * worldSize, (0.5 + halfLog / -(Math.PI * 2)) * worldSize);
    }
}
