// Stand-in for the geocoding service behind the device's geocoder and the places lookup (Google
// Geocoding API style, GET /maps/api/geocode/json): forward geocoding of a text (?address=) and
// reverse geocoding of a point (?latlng=lat,lng), answered from the places the in-memory model
// knows (the users' addresses), matched on the words of the text or by the shortest distance.
package standin.server;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Answers forward and reverse geocode requests using only the users' addresses that have
 * positions. A text matches a place when each of its words occurs in that place's address, city,
 * state or ZIP, and a point yields the one nearest place.
 */
final class Geocoding implements StandInServers.Service {
    private final Model model;

    Geocoding(Model model) {
        this.model = model;
    }

    @Override
    public boolean handle(Http http) throws Exception {
        // No API key is read, so any request is answered, whereas the Google Geocoding API refuses
        // a request without a valid key with status REQUEST_DENIED.
        if (!http.path.equals("/maps/api/geocode/json")) return false;
        String address = http.query.get("address");
        String latlng = http.query.get("latlng");
        List<Model.Location> places = places();
        List<Model.Location> found = new ArrayList<>();
        if (address != null) {
            String[] words = address.toLowerCase(Locale.US).split("[\\s,]+");
            for (Model.Location l : places) {
                String text = (l.formattedAddress + " " + l.city + " " + l.state + " " + l.zip).toLowerCase(Locale.US);
                boolean all = true;
                for (String w : words) if (!w.isEmpty() && !text.contains(w)) all = false;
                if (all) found.add(l);
            }
        } else if (latlng != null && latlng.contains(",")) {
            double lat = Double.parseDouble(latlng.split(",")[0].trim());
            double lng = Double.parseDouble(latlng.split(",")[1].trim());
            Model.Location nearest = null;
            double best = Double.MAX_VALUE;
            for (Model.Location l : places) {
                double d = (l.lat - lat) * (l.lat - lat) + (l.lng - lng) * (l.lng - lng);
                if (d < best) { best = d; nearest = l; }
            }
            if (nearest != null) found.add(nearest);
        } else {
            http.json(400, Http.map("status", "INVALID_REQUEST", "results", new ArrayList<>()));
            return true;
        }
        List<Object> results = new ArrayList<>();
        for (Model.Location l : found) {
            List<Object> components = new ArrayList<>();
            components.add(Http.map("long_name", l.city, "short_name", l.city, "types", java.util.Collections.singletonList("locality")));
            components.add(Http.map("long_name", stateName(l.state), "short_name", l.state, "types", java.util.Collections.singletonList("administrative_area_level_1")));
            components.add(Http.map("long_name", "United States", "short_name", "US", "types", java.util.Collections.singletonList("country")));
            if (l.zip != null) components.add(Http.map("long_name", l.zip, "short_name", l.zip, "types", java.util.Collections.singletonList("postal_code")));
            results.add(Http.map("formatted_address", l.formattedAddress, "address_components", components,
                    "geometry", Http.map("location", Http.map("lat", l.lat, "lng", l.lng))));
        }
        http.json(200, Http.map("status", results.isEmpty() ? "ZERO_RESULTS" : "OK", "results", results));
        return true;
    }

    /** Each distinct address with a position the model holds. */
    private List<Model.Location> places() {
        Map<String, Model.Location> byAddress = new LinkedHashMap<>();
        synchronized (model) {
            for (Model.User u : model.users.values()) {
                Model.Location l = u.location;
                if (l.formattedAddress != null && l.lat != null && l.lng != null) byAddress.putIfAbsent(l.formattedAddress, l);
            }
        }
        return new ArrayList<>(byAddress.values());
    }

    static final String[] STATES = ("AL Alabama|AK Alaska|AZ Arizona|AR Arkansas|CA California|CO Colorado|CT Connecticut|"
            + "DE Delaware|DC District of Columbia|FL Florida|GA Georgia|HI Hawaii|ID Idaho|IL Illinois|IN Indiana|IA Iowa|"
            + "KS Kansas|KY Kentucky|LA Louisiana|ME Maine|MD Maryland|MA Massachusetts|MI Michigan|MN Minnesota|"
            + "MS Mississippi|MO Missouri|MT Montana|NE Nebraska|NV Nevada|NH New Hampshire|NJ New Jersey|NM New Mexico|"
            + "NY New York|NC North Carolina|ND North Dakota|OH Ohio|OK Oklahoma|OR Oregon|PA Pennsylvania|RI Rhode Island|"
            + "SC South Carolina|SD South Dakota|TN Tennessee|TX Texas|UT Utah|VT Vermont|VA Virginia|WA Washington|"
            + "WV West Virginia|WI Wisconsin|WY Wyoming").split("\\|");

    /** The state's full name for its two-letter code (the geocoding API's long_name); else the value as it is. */
    static String stateName(String code) {
        if (code == null) return null;
        for (String s : STATES) {
            if (s.startsWith(code + " ")) return s.substring(3);
        }
        return code;
    }
}
