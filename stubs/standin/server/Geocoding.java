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

final class Geocoding implements StandInServers.Service {
    private final Model model;

    Geocoding(Model model) {
        this.model = model;
    }

    @Override
    public boolean handle(Http http) throws Exception {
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
            components.add(Http.map("long_name", l.state, "short_name", l.state, "types", java.util.Collections.singletonList("administrative_area_level_1")));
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
}
