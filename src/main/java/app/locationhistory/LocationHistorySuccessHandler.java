/*
 * Turns a time-to-location map into day groups for the view model. Each millisecond time is
 * formatted with the view model's shared date format, and locations with the same day string share
 * one list. The whole grouping goes to locationsByDate, then the day of the smallest time becomes
 * the selected day, with its title and locations. An empty input still publishes an empty map but
 * leaves the selected day unchanged.
 */
package app.locationhistory;

import kotlin.collections.CollectionsKt;
import androidx.lifecycle.MutableLiveData;

import com.lanletor.location.GeoLoc;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class LocationHistorySuccessHandler extends Lambda implements Function1 {
  public final LocationHistoryViewModel viewModel;

  public LocationHistorySuccessHandler(LocationHistoryViewModel viewModel) {
    super(1);
    this.viewModel = viewModel;
  }

  @Override
  public Object invoke(Object value) {
    this.invoke((Map) value);
    return Unit.INSTANCE;
  }

  public final void invoke(Map it) {
    LocationHistoryViewModel model = this.viewModel;
    // Group the locations by their formatted day.
    Map grouped = new HashMap();
    Iterator entries = it.entrySet().iterator();
    String earliestKey = null;
    long earliestTime = Long.MAX_VALUE;

    while (entries.hasNext()) {
      Map.Entry entry = (Map.Entry) entries.next();
      SimpleDateFormat dateFormat = (SimpleDateFormat) model.dateFormat.getValue();
      long time = ((Number) entry.getKey()).longValue();
      // Formatting uses the default locale and time zone, so two times share a group only if they
      // fall on the same calendar day there.
      String key = dateFormat.format(new Date(time));
      // Tracks the minimum time, e.g. times 5000 then 2000 leave earliestTime 2000 and earliestKey
      // set to that time's day string.
      if (earliestKey == null || time < earliestTime) {
        earliestTime = time;
        earliestKey = key;
      }
      if (grouped.containsKey(key)) {
        List locations = (List) grouped.get(key);
        // A key mapped to null skips the entry instead of creating a list.
        if (locations == null) {
          continue;
        }

        // Within a day, locations keep the input map's iteration order.
        locations.add(entry.getValue());
      } else {
        grouped.put(key, CollectionsKt.mutableListOf(new GeoLoc[]{(GeoLoc) entry.getValue()}));
      }
    }

    this.viewModel.locationsByDate.setValue(grouped);
    if (!grouped.isEmpty()) {
      // The TreeMap sorts day keys as text, so the default day is taken from the earliest time
      // instead. For example, "Apr 2, 2024" sorts before "Jan 1, 2024".
      TreeMap sorted = new TreeMap(grouped);
      LocationHistoryViewModel target = this.viewModel;
      ((MutableLiveData) target.firstDayTitle).setValue(earliestKey);
      ((MutableLiveData) target.firstDayLocations).setValue(grouped.get(earliestKey));
    }

  }
}
