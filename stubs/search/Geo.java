// Stand-in for the hosted car-search client library (see Client): geo types of a query.
package search;

public final class Geo {
    private Geo() {
    }

    public static class GeoPoint {
        public final double lat;
        public final double lng;

        public GeoPoint(double lat, double lng) {
            this.lat = lat;
            this.lng = lng;
        }
    }
}
