/*
 * Emits one map of stored locations keyed by millisecond time.
 */
package app.locationhistory;

import com.lanletor.location.GeoLoc;

import io.reactivex.Single;

import java.util.Map;

public interface LocationHistoryDataSource {
  Single<Map<Long, GeoLoc>> observeLocations();
}
