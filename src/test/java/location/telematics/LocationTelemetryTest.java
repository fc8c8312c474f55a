/*
 * Checks that a location sample given to the app's location sample listener arrives as a record on
 * the telematics topic of the servers StandInServers starts. The test reads the topic's records
 * over HTTP before and after sending the sample, then compares fields of the newest one. The
 * driver id comes from the user set on the session store before the sample is sent.
 */
package location.telematics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.location.Location;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.lanletor.hyrecarandroid.app.DriverApp;
import com.lanletor.location.analytics.MotionData;
import com.welvolin.usermanager.User;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import standin.server.StandInServers;

/** Location telemetry: each sample of the location pulse is posted to the telematics service with the driver's id. */
@RunWith(RobolectricTestRunner.class)
public class LocationTelemetryTest {

    /**
     * Fetches the topic with a plain GET, parses the body as a JSON object and returns its records
     * array. Try-with-resources closes the response.
     */
    private static JsonArray records(String base) throws Exception {
        try (Response response = new OkHttpClient().newCall(new Request.Builder().url(base + "/topics/telematics-geolocation").build()).execute()) {
            return new Gson().fromJson(response.body().string(), JsonObject.class).getAsJsonArray("records");
        }
    }

    @Test
    public void aSampleReachesTheTelematicsServiceAsTheDriversRecord() throws Exception {
        String base = StandInServers.start();
        DriverApp app = (DriverApp) RuntimeEnvironment.getApplication();
        app.getSessionStore().setUser(new User("user_3", null, "driver@example.com", null, "Dana", null, null, null, null, null, null,
                null, null, null, null, false, null, null, null, null, null, null));
        // Counting existing records first lets earlier posts stay on the topic. The new record is
        // whichever one appears past this count.
        int before = records(base).size();

        Location sample = new Location("fused");
        sample.setLatitude(34.0407);
        sample.setLongitude(-118.2468);
        sample.setSpeed(12.5f);
        sample.setTime(1_797_300_000_000L);
        // The third argument, 0.85f, is checked below as device_data.battery_level.
        app.getLocationSampleListener().onLocationChanged(sample, new MotionData(), 0.85f);

        JsonArray records = records(base);
        // The post happens in the background, so the topic is read again every 20 ms, up to 1000
        // times, until the count grows.
        for (int i = 0; i < 1000 && records.size() == before; i++) {
            Thread.sleep(20);
            records = records(base);
        }
        assertTrue("nothing was posted", records.size() > before);
        JsonObject record = records.get(records.size() - 1).getAsJsonObject();
        assertEquals("user_3", record.get("user_id").getAsString());
        JsonObject sensor = record.getAsJsonObject("sensor_data");
        assertEquals(34.0407, sensor.get("lat").getAsDouble(), 1e-9);
        // The sample's millisecond time comes back as an ISO-8601 UTC string with milliseconds and
        // a Z suffix.
        assertEquals("2026-12-15T02:00:00.000Z", sensor.get("utc_time").getAsString());
        assertEquals(0.85, record.getAsJsonObject("device_data").get("battery_level").getAsDouble(), 1e-6);
    }
}
