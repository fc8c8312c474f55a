package geo;

import android.location.Location;

import com.lanletor.location.GeoLoc;

import kotlin.math.MathKt;

/** Distances between two places on the map (the explore list, car cards, the map's search area). */
public final class MapUtils {
    private MapUtils() {
    }

    /** Distance in whole meters; anything under one meter counts as 0. */
    public static int distanceBetween(GeoLoc loc, GeoLoc that) {
        Location location = new Location("");
        location.setLatitude(loc.getLat());
        location.setLongitude(loc.getLng());
        Location other = new Location("");
        other.setLatitude(that.getLat());
        other.setLongitude(that.getLng());
        float distanceTo = location.distanceTo(other);
        return distanceTo >= 1.0F && distanceTo < 1.1 ? 1 : distanceTo >= 1.0F ? MathKt.roundToInt(distanceTo) : 0;
    }
}
