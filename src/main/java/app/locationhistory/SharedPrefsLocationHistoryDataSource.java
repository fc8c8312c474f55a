/*
 * Loads every saved location from the private "location_history" SharedPreferences file each time
 * the returned Single is subscribed. Each key is parsed as a time and each value as a coordinate
 * pair. Any entry that fails to parse, including a non-String value, fails the whole Single
 * through onError.
 */
package app.locationhistory;

import android.content.Context;
import android.content.SharedPreferences;

import com.lanletor.location.GeoLoc;

import io.reactivex.Single;

import java.util.LinkedHashMap;
import java.util.Map;

public final class SharedPrefsLocationHistoryDataSource implements LocationHistoryDataSource {
  public final SharedPreferences prefs;

  public SharedPrefsLocationHistoryDataSource(Context context) {

    this.prefs = context.getApplicationContext()
        .getSharedPreferences("location_history", Context.MODE_PRIVATE);
  }

  @Override
  public final Single<Map<Long, GeoLoc>> observeLocations() {
    // Each entry is stored as "<time millis>" -> "<latitude>:<longitude>".
    Single<Map<Long, GeoLoc>> locations = Single.create(emitter -> {
      try {
        Map<Long, GeoLoc> prefMap = new LinkedHashMap<>();
        for (Map.Entry<String, ?> entry : this.prefs.getAll().entrySet()) {
          long time = Long.parseLong(entry.getKey());
          // Only the first two parts are read, e.g. "1.5:2.5:9" gives latitude 1.5 and longitude
          // 2.5; a value without a colon throws and is reported through onError.
          String[] geo = ((String) entry.getValue()).split(":");
          prefMap.put(time, new GeoLoc(Double.parseDouble(geo[0]), Double.parseDouble(geo[1])));
        }
        emitter.onSuccess(prefMap);
      } catch (Exception e) {
        emitter.onError(e);
      }
    });
    return locations;
  }

}
