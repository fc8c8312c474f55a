/*
 * Stand-in for the device's geocoding service under Robolectric (which has none): the platform
 * Geocoder's lookups by name and by point are answered by the stand-in servers' geocoding route
 * (standin.server.Geocoding, GET /maps/api/geocode/json), reached through ServerSettings like the
 * app's other services. Registered for every test in robolectric.properties.
 */
package standin.geocoder;

import android.location.Address;
import android.location.Geocoder;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.lanletor.coremodule.core.ServerSettings;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Robolectric routes the platform Geocoder's methods to these; each Address is built with
 * Locale.US, whatever locale the Geocoder was made with.
 */
@Implements(Geocoder.class)
public class ShadowStandInGeocoder {
    static final String GEOCODE_URL = "https://maps.googleapis.com/maps/api/geocode/json";

    /**
     * Answering true lets code that checks Geocoder.isPresent() before geocoding go on to call the
     * lookups.
     */
    @Implementation
    protected static boolean isPresent() {
        return true;
    }

    @Implementation
    protected List<Address> getFromLocationName(String locationName, int maxResults) throws IOException {
        // The name is URL-encoded as UTF-8 so spaces and commas survive the query string: "Main
        // St, Springfield" is sent as address=Main+St%2C+Springfield.
        return lookup("address=" + URLEncoder.encode(locationName, "UTF-8"), maxResults);
    }

    @Implementation
    protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) throws IOException {
        // Locale.US keeps the decimal point whatever the JVM's default locale; %f gives six
        // decimals, so 34.05, -118.25 is sent as latlng=34.050000,-118.250000.
        return lookup(String.format(Locale.US, "latlng=%f,%f", latitude, longitude), maxResults);
    }

    /**
     * Shared by both lookups: one GET, whose JSON results array becomes at most maxResults
     * Addresses in the server's order.
     */
    private static List<Address> lookup(String query, int maxResults) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(ServerSettings.url(GEOCODE_URL) + "?" + query).openConnection();
        // Any status but 200 becomes an IOException, which both lookups declare; getResponseCode
        // sends the request.
        if (connection.getResponseCode() != 200) throw new IOException("geocoder: HTTP " + connection.getResponseCode());
        JsonObject body;
        try (Reader in = new InputStreamReader(connection.getInputStream(), StandardCharsets.UTF_8)) {
            body = new Gson().fromJson(in, JsonObject.class);
        }
        List<Address> out = new ArrayList<>();
        for (JsonElement e : body.getAsJsonArray("results")) {
            // The cap is checked before each result is built, so maxResults 0 gives an empty list
            // and 1 keeps only the first result.
            if (out.size() >= maxResults) break;
            JsonObject r = e.getAsJsonObject();
            Address a = new Address(Locale.US);
            a.setAddressLine(0, r.get("formatted_address").getAsString());
            JsonObject location = r.getAsJsonObject("geometry").getAsJsonObject("location");
            a.setLatitude(location.get("lat").getAsDouble());
            a.setLongitude(location.get("lng").getAsDouble());
            // Each component is placed by the first entry of its types alone; one whose types
            // begin with any other value is skipped.
            for (JsonElement c : r.getAsJsonArray("address_components")) {
                JsonObject comp = c.getAsJsonObject();
                JsonArray types = comp.getAsJsonArray("types");
                // An empty types array maps to "", which matches no branch, so that component sets
                // nothing.
                String type = types.size() == 0 ? "" : types.get(0).getAsString();
                String name = comp.get("long_name").getAsString();
                if (type.equals("locality")) a.setLocality(name);
                else if (type.equals("administrative_area_level_1")) a.setAdminArea(name);
                else if (type.equals("postal_code")) a.setPostalCode(name);
                else if (type.equals("country")) {
                    // A country component sets both names: long_name as the country name and
                    // short_name as the code, e.g. "United States" and "US".
                    a.setCountryName(name);
                    a.setCountryCode(comp.get("short_name").getAsString());
                }
            }
            // Fields with no matching component stay unset on the Address.
            out.add(a);
        }
        return out;
    }
}
