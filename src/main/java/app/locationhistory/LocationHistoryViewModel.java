/*
 * Holds location history screen state as LiveData: all locations grouped by day, plus the title
 * and locations of the selected day. The date format is created on first use and then reused. The
 * data source is supplied at construction, and the CompositeDisposable collects subscriptions so
 * they can be disposed together.
 */
package app.locationhistory;

import androidx.lifecycle.MutableLiveData;

import com.lanletor.location.GeoLoc;

import io.reactivex.disposables.CompositeDisposable;

import java.util.List;
import java.util.Map;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class LocationHistoryViewModel {
  public final Lazy dateFormat;
  public final MutableLiveData<Map<String, List<GeoLoc>>> locationsByDate;
  public final MutableLiveData<List<GeoLoc>> firstDayLocations;
  public final MutableLiveData<String> firstDayTitle;
  public final CompositeDisposable disposables;
  public final LocationHistoryDataSource dataSource;

  public LocationHistoryViewModel(LocationHistoryDataSource dataSource) {
    this.dataSource = dataSource;
    this.disposables = new CompositeDisposable();
    // LazyKt.lazy runs DateFormatProvider once per view model, so all formatting shares one
    // SimpleDateFormat.
    this.dateFormat = LazyKt.lazy(DateFormatProvider.instance);
    this.locationsByDate = new MutableLiveData<>();
    this.firstDayLocations = new MutableLiveData<>();
    this.firstDayTitle = new MutableLiveData<>();
  }
}
